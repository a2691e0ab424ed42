/*
 * Wraps a single NodeX; data class equality and hashing depend on that node alone.
 */
package com.cytadex.videodownloader.retrofit.instagramModel

import androidx.annotation.Keep

@Keep
data class EdgeX(
    val node: NodeX
)
