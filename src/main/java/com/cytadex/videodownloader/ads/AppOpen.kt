/*
 * Loads and shows a Google Mobile Ads app-open ad whenever the app process comes to the
 * foreground. The init block registers the object for per-activity callbacks, which track the
 * latest non-ad activity, and for process lifecycle events, whose ON_START runs onStart. onStart
 * skips premium users and cases where an ad is showing or AppConfig.L is set. If no fresh ad is
 * cached it starts a load; otherwise it shows the ad only after two elapsed-time checks pass.
 * loadAd requests only when a network transport is present and no load is pending or usable ad
 * cached, and its callback stores the ad and its load time.
 */
package com.cytadex.videodownloader.ads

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
import com.cytadex.videodownloader.R
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.cytadex.videodownloader.MyApplication
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import a0.a_2 as AppConfig
import sf.b_2 as PurchasePremium
import se.a_2 as FullScreenCallback

class AppOpen(val application: MyApplication) : Application.ActivityLifecycleCallbacks,
    LifecycleObserver {

    private var appOpenAd: AppOpenAd? = null
    /**
     * Epoch millis of the last successful load, read by the four-hour freshness check.
     */
    private var loadTime: Long = 0L
    /**
     * Starts at 0, so the first interval check compares the full current epoch seconds against
     * AppConfig.p1.
     */
    private var lastShownTime = 0L
    /**
     * Target activity for show; AdActivity is never stored, so the ad's own screen cannot become
     * the target.
     */
    var currentActivity: Activity? = null

    var isShowing = false
    /**
     * Set before a request and cleared in both load callbacks, so repeated calls never start
     * overlapping requests.
     */
    private var isLoadingAd = false

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * True only when an ad is cached, it loaded under four hours ago, and AppConfig.K is false.
     */
    private fun isAdAvailable(): Boolean {
        val hasAd = appOpenAd != null
        val isFresh = wasLoadTimeLessThanNHoursAgo(4)
        val osao = AppConfig.K
        return hasAd && isFresh && !osao
    }

    /**
     * Example: loaded three hours ago gives 10,800,000 ms, below 4 × 3,600,000 = 14,400,000, so
     * true.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * Returns false with no active network or no capabilities, and for any transport other than
     * Wi-Fi, cellular or Ethernet.
     */
    private fun isNetworkConnected(): Boolean {
        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val network = connectivityManager.activeNetwork ?: return false

        val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    fun loadAd() {
        // Do not load ad if there is an unused ad or one is already loading.
        if (!isNetworkConnected()){
            return
        }
        if (isLoadingAd || isAdAvailable()) {
            return
        }
        isLoadingAd = true
        val request = AdRequest.Builder().build()
        // The ad unit id comes from the splash_interstitial string resource.
        AppOpenAd.load(
            application, application.resources.getString(R.string.splash_interstitial),
            request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    Log.i("AppOpenAd", "onAdLoaded: ")
                    appOpenAd = ad
                    isLoadingAd = false
                    loadTime = Date().time
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.i("AppOpenAd", "onAdFailedToLoad: ${loadAdError.message}")
                    // A failure only clears the flag; the next onStart without a usable ad calls
                    // loadAd again.
                    isLoadingAd = false
                }
            },
        )
    }

    /**
     * Process-wide ON_START fires when the app as a whole returns to the foreground, not on every
     * activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Log.i("AppOpenAd", "onStart: ")
        // With no tracked activity nothing happens, not even a load.
        currentActivity?.let { activity ->
            if (PurchasePremium.isPremium){
                Log.i("AppOpenAd", "Premium Purchased.")
                return
            }

            if (isShowing || AppConfig.L){
                Log.i("AppOpenAd", "The app open ad is showing or Interstitial.")
                return
            }
            if (!isAdAvailable()) {
                Log.i("AppOpenAd", "The app open ad is not ready yet.")
                loadAd()
                return
            }

            // Both gaps are in whole seconds: time since lastShownTime must exceed AppConfig.p1,
            // and time since the AppConfig.s1 timestamp must exceed AppConfig.r1. Example: p1 = 30
            // and last shown 45 s ago passes the first test.
            if (TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().timeInMillis - lastShownTime).toInt() > AppConfig.p1 &&
                TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().timeInMillis - AppConfig.s1).toInt() > AppConfig.r1) {

                // The content callback is attached before show so it receives the ad's full-screen
                // events.
                appOpenAd?.fullScreenContentCallback = FullScreenCallback(this)
                // Both flags are set before show, so another ON_START during display returns at
                // the isShowing check.
                AppConfig.L = true
                isShowing = true
                lastShownTime = Calendar.getInstance().timeInMillis
                appOpenAd?.show(activity)
            } else {
                Log.i("AppOpenAd", "The app open ad time is not complete to show.")
            }

        }
    }

    /**
     * Every callback except destroyed stores the latest non-ad activity, so while AdActivity is in
     * front the app screen stays the target.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (activity !is AdActivity){
            currentActivity = activity
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity !is AdActivity){
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity !is AdActivity){
            currentActivity = activity
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity !is AdActivity){
            currentActivity = activity
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity !is AdActivity){
            currentActivity = activity
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        if (activity !is AdActivity){
            currentActivity = activity
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Any destroyed activity, AdActivity included, clears the reference until the next
        // callback sets one.
        currentActivity = null
    }
}
