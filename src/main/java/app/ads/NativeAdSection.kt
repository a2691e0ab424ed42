package app.ads

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import app.state.SubscriptionManager
import utils.AdUtils
import com.cytadex.videodownloader.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdSection(val activity: Activity) {

    fun addAdView(
        nativeAd: NativeAd,
        loadingText: TextView,
        styleTag: String,
        bgColor: String,
        ctaColor: String,
        container: FrameLayout,
        loadingContainer: ConstraintLayout
    ) {
        // Pro users get the section hidden even when an ad has already loaded.
        if (SubscriptionManager.isPro) {
            loadingContainer.visibility = View.GONE
            return
        }

        loadingText.tag = "adLoaded"
        // The height is fixed before views are swapped, so the section keeps its size while the ad
        // is bound.
        setContainerHeight(loadingContainer, styleTag)
        container.removeAllViews()
        loadingText.visibility = View.GONE

        // The view is inflated against loadingContainer so its layout params resolve, but it is
        // not attached there; it goes into container. Any unlisted styleTag, including
        // "section_two_b", gets the default layout.
        val adView = when (styleTag) {
            "section_one_a" -> LayoutInflater.from(activity).inflate(R.layout.tuple_lobby_share, loadingContainer, false) as NativeAdView
            "section_two_a" -> LayoutInflater.from(activity).inflate(R.layout.obb_decryption_shared, loadingContainer, false) as NativeAdView
            "section_three_a" -> LayoutInflater.from(activity).inflate(R.layout.text_user_mentific, loadingContainer, false) as NativeAdView
            "section_three_b" -> LayoutInflater.from(activity).inflate(R.layout.storage_stroke_button, loadingContainer, false) as NativeAdView
            "section_four_a" -> LayoutInflater.from(activity).inflate(R.layout.suggested_feed_snippet, loadingContainer, false) as NativeAdView
            "section_four_b" -> LayoutInflater.from(activity).inflate(R.layout.item_downloading_card, loadingContainer, false) as NativeAdView
            "section_five_a" -> LayoutInflater.from(activity).inflate(R.layout.search_criteria_save_banner, loadingContainer, false) as NativeAdView
            "section_five_b" -> LayoutInflater.from(activity).inflate(R.layout.responsive_upscaler_preference, loadingContainer, false) as NativeAdView
            "section_six_b" -> LayoutInflater.from(activity).inflate(R.layout.network_result_toast, loadingContainer, false) as NativeAdView
            // "section_two_b" uses the default layout
            else -> LayoutInflater.from(activity).inflate(R.layout.whats_new_achievement_item, loadingContainer, false) as NativeAdView
        }

        displayNativeAd(nativeAd, adView)
        applyCtaColors(adView, bgColor, ctaColor, styleTag)
        container.addView(adView)
    }

    fun loadAd(
        id: String,
        loadingText: TextView,
        styleTag: String,
        ctaBgColor: String,
        ctaTextColor: String,
        adFrame: FrameLayout,
        parentContainer: ConstraintLayout,
        adKey: String?
    ) {
        // When ads cannot load, or the user is pro, the whole section is hidden and no request is
        // made.
        if (!AdUtils.canLoadAds(activity) || SubscriptionManager.isPro) {
            AdUtils.setVisible(parentContainer, false)
            return
        }

        AdUtils.setVisible(loadingText, true)
        adFrame.removeAllViews()
        setContainerHeight(parentContainer, styleTag)

        val adLoader = AdLoader.Builder(activity, id)
            .forNativeAd(
                SectionNativeAdLoader(
                    adLabel = loadingText,
                    sectionKey = styleTag,
                    ownerSection = this,
                    adContainer = parentContainer,
                    ctaBgColor = ctaBgColor,
                    ctaTextColor = ctaTextColor,
                    frame = adFrame
                )
            )
            .withAdListener(NativeAdEventListener(this, adKey ?: "", parentContainer, loadingText, 2))
            .build()

        // The ad arrives asynchronously through SectionNativeAdLoader, and listener events go to
        // NativeAdEventListener.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    companion object {
        fun applyCtaColors(adView: NativeAdView, bgColor: String, ctaColor: String, styleTag: String) {
            val cta = adView.findViewById<TextView>(R.id.ad_call_to_action2)
            // "section_one_a" keeps the CTA colors from its own layout.
            if (cta != null && styleTag != "section_one_a") {
                try {
                    // Color.parseColor throws on a string it cannot parse, so each color falls
                    // back on its own: white text here, a fixed tint below.
                    cta.setTextColor(Color.parseColor(ctaColor))
                } catch (e: Exception) {
                    cta.setTextColor(Color.parseColor("#FFFFFF"))
                }
                try {
                    cta.backgroundTintList = ColorStateList.valueOf(Color.parseColor(bgColor))
                } catch (e: Exception) {
                    cta.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#8F84FE"))
                }
            }
        }

        fun displayNativeAd(nativeAd: NativeAd, adView: NativeAdView) {
            Log.i("NativeCustomAd", "displayNativeAd: ")

            // A missing headline or body turns INVISIBLE and keeps its space, while a missing icon
            // or CTA turns GONE and collapses.
            adView.findViewById<TextView>(R.id.ad_headline)?.let {
                if (nativeAd.headline != null) {
                    it.text = nativeAd.headline
                    // Selection lets a marquee ellipsize on the headline scroll.
                    it.isSelected = true
                    adView.headlineView = it
                } else it.visibility = View.INVISIBLE
            }
            adView.findViewById<TextView>(R.id.ad_body)?.let {
                if (nativeAd.body != null) {
                    it.text = nativeAd.body
                    adView.bodyView = it
                } else it.visibility = View.INVISIBLE
            }

            adView.findViewById<ImageFilterView>(R.id.ad_app_icon)?.let {
                if (nativeAd.icon != null) {
                    it.setImageDrawable(nativeAd.icon?.drawable)
                    adView.iconView = it
                } else it.visibility = View.GONE
            }

            adView.findViewById<TextView>(R.id.ad_call_to_action2)?.let {
                if (nativeAd.callToAction != null) {
                    it.text = nativeAd.callToAction
                    adView.callToActionView = it
                } else it.visibility = View.GONE
            }

            adView.findViewById<MediaView>(R.id.ad_media)?.let {
                adView.mediaView = it
            }

            // The ad is attached only after every asset view above has been registered on adView.
            adView.nativeAd = nativeAd
        }
    }

    fun setContainerHeight(container: ConstraintLayout, styleTag: String) {
        Log.i("NativeCustomAd", "setContainer: $styleTag")
        // An unknown styleTag gets the same height as "section_two_a" and "section_two_b".
        val heightRes = when (styleTag) {
            "section_one_a" -> R.dimen._108sdp
            "section_two_a", "section_two_b" -> R.dimen._100sdp
            "section_three_a", "section_three_b" -> R.dimen._112sdp
            "section_four_a", "section_four_b" -> R.dimen._128sdp
            "section_five_a", "section_five_b", "section_six_b" -> R.dimen._144sdp
            else -> R.dimen._100sdp
        }
        // The params are reassigned so the new height triggers a relayout.
        val params = container.layoutParams
        params.height = activity.resources.getDimensionPixelSize(heightRes)
        container.layoutParams = params
    }
}
