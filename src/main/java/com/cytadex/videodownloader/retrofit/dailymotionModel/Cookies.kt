/*
 * Groups the three cookie strings carried in Data's cookies field.
 */
package com.cytadex.videodownloader.retrofit.dailymotionModel

import androidx.annotation.Keep

@Keep
data class Cookies(
    val dmvk: String,
    val ts: String,
    val v1st: String
)
