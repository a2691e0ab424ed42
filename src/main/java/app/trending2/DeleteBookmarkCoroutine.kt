/*
 * Removes the given bookmark by its web URL through Room's blocking helper, which holds the
 * calling thread until the delete is done.
 */
package app.trending2

import database.DeleteByUrl
import androidx.room.util.performBlocking
import com.cytadex.videodownloader.database.webBookmark.WebBookmarks
import com.cytadex.videodownloader.fragmentUi.bookmark.BookmarkFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes one bookmark (the row's menu), run as a coroutine off the main thread; the list follows
 * the table by itself.
 */
class DeleteBookmarkCoroutine(private val fragment: BookmarkFragment, private val item: WebBookmarks) : suspend (CoroutineScope) -> Unit {

    /**
     * The continuation and label are dropped; only the fragment and item are kept.
     */
    constructor(fragment: BookmarkFragment, item: WebBookmarks, completion: Continuation<*>?, label: Int) : this(fragment, item)

    override suspend fun invoke(scope: CoroutineScope) {
        // The false and true flags ask for a writable connection inside a transaction.
        performBlocking(fragment.viewModel.value.repository.dao.database, false, true, DeleteByUrl(item.webUrl, 1))
    }
}
