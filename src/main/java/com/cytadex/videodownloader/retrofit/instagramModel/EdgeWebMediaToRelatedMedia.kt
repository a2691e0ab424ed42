/*
 * Holds a list of edges typed only as Any, so callers must cast each element.
 */
package com.cytadex.videodownloader.retrofit.instagramModel

import androidx.annotation.Keep

@Keep
data class EdgeWebMediaToRelatedMedia(
    val edges: List<Any>
)
