/*
 * Has the same five properties as DynamicCover, with width and height in pixels and url_prefix
 * left untyped.
 */
package com.cytadex.videodownloader.retrofit.tiktokModel

import androidx.annotation.Keep

@Keep
data class OriginCover(
    val height: Int,
    val uri: String,
    val url_list: List<String>,
    val url_prefix: Any,
    val width: Int
)
