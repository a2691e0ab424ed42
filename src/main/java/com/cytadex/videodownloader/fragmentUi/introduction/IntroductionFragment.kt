/*
 * Builds an intro screen with a three-page image pager, next, previous, skip and start controls,
 * and up to two native ads. onCreateView inflates the layout and assembles the binding by hand. It
 * fails fast if any required child view is missing. onViewCreated then uses that binding to place
 * the banner ad, fill and attach the pager adapter, wire the click and page listeners and register
 * a back-press callback. A second ad inside the pager is shown only on a connected, non-pro
 * session, either from the shared preloadedAd through populateAdView or from a fresh AdLoader
 * request.
 */
package com.cytadex.videodownloader.fragmentUi.introduction

import app.trending.BackPressAction
import app.graphics.FragmentIntroBinding
import app.activity.handlers.AdFailureLogger
import app.activity.handlers.ReviewConsentAdListener
import app.pager.PageChangeListener
import app.download.click.IntroPagerAdapter
import app.ads.NativeAdSection
import app.core.AppUtils
import app.state.SubscriptionManager
import base.BaseFragment
import fragments.IntroductionClickListener
import prefs.PreferenceStore

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.cytadex.videodownloader.R
import com.cytadex.videodownloader.activity.MainActivity

class IntroductionFragment : BaseFragment(){

    /**
     * Assigned only in onCreateView. Every later method reads views through it, so none of them
     * may run before the view is created.
     */
    lateinit var binding:FragmentIntroBinding
    /**
     * Created at the end of onViewCreated and registered against the view lifecycle there.
     */
    lateinit var onBackPressedCallback: BackPressAction
    /**
     * Drawable ids for the pager pages, in page order. They are refilled on each onViewCreated.
     */
    val pageImages = arrayListOf<Int>()
    lateinit var introPagerAdapter: IntroPagerAdapter
    /**
     * Starts at 0. Nothing in this class reads or changes it.
     */
    @JvmField
    var pageIndex = 0

    var sharePref: PreferenceStore? = null


