/*
 * Holds a single list of EdgeX entries.
 */
package com.cytadex.videodownloader.retrofit.instagramModel

import androidx.annotation.Keep

@Keep
data class EdgeMediaToCaption(
    val edges: List<EdgeX>
)
