/*
 * Describes one text item with its owner, Int creation time, like edges, and flags for viewer
 * likes, spam reports and restriction.
 */
package com.cytadex.videodownloader.retrofit.instagramModel

import androidx.annotation.Keep

@Keep
data class Node(
    val created_at: Int,
    val did_report_as_spam: Boolean,
    val edge_liked_by: EdgeLikedBy,
    val id: String,
    val is_restricted_pending: Boolean,
    val owner: Owner,
    val text: String,
    val viewer_has_liked: Boolean
)
