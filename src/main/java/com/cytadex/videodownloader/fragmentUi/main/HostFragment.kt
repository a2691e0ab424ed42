/*
 * Runs a bottom-navigation shell whose three tab fragments live in one child FragmentManager and
 * are switched by hiding and showing them, so each tab keeps its own state. The inflated view is
 * cached in root and handed back when the system asks for the view again, and firstLoad limits the
 * one-time tab setup to the first inflation. Around the tabs it places a top anchored banner, a
 * bottom promo driven by a shared countdown, and an exit bottom sheet shown on back press that
 * offers random videos through openResult. currentFragment is the shared state that
 * switchFragment, onResume and the notification handling all read and update.
 */
package com.cytadex.videodownloader.fragmentUi.main

import app.ads.AnchoredBannerLoader
import app.ads.InterstitialAdHelper
import app.ads.NativeAdSection
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import app.state.SubscriptionManager
import coil.load
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cytadex.videodownloader.MyApplication
import com.cytadex.videodownloader.R
import com.cytadex.videodownloader.activity.MainActivity
import com.cytadex.videodownloader.databinding.DialogExitSheetParentBinding
import com.cytadex.videodownloader.databinding.FragmentHostBinding
import com.cytadex.videodownloader.databinding.LayoutHomeBottomAdBinding
import com.cytadex.videodownloader.retrofit.videosModel.Result
import app.core.AppUtils
import events.AppEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.home.DownloadFragment
import app.home.HomeFragment
import app.home.VideoFragment
import app.di.BannerCountdown
import java.util.Locale

class HostFragment : BaseFragment() {

    /**
     * Assigned only when root is first inflated, so later view creations reuse the same binding
     * and views.
     */
    lateinit var binding: FragmentHostBinding
    lateinit var onBackPressedCallback: OnBackPressedCallback
    /**
     * Non-null once the top banner has been requested, which stops onCreateView from requesting it
     * again; cleared in onDestroy.
     */
    var adLoader: AnchoredBannerLoader? = null
    /**
     * Cached view hierarchy; when it is non-null, onCreateView returns it instead of inflating a
     * new one.
     */
    var root: ConstraintLayout? = null
    /**
     * Set by onCreateView on every call: true only when root was just inflated, which tells
     * onViewCreated to add the tabs.
     */
    var firstLoad: Boolean = false
    /**
     * The three tab instances are created with the host and kept for its whole lifetime;
     * switchFragment and onResume compare against them by identity.
     */
    @JvmField
    val homeFragment = HomeFragment()
    val networkFragment = VideoFragment()
    val filesFragment = DownloadFragment()
    /**
     * Starts as a plain Fragment that matches none of the tabs, so the onResume check fails until
     * onViewCreated sets it to homeFragment.
     */
    @JvmField
    var currentFragment: Fragment = Fragment()

    /**
     * Asks for an interstitial on every attach, using the same string resource that openResult
     * later passes to showAd.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.i("fsdlkfjsdfdsf", "onAttach: ")
        val activity = activity
        if (activity != null) {
            InterstitialAdHelper(activity).loadAd(activity.getString(2132017197))
            activity.lifecycleScope.launch(Dispatchers.IO) {
            }
        }
    }

    /**
     * Sets up the window and returns the cached root; the tab fragments and the banner survive as
     * long as this instance does.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        activity?.apply {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // The light navigation-bar flag needs API 26; below that, every system UI visibility
            // flag is cleared instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else {
                window.decorView.systemUiVisibility = 0
            }
            window.navigationBarColor = ContextCompat.getColor(this, R.color.white)
            window.statusBarColor = ResourcesCompat.getColor(resources, R.color.white, null)
        }


        // On return from another destination the view is asked for again. Reusing root keeps the
        // tab containers and banner views, and firstLoad = false makes onViewCreated skip adding
        // the tabs a second time.
        if (root == null) {
            binding = FragmentHostBinding.inflate(layoutInflater)
            root = binding.root as ConstraintLayout
            firstLoad = true
        } else {
            firstLoad = false
        }
        // The top banner is hidden when config turns it off or the user is pro; otherwise it is
        // requested at most once per instance, because adLoader stays set.
        if (!AppUtils.showMainBanner || SubscriptionManager.isPro){
            (binding.adContainer as ConstraintLayout).visibility = View.GONE
        }else{
            val activity = activity
            if (activity != null && adLoader == null) {
                adLoader = AnchoredBannerLoader(activity)
                adLoader?.loadAnchoredBanner(
                    AppUtils.mainBannerId,
                    binding.shimmerText as TextView,
                    binding.shimmerLayout as FrameLayout,
                    binding.adContainer as ConstraintLayout,
                    "main"
                )
            }
        }

        return root as ViewGroup
    }

    /**
     * Releasing adLoader means a new host instance would request its own banner.
     */
    override fun onDestroy() {
        super.onDestroy()
        adLoader = null
        // The open-files callback captured this instance; a destroyed host no longer answers it.
        AppEvents.openFilesTab = {}
    }

