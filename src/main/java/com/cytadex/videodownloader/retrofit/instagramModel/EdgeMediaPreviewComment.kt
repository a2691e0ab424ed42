/*
 * Pairs an integer count with a list of Edge entries.
 */
package com.cytadex.videodownloader.retrofit.instagramModel

import androidx.annotation.Keep

@Keep
data class EdgeMediaPreviewComment(
    val count: Int,
    val edges: List<Edge>
)
