/*
 * Pairs one url with its quality label, kept as a plain string.
 */
package com.cytadex.videodownloader.retrofit.vimeoModel

import androidx.annotation.Keep

@Keep
data class VideoBase(
    val quality: String,
    val url: String
)
