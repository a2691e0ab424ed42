/*
 * Receives the outcome of three asynchronous library calls and acts on whichever one it was
 * registered for; only the native ad callback checks action, while the review and consent
 * callbacks rely on being registered for the matching request. Each callback casts rating and ad
 * to the types its request needs, so a mismatch throws when the result arrives rather than at
 * construction. State flows outward: a launched review sets a preference, consent hands control
 * back to the splash, and a loaded ad is stored on the intro fragment and its pager.
 */
package app.activity.handlers

import android.view.LayoutInflater
import com.cytadex.videodownloader.R
import com.cytadex.videodownloader.activity.MainActivity
import com.cytadex.videodownloader.fragmentUi.introduction.IntroductionFragment
import com.cytadex.videodownloader.fragmentUi.splash.SplashFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import androidx.fragment.app.FragmentActivity

/**
 * One listener for three results; what rating and ad hold depends on action. 0: the in-app review
 * request (ReviewManager, MainActivity). 21: the splash's consent update (activity,
 * SplashFragment). 17: the intro's native ad (IntroductionFragment, activity).
 */
class ReviewConsentAdListener(val action: Int, val rating: Any?, val ad: Any?) :
    OnCompleteListener<ReviewInfo>,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    NativeAd.OnNativeAdLoadedListener {

    // action 0: the review flow is launched once the request succeeded, and not asked for again
    override fun onComplete(task: Task<ReviewInfo>) {
        // A failed request is ignored, so the preference stays unset.
        if (task.isSuccessful) {
            val activity = ad as MainActivity
            (rating as ReviewManager).launchReviewFlow(activity, task.result)
            // The preference is written right after launchReviewFlow is called, without waiting
            // for the task it returns, so it is set even if the user dismisses the review.
            activity.sharePref.putBoolean("inAppRating", true)
        }
    }

    // action 21: the consent form is shown if the user must answer it, then the splash goes on
    override fun onConsentInfoUpdateSuccess() {
        val activity = rating as FragmentActivity
        val splash = ad as SplashFragment
        // The callback runs whether a form was shown, was not needed or failed to load; its error
        // argument is ignored, so the splash goes on in every case.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
            // consentDialog may be null, hence the safe call; proceedToIntro runs either way.
            splash.consentDialog?.dismiss()
            splash.proceedToIntro()
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Only action 17 is handled; an ad loaded under any other action is dropped without being
        // shown.
        when (action) {
            // 17: the intro's native ad: kept for later views, and shown as the pager's last page
            17 -> {
                val fragment = rating as IntroductionFragment
                val activity = ad as FragmentActivity
                // Kept in a static field shared by all IntroductionFragment instances, replacing
                // any ad stored there before.
                IntroductionFragment.preloadedAd = nativeAd
                val adView = LayoutInflater.from(activity).inflate(R.layout.admob_selectable_native_ad_container, null) as NativeAdView
                fragment.adView = adView
                IntroductionFragment.populateAdView(nativeAd, adView)
                fragment.introPagerAdapter.nativeAdView = adView
                // notifyDataSetChanged makes the pager rebuild its pages, so the newly set ad view
                // appears.
                fragment.introPagerAdapter.notifyDataSetChanged()
            }
            else -> {}
        }
    }
}
