/*
 * Video details: title, thumbnail, tags, category, an Int duration, cookies, and a list of Quality
 * entries.
 */
package com.cytadex.videodownloader.retrofit.dailymotionModel

import androidx.annotation.Keep

@Keep
data class Data(
    val content_category: String,
    val cookies: Cookies,
    val qualities: List<Quality>,
    val tags: List<String>,
    val thumbnail: String,
    val title: String,
    val video_duration: Int
)