    /**
     * Inflates with the fragment's own layoutInflater and no parent, ignoring the inflater and
     * container arguments, then looks up each required child in turn. The first missing id ends
     * the chain with a NullPointerException that carries its resource name. A layout edit that
     * drops or renames one of these ids therefore fails here rather than later. The root itself
     * must be a ConstraintLayout, or the cast below throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView: View =
            layoutInflater.inflate(R.layout.fragment_intro, null, false)

        val constraintLayout =
            ViewBindings.findChildViewById(rootView, R.id.adBannerLayout)
                    as ConstraintLayout?
        if (constraintLayout != null) {
            val frameLayout =
                ViewBindings.findChildViewById(rootView, R.id.idEdtBarAdBackgroundL)
                        as FrameLayout?
            if (frameLayout != null) {
                val lottieAnimationView =
                    ViewBindings.findChildViewById(rootView, R.id.lottieAnimationL)
                            as LottieAnimationView?
                if (lottieAnimationView != null) {
                    val btnNextPage =
                        ViewBindings.findChildViewById(rootView, R.id.btnNextPage)
                                as ImageView?
                    if (btnNextPage != null) {
                        val btnPrevPage =
                            ViewBindings.findChildViewById(rootView, R.id.btnPrevPage)
                                    as ImageView?
                        if (btnPrevPage != null) {
                            val btnSkipIntro =
                                ViewBindings.findChildViewById(rootView, R.id.btnSkipIntro)
                                        as ImageView?
                            if (btnSkipIntro != null) {
                                val homeViewPagerL =
                                    ViewBindings.findChildViewById(rootView, R.id.homeViewPagerL)
                                            as ViewPager?
                                if (homeViewPagerL != null) {
                                    val tvAdL =
                                        ViewBindings.findChildViewById(rootView, R.id.tvAdL)
                                                as TextView?
                                    if (tvAdL != null) {
                                        val tvDL =
                                            ViewBindings.findChildViewById(rootView, R.id.tvDL)
                                                    as TextView?
                                        if (tvDL != null) {
                                            val tvL =
                                                ViewBindings.findChildViewById(rootView, R.id.tvL)
                                                        as TextView?
                                            if (tvL != null) {
                                                val tvNextL =
                                                    ViewBindings.findChildViewById(rootView, R.id.tvNextL)
                                                            as TextView?
                                                if (tvNextL != null) {
                                                    val tvStartL =
                                                        ViewBindings.findChildViewById(rootView, R.id.tvStartL)
                                                                as TextView?
                                                    if (tvStartL != null) {
                                                        // Reached only when all twelve children were found.
                                                        val root = rootView as ConstraintLayout
                                                        // Argument order must match FragmentIntroBinding's
                                                        // constructor. Swapping two views of the same type,
                                                        // such as two TextViews, still compiles but wires
                                                        // the wrong view.
                                                        binding =
                                                            FragmentIntroBinding(
                                                                root,
                                                                constraintLayout,
                                                                frameLayout,
                                                                lottieAnimationView,
                                                                btnNextPage,
                                                                btnPrevPage,
                                                                btnSkipIntro,
                                                                homeViewPagerL,
                                                                tvAdL,
                                                                tvDL,
                                                                tvL,
                                                                tvNextL,
                                                                tvStartL
                                                            )
                                                        return root
                                                    }
                                                    // Each throw below reports the innermost lookup that
                                                    // failed, unwinding the checks above in reverse
                                                    // order.
                                                    val resourceName = rootView.getResources()
                                                        .getResourceName(R.id.tvStartL)
                                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                                }
                                                val resourceName = rootView.getResources()
                                                    .getResourceName(R.id.tvNextL)
                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                            }
                                            val resourceName = rootView.getResources()
                                                .getResourceName(R.id.tvL)
                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                        }
                                        val resourceName = rootView.getResources()
                                            .getResourceName(R.id.tvDL)
                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                    }
                                    val resourceName = rootView.getResources()
                                        .getResourceName(R.id.tvAdL)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                }
                                val resourceName = rootView.getResources()
                                    .getResourceName(R.id.homeViewPagerL)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            }
                            val id = R.id.btnSkipIntro
                            val resourceName = rootView.getResources().getResourceName(id)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                        val resourceName = rootView.getResources().getResourceName(R.id.btnPrevPage)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                    val resourceName = rootView.getResources().getResourceName(R.id.btnNextPage)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                val resourceName =
                    rootView.getResources().getResourceName(R.id.lottieAnimationL)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            val resourceName = rootView.getResources()
                .getResourceName(R.id.idEdtBarAdBackgroundL)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val resourceName =
            rootView.getResources().getResourceName(R.id.adBannerLayout)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    /**
     * Every step here uses binding, so onCreateView must have returned first. The in-pager ad
     * branch also needs introPagerAdapter already created, because it assigns nativeAdView on it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // When ads are off, the banner container is hidden and no ad work happens. When ads are on
        // but there is no activity, nothing is done and the banner keeps its layout visibility.
        if (AppUtils.adEnabledL){
            val activity: FragmentActivity? = activity
            if (activity != null) {
                val nativeAd = MainActivity.nativeAdIntro
                if (nativeAd != null) {
                    // Uses the ad held in MainActivity.nativeAdIntro instead of requesting one.
                    // tvDL, the background frame and the banner layout are the targets handed to
                    // the section.
                    val nativeAdSection = NativeAdSection(activity)
                    nativeAdSection.addAdView(
                        nativeAd,
                        binding.tvDL,
                        AppUtils.sectionIdX,
                        AppUtils.accentColorX,
                        AppUtils.backgroundColorK,
                        binding.idEdtBarAdBackgroundL,
                        binding.adBannerLayout
                    )
                   // The shared intro ad is cleared once attached, so it is shown by only one view
                   // creation. Later creations take the loadAd branch below.
                   MainActivity.nativeAdIntro = null // clear after use
                }else{
                    // No shared ad is waiting, so the section requests its own with adUnitIdE
                    // under the "intro" label, using the same target views.
                    val nativeAdSection = NativeAdSection(activity)
                    nativeAdSection.loadAd(
                        AppUtils.adUnitIdE,
                        binding.tvDL,
                        AppUtils.sectionIdX,
                        AppUtils.accentColorX,
                        AppUtils.backgroundColorK,
                        binding.idEdtBarAdBackgroundL,
                        binding.adBannerLayout,"intro"
                    )
                }
           }
        }else{
           binding.adBannerLayout.visibility = View.GONE
        }



        // Setup List
        pageImages.clear()
        pageImages.add(R.drawable.image_intro_page_one)
        pageImages.add(R.drawable.image_intro_page_two)
        pageImages.add(R.drawable.image_intro_page_three)


        // Adapter
        introPagerAdapter = IntroPagerAdapter(pageImages)
        // A new adapter is made for each view. The in-pager ad branch below writes its
        // nativeAdView into this instance.
        binding.homeViewPagerL.adapter = introPagerAdapter

        // Buttons
        binding.tvL.setOnClickListener(IntroductionClickListener(this, 0))

        binding.tvNextL.setOnClickListener(IntroductionClickListener(this, 1))
        // The image buttons: next page, previous page, skip (leaves as start does).
        binding.btnNextPage.setOnClickListener(IntroductionClickListener(this, 1))
        binding.btnPrevPage.setOnClickListener(IntroductionClickListener(this, 2))
        binding.btnSkipIntro.setOnClickListener(IntroductionClickListener(this, 0))

        // ViewPager callback
        binding.homeViewPagerL.addOnPageChangeListener(PageChangeListener(this, 2))

        // The in-pager ad needs all of these: flagH set, an active network reporting Wi-Fi,
        // cellular or Ethernet transport, a non-pro user and an attached activity. If any one is
        // missing, the ad is skipped silently.
        if (AppUtils.flagH){
            val context:Context = requireContext()
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network, activeNetwork is null, so capabilities is null and the
            // condition below is false.
            val activeNetwork = cm.activeNetwork
            val capabilities = activeNetwork?.let { cm.getNetworkCapabilities(it) }

            if (capabilities != null && (
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        )
            ) {
                if (!SubscriptionManager.isPro) {
                    val hostActivity: FragmentActivity? = activity
                    if (hostActivity != null) {

                        // With no preloaded ad, a request starts now. The loaded ad goes to
                        // ReviewConsentAdListener, which receives this fragment and the activity,
                        // and load failures go to AdFailureLogger.
                        if (preloadedAd == null) {
                            val adLoader = AdLoader.Builder(hostActivity, getString(R.string.admob_selectable_native_ad_unit_id))
                                .forNativeAd(ReviewConsentAdListener(17, this, hostActivity))
                                .withNativeAdOptions(
                                    NativeAdOptions.Builder()
                                        .setMediaAspectRatio(3)
                                        .setVideoOptions(
                                            VideoOptions.Builder()
                                                .setStartMuted(false)
                                                .setCustomControlsRequested(true)
                                                .build()
                                        )
                                        .build()
                                )
                                .withAdListener(AdFailureLogger(2))
                                .build()

                            adLoader.loadAd(AdRequest.Builder().build())
                        }else{

                            // Inflated without a parent, so it is in no hierarchy yet. preloadedAd
                            // is not cleared here, unlike nativeAdIntro above, so a later view
                            // creation that reaches this branch binds the same ad to a new
                            // NativeAdView.
                            adView = LayoutInflater.from(hostActivity).inflate(R.layout.admob_selectable_native_ad_container, null) as NativeAdView
                            populateAdView(preloadedAd!!, adView!!)
                            introPagerAdapter.nativeAdView = adView!!
                            // Needed because nativeAdView is set after the adapter was already
                            // attached to the pager. Without this call, the pager is not told that
                            // its data changed.
                            introPagerAdapter.notifyDataSetChanged()


                        }
                    }
                }
            }
        }

        // Back press
        onBackPressedCallback = BackPressAction(this, 14)
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed. This prevents one callback piling up per recreated view.
        this.activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            onBackPressedCallback
        )
    }

    /**
     * true shows the start, ad and tvL texts and the three navigation buttons, and hides the
     * Lottie animation. false hides all of these plus tvNextL and shows the animation. true does
     * not touch tvNextL, so it keeps whatever visibility it had.
     */
    fun setLoadedState(loaded: Boolean) {
        if (loaded) {
            binding.tvStartL.visibility = View.VISIBLE
            binding.tvAdL.visibility = View.VISIBLE
            setNavButtonsHidden(false)
            binding.tvL.visibility = View.VISIBLE
            // The banner comes back only when tvDL carries the "adLoaded" tag. A ready screen
            // without a loaded ad sets the banner to GONE.
            if (binding.tvDL.tag == "adLoaded"){
                binding.adBannerLayout.visibility = View.VISIBLE
            }else{
                binding.adBannerLayout.visibility = View.GONE
            }

            binding.lottieAnimationL.visibility = View.GONE

        } else {
            binding.tvNextL.visibility = View.GONE
            binding.tvStartL.visibility = View.GONE
            binding.tvAdL.visibility = View.GONE
            setNavButtonsHidden(true)
            binding.tvL.visibility = View.GONE
            binding.adBannerLayout.visibility = View.GONE
            binding.lottieAnimationL.visibility = View.VISIBLE
        }
    }

