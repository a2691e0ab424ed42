/*
 * Wraps a single NodeXXXX; it has no other fields.
 */
package com.cytadex.videodownloader.retrofit.instagramModel

import androidx.annotation.Keep

@Keep
data class EdgeXXXX(
    val node: NodeXXXX
)
