/*
 * Holds only an edges list whose elements are typed as Any.
 */
package com.cytadex.videodownloader.retrofit.instagramModel

import androidx.annotation.Keep

@Keep
data class EdgeMediaToSponsorUser(
    val edges: List<Any>
)
