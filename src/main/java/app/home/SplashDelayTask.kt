/*
 * Moves the splash screen on after a short pause. Both the next step and the fallback run on the
 * main dispatcher.
 */
package app.home

import androidx.fragment.app.FragmentActivity
import app.splash.SplashData
import com.cytadex.videodownloader.fragmentUi.splash.SplashFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SplashDelayTask(
    private val fragment: SplashFragment,
    private val activity: FragmentActivity,
    private val data: SplashData
) {
    suspend fun run() {
        try {
            // Waits half a second before proceeding. If anything here throws, the activity is
            // finished instead.
            delay(500L)
            // proceed runs on Main, whatever dispatcher the caller used.
            withContext(Dispatchers.Main) {
                fragment.proceed(activity, data)
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                activity.finish()
            }
        }
    }
}
