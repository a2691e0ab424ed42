/*
 * Pairs a total count with one page of EdgeXXX edges and its paging state.
 */
package com.cytadex.videodownloader.retrofit.instagramModel

import androidx.annotation.Keep

@Keep
data class EdgeThreadedComments(
    val count: Int,
    val edges: List<EdgeXXX>,
    val page_info: PageInfoX
)
