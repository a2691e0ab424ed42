/*
 * One video entry from a JSON response: ids, text, duration, ad flag, music and video; @Keep
 * preserves field names.
 */
package com.cytadex.videodownloader.retrofit.tiktokModel

import androidx.annotation.Keep

@Keep
data class Aweme(
    val aweme_id: String,
    val content_type: String,
    val desc: String,
    val duration: Int,
    val is_ads: Boolean,
    val music: Music,
    val music_begin_time_in_ms: Int,
    val music_end_time_in_ms: Int,
    val share_url: String,
    val video: Video,
    val video_labels: List<Any>,
    val video_text: List<Any>
)
