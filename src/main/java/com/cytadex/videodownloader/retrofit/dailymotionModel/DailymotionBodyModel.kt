/*
 * Wraps one non-null url string, the only field this model holds.
 */
package com.cytadex.videodownloader.retrofit.dailymotionModel

import androidx.annotation.Keep

@Keep
data class DailymotionBodyModel(
    val url: String
)
