/*
 * Wraps a single ShortcodeMedia value under the field shortcode_media.
 */
package com.cytadex.videodownloader.retrofit.instagramModel

import androidx.annotation.Keep

@Keep
data class Data(
    val shortcode_media: ShortcodeMedia
)
