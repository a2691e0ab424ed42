package com.cytadex.videodownloader.retrofit.instagramModel

import androidx.annotation.Keep

/**
 * The shortcode_media object of a post. No code reads its keys, so none are mapped.
 */
@Keep
class ShortcodeMedia
