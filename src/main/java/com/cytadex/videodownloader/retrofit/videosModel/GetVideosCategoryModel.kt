/*
 * A page of Results entries with next, previous and pagination fields and a total count.
 */
package com.cytadex.videodownloader.retrofit.videosModel

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming these properties.
 */
@Keep
data class GetVideosCategoryModel(
    val message: Any,
    val next: String,
    val pagination: String,
    val previous: Any,
    val results: List<Results>,
    val total_data: Int
)
