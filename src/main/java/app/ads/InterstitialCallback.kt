/*
 * Handles full-screen events for an interstitial shown through InterstitialAdHelper, logging each
 * one and reporting it as an analytics event through the owner's activity cast to MainActivity.
 * Dismissal and show failure both close the progress dialog, clear the shared ad and
 * AppUtils.fullScreenAdShowing, reload the same unit and then run the caller's hooks. Only
 * dismissal stamps the close times that delay the next app open ad.
 */
package app.ads

import android.util.Log
import app.core.AppUtils
import app.download.ProgressDialogHelper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.cytadex.videodownloader.activity.MainActivity
import java.util.Calendar

/**
 * Shared by interstitial placements. eventPrefix names the logged events, and adUnitId selects
 * which ad is reloaded.
 */
class InterstitialCallback(val owner: InterstitialAdHelper, val eventPrefix: String, val adUnitId: String, val onDismiss: () -> Unit, val onShown: () -> Unit) : FullScreenContentCallback() {

    override fun onAdClicked() {
        Log.i("InterstitialAd", "onAdClicked: ")
        (owner.activity as MainActivity).logEvent("${eventPrefix}_inter_click")
    }

    override fun onAdDismissedFullScreenContent() {
        Log.i("InterstitialAd", "onAdDismissedFullScreenContent: ")
        (owner.activity as MainActivity).logEvent("${eventPrefix}_inter_dismiss")
        val activity = owner.activity!!
        try {
            // The dialog is dismissed only while the activity is alive; an
            // IllegalArgumentException from dismiss is ignored so the remaining cleanup still
            // runs.
            if (!activity.isFinishing && !activity.isDestroyed) ProgressDialogHelper.dialog?.dismiss()
        } catch (_: IllegalArgumentException) {
        }
        // Clearing the shared ad keeps it from being shown twice. Clearing fullScreenAdShowing lets app open ads
        // show again.
        InterstitialAdHelper.interstitialAd = null
        AppUtils.fullScreenAdShowing = false
        // Recorded at dismissal rather than at impression, so gaps measured from it start when the
        // user closes the ad.
        InterstitialAdHelper.lastShownMillis = Calendar.getInstance().timeInMillis
        // This stamp makes the app open ad wait AppUtils.afterFullScreenAdSeconds seconds after the interstitial
        // closes.
        AppUtils.lastFullScreenAdClosedMillis = Calendar.getInstance().timeInMillis
        // The reload for the same adUnitId is requested before the caller's onDismiss hook runs.
        owner.loadAd(adUnitId)
        onDismiss()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.i("InterstitialAd", "onAdFailedToShowFullScreenContent: $adError")
        (owner.activity as MainActivity).logEvent("${eventPrefix}_inter_fail_show")
        val activity = owner.activity!!
        try {
            if (!activity.isFinishing && !activity.isDestroyed) ProgressDialogHelper.dialog?.dismiss()
        } catch (_: IllegalArgumentException) {
        }
        InterstitialAdHelper.interstitialAd = null
        AppUtils.fullScreenAdShowing = false
        // Unlike dismissal, no close time is stamped here, so a failed show does not restart the
        // wait applied to app open ads.
        owner.loadAd(adUnitId)
        // onShown runs here as well as in onAdImpression, so callers get it even when nothing was
        // displayed, and it comes before onDismiss.
        onShown()
        onDismiss()
    }

    override fun onAdImpression() {
        Log.i("InterstitialAd", "onAdImpression: ")
        (owner.activity as MainActivity).logEvent("${eventPrefix}_inter_show")
        val activity = owner.activity!!
        try {
            if (!activity.isFinishing && !activity.isDestroyed) ProgressDialogHelper.dialog?.dismiss()
        } catch (_: IllegalArgumentException) {
        }
        onShown()
    }

    override fun onAdShowedFullScreenContent() {
        Log.i("InterstitialAd", "onAdShowedFullScreenContent: ")
    }

}
