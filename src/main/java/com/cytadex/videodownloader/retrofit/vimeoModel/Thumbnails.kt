/*
 * Holds four image urls: a base one and three quality-labelled ones.
 */
package com.cytadex.videodownloader.retrofit.vimeoModel

import androidx.annotation.Keep

@Keep
data class Thumbnails(
    val quality_1280: String,
    val quality_640: String,
    val quality_960: String,
    val base: String
)
