/*
 * One category entry with an id, name, active flag and order value.
 */
package com.cytadex.videodownloader.retrofit.videosModel

import androidx.annotation.Keep

@Keep
data class Category(
    val id: Int,
    val is_active: Boolean,
    val name: String,
    val order: Int
)
