/*
 * Response wrapper holding a numeric code, message, processing time and a Data payload.
 */
package com.cytadex.videodownloader.retrofit.tiktokModel

import androidx.annotation.Keep

@Keep
data class TiktokGetModel(
    val code: Int,
    val `data`: Data,
    val msg: String,
    val processed_time: Double
)
