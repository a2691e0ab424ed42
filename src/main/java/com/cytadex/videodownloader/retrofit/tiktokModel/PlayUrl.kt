/*
 * Value holder for a play location: width, height, a uri, a list of URLs and a url_prefix of any
 * type.
 */
package com.cytadex.videodownloader.retrofit.tiktokModel

import androidx.annotation.Keep

@Keep
data class PlayUrl(
    val height: Int,
    val uri: String,
    val url_list: List<String>,
    val url_prefix: Any,
    val width: Int
)
