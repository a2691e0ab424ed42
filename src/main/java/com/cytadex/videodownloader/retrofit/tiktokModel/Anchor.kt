/*
 * Immutable anchor record that nests Icon and Thumbnail objects and leaves actions untyped as
 * List<Any>.
 */
package com.cytadex.videodownloader.retrofit.tiktokModel

import androidx.annotation.Keep

@Keep
data class Anchor(
    val actions: List<Any>,
    val component_key: String,
    val description: String,
    val extra: String,
    val general_type: Int,
    val icon: Icon,
    val id: String,
    val keyword: String,
    val log_extra: String,
    val schema: String,
    val thumbnail: Thumbnail,
    val type: Int
)
