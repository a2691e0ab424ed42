/*
 * Runs the Facebook link screen. Its URL field is filled from the clipboard, from a shared link or
 * from an "openWebsite" navigation argument, and the go and download buttons send the field's text
 * to the browser screen. The view and its binding are built once and kept in rootLayout, so later
 * onCreateView calls return the same view with its typed text intact. onViewCreated takes over
 * DownloadConfig.sharedLinkReceiver, wires the buttons and back press, and loads or hides the two
 * ad slots. onResume then reads the clipboard through MainActivity.
 */
package com.cytadex.videodownloader.fragmentUi.web

import app.ads.BannerAdLoader
import app.ads.CollapsibleBannerLoader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import app.trending.BackPressAction
import com.cytadex.videodownloader.R
import com.cytadex.videodownloader.activity.MainActivity
import app.core.AppUtils
import app.download.DownloadConfig
import app.download.actions.FacebookLinkListener
import viewbinding.FacebookBinding

class FacebookFragment : BaseFragment() {

    /**
     * Set only in onCreateView, at the same time as rootLayout, so it is ready whenever rootLayout
     * is non-null.
     */
    lateinit var binding: FacebookBinding
    /**
     * Null until the first onCreateView, then reused for the life of this fragment instance.
     */
    private var rootLayout: ConstraintLayout? = null
    private lateinit var onBackPressedCallback: BackPressAction

    fun openWebsite(url: String) {
        val entry = findNavController().currentDestination
        // The action is defined from facebookFragment, and NavController rejects an action that
        // the current destination does not have, so calls made while another screen is current are
        // ignored.
        if (entry != null && entry.id == R.id.facebookFragment) {
            findNavController().navigate(R.id.action_facebookFragment_to_browserFragment, bundleOf("openWebsite" to url), null)
        }
    }

    // A TikTok link opens the TikTok screen, which shows it in its link field
    fun handleTikTokLink(link: String) {
        // Navigates by destination id, so unlike openWebsite it has no current-destination check.
        findNavController().navigate(R.id.tikTakFragment, bundleOf("openWebsite" to link), null)
    }

    fun setUrlText(url: String) {
        // setUrlText is public and may run before onCreateView has created the binding; it then
        // does nothing.
        if (::binding.isInitialized) {
            binding.urlEditText.setText(url)
            activity?.let {
                // The animation needs a Context, so it is skipped when the fragment has no
                // activity, but the text is still set.
                binding.downloadButton.startAnimation(
                    android.view.animation.AnimationUtils.loadAnimation(
                        it,
                        R.anim.webchanger_anim
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout only if rootLayout is null
        if (rootLayout == null) {
            // Inflated without a parent. The layout's root must be a ConstraintLayout or the cast
            // below throws.
            layoutInflater.inflate(R.layout.facebook, null, false).let {
                // Use binding to bind the inflated views
                binding = FacebookBinding.bind(it)
                rootLayout = it as ConstraintLayout
            }
        }
        // After the first call the cached view is returned again, so the field keeps its text when
        // the user comes back from the browser screen.
        return rootLayout as ViewGroup
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            (it as MainActivity).readClipboardLink {
                // A link copied to the clipboard fills the field
                FacebookLinkListener(this, 0).invoke(it)
                // This runs inside the clipboard callback, after the listener has run. The string
                // "null" set by the help button becomes an empty field: "null" → "".
                arguments?.getString("openWebsite")?.let { url ->
                    setUrlText(if (url != "null") url else "")
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is a single shared slot. The fragment whose view was created last owns it, and a
        // shared link goes to that fragment's FacebookLinkListener.
        DownloadConfig.sharedLinkReceiver = {
            FacebookLinkListener(this, 1).invoke(it)
        }
        binding.goButton.setOnClickListener {
            openWebsite(binding.urlEditText.text.toString())
        }
        binding.openAppButton.setOnClickListener {
            binding.urlEditText.setText("https://www.facebook.com")
        }
        binding.downloadButton.setOnClickListener {
            openWebsite(binding.urlEditText.text.toString())
        }

        binding.helpLayout.setOnClickListener {
            // Opens this screen again with "null" as the argument, and onResume turns that into an
            // empty field.
            findNavController().navigate(R.id.facebookFragment, bundleOf("openWebsite" to "null"), null)
        }

        onBackPressedCallback = BackPressAction(this, 4)
        activity?.let {
            // The callback is tied to viewLifecycleOwner, so the dispatcher drops it when the view
            // is destroyed, and each onViewCreated registers a fresh one.
            it.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
        }
        // ads implementation
        activity?.let { act ->
            if (AppUtils.facebookBannerEnabled) {
                // Unlike the Instagram and TikTok screens, both ad loads here run on every
                // onViewCreated, including when the cached view is reused.
                BannerAdLoader.loadBanner(BannerAdLoader(act, "facebook_frg"),
                    binding.bannerAdLayout, AppUtils.facebookBannerAdId
                )
            } else {
                binding.bannerAdLayout.setVisibility(View.GONE)
            }
        }
        activity?.let { act ->
            if (AppUtils.facebookCollapsibleEnabled) {
                CollapsibleBannerLoader(act).loadCollapsibleBanner(
                    AppUtils.facebookCollapsibleAdId,
                    binding.adLoadingText,
                    binding.nativeAdFrame,
                    binding.nativeAdLayout,
                    "fb_down"
                )
            } else {
                binding.nativeAdLayout.setVisibility(View.GONE)
            }
        }
    }

}
