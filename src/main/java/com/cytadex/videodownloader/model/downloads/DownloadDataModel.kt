/*
 * Immutable value holding a post's metadata, cookies, postUrl and a list of DownloadDataUrlsModel
 * entries for its media.
 */
package com.cytadex.videodownloader.model.downloads

import androidx.annotation.Keep

@Keep
data class DownloadDataModel(
    val siteName: String,
    val title: String,
    val description: String,
    val thumbnail: String,
    val duration: Long,
    val cookies: String,
    val urlList: List<DownloadDataUrlsModel>,
    val postUrl : String
)
