package app.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import app.core.AppUtils
import app.download.ProgressDialogHelper
import app.download.actions.WebVideoLoader
import app.state.SubscriptionManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.cytadex.videodownloader.R
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The companion holds the cached ad and timing flags, so every helper instance and activity shares
 * one ad and one cooldown.
 */
class InterstitialAdHelper(val activity: Activity) {

    companion object {

        var interstitialAd: InterstitialAd? = null

        var lastShownMillis = 0L
        var isLoading = false
    }

    fun loadAd(id: String) {
        val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val currentNetwork =
            connectivityManager.activeNetwork

        // Loading only starts on an active network with Wi-Fi, cellular or Ethernet transport.
        // With no network or no capabilities the call does nothing.
        if (currentNetwork != null) {
            val caps = connectivityManager.getNetworkCapabilities(currentNetwork)

            if (caps != null) {
                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                ) {
                    // A cached ad or a pro subscription skips loading. isLoading blocks a second
                    // request while one is pending.
                    if (interstitialAd == null && !SubscriptionManager.isPro){
                        if (!isLoading){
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

    fun showAd(where : String ,interstitialAdUnit : String , showAd: () -> Unit, hideAd: () -> Unit) {
        if (!SubscriptionManager.isPro && interstitialAd != null && AdUtils.canShowAd(activity)) {

            val endMillies = Calendar.getInstance().timeInMillis

            // With lastShownMillis still 0, the elapsed time is the whole epoch clock, so the
            // first check passes.
            if (TimeUnit.MILLISECONDS.toSeconds(endMillies - lastShownMillis)
                    .toInt() >= AppUtils.timeoutSeconds
            ) {


                // If either gate fails, control falls through to the fallback below.
                if (TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().timeInMillis - AppUtils.lastUpdateMillis)
                        .toInt() >= AppUtils.maxRetries && !AppUtils.flagE
                ) {

                    val activity: Activity = this.activity
                    ProgressDialogHelper.showProgressMessage(
                        activity,
                        activity.getString(R.string.please_wait)
                    )
                    // The ad callbacks go to WebVideoLoader here, and the return skips the
                    // fallback so they are not run twice.
                    CoroutineScope(Dispatchers.IO).launch {

                      WebVideoLoader(this@InterstitialAdHelper,interstitialAdUnit,where,hideAd = hideAd,showAd = showAd)
                    }
                    return
                }
            }

        }

        // Fallback when the ad cannot be shown now: run both callbacks directly
        showAd()
        hideAd()
        Log.i("InterstitialAd", "The interstitial ad wasn't ready yet.")

    }
}
