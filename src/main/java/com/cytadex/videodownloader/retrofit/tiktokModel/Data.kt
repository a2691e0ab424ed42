package com.cytadex.videodownloader.retrofit.tiktokModel

import androidx.annotation.Keep

/**
 * The data object of the tikwm reply: the no-watermark and watermark video links, the audio link,
 * the cover image and the duration (Long, as DownloadDataModel takes it).
 */
@Keep
data class Data(
    val play: String,
    val wmplay: String,
    val music: String,
    val cover: String,
    val duration: Long
)
