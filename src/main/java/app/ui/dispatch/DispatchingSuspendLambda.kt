package app.ui.dispatch

import ads.AppOpenHolder
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.room.d0_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.download.DownloadConfig
import app.home.DownloadFragment
import app.home.HomeFragment
import app.room.coroutines.RoomHolder
import app.videolist.VideoAdapter
import com.cytadex.videodownloader.R
import com.cytadex.videodownloader.activity.MainActivity
import com.cytadex.videodownloader.fragmentUi.main.HostFragment
import com.cytadex.videodownloader.fragmentUi.videoPlayer.VideoPlayerFragment
import com.cytadex.videodownloader.fragmentUi.web.WebFragment
import core.DownloaderState
import database.HistoryItem
import downloader.DownloaderHolder
import downloader.DownloaderService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import prefs.PreferenceStore
import java.util.UUID

/**
 * Coroutine body shared by several call sites. [siteIndex] selects the body to run,
 * [captured] holds the object it works on and [label] carries the extra value of site 8.
 */
internal class DispatchingSuspendLambda(
    private val siteIndex: Int,
    private val captured: Any? = null,
    private val label: Int = 0,
) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope argument is not used; each body suspends in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = invokeSuspend()

    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(): Any? =
        when (siteIndex) {
            0 -> runPlayer(captured as VideoPlayerFragment)
            1 -> runAppOpen(captured as AppOpenHolder)
            2 -> runPreferences(captured as RoomHolder)
            3 -> runScope(captured as Deferred<*>)
            4 -> runSaveHistory(captured as WebFragment)
            5 -> runNotify(captured as FlowCollector<Any?>)
            6 -> runInitDownloader(captured as MainActivity)
            7 -> runVideoList(captured as VideoAdapter)
            8 -> runSaveSearchEngine(captured as PreferenceStore, label)
            9 -> runRoomCall(captured as d0_2)
            10 -> runWorker(captured as ConstraintTrackingWorker)
            11 -> runHostSearch(captured as HostFragment)
            12 -> runExit(captured as FragmentActivity?)
            13 -> runDownloadCheck(captured as DownloadFragment)
            else -> runStatusBar(captured as HomeFragment)
        }

    private suspend fun runPlayer(captured: VideoPlayerFragment) {
        delay(50)
        // The delayed call is made on the main thread.
        withContext(Dispatchers.Main) { captured.loadPlayback() }
    }

    private suspend fun runAppOpen(captured: AppOpenHolder): Any? =
        captured.appOpenManager.load()

    private suspend fun runPreferences(captured: RoomHolder): Any? =
        captured.source.dataStore.data.firstOrNull()?.asMap() ?: emptyMap<Any, Any>()

    private suspend fun runScope(captured: Deferred<*>): Any? =
        captured.await()

    private suspend fun runSaveHistory(captured: WebFragment) {
        try {
            val historyViewModel = captured.viewModel.value
            // A random UUID gives each history entry its own uid.
            val history = HistoryItem(
                0,
                uid = UUID.randomUUID().toString(),
                url = captured.lastUrl,
                title = captured.lastTitle,
                siteName = captured.lastSiteName,
            )
            // Any failure while building or inserting the entry is discarded.
            historyViewModel.repository.historyDao.insert(history)
        } catch (e: Throwable) {
        }
    }

    private suspend fun runNotify(captured: FlowCollector<Any?>) {
        captured.emit(O8.l_2.a)
    }

    // Exceptions are ignored; only other throwables are logged.
    private suspend fun runInitDownloader(captured: MainActivity) {
        try {
            try {
                // The application context is stored first because connect is passed
                // DownloaderState.context.
                DownloaderState.context = captured.applicationContext
                delay(50)
                val downloaderSDK = DownloaderHolder.client
                // connect is called only when the service reports no connection, so repeated runs
                // do not reconnect.
                if (!(downloaderSDK.connection as DownloaderService).isConnected()) {
                    downloaderSDK.connect(DownloaderState.context)
                }
            } catch (e: Exception) {
            }
        } catch (e: Throwable) {
            Log.i("MainActivity", "initDownloaderLib Exception: " + e.message)
        }
    }

    private suspend fun runVideoList(captured: VideoAdapter) {
        delay(100)
        withContext(Dispatchers.Main) { captured.refreshItems() }
    }

    private fun runSaveSearchEngine(store: PreferenceStore, searchEngineId: Int) {
        try {
            val e = store.preferences.edit()
            e.putInt("searchEngineId", searchEngineId)
            // apply does the write asynchronously; exceptions from edit or putInt are discarded.
            e.apply()
        } catch (e: Exception) {
        }
    }

    private suspend fun runRoomCall(captured: d0_2) {
        captured.f()
    }

    private suspend fun runWorker(captured: ConstraintTrackingWorker) = captured.c()

    /**
     * Shows the home fragment if needed, fills its search field with the last title and
     * starts the search.
     */
    private suspend fun runHostSearch(captured: HostFragment) {
        val fragment = captured.homeFragment
        delay(500)
        // The fragment is switched only when it is not already current.
        if (captured.currentFragment != fragment) {
            captured.switchFragment(fragment)
        }
        fragment.getBinding().searchInput.setText("")
        fragment.getBinding().searchInput.setText(DownloadConfig.lastTitle)
        // performClick runs the button's click listener, starting the search as a tap would.
        fragment.getBinding().searchButton.performClick()
    }

    private suspend fun runExit(captured: FragmentActivity?) {
        (captured as MainActivity).loadNativeAd("exit")
        // The "exit" and "download" loads start about one second apart.
        delay(1000L)
        (captured as MainActivity).loadNativeAd("download")
    }

    private suspend fun runDownloadCheck(captured: DownloadFragment) {
        try {
            val didFinishBool = captured.viewModel.repository.historyDao.getLatestEntry()
            // A null or empty latest entry stops the pending DownloadFragment runnable.
            if (didFinishBool.isNullOrEmpty()) {
                DownloadFragment.handler.removeCallbacks(DownloadFragment.runnable)
                DownloadFragment.handler.removeCallbacks(DownloadFragment.runnable)
            }
        } catch (e: Throwable) {
        }
    }

    private suspend fun runStatusBar(captured: HomeFragment) {
        delay(200)
        // Nothing is changed when the fragment has no activity or the activity has no window.
        captured.activity?.let { activity ->
            activity.window?.let { window ->
                @Suppress("DEPRECATION")
                window.statusBarColor = ContextCompat.getColor(activity, R.color.bg_deep)
            }
        }
    }
}
