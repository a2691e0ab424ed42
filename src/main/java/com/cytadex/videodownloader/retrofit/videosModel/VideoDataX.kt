/*
 * Holds a video's duration, pixel size and whether audio is included.
 */
package com.cytadex.videodownloader.retrofit.videosModel

import androidx.annotation.Keep

@Keep
data class VideoDataX(
    val audio_included: Boolean,
    val duration: Int,
    val video_height: Int,
    val video_width: Int
)
