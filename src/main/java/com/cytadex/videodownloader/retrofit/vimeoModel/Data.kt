/*
 * Holds a title, duration, Thumbnails and a list of VideoBase entries.
 */
package com.cytadex.videodownloader.retrofit.vimeoModel

import androidx.annotation.Keep

@Keep
data class Data(
    val duration: Int,
    val thumbnails: Thumbnails,
    val title: String,
    val video_base: List<VideoBase>
)
