/*
 * Loads and shows one interstitial ad whose cached ad, last-shown time and loading flag live in
 * the companion, so all helper instances share them. loadAd starts a request only on a Wi-Fi,
 * cellular or ethernet network, for non-Pro users, when no ad is cached or loading. showAd checks
 * two pacing intervals and the full-screen flag, shows a progress dialog, then on an IO coroutine
 * waits and switches to the main thread to show the ad. When any check fails, onDismiss and then
 * onShown run at once.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import app.core.AppUtils
import app.download.ProgressDialogHelper
import app.state.SubscriptionManager
import utils.AdUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.cytadex.videodownloader.R
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InterstitialAdHelper(@JvmField val activity: Activity) {

    companion object {

        /**
         * Shared cached ad; loadAd only requests a new one while this is null, and showAd only
         * shows while it is set.
         */
        @JvmField
        var interstitialAd: InterstitialAd? = null

        /**
         * Read by showAd for pacing; at 0 the elapsed time is the whole epoch time, so the first
         * interval check always passes.
         */
        @JvmField
        var lastShownMillis = 0L
        /**
         * Guards against overlapping load requests across instances.
         */
        @JvmField
        var isLoading = false
    }

    fun loadAd(id: String) {
        val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val currentNetwork =
            connectivityManager.activeNetwork

        if (currentNetwork != null) {
            val caps = connectivityManager.getNetworkCapabilities(currentNetwork)

            if (caps != null) {
                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                ) {
                    if (interstitialAd == null && !SubscriptionManager.isPro){
                        if (!isLoading){
                            // Set before the asynchronous load so a second loadAd call made while
                            // the request is in flight starts no duplicate.
                            isLoading = true
                            Log.i("InterstitialAd", "loadAd: ")
                            val adRequest = AdRequest.Builder().build()
                            InterstitialAd.load(activity, id, adRequest, InterstitialLoadCallback())
                        }

                    }
                }

            }
        }

    }

    fun showAd(adUnitId : String ,placement : String , onDismiss: () -> Unit, onShown: () -> Unit) {
        if (!SubscriptionManager.isPro && interstitialAd != null && AdUtils.canShowAd(activity)) {

            val endMillies = Calendar.getInstance().timeInMillis

            // Whole seconds since the last show, truncated by toInt: with an interval of 30, 45 s
            // passes, while 29.9 s becomes 29 and fails.
            if (TimeUnit.MILLISECONDS.toSeconds(endMillies - lastShownMillis)
                    .toInt() >= AppUtils.interstitialIntervalSeconds
            ) {


                // Second pacing rule: enough seconds since any full-screen ad closed, and none on
                // screen now.
                if (TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().timeInMillis - AppUtils.lastFullScreenAdClosedMillis)
                        .toInt() >= AppUtils.afterFullScreenAdSeconds && !AppUtils.fullScreenAdShowing
                ) {

                    val activity: Activity = this.activity
                    ProgressDialogHelper.showProgressMessage(
                        activity,
                        activity.getString(R.string.please_wait)
                    )
                    // The ad callbacks go to the delayed show here, and the return skips the
                    // fallback so they are not run twice.
                    CoroutineScope(Dispatchers.IO).launch {

                      showAfterDelay(adUnitId,placement,onDismiss = onDismiss,onShown = onShown)
                    }
                    return
                }
            }

        }

        // Fallback when the ad cannot be shown now: run both callbacks directly
        onDismiss()
        onShown()
        Log.i("InterstitialAd", "The interstitial ad wasn't ready yet.")

    }

    // Waits briefly before showing the ad; on failure the fallback runs on the main thread.
    private suspend fun showAfterDelay(adUnitId: String, placement: String, onDismiss: () -> Unit, onShown: () -> Unit) {
        try {
            // Keeps the progress dialog up for 800 ms before the ad appears.
            delay(800)
            // The coroutine runs on IO, so the callback is set and the ad shown on the main
            // thread.
            withContext(Dispatchers.Main) {
                showLoadedAd(this@InterstitialAdHelper, adUnitId, placement, onDismiss, onShown)
            }
        } catch (e: Throwable) {
            Log.i("InterstitialAd","interstitial exception: ${e.message}")
            withContext(Dispatchers.Main) {
                showFailed(this@InterstitialAdHelper, onShown, onDismiss)
            }
        }
    }
}

// Shows the loaded ad over the helper's activity; the callback is set first so no event is missed.
private fun showLoadedAd(helper: InterstitialAdHelper, adUnitId: String, placement: String, onDismiss: () -> Unit, onShown: () -> Unit) {
    // Set before show so a new showAd call fails the full-screen check while this ad is up.
    AppUtils.fullScreenAdShowing = true
    InterstitialAdHelper.interstitialAd?.fullScreenContentCallback =
        InterstitialCallback(helper, placement, adUnitId, onDismiss, onShown)
    InterstitialAdHelper.interstitialAd?.show(helper.activity)
}

// The show failed: as when no ad was ready, close the progress dialog and run both callbacks.
private fun showFailed(helper: InterstitialAdHelper, onShown: () -> Unit, onDismiss: () -> Unit) {
    val activity = helper.activity
    try {
        // Dismisses only while the activity is alive; an IllegalArgumentException from a dialog
        // whose window is already gone is ignored.
        if (!activity.isFinishing && !activity.isDestroyed) ProgressDialogHelper.dialog?.dismiss()
    } catch (_: IllegalArgumentException) {
    }
    // Same order as the fallback in showAd: onDismiss, then onShown.
    onDismiss()
    onShown()
}
