/*
 * A reduced item with only text and creation time; here the time is a String, where Node types it
 * as Int.
 */
package com.cytadex.videodownloader.retrofit.instagramModel

import androidx.annotation.Keep

@Keep
data class NodeX(
    val created_at: String,
    val text: String
)
