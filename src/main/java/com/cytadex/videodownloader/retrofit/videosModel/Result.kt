/*
 * One video record with its metadata, Category and Tag lists, and a VideoData payload.
 */
package com.cytadex.videodownloader.retrofit.videosModel

import androidx.annotation.Keep

/**
 * The country list is List<Any>, so its elements have no declared type and callers must cast them.
 */
@Keep
data class Result(
    val base_url: String,
    val category: List<Category>,
    val country: List<Any>,
    val description: String,
    val id: Int,
    val is_active: Boolean,
    val is_delete: Boolean,
    val tags: List<Tag>,
    val title: String,
    val video_data: VideoData,
    val video_type: String
)
