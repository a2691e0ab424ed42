/*
 * Holds one image's url with its pixel width and height.
 */
package com.cytadex.videodownloader.retrofit.videosModel

import androidx.annotation.Keep

@Keep
data class Thumbnail(
    val height: Int,
    val url: String,
    val width: Int
)
