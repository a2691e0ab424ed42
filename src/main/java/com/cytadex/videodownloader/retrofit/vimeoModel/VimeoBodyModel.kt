/*
 * Wraps a single url string; @Keep keeps it intact under code shrinking.
 */
package com.cytadex.videodownloader.retrofit.vimeoModel

import androidx.annotation.Keep

@Keep
data class VimeoBodyModel(val url: String)
