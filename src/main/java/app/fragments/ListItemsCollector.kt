/*
 * Deletes the items selected in the watch-later, bookmark and history fragments. Each method walks
 * its adapter's selectedItems, runs one blocking DeleteByUrl per item against the database behind
 * the fragment's view model, and only after the whole loop switches to the main thread to refresh
 * that fragment. The database calls block the calling thread, so these suspend functions belong on
 * a background dispatcher.
 */
package app.fragments

import com.cytadex.videodownloader.fragmentUi.bookmark.BookmarkFragment
import com.cytadex.videodownloader.fragmentUi.history.HistoryFragment
import com.cytadex.videodownloader.fragmentUi.watchLater.WatchLaterFragment
import database.DeleteByUrl
import androidx.room.util.performBlocking
import com.cytadex.videodownloader.database.webBookmark.WebBookmarks
import com.cytadex.videodownloader.database.webHistory.WebHistory
import com.cytadex.videodownloader.database.webWatchLater.WatchLater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListItemsCollector {

    suspend fun deleteWatchLater(fragment: WatchLaterFragment) {
        // The cast assumes every selected item is a WatchLater; an empty selection skips straight
        // to the refresh.
        for (model in fragment.adapter.selectedItems as List<WatchLater>) {
            // The two flags request a writable, transactional run, so each URL is deleted in its
            // own transaction.
            performBlocking(fragment.viewModel.value.repository.dao.database, false, true, DeleteByUrl(model.watchUrl, 2))
        }
        // The UI refresh must run on the main thread, after every delete has finished.
        withContext(Dispatchers.Main) {
            refreshWatchLater(fragment, null, 0)
        }
    }

    suspend fun deleteBookmarks(fragment: BookmarkFragment) {
        for (model in fragment.adapter.selectedItems as List<WebBookmarks>) {
            performBlocking(fragment.viewModel.value.repository.dao.database, false, true, DeleteByUrl(model.webUrl, 1))
        }
        withContext(Dispatchers.Main) {
            refreshAfterDelete(fragment, null, 7)
        }
    }

    suspend fun deleteHistory(fragment: HistoryFragment) {
        for (model in fragment.adapter.selectedItems as List<WebHistory>) {
            val database = fragment.viewModel.value.repository.dao.database
            val link = model.webUrl
            val listener = DeleteByUrl(link, 3)
            // These checks throw if called from the main thread or inside a suspending
            // transaction, so misuse fails before any row is touched.
            database.assertNotMainThread()
            database.assertNotSuspendingTransaction()
            performBlocking(database, false, true, listener)
        }
        withContext(Dispatchers.Main) {
            refreshAfterDelete(fragment, null, 9)
        }
    }

}
