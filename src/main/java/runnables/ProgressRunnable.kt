/*
 * Drives the splash progress bar by reposting itself on the fragment's handler, then decides how
 * the splash ends. Its state lives outside it. AppUtils.splashCompleted stops all later runs,
 * fragment.isAdLoadRequested limits the request to one, and fragment.interstitialAd holds whatever
 * the load produced. When an ad is requested, the full bar is reached twice: the first pass
 * requests, and the reposted pass finishes.
 */
package runnables

import androidx.fragment.app.FragmentActivity
import app.core.AppUtils
import app.splash.ads.SplashFullScreenCallback
import app.splash.ads.SplashInterstitialLoadCallback
import app.state.SubscriptionManager
import app.ui.dispatch.BranchedAction
import com.cytadex.videodownloader.R
import com.cytadex.videodownloader.fragmentUi.splash.SplashFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import utils.AdUtils

/**
 * The splash's progress step (kind 10). Every 10 ms the bar moves one step. When it is full, a
 * non-pro user who is online gets the splash interstitial asked for once; its load callback
 * (SplashInterstitialLoadCallback) posts this runnable again, and the ad, when it loaded, is shown
 * before the splash moves on (BranchedAction's splash branch).
 */
class ProgressRunnable(val kind: Int, val fragment: SplashFragment, val activity: FragmentActivity) : Runnable {

    override fun run() {
        // Moving on happens once, even when onResume posts this again later.
        if (AppUtils.splashCompleted || !fragment.isAdded) {
            return
        }
        val bar = fragment.binding.progressBar
        if (bar.progress < bar.max) {
            // At one step per 10 ms, a bar with max 100 takes at least a second. With no handler
            // there is no repost, and the bar stops where it is.
            bar.progress = bar.progress + 1
            fragment.handler?.postDelayed(this, 10L)
            return
        }
        if (!fragment.isAdLoadRequested && !SubscriptionManager.isPro && AppUtils.interstitialEnabled
            && AdUtils.isNetworkAvailable(activity)) {
            fragment.isAdLoadRequested = true
            InterstitialAd.load(activity, activity.getString(R.string.main_interstitial_id),
                AdRequest.Builder().build(), SplashInterstitialLoadCallback(fragment))
            return
        }
        // Set before anything is shown, so a repost while the ad is up returns at the top.
        AppUtils.splashCompleted = true
        val next = BranchedAction(7, activity, fragment)
        val ad = fragment.interstitialAd
        if (ad != null) {
            ad.fullScreenContentCallback = SplashFullScreenCallback(activity, fragment, next)
            // Raised before show, so other full-screen ads such as the app-open ad hold back while
            // this one is on screen.
            AppUtils.fullScreenAdShowing = true
            ad.show(activity)
        } else {
            next.invoke()
        }
    }
}
