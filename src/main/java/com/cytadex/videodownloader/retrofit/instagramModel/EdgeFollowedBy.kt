/*
 * Carries a single integer count and no other fields.
 */
package com.cytadex.videodownloader.retrofit.instagramModel

import androidx.annotation.Keep

@Keep
data class EdgeFollowedBy(
    val count: Int
)
