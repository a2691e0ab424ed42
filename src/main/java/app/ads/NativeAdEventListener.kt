/*
 * Receives AdMob ad lifecycle callbacks for three kinds of ad host and turns each one into an
 * analytics event and a log line. The integer bannerType picks the branch: 0 treats owner as an
 * AnchoredBannerLoader, 1 as a CollapsibleBannerLoader, and any other value as a NativeAdSection.
 * Every branch gets the host's activity, casts it to MainActivity and calls logEvent with the
 * location put in front of an event name. A failed load hides adContainer and a successful load
 * hides adLabel; those two views are the only UI this listener changes.
 */
package app.ads

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.cytadex.videodownloader.activity.MainActivity

/**
 * The owner's runtime type must match bannerType, and its activity must be a MainActivity, or the
 * unchecked casts in the callbacks throw ClassCastException. The value 2 is named only in
 * onAdSwipeGestureClicked; in every other callback it falls into the else branch together with any
 * other value that is not 0 or 1.
 */
class NativeAdEventListener(
    val owner: Any,
    val location: String,
    val adContainer: ConstraintLayout,
    val adLabel: TextView,
    val bannerType: Int
) : AdListener() {

    override fun onAdClicked() {

        // The event name gets a type infix. With location "home", a click logs "home_banner_click"
        // for type 0, "home_co_banner_click" for type 1 and "home_native_click" for any other
        // type.
        when (bannerType) {

            0 -> {

                // Both the owner cast and the activity cast are unchecked, so a mismatched host
                // throws here before anything is logged.
                val host = owner as AnchoredBannerLoader
                (host.activity as MainActivity).logEvent("${location}_banner_click")
                Log.i("NativeBannerAd", "onAdClicked: ")
            }

            1 -> {
                val host = owner as CollapsibleBannerLoader
                (host.activity as MainActivity).logEvent("${location}_co_banner_click")
                Log.i("NativeCollapsibleBanner", "onAdClicked: ")
            }

            else -> {

                // Only the native branch calls the superclass method. It does so after the cast,
                // so a wrong owner throws before super.onAdClicked runs.
                val host = owner as NativeAdSection
                super.onAdClicked()
                Log.i("NativeCustomAd", "onAdClicked: ")
                (host.activity as MainActivity).logEvent("${location}_native_click")

            }
        }
    }

    override fun onAdClosed() {


        when (bannerType) {

            0 -> {
                val host = owner as AnchoredBannerLoader
                (host.activity as MainActivity).logEvent("${location}_banner_close")
                Log.i("NativeBannerAd", "onAdClosed: ")
            }

            1 -> {
                val host = owner as CollapsibleBannerLoader
                (host.activity as MainActivity).logEvent("${location}_co_banner_close")
                Log.i("NativeCollapsibleBanner", "onAdClosed: ")
            }

            else -> {

                val host = owner as NativeAdSection
                super.onAdClosed()
                Log.i("NativeCustomAd", "onAdClosed: ")
                (host.activity as MainActivity).logEvent("${location}_native_close")


            }
        }
    }


    override fun onAdFailedToLoad(adError: LoadAdError) {
        when (bannerType) {

            0 -> {
                Log.i("NativeBannerAd", "onAdFailedToLoad: ${adError.message}")
                val host = owner as AnchoredBannerLoader
                (host.activity as MainActivity).logEvent("${location}_banner_failed")   // ← log failure
                // Setting GONE removes the container from layout so it takes no space. Nothing in
                // this class makes it visible again.
                adContainer.visibility = View.GONE
            }

            1 -> {
                Log.i("NativeCollapsibleBanner", "onAdFailedToLoad: ${adError.message}")
                val host = owner as CollapsibleBannerLoader
                (host.activity as MainActivity).logEvent("${location}_co_banner_failed")   // ← log failure
                adContainer.visibility = View.GONE
            }

            else -> {
                val host = owner as NativeAdSection
                super.onAdFailedToLoad(adError)
                Log.i("NativeCustomAd", "onAdFailedToLoad: ${adError.message}")
                (host.activity as MainActivity).logEvent("${location}_native_failed")
                adContainer.visibility = View.GONE
            }
        }

    }

    override fun onAdImpression() {

        when (bannerType) {

            0 -> {
                Log.i("NativeBannerAd", "onAdImpression: ")
                ((owner as AnchoredBannerLoader).activity as MainActivity).logEvent("${location}_banner_show")

            }

            1 -> {
                Log.i("NativeCollapsibleBanner", "onAdImpression: ")
                ((owner as CollapsibleBannerLoader).activity as MainActivity).logEvent("${location}_co_banner_show")
            }

            else -> {

                val host = owner as NativeAdSection
                super.onAdImpression()
                (host.activity as MainActivity).logEvent("${location}_native_show")
                Log.i("NativeCustomAd", "onAdImpression: ")
            }
        }
    }

    override fun onAdLoaded() {

        when (bannerType) {

            0 -> {
                Log.i("NativeBannerAd", "onAdLoaded: ")
                ((owner as AnchoredBannerLoader).activity as MainActivity).logEvent("${location}_banner_load")   // ← log success
                // This is the counterpart of the failure path: on success the container stays and
                // only the label is hidden.
                adLabel.visibility = View.GONE
            }

            1 -> {
                Log.i("NativeCollapsibleBanner", "onAdLoaded: ")
                ((owner as CollapsibleBannerLoader).activity as MainActivity).logEvent("${location}_co_banner_load")   // ← log success
                adLabel.visibility = View.GONE
            }

            else -> {
                val host = owner as NativeAdSection
                super.onAdLoaded()
                Log.i("NativeCustomAd", "onAdLoaded: ")
                (host.activity as MainActivity).logEvent("${location}_native_load")
                adLabel.visibility = View.GONE
            }
        }

    }

    override fun onAdOpened() {

        when (bannerType) {

            0 -> {
                Log.i("NativeBannerAd", "onAdOpened: ")
                ((owner as AnchoredBannerLoader).activity as MainActivity).logEvent("${location}_banner_open")   // ← log open
            }

            1 -> {
                Log.i("NativeCollapsibleBanner", "onAdOpened: ")
                ((owner as CollapsibleBannerLoader).activity as MainActivity).logEvent("${location}_co_banner_open")   // ← log open
            }

            else -> {

                val host = owner as NativeAdSection
                super.onAdOpened()
                Log.i("NativeCustomAd", "onAdOpened: ")
                (host.activity as MainActivity).logEvent("${location}_native_open")
            }
        }

    }
    /**
     * Unlike the other callbacks, this one never casts owner and logs no analytics event, so it
     * cannot throw for a mismatched host. Both branches call super, and only type 2 also writes a
     * log line.
     */
    override fun onAdSwipeGestureClicked() {

        when (bannerType) {

            2 -> {
                super.onAdSwipeGestureClicked()
                Log.i("NativeCustomAd", "onAdSwipeGestureClicked: ")
            }

            else -> {
                super.onAdSwipeGestureClicked()

            }
        }

    }

}
