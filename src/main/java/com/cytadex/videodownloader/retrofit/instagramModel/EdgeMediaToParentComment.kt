/*
 * Groups an integer count, a list of EdgeXX entries and a PageInfoX value.
 */
package com.cytadex.videodownloader.retrofit.instagramModel

import androidx.annotation.Keep

@Keep
data class EdgeMediaToParentComment(
    val count: Int,
    val edges: List<EdgeXX>,
    val page_info: PageInfoX
)
