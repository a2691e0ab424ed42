/*
 * Holds only the is_final flag, which GetInstagramData exposes as its extensions field.
 */
package com.cytadex.videodownloader.retrofit.instagramModel

import androidx.annotation.Keep

@Keep
data class Extensions(
    val is_final: Boolean
)
