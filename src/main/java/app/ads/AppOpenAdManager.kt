/*
 * Decides when to show a full-screen app open ad as the app returns to the foreground. The
 * constructor registers the manager for activity callbacks, which record the latest non-ad
 * activity, and for process ON_START, which runs onStart. onStart either calls loadAd when no
 * fresh ad is held, or shows the held ad on the recorded activity once pro status, the shared
 * fullScreenAdShowing flag and two time gaps allow it. isLoading, isShowingAd and
 * AppUtils.fullScreenAdShowing are raised before the async work starts, so repeated foreground
 * events start no second load or show.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.cytadex.videodownloader.MyApplication
import com.cytadex.videodownloader.R
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.state.SubscriptionManager
import app.core.AppUtils

class AppOpenAdManager(val application: MyApplication) : Application.ActivityLifecycleCallbacks, LifecycleObserver {

    @JvmField
    var appOpenAd: AppOpenAd? = null
    @JvmField
    var isLoading = false
    @JvmField
    var isShowingAd = false
    /**
     * loadTime is compared with Date().time in isAdAvailable; while it is 0 the age equals the
     * whole epoch time, so a held ad counts as stale.
     */
    @JvmField
    var loadTime: Long = 0
    /**
     * Latest non-ad activity seen by the lifecycle callbacks; onStart shows the ad on it and does
     * nothing while it is null.
     */
    var currentActivity: Activity? = null
    /**
     * While this is 0, the gap since the last show is the whole epoch time in seconds, so the
     * first show passes the interval check in onStart.
     */
    @JvmField
    var lastShowTime: Long = 0

    /**
     * Callbacks begin as soon as the manager is built, and ProcessLifecycleOwner delivers ON_START
     * each time the app as a whole comes to the foreground.
     */
    init {
        this.application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    // An ad is available when one is loaded, younger than four hours, and app open ads are on.
    val isAdAvailable: Boolean
        get() {
            val diffInMillis = Date().time - loadTime
            // 4 * 3600000 = 14,400,000 ms, which fits in Int; an ad loaded 3 h 59 min ago passes,
            // and one loaded 4 h ago does not.
            val maxAgeMillis = 4 * 3600000
            if (appOpenAd != null && diffInMillis < maxAgeMillis && !AppUtils.appOpenAdDisabled) {
                return true
            }
            return false
        }

    fun loadAd() {
        // Returns early while a request is pending or a fresh ad is held, so repeated foreground
        // events don't stack requests.
        if (isLoading || isAdAvailable)
            return

        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        // With no active network, or one without Wi-Fi, cellular or Ethernet transport, nothing
        // happens and isLoading stays false, so the next onStart tries again.
        if (network != null) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_ETHERNET
                ))
            ) {
                // Raised before the request so that calls arriving while it stays true return
                // early.
                isLoading = true
                val request = AdRequest.Builder().build()
                // The unit id comes from string resources, and the load result goes to
                // AppOpenLoadCallback, which is handed this manager.
                AppOpenAd.load(application, application.resources.getString(R.string.app_open_ad_id), request, AppOpenLoadCallback(this))
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // AdActivity is skipped so the recorded activity stays the app's own screen while an ad is
        // on top.
        if (activity !is AdActivity) {
            currentActivity = activity
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared for any destroyed activity, even an AdActivity or one that is not current, so
        // onStart does nothing until another callback records an activity.
        currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity !is AdActivity) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity !is AdActivity) {
            currentActivity = activity
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (activity !is AdActivity) {
            currentActivity = activity
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity !is AdActivity) {
            currentActivity = activity
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity !is AdActivity) {
            currentActivity = activity
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Log.i("AppOpenAd", "onStart: ")
        // return@let leaves only the lambda, while the return below leaves onStart; both end the
        // call.
        currentActivity.let { activity ->
            if (activity == null) {
                return@let
            }
            // Pro users return before loadAd, so no app open ad is loaded or shown for them.
            if (SubscriptionManager.isPro) {
                Log.i("AppOpenAd", "Premium Purchased.")
                return
            }
            // fullScreenAdShowing is cleared again by the interstitial callbacks. While it is set, no app open
            // ad is started.
            if (!isShowingAd && !AppUtils.fullScreenAdShowing) {
                if (!isAdAvailable) {
                    Log.i("AppOpenAd", "The app open ad is not ready yet.")
                    loadAd()
                } else {

                    val sinceShowMillis = Calendar.getInstance().timeInMillis - lastShowTime
                    val sinceShowSeconds = TimeUnit.MILLISECONDS.toSeconds(sinceShowMillis).toInt()
                    val sinceAdClosedMillis = Calendar.getInstance().timeInMillis - AppUtils.lastFullScreenAdClosedMillis
                    val sinceAdClosedSeconds = TimeUnit.MILLISECONDS.toSeconds(sinceAdClosedMillis).toInt()
                    // Both gaps are whole seconds. For example, 45,500 ms since the last show
                    // counts as 45 s and must exceed AppUtils.appOpenIntervalSeconds. The time since
                    // AppUtils.lastFullScreenAdClosedMillis, stamped when an interstitial closes, must exceed
                    // AppUtils.afterFullScreenAdSeconds.
                    if (sinceShowSeconds > AppUtils.appOpenIntervalSeconds && sinceAdClosedSeconds > AppUtils.afterFullScreenAdSeconds) {
                        // The content callback is attached before show so it receives the events
                        // of this display.
                        appOpenAd?.fullScreenContentCallback = AppOpenContentCallback(this)
                        // Both flags are raised before the delayed show, so another foreground
                        // event during the 200 ms gap already sees an ad as showing.
                        AppUtils.fullScreenAdShowing = true
                        isShowingAd = true
                        // The activity captured when onStart ran is used after the 200 ms delay,
                        // and runCatching swallows any exception thrown by show.
                        CoroutineScope(Dispatchers.Main).launch {
                            runCatching {
                                delay(200)
                                appOpenAd?.show(activity)
                            }
                        }
                    } else {
                        Log.i("AppOpenAd", "The app open ad time is not complete to show.")
                    }
                }
            } else {
                Log.i("AppOpenAd", "The app open ad is showing or Interstitial.")
            }
        }
    }

}
