/*
 * Immutable record of three boolean commerce flags plus an integer branded_content_type, with no
 * logic.
 */
package com.cytadex.videodownloader.retrofit.tiktokModel

import androidx.annotation.Keep

@Keep
data class CommerceInfo(
    val adv_promotable: Boolean,
    val auction_ad_invited: Boolean,
    val branded_content_type: Int,
    val with_comment_filter_words: Boolean
)
