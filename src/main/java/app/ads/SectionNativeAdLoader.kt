/*
 * Builds and shows a native ad once AdMob delivers it for one section of the screen.
 * onNativeAdLoaded tags adLabel, picks a NativeAdView layout from sectionKey, and passes the new
 * view with the ad to NativeAdSection.displayNativeAd. It then passes the view to applyCtaColors
 * with the two color strings and adds the filled view to frame.
 */
package app.ads

import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.cytadex.videodownloader.R

/**
 * ownerSection supplies the activity whose layoutInflater builds the ad view. adContainer is used
 * only as the parent during inflation, and frame is the view that receives the ad.
 */
class SectionNativeAdLoader(
    val adLabel: TextView,
    val sectionKey: String,
    val ownerSection: NativeAdSection,
    val adContainer: ConstraintLayout,
    val ctaBgColor: String,
    val ctaTextColor: String,
    val frame: FrameLayout
) : NativeAd.OnNativeAdLoadedListener {


    override fun onNativeAdLoaded(nativeAd: NativeAd) {


        val activity = ownerSection.activity



        // The tag is set on every delivery before any inflation, so adLabel.tag reads "adLoaded"
        // even if the layout step below throws.
        adLabel.tag = "adLoaded"

        // Each section key has its own native ad layout; unknown keys use the "two_b" layout
        val adView = when (sectionKey) {

            "section_one_a" -> {
                // Passing adContainer with attachToRoot false lets the layout root take layout
                // params from that parent without being added to it. The cast throws if the root
                // of the layout is not a NativeAdView.
                activity.layoutInflater.inflate(
                    R.layout.idea_native_ad_one_a,
                    adContainer,
                    false
                ) as NativeAdView
            }

            "section_two_a" -> {
                activity.layoutInflater.inflate(
                    R.layout.idea_native_ad_two_a,
                    adContainer,
                    false
                ) as NativeAdView
            }

            "section_two_b" -> {
                activity.layoutInflater.inflate(
                    R.layout.idea_native_ad_two_b,
                    adContainer,
                    false
                ) as NativeAdView
            }

            "section_three_a" -> {
                activity.layoutInflater.inflate(
                    R.layout.idea_native_ad_three_a,
                    adContainer,
                    false
                ) as NativeAdView
            }

            "section_three_b" -> {
                activity.layoutInflater.inflate(
                    R.layout.idea_native_ad_three_b,
                    adContainer,
                    false
                ) as NativeAdView
            }

            "section_four_a" -> {

                activity.layoutInflater.inflate(
                    R.layout.idea_native_ad_four_a,
                    adContainer,
                    false
                ) as NativeAdView
            }

            "section_four_b" -> {

                activity.layoutInflater.inflate(
                    R.layout.idea_native_ad_four_b,
                    adContainer,
                    false
                ) as NativeAdView

            }

            "section_five_a" -> {

                activity.layoutInflater.inflate(
                    R.layout.idea_native_ad_five_a,
                    adContainer,
                    false
                ) as NativeAdView
            }

            "section_five_b" -> {

                activity.layoutInflater.inflate(
                    R.layout.idea_native_ad_five_b,
                    adContainer,
                    false
                ) as NativeAdView

            }


            "section_six_b" -> {

                activity.layoutInflater.inflate(
                    R.layout.idea_native_ad_six_b,
                    adContainer,
                    false
                ) as NativeAdView

            }


            else -> {
                // Keys such as "section_one_b" or "section_six_a" have no branch of their own and
                // end up here.
                activity.layoutInflater.inflate(R.layout.idea_native_ad_two_b, adContainer, false) as NativeAdView
            }


        }



        // Binding and CTA coloring both happen before addView, so the view enters frame already
        // filled. applyCtaColors also receives sectionKey.
        NativeAdSection.displayNativeAd(nativeAd, adView)
        NativeAdSection.applyCtaColors(adView ,ctaBgColor , ctaTextColor,sectionKey)

        frame.addView(adView)

    }
}
