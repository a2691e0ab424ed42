/*
 * Immutable website entry pairing a name and web link with an Int icon.
 */
package com.cytadex.videodownloader.model.websites

import androidx.annotation.Keep

@Keep
data class WebSiteModel(
    val name : String,
    val icon : Int,
    val webLink : String,
)
