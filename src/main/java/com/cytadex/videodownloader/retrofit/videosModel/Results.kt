/*
 * A small record with an id, name and active flag, as listed in GetVideosCategoryModel.
 */
package com.cytadex.videodownloader.retrofit.videosModel

import androidx.annotation.Keep

@Keep
data class Results(
    val id: Int,
    val is_active: Boolean,
    val name: String
)
