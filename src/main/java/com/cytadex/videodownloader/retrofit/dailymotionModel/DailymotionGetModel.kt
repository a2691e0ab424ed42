/*
 * Pairs a status string and an untyped message with a Data payload.
 */
package com.cytadex.videodownloader.retrofit.dailymotionModel

import androidx.annotation.Keep

@Keep
data class DailymotionGetModel(
    val data: Data,
    val message: Any,
    val status: String
)
