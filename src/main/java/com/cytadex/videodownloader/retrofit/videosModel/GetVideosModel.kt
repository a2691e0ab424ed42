/*
 * Has the same paged shape as GetVideosCategoryModel, but results holds full Result items.
 */
package com.cytadex.videodownloader.retrofit.videosModel

import androidx.annotation.Keep

@Keep
data class GetVideosModel(
    val message: Any,
    val next: String,
    val pagination: String,
    val previous: Any,
    val results: List<Result>,
    val total_data: Int
)
