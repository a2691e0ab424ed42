/*
 * Value holder for an image reference: byte size, pixel width and height, a uri, a list of URLs
 * and a url_prefix typed Any.
 */
package com.cytadex.videodownloader.retrofit.tiktokModel

import androidx.annotation.Keep

@Keep
data class DownloadSuffixLogoAddr(
    val data_size: Int,
    val height: Int,
    val uri: String,
    val url_list: List<String>,
    val url_prefix: Any,
    val width: Int
)
