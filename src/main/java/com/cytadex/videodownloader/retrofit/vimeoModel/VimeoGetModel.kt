/*
 * Bundles a Data payload with a status string and an untyped message.
 */
package com.cytadex.videodownloader.retrofit.vimeoModel

import androidx.annotation.Keep

@Keep
data class VimeoGetModel(
     val data: Data,
     val message: Any,
     val status: String
)
