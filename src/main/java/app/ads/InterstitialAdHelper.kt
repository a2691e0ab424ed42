package app.ads

import android.util.Log
import app.room.coroutines.InterstitialAdLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class InterstitialAdHelper {

    // Waits briefly before showing the ad; on failure the fallback runs on the main thread.
    suspend fun showAd(adId: String, tag: String, onAdShown: () -> Unit, onAdDismissed: () -> Unit) {
        try {
            // The 800 ms pause suspends the coroutine without blocking the thread.
            delay(800)
            withContext(Dispatchers.Main) {
                AdmobFeature(this@InterstitialAdHelper, adId, tag, onAdShown, onAdDismissed)
            }
        } catch (e: Throwable) {
            // The fallback loader gets the same shown and dismissed callbacks.
            Log.i("InterstitialAd","interstitial exception: ${e.message}")
            withContext(Dispatchers.Main) {
                InterstitialAdLoader(this@InterstitialAdHelper, onAdDismissed, onAdShown)
            }
        }
    }


}
