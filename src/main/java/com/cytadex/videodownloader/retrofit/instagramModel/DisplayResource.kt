/*
 * Holds one src string together with its configured width and height.
 */
package com.cytadex.videodownloader.retrofit.instagramModel

import androidx.annotation.Keep

@Keep
data class DisplayResource(
    val config_height: Int,
    val config_width: Int,
    val src: String
)
