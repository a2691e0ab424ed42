/*
 * Holds a tag's numeric id, active flag and name.
 */
package com.cytadex.videodownloader.retrofit.videosModel

import androidx.annotation.Keep

@Keep
data class Tag(
    val id: Int,
    val is_active: Boolean,
    val name: String
)
