/*
 * Runs one of several short coroutine tasks, chosen by a numeric site index, against a single
 * captured object. invoke forwards to invokeSuspend. invokeSuspend casts captured to the type its
 * branch needs and calls one private runner. The cast has to match the index, or a
 * ClassCastException is thrown before the runner starts. Apart from the deferred branch, which
 * returns the awaited value, every runner returns Unit. Most runners catch their own failures, and
 * several wait for a fixed delay before they touch the UI.
 */
package app.ui.dispatch

import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.download.DownloadConfig
import app.home.DownloadFragment
import app.home.HomeFragment
import com.cytadex.videodownloader.R
import com.cytadex.videodownloader.activity.MainActivity
import com.cytadex.videodownloader.fragmentUi.main.HostFragment
import com.cytadex.videodownloader.fragmentUi.web.WebFragment
import com.cytadex.videodownloader.database.webHistory.WebHistory
import com.liulishuo.filedownloader.FileDownloadServiceProxy
import com.liulishuo.filedownloader.util.FileDownloadHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import prefs.PreferenceStore
import java.util.UUID

/**
 * Coroutine body shared by several call sites. [siteIndex] selects the body to run,
 * [captured] holds the object it works on and [extra] carries the extra value of site 8.
 */
internal class DispatchingSuspendLambda(
    private val siteIndex: Int,
    private val captured: Any? = null,
    private val extra: Int = 0,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is never read, so the work runs in whatever coroutine and context the
     * caller provides.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invokeSuspend()
    }

    /**
     * Any index outside 3, 4, 5, 6, 8, 11, 12 and 13 falls through to the status bar branch, so
     * captured must then be a HomeFragment.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(): Any? =
        when (siteIndex) {
            3 -> runAwait(captured as Deferred<*>)
            4 -> runSaveHistory(captured as WebFragment)
            5 -> runNotify(captured as FlowCollector<Any?>)
            6 -> runInitDownloader(captured as MainActivity)
            // This is the only branch that reads extra, which it passes on as the search engine id
            // to store.
            8 -> runSaveSearchEngine(captured as PreferenceStore, extra)
            11 -> runHostSearch(captured as HostFragment)
            12 -> runExit(captured as FragmentActivity?)
            13 -> runDownloadCheck(captured as DownloadFragment)
            else -> runStatusBar(captured as HomeFragment)
        }

    /**
     * The awaited result becomes invokeSuspend's return value and, through invoke, is discarded.
     */
    private suspend fun runAwait(captured: Deferred<*>): Any? =
        captured.await()

    private suspend fun runSaveHistory(captured: WebFragment) {
        try {
            val historyViewModel = captured.viewModel.value
            // Each call builds a record with a new random UUID, even when the URL, title and site
            // name repeat those of the last save.
            val history = WebHistory(
                0,
                UUID.randomUUID().toString(),
                captured.lastUrl,
                captured.lastTitle,
                captured.lastSiteName,
            )
            // Any failure while reading the fragment or inserting the record is swallowed, so the
            // caller never sees an error.
            historyViewModel.repository.dao.insert(history)
        } catch (e: Throwable) {
        }
    }

    private suspend fun runNotify(captured: FlowCollector<Any?>) {
        // Unit is emitted as a bare signal that carries no payload for the collector.
        captured.emit(Unit)
    }

    // Exceptions are ignored; only other throwables are logged.
    private suspend fun runInitDownloader(captured: MainActivity) {
        try {
            try {
                // The application context is stored first because bindStartByContext is passed
                // FileDownloadHelper.getAppContext().
                FileDownloadHelper.holdContext(captured.applicationContext)
                delay(50)
                val downloaderSDK = FileDownloadServiceProxy.getImpl()
                // Binding is skipped while the proxy reports a connection, so repeated runs do not
                // start a second bind.
                if (!downloaderSDK.isConnected) {
                    downloaderSDK.bindStartByContext(FileDownloadHelper.getAppContext())
                }
            } catch (e: Exception) {
            }
        } catch (e: Throwable) {
            // Only non-Exception throwables such as Errors reach this log, because the inner catch
            // takes every Exception.
            Log.i("MainActivity", "initDownloaderLib Exception: " + e.message)
        }
    }

    private fun runSaveSearchEngine(store: PreferenceStore, searchEngineId: Int) {
        try {
            val editor = store.preferences.edit()
            editor.putInt("searchEngineId", searchEngineId)
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background, so nothing is awaited here.
            editor.apply()
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the home fragment if needed, fills its search field with the shared text and
     * starts the search.
     */
    private suspend fun runHostSearch(captured: HostFragment) {
        val fragment = captured.homeFragment
        delay(500)
        if (captured.currentFragment != fragment) {
            captured.switchFragment(fragment)
        }
        fragment.getBinding().searchField.setText("")
        fragment.getBinding().searchField.setText(DownloadConfig.lastSharedText)
        // Clicking the action button starts the search the same way a user tap would.
        fragment.getBinding().actionButton.performClick()
    }

    private suspend fun runExit(captured: FragmentActivity?) {
        (captured as MainActivity).loadNativeAd("exit")
        // The exit ad is requested first and the download ad one second later.
        delay(1000L)
        (captured as MainActivity).loadNativeAd("download")
    }

    private suspend fun runDownloadCheck(captured: DownloadFragment) {
        try {
            val latestEntry = captured.viewModel.repository.dao.getUnfinishedDownloadUrl()
            // A null or empty result counts as having no unfinished download. Pending posts of the
            // shared runnable are then removed from the shared handler.
            if (latestEntry.isNullOrEmpty()) {
                DownloadFragment.handler.removeCallbacks(DownloadFragment.runnable)
                DownloadFragment.handler.removeCallbacks(DownloadFragment.runnable)
            }
        } catch (e: Throwable) {
        }
    }

    private suspend fun runStatusBar(captured: HomeFragment) {
        delay(200)
        // After the 200 ms wait, the color is applied only if the fragment still has an activity
        // with a window. Otherwise nothing happens.
        captured.activity?.let { activity ->
            activity.window?.let { window ->
                @Suppress("DEPRECATION")
                window.statusBarColor = ContextCompat.getColor(activity, R.color.bg_deep)
            }
        }
    }
}