    /**
     * Only the video tab reacts on resume: it is told to show its content again when a Wi-Fi,
     * cellular or ethernet network is present. When offline, nothing is called and the tab keeps
     * whatever it already showed.
     */
    override fun onResume() {
        super.onResume()
        if (currentFragment == networkFragment) {
            val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            var isConnected = false
            if (network != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                if (capabilities != null &&
                    (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                    isConnected = true
                }
            }
            if (isConnected) {
                networkFragment.updateVisibility(true)
            }
        }
    }

    /**
     * The tab setup and the openFilesTab hook run only on the first view; the back callback and
     * the bottom promo are set up on every view creation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (firstLoad) {
            Log.i("fsdlkfjsdfdsf", "onViewCreated: isFirstLoad")
            val fm = childFragmentManager
            // Drop tab fragments restored by the system before adding fresh ones
            try {
                val save1 = fm.findFragmentByTag("1")
                if (save1 != null) {
                    val trans = fm.beginTransaction()
                    trans.remove(save1)
                    trans.commit()
                    fm.executePendingTransactions()
                }
                val save2 = fm.findFragmentByTag("2")
                if (save2 != null) {
                    val trans = fm.beginTransaction()
                    trans.remove(save2)
                    trans.commit()
                    fm.executePendingTransactions()
                }
                val save3 = fm.findFragmentByTag("3")
                if (save3 != null) {
                    val trans = fm.beginTransaction()
                    trans.remove(save3)
                    trans.commit()
                    fm.executePendingTransactions()
                }
            } catch (e: Exception) {
            }
            // All three tabs go into the same container under the tags "1", "2" and "3", which are
            // the tags looked up above. Home stays visible and the other two are hidden right
            // after being added, so switchFragment only has to hide and show.
            val homeTrans = fm.beginTransaction()
            homeTrans.add((binding.fragmentContainer as FrameLayout).id, homeFragment, "1")
            homeTrans.commit()
            currentFragment = homeFragment

            val networkTrans = fm.beginTransaction()
            networkTrans.add((binding.fragmentContainer as FrameLayout).id, networkFragment, "2")
            networkTrans.commit()
            val networkTrans2 = fm.beginTransaction()
            networkTrans2.hide(networkFragment)
            networkTrans2.commit()
            val filesTrans = fm.beginTransaction()
            filesTrans.add((binding.fragmentContainer as FrameLayout).id, filesFragment, "3")
            filesTrans.commit()
            val filesTrans2 = fm.beginTransaction()
            filesTrans2.hide(filesFragment)
            filesTrans2.commit()

            (binding.bottomNav as BottomNavigationView).setOnItemSelectedListener {
                // Maps the tapped menu item to its tab, with unknown ids falling back to home;
                // returning true lets the navigation view mark the item as selected.
                switchFragment(
                    when (it.itemId) {
                        R.id.DownloadFilesFragment -> {
                            filesFragment
                        }

                        R.id.VideoFragment -> {
                            networkFragment
                        }

                        R.id.HomeFragment -> {
                            homeFragment
                        }

                        else -> {
                            homeFragment
                        }
                    }
                )
                true
            }
            // Each item view gets a long-click listener that returns true, which consumes the long
            // press so the navigation view's default long-press handling does not run.
            val bottomMenu = (binding.bottomNav as BottomNavigationView).menu
            for (index in 0 until bottomMenu.size()) {
                val item = bottomMenu.getItem(index)
                (binding.bottomNav as BottomNavigationView).findViewById<View>(item.itemId).setOnLongClickListener {
                    true
                }
            }
            // for handle file notification click
            if (arguments?.getBoolean("isFileCompleteFromNotification") != null) {
                // When the host is opened from a finished-download notification, the status bar
                // takes the download colour and the files tab is selected. The argument is removed
                // only when a switch actually happened.
                if (arguments?.getBoolean("isFileCompleteFromNotification") == true) {
                    activity?.window?.statusBarColor = ResourcesCompat.getColor(resources, R.color.download_bg, null)
                    if (currentFragment != filesFragment) {
                        selectTab(3)
                        arguments?.remove("isFileCompleteFromNotification")
                    }
                }
            }


            // The key is removed first so the link is handled once. The home tab is then selected
            // after one second, inside lifecycleScope, so the delayed switch is dropped if the
            // fragment is destroyed first.
            if (arguments?.getString("newLink", "") != "") {
                arguments?.remove("newLink")
                lifecycleScope.launch {
                    delay(1000)
                    selectTab(1)
                }
            }


            // Lets other code bring up the files tab; onDestroy swaps this for a no-op.
            AppEvents.openFilesTab = {
                selectTab(3)
            }
        }
        // While the view exists, every back press opens the exit sheet instead of leaving. Tying
        // the callback to viewLifecycleOwner removes it when the view is destroyed.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showExitSheet()
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
        // Bottom banner is shown only when not subscribed and a network is available
        if (!SubscriptionManager.isPro) {
            // The connectivity test matches the one in onResume: only Wi-Fi, cellular or ethernet
            // transports count, and no active network or null capabilities counts as offline.
            activity?.let { ctx ->
                val connectivityManager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                val capabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
                val isConnected = capabilities?.let { networkCapabilities: NetworkCapabilities ->
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false

                if (isConnected) {
                    val container = binding.bannerContainer as FrameLayout
                    // The container belongs to the cached root, so a re-created view would still
                    // hold the previous promo; clearing it first stops promos from stacking.
                    container.removeAllViews()
                    // Inflate the banner layout
                    val bannerBinding = LayoutHomeBottomAdBinding.inflate(
                        layoutInflater,
                        container,
                        false
                    )
                    val bannerRoot = bannerBinding.root

                    // The promo keeps its own size and is centred in the container.
                    val layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply { gravity = Gravity.CENTER }

                    // Closing only hides this container; the shared countdown keeps running.
                    bannerBinding.close.setOnClickListener {
                        container.visibility = View.GONE
                    }
                    // Tapping the promo starts the countdown only if nothing has started it yet in
                    // this run; because the code below starts it too, the tap usually finds it
                    // already running.
                    bannerBinding.banner.setOnClickListener {
                        if (!MyApplication.bannerCountdownStarted) {
                            MyApplication.bannerCountdownStarted = true
                            BannerCountdown(AppUtils.bannerCountdownMillis, 1000L).start()
                        }
                    }
                    // The countdown is started only once per app run
                    if (!MyApplication.bannerCountdownStarted) {
                        MyApplication.bannerCountdownStarted = true
                        BannerCountdown(AppUtils.bannerCountdownMillis, 1000L).start()
                    }
                    MyApplication.bannerCountdown.observe(viewLifecycleOwner) {
                        // Shown as "00:MM:SS"; when the time is up the promo goes away.
                        bannerBinding.adText.text = String.format(Locale.ROOT, "00:%02d:%02d", it.first, it.second)
                        // For example, a value of (4, 7) shows "00:04:07". When (0, 0) arrives,
                        // the promo is removed and the container hidden, and later updates have
                        // nothing left to show in.
                        if (it.first == 0L && it.second == 0L) {
                            container.removeAllViews()
                            container.visibility = View.GONE
                        }
                    }
                    container.addView(
                        bannerRoot,
                        layoutParams
                    )
                    // The promo tilts from 0 to 15 degrees and back once per second, at a steady
                    // speed, and repeats for as long as the view exists.
                    ObjectAnimator.ofPropertyValuesHolder(
                        bannerRoot, PropertyValuesHolder.ofFloat(
                            "rotation",
                            0f,
                            15f,
                            0f
                        )
                    ).apply {
                        duration = 1000L
                        repeatCount = ValueAnimator.INFINITE
                        interpolator = LinearInterpolator()
                        start()
                    }
                    // Returning here skips the final hiding step. Every other path (pro user, no
                    // activity, or offline) falls through and hides the container.
                    return
                }
            }
        }
        (binding.bannerContainer as FrameLayout).visibility = View.GONE


    }

    /**
     * Handles only 1 for home and 3 for files; any other value does nothing. The fragment is
     * switched first, and then the navigation view's selection is updated to match.
     */
    fun selectTab(position: Int) {
        when (position) {
            1 -> {
                switchFragment(homeFragment)
                (binding.bottomNav as BottomNavigationView).selectedItemId =
                    R.id.HomeFragment
            }

            3 -> {
                switchFragment(filesFragment)
                (binding.bottomNav as BottomNavigationView).selectedItemId =
                    R.id.DownloadFilesFragment
            }
        }
    }

    /**
     * Hides whatever is current and shows the target, then tells the tabs about their new
     * visibility. For example, going to files hides the current tab, shows filesFragment, calls
     * setTabVisible(true), and calls updateVisibility(false) on the video tab. If state is already
     * saved, the whole call is skipped and currentFragment stays as it was.
     */
    fun switchFragment(fragment: Fragment) {
        // Ensure the fragment manager is not in the process of saving its state
        if (!childFragmentManager.isStateSaved) {
            val trans = childFragmentManager.beginTransaction()
            trans.hide(currentFragment)
            trans.show(fragment)
            trans.commitAllowingStateLoss()
            currentFragment = fragment
            when (fragment) {
                homeFragment -> {
                    filesFragment.setTabVisible(false)
                    networkFragment.updateVisibility(false)
                }

                // The video tab is told it opened, and it is asked to show its content only when a
                // usable network is found; when offline, no visibility call is made.
                networkFragment -> {
                    networkFragment.onTabOpened()
                    filesFragment.setTabVisible(false)
                    // Network connectivity check
                    val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = connectivityManager.activeNetwork
                    if (network != null) {
                        val capabilities = connectivityManager.getNetworkCapabilities(network)
                        if (capabilities != null &&
                            (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                            networkFragment.updateVisibility(true)
                        }
                    }
                }

                filesFragment -> {
                    filesFragment.setTabVisible(true)
                    networkFragment.updateVisibility(false)
                }
            }
        }
    }

    /**
     * Replaces the shared video list with this one result and opens the player through
     * homeFragment's navigation controller. With the interstitial on, the list update and the
     * navigation run inside the second lambda given to showAd, not right away. With it off, they
     * run at once, but navigation happens only if the current destination has the expected id.
     */
    fun openResult(
        result: Result
    ) {
        val fragment = homeFragment
        if (AppUtils.showVideoInterstitial) {
            val activity = fragment.activity
            if (activity != null) {
                InterstitialAdHelper(activity).showAd(
                    activity.getString(2132017197),
                    "view_exit_video",
                    {},
                    {
                        MainActivity.cachedUrls.clear()
                        MainActivity.cachedUrls.add(result)
                        // Because the list was just cleared and holds only result, the index is
                        // always 0.
                        MainActivity.videoIndex = MainActivity.cachedUrls.indexOf(result)
                        fragment.findNavController().navigate(
                            R.id.viewVideoFragment,
                            bundleOf("canShowWatchIcon" to true),
                            null
                        )
                    }
                )
            }
        } else {
            MainActivity.cachedUrls.clear()
            MainActivity.cachedUrls.add(result)
            MainActivity.videoIndex = MainActivity.cachedUrls.indexOf(result)
            if (fragment.findNavController().currentDestination?.id == 2131362181) {
                fragment.findNavController().navigate(
                    R.id.viewVideoFragment,
                    bundleOf("canShowWatchIcon" to true),
                    null
                )
            }
        }
    }

    /**
     * A new sheet and binding are built on every back press; nothing is kept between calls.
     */
    fun showExitSheet() {
        val dialogLayout = layoutInflater.inflate(R.layout.dialog_exit_sheet_parent, null, false)

        // Now bind views from that inflated root
        val sheetBinding = DialogExitSheetParentBinding.bind(dialogLayout)

        val back = sheetBinding.frameLayout2
        val nativeAdContainer = sheetBinding.nativeAdContainer
        val nativeLayout = sheetBinding.nativeBackParent

        val dialog = BottomSheetDialog(requireContext())
        // With the peek height set to the host's full height and the state set to expanded, the
        // sheet opens fully instead of peeking.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.peekHeight = (binding.root as ConstraintLayout).height

        dialog.setContentView(sheetBinding.root)
        dialog.show()

        if (AppUtils.showExitNative) {
            // Uses the exit native ad cached on MainActivity if there is one; otherwise it loads a
            // new one under the "exit" label into the same container.
            activity?.let { act ->
                val ad = MainActivity.nativeAdExit
                if (ad != null) {
                    NativeAdSection(act).addAdView(ad, sheetBinding.adBtnSt, AppUtils.sectionId, AppUtils.accentColor, AppUtils.backgroundColor, nativeAdContainer, nativeLayout)
                } else {
                    NativeAdSection(act).loadAd(AppUtils.adUnitIdLowerX, sheetBinding.adBtnSt, AppUtils.sectionId, AppUtils.accentColor, AppUtils.backgroundColor, nativeAdContainer, nativeLayout, "exit")
                }
            }
        } else {
            nativeLayout.visibility = View.GONE
        }

        // Fill the menu tiles with randomly picked videos
        val data = VideoFragment.videos
        if (data.isNotEmpty()) {
            // Each tile draws independently from the list, so the same video can appear on more
            // than one tile; with a single video, all four tiles show it.
            val first = data.random()
            val second = data.random()
            val third = data.random()
            val fourth = data.random()
            sheetBinding.instagramMenuIcon.load(first.video_data.thumbnail.url) {
                crossfade(true)
                placeholder(R.drawable.unity_loading_bg)
                error(R.drawable.unity_loading_bg)
            }
            sheetBinding.instagramMenuTV.text = first.title
            sheetBinding.twitterMenuIcon.load(second.video_data.thumbnail.url) {
                crossfade(true)
                placeholder(R.drawable.unity_loading_bg)
                error(R.drawable.unity_loading_bg)
            }
            sheetBinding.twitterMenuTV.text = second.title
            sheetBinding.networkMenuIcon.load(third.video_data.thumbnail.url) {
                crossfade(true)
                placeholder(R.drawable.unity_loading_bg)
                error(R.drawable.unity_loading_bg)
            }
            sheetBinding.networkMenuTV.text = third.title
            sheetBinding.facebookMenuIcon.load(fourth.video_data.thumbnail.url) {
                crossfade(true)
                placeholder(R.drawable.unity_loading_bg)
                error(R.drawable.unity_loading_bg)
            }
            sheetBinding.facebookMenuTV.text = fourth.title
            // Each tile closes the sheet and then opens the video it was filled with, going
            // through the same interstitial choice as openResult.
            sheetBinding.instagramMenu.setOnClickListener {
                dialog.dismiss()
                openResult(first)
            }
            sheetBinding.twitterMenu.setOnClickListener {
                dialog.dismiss()
                openResult(second)
            }
            sheetBinding.networkMenu.setOnClickListener {
                dialog.dismiss()
                openResult(third)
            }
            sheetBinding.facebookMenu.setOnClickListener {
                dialog.dismiss()
                openResult(fourth)
            }
        } else {
            // Hide the menu rows if no data
            sheetBinding.menuRow1.visibility = View.GONE
            sheetBinding.row2.visibility = View.GONE
            sheetBinding.recentLabel.visibility = View.GONE
            sheetBinding.browseLabel.visibility = View.GONE
        }

        // Click listeners
        sheetBinding.cancel.setOnClickListener { requireActivity().finish() }
        // The cancel button finishes the whole activity, while this view only dismisses the sheet
        // and stays in the app.
        back.setOnClickListener { dialog.dismiss() }
    }
}
