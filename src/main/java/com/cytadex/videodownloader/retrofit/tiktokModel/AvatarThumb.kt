/*
 * Thumbnail avatar image record from JSON; @Keep preserves field names.
 */
package com.cytadex.videodownloader.retrofit.tiktokModel

import androidx.annotation.Keep

@Keep
data class AvatarThumb(
    val height: Int,
    val uri: String,
    val url_list: List<String>,
    val url_prefix: Any,
    val width: Int
)
