/*
 * One media URL with its quality, resolution, extension and size, each kept as a String.
 */
package com.cytadex.videodownloader.model.downloads

import androidx.annotation.Keep

@Keep
data class DownloadDataUrlsModel(
    val url: String,
    val quality : String,
    val resolution : String,
    val extension : String,
    val size : String
)
