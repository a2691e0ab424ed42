/*
 * Runs the blocking insert in the calling coroutine, giving each bookmark a new random UUID
 * string. Afterwards it posts WebMessageAction kind 3 to the main thread.
 */
package app.download.actions

import com.cytadex.videodownloader.database.webBookmark.WebBookmarks
import com.cytadex.videodownloader.fragmentUi.web.WebFragment
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

/**
 * Bookmarks the page the browser shows (its last URL, title and favicon address), then tells the
 * user. WebViewClickListener runs it on the IO dispatcher, as the DAO call blocks.
 */
class WebBookmarkCoroutine(private val fragment: WebFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bookmark = WebBookmarks(0, UUID.randomUUID().toString(), fragment.lastUrl, fragment.lastTitle, fragment.lastSiteName)
        fragment.viewModel.value.repository.dao.insert(bookmark)
        runOnMain(WebMessageAction(fragment, null, 3))
    }
}
