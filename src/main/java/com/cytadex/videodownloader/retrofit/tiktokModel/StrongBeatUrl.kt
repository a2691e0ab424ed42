/*
 * Has the same five properties as PlayUrl: dimensions, uri, URL list and an untyped url_prefix.
 */
package com.cytadex.videodownloader.retrofit.tiktokModel

import androidx.annotation.Keep

@Keep
data class StrongBeatUrl(
    val height: Int,
    val uri: String,
    val url_list: List<String>,
    val url_prefix: Any,
    val width: Int
)
