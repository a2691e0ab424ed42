/*
 * Plain immutable holder for an author's avatar, id, nickname and unique_id strings.
 */
package com.cytadex.videodownloader.retrofit.tiktokModel

import androidx.annotation.Keep

@Keep
data class Author(
    val avatar: String,
    val id: String,
    val nickname: String,
    val unique_id: String
)
