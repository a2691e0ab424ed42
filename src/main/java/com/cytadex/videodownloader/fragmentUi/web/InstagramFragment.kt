/*
 * Runs the Instagram link screen. Its URL field is filled from the clipboard, a shared link or an
 * "openWebsite" argument, and the go and download buttons pass its text to the browser screen. The
 * binding and root view are created once per fragment instance and returned again on later
 * onCreateView calls. isNewLayout records which case happened, so onViewCreated loads ads only
 * into a freshly inflated view. onViewCreated also takes over DownloadConfig.sharedLinkReceiver
 * and registers the back-press handler for the current view lifecycle.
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
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import app.trending.BackPressAction
import com.cytadex.videodownloader.R
import com.cytadex.videodownloader.activity.MainActivity
import app.core.AppUtils
import databinding.InstagramBinding
import app.download.DownloadConfig
import app.download.actions.InstagramLinkListener
import app.viewmodel.SharedViewModel

class InstagramFragment : BaseFragment() {

    /**
     * Created together with rootLayout in onCreateView. Outside callers should use setUrlText,
     * which checks isInitialized first.
     */
    lateinit var binding: InstagramBinding
    private var rootLayout: ConstraintLayout? = null
    private lateinit var onBackPressedCallback: BackPressAction
    private val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * True only for the onCreateView call that inflated the view. onViewCreated reads it right
     * after, so it reflects the latest creation only.
     */
    private var isNewLayout = false

    fun openWebsite(url: String) {
        val navigation = findNavController()
        val destination = navigation.currentDestination
        // The browser action exists only from instagramFragment, so navigating is skipped while
        // any other destination is current, and NavController never receives an action it cannot
        // resolve.
        if (destination != null && destination.id == R.id.instagramFragment) {
            findNavController().navigate(R.id.action_instagramFragment_to_browserFragment, bundleOf("openWebsite" to url), null)
        }
    }

    // A TikTok link opens the TikTok screen, which shows it in its link field
    fun handleTikTokLink(link: String) {
        findNavController().navigate(R.id.tikTakFragment, bundleOf("openWebsite" to link), null)
    }

    fun setUrlText(url: String) {
        // Needed because this public method can run before onCreateView has built the binding.
        if (::binding.isInitialized) {
            binding.urlEditText.setText(url)
            activity?.let {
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
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        if (rootLayout == null) {
            binding = InstagramBinding.inflate(layoutInflater)
            rootLayout = binding.root
            // Mark as new layout if new instance was created
            isNewLayout = true
        } else {
            // For example, coming back from the browser screen creates the fragment view again but
            // reuses this root. isNewLayout is then false and the ads already in the view are not
            // loaded a second time.
            isNewLayout = false
        }
        return rootLayout as ViewGroup
    }

    override fun onResume() {
        super.onResume()
        // The clipboard path passes 1 as InstagramLinkListener's second argument and the
        // shared-link receiver passes 0. The Facebook screen uses the opposite pairing.
        activity?.let {
            (it as MainActivity).readClipboardLink {
                // A link copied to the clipboard fills the field
                InstagramLinkListener(this, 1).invoke(it)
                // This is applied inside the clipboard callback, after the listener. The "null"
                // argument from the help button clears the field: "null" → "".
                arguments?.getString("openWebsite")?.let { url ->
                    setUrlText(if (url != "null") url else "")
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is a shared slot, and the last fragment to create its view replaces any earlier
        // handler: a shared link goes to InstagramLinkListener.
        DownloadConfig.sharedLinkReceiver = {
            InstagramLinkListener(this, 0).invoke(it)
        }
        binding.goButton.setOnClickListener {
            openWebsite(binding.urlEditText.text.toString())
        }
        binding.openAppButton.setOnClickListener {
            binding.urlEditText.setText("https://www.instagram.com/")
        }
        binding.downloadButton.setOnClickListener {
            openWebsite(binding.urlEditText.text.toString())
        }

        binding.helpLayout.setOnClickListener {
            // Re-enters this screen with "null" as the argument, which onResume turns into an
            // empty field.
            findNavController().navigate(R.id.instagramFragment, bundleOf("openWebsite" to "null"), null)
        }

        onBackPressedCallback = BackPressAction(this, 5)
        activity?.let {
            // The callback is bound to viewLifecycleOwner, so it is removed when the view is
            // destroyed and re-added on the next onViewCreated.
            it.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
        }
        // Only load ads if layout was newly inflated
        if (isNewLayout) {
            activity?.let { act ->
                if (AppUtils.instagramBannerEnabled) {
                    // Uses the common bannerAdId, not an Instagram-specific id.
                    BannerAdLoader.loadBanner(BannerAdLoader(act, "instagram_frg"),
                        binding.bannerAdLayout, AppUtils.bannerAdId
                    )
                } else {
                    binding.bannerAdLayout.setVisibility(View.GONE)
                }

            }
            // Both flags must be true for the collapsible ad to load. When
            // instagramCollapsibleAllowed is false, neither branch runs and nativeAdLayout keeps
            // the visibility set by the layout.
            if (AppUtils.instagramCollapsibleAllowed) {
                activity?.let { act ->
                    if (AppUtils.instagramCollapsibleEnabled) {
                        CollapsibleBannerLoader(act).loadCollapsibleBanner(
                            AppUtils.collapsibleAdId,
                            binding.adLoadingText,
                            binding.nativeAdFrame,
                            binding.nativeAdLayout,
                            "insta_down"
                        )
                    } else {
                        binding.nativeAdLayout.setVisibility(View.GONE)
                    }
                }
            }
        }
    }

}
