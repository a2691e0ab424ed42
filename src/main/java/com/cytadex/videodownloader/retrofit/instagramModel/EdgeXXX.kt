/*
 * Wraps a single NodeXXX, the element type of EdgeThreadedComments edges.
 */
package com.cytadex.videodownloader.retrofit.instagramModel

import androidx.annotation.Keep

@Keep
data class EdgeXXX(
    val node: NodeXXX
)
