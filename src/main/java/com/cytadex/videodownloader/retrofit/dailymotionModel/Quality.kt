/*
 * One quality entry; only PROGRESSIVE_URI is nullable, so readers must handle its absence.
 */
package com.cytadex.videodownloader.retrofit.dailymotionModel

import androidx.annotation.Keep

@Keep
data class Quality(
    val BANDWIDTH: Int,
    val NAME: String,
    val PROGRESSIVE_URI: String?,
    val RESOLUTION: String
)
