/*
 * Describes a place by id, name, slug and address text, and flags whether it has a public page.
 */
package com.cytadex.videodownloader.retrofit.instagramModel

import androidx.annotation.Keep

@Keep
data class Location(
    val address_json: String,
    val has_public_page: Boolean,
    val id: String,
    val name: String,
    val slug: String
)
