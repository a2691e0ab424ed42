/*
 * Wraps a single NodeXX; data class equality and hashing depend on that node alone.
 */
package com.cytadex.videodownloader.retrofit.instagramModel

import androidx.annotation.Keep

@Keep
data class EdgeXX(
    val node: NodeXX
)
