package app.fragments

import app.trending.TrendingUpdateCoroutine
import com.cytadex.videodownloader.activity.MainActivity
import com.cytadex.videodownloader.fragmentUi.watchLater.WatchLaterFragment
import com.cytadex.videodownloader.retrofit.videosModel.Result
import com.cytadex.videodownloader.retrofit.videosModel.Thumbnail
import com.cytadex.videodownloader.retrofit.videosModel.VideoData
import com.cytadex.videodownloader.retrofit.videosModel.VideoDataX
import H8.NativeAdLoadedListener
import e1.z_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WatchLaterLoader(private val fragment: WatchLaterFragment, private val item: WatchLaterItem) {

    suspend fun cacheUrls() {
        // Cleared first so the cache holds only the adapter's current entries, not earlier runs.
        MainActivity.cachedUrls.clear()
        // This loop variable shadows the item field, so every value comes from the list entry.
        for (item in fragment.adapter.differ.currentList) {
            MainActivity.cachedUrls.add(
                Result(
                    item.url, emptyList(), emptyList(), "", item.id, true, false,
                    emptyList(), item.title,
                    VideoData(Thumbnail(item.id, item.url, item.id), VideoDataX(false, item.id, item.id, item.id)),
                    ""
                )
            )
        }
        // Created on the main thread only after the whole cache has been filled.
        withContext(Dispatchers.Main) {
            TrendingUpdateCoroutine(fragment, item)
        }
    }

    suspend fun refreshItem() {
        val database = fragment.viewModel.value.repository.dao.database
        val link = item.link
        // The database write finishes before the main-thread refresh starts.
        z_2.z(database, NativeAdLoadedListener(link, 2), false, true)
        withContext(Dispatchers.Main) {
            WatchLaterRefreshCoroutine(
                fragment, null, 1
            )
        }
    }
}