    /**
     * Holds the NativeAdView built from preloadedAd in onViewCreated. It stays null when that
     * branch is not taken.
     */
    @JvmField
    var adView: NativeAdView? = null
    /**
     * The flag tells whether to hide the buttons: hidden = true hides next, previous and skip, and
     * hidden = false makes all three visible.
     */
    fun setNavButtonsHidden(hidden: Boolean) {
        if (hidden) {
            binding.btnNextPage.visibility = View.GONE
            binding.btnPrevPage.visibility = View.GONE
            binding.btnSkipIntro.visibility = View.GONE
        } else {
            binding.btnNextPage.visibility = View.VISIBLE
            binding.btnPrevPage.visibility = View.VISIBLE
            binding.btnSkipIntro.visibility = View.VISIBLE
        }
    }

    /**
     * Members here are shared by all instances. populateAdView uses no instance state, so it can
     * be called without a fragment.
     */
    companion object {
        /**
         * Nothing in this class assigns it. onViewCreated only reads it, and a non-null value
         * skips the network request.
         */
        @JvmField
        var preloadedAd: NativeAd? = null

        /**
         * Links the container's child views to their asset roles, fills them from the ad, then
         * binds the ad to the view. The headline cast is unguarded, so the container must hold
         * tvTitle as a TextView. Body, call to action and icon are shown or hidden depending on
         * whether the ad supplies them.
         */
        @JvmStatic
        fun populateAdView(nativeAd: NativeAd, adView: NativeAdView) {
            // Link views
            adView.headlineView = adView.findViewById(R.id.tvTitle)
            adView.bodyView = adView.findViewById(R.id.tvDetails)
            adView.callToActionView = adView.findViewById(R.id.tvDownloadAdmobNoMedia)
            adView.iconView = adView.findViewById(R.id.ivAdmobPosterNoMedia)
            // If the container has no videoView, this stays null and the safe call further down
            // skips setting media content.
            adView.mediaView = adView.findViewById(R.id.videoView)
            adView.advertiserView = adView.findViewById(R.id.tvAppName)

            // Populate views with ad data
            (adView.headlineView as TextView).text = nativeAd.headline

            if (nativeAd.body != null) {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            } else {
                adView.bodyView?.visibility = View.GONE
            }

            if (nativeAd.callToAction != null) {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as TextView).text = nativeAd.callToAction
            } else {
                // A missing call to action uses INVISIBLE rather than GONE, so its slot keeps its
                // space while a missing body or icon collapses.
                adView.callToActionView?.visibility = View.INVISIBLE
            }

            if (nativeAd.icon != null) {
                (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                adView.iconView?.visibility = View.VISIBLE
            } else {
                adView.iconView?.visibility = View.GONE
            }

            // Media
            adView.mediaView?.setMediaContent(nativeAd.mediaContent)

            // Final: assign ad to view
            adView.setNativeAd(nativeAd)



        }
    }
}
