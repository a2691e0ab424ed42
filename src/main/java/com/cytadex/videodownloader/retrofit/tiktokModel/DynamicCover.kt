/*
 * Value holder pairing pixel width and height with a uri, a list of URLs and a url_prefix typed
 * Any, so any value fits there.
 */
package com.cytadex.videodownloader.retrofit.tiktokModel

import androidx.annotation.Keep

@Keep
data class DynamicCover(
    val height: Int,
    val uri: String,
    val url_list: List<String>,
    val url_prefix: Any,
    val width: Int
)
