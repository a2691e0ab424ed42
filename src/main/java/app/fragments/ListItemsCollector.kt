package app.fragments

import com.cytadex.videodownloader.fragmentUi.bookmark.BookmarkFragment
import com.cytadex.videodownloader.fragmentUi.history.HistoryFragment
import com.cytadex.videodownloader.fragmentUi.watchLater.WatchLaterFragment
import H8.NativeAdLoadedListener
import M8.e_2
import N8.h_2
import O8.f_2
import W1.BundleUtils
import e1.z_2
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListItemsCollector {

    /**
     * Selected items are written one at a time, followed by a single refresh on the main thread.
     */
    suspend fun collectWatchLater(watchLater: WatchLaterFragment) {
        for (model in watchLater.adapter.selectedItems) {
            z_2.z(watchLater.viewModel.value.repository.dao.database, NativeAdLoadedListener(model.link, 2), false, true)
        }
        withContext(Dispatchers.Main) {
            WatchLaterRefreshCoroutine(watchLater, null, 0)
        }
    }

    suspend fun collectBookmarks(bookmark: BookmarkFragment) {
        for (model in bookmark.adapter.selectedItems) {
            // Bookmarks pass 1 here, where watch-later passes 2 and history passes 3.
            z_2.z(bookmark.viewModel.value.repository.dao.database, NativeAdLoadedListener(model.link, 1), false, true)
        }
        withContext(Dispatchers.Main) {
            FragmentRefreshCoroutine(bookmark, null, 7)
        }
    }

    suspend fun collectHistory(history: HistoryFragment) {
        for (model in history.adapter.selectedItems) {
            val database = history.viewModel.value.repository.dao.database
            val link = model.link
            val listener = NativeAdLoadedListener(link, 3)
            // The blocking run below would stall the caller, so the main thread and an open
            // suspending transaction are rejected first.
            database.assertNotMainThread()
            database.assertNotSuspendingTransaction()
            BundleUtils.runBlockingTask(HistoryLoadCoroutine(database, listener))
        }
        withContext(Dispatchers.Main) {
            FragmentRefreshCoroutine(history, null, 9)
        }
    }


    suspend fun awaitAll(
        jobs: Array<h_2>,
        index: Int,
        remaining: AtomicInteger,
        completion: e_2
    ) {
        // The finally block counts this job down even if it throws, so only the last one completes
        // with null.
        try {
            jobs[index].b(f_2(completion, index))
        } finally {
            if (remaining.decrementAndGet() == 0) completion.j(null)
        }
    }
}
