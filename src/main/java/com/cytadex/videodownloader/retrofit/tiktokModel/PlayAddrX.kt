/*
 * Value holder for a playable address that adds data_size, file_hash and url_key to the
 * dimensions, uri and URL list.
 */
package com.cytadex.videodownloader.retrofit.tiktokModel

import androidx.annotation.Keep

@Keep
data class PlayAddrX(
    val data_size: Int,
    val file_hash: String,
    val height: Int,
    val uri: String,
    val url_key: String,
    val url_list: List<String>,
    val url_prefix: Any,
    val width: Int
)
