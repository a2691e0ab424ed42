/*
 * Top-level result that combines Data, Extensions and a status string, each typed as non-null.
 */
package com.cytadex.videodownloader.retrofit.instagramModel

import androidx.annotation.Keep

@Keep
data class GetInstagramData(
    val data: Data,
    val extensions: Extensions,
    val status: String
)
