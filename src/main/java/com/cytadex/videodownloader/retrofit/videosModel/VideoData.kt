/*
 * Pairs a Thumbnail with a VideoDataX; neither may be null.
 */
package com.cytadex.videodownloader.retrofit.videosModel

import androidx.annotation.Keep

@Keep
data class VideoData(
    val thumbnail: Thumbnail,
    val video_data: VideoDataX
)
