/*
 * Runs one action on a watch-later row as a suspend function that takes a CoroutineScope. It
 * either copies the fragment's whole list into the shared MainActivity.cachedUrls and then opens
 * it through TrendingUpdateCoroutine on the main thread, or deletes the row by its URL and
 * refreshes the list on the main thread. Database and cache work happens on the caller's
 * dispatcher; only the final step switches to Main.
 */
package app.fragments

import app.trending.TrendingUpdateCoroutine
import com.cytadex.videodownloader.activity.MainActivity
import com.cytadex.videodownloader.fragmentUi.watchLater.WatchLaterFragment
import com.cytadex.videodownloader.retrofit.videosModel.Result
import com.cytadex.videodownloader.retrofit.videosModel.Thumbnail
import com.cytadex.videodownloader.retrofit.videosModel.VideoData
import com.cytadex.videodownloader.retrofit.videosModel.VideoDataX
import database.DeleteByUrl
import androidx.room.util.performBlocking
import com.cytadex.videodownloader.database.webWatchLater.WatchLater
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Work on one watch-later row, run as a coroutine: mode 0 opens the list in the viewer (cacheUrls),
 * mode 1 deletes the row (deleteItem).
 */
class WatchLaterLoader(private val fragment: WatchLaterFragment, private val item: WatchLater, private val mode: Int) : suspend (CoroutineScope) -> Unit {

    /**
     * The continuation argument is discarded, so this builds the same instance as the primary
     * constructor.
     */
    constructor(fragment: WatchLaterFragment, item: WatchLater, completion: Continuation<*>?, mode: Int) : this(fragment, item, mode)

    override suspend fun invoke(scope: CoroutineScope) {
        // Any mode other than 0 deletes, not only 1.
        if (mode == 0) cacheUrls() else deleteItem()
    }

    suspend fun cacheUrls() {
        // Cleared first so the shared cache holds exactly the current list, not entries from an
        // earlier call.
        MainActivity.cachedUrls.clear()
        // Each row's id fills the id, thumbnail and video fields, and its URL and title fill the
        // rest.
        for (item in fragment.adapter.differ.currentList as List<WatchLater>) {
            MainActivity.cachedUrls.add(
                Result(
                    item.watchUrl, emptyList(), emptyList(), "", item.id, true, false,
                    emptyList(), item.watchTitle,
                    VideoData(Thumbnail(item.id, item.watchUrl, item.id), VideoDataX(false, item.id, item.id, item.id)),
                    ""
                )
            )
        }
        // This runs only after the cache is fully rebuilt.
        withContext(Dispatchers.Main) {
            (TrendingUpdateCoroutine(fragment, item, null, 3) as suspend CoroutineScope.() -> Any?).invoke(this)
        }
    }

    suspend fun deleteItem() {
        val database = fragment.viewModel.value.repository.dao.database
        val link = item.watchUrl
        // The row is deleted by its watchUrl in a writable transaction, not by id.
        performBlocking(database, false, true, DeleteByUrl(link, 2))
        withContext(Dispatchers.Main) {
            // The last argument is 1 here, while the bulk delete in ListItemsCollector passes 0.
            refreshWatchLater(
                fragment, null, 1
            )
        }
    }
}
