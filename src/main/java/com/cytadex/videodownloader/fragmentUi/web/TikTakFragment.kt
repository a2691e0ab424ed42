/*
 * Runs the TikTok screen on the Instagram layout, retitled and with its hint hidden. The URL field
 * is filled from the clipboard, an "openWebsite" argument or the open-app button, and the download
 * button starts a TiktokDownloadTask on the field's text. Unlike the other link screens, it never
 * navigates to the browser and never sets DownloadConfig.sharedLinkReceiver, so shared links go to
 * whichever handler was set last. The cached root and the isNewLayout flag work as on the
 * Instagram screen: the view is inflated once and ads load only into a fresh view.
 */
package com.cytadex.videodownloader.fragmentUi.web

import app.ads.BannerAdLoader
import app.ads.CollapsibleBannerLoader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.download.TiktokDownloadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import base.BaseFragment
import app.trending.BackPressAction
import com.cytadex.videodownloader.R
import com.cytadex.videodownloader.activity.MainActivity
import app.core.AppUtils
import databinding.InstagramBinding
import app.viewmodel.SharedViewModel

class TikTakFragment : BaseFragment() {

    /**
     * Private here, so outside code reaches the field only through setUrlText.
     */
    private lateinit var binding: InstagramBinding
    private var rootLayout: ConstraintLayout? = null

    private lateinit var onBackPressedCallback: BackPressAction
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private var isNewLayout = false

    fun setUrlText(url: String) {
        // Guard for calls that arrive before onCreateView has inflated the layout; in that case
        // nothing happens.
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

    // The TikTok download: tikwm resolves the link and the download sheet offers its files
    fun downloadVideo(url: String) {
        // Returns without doing anything when the fragment is detached or hosted by another
        // activity type.
        val mainActivity = activity as? MainActivity ?: return
        // TiktokDownloadTask is passed as the coroutine block, so it must be a suspend lambda on
        // CoroutineScope. It runs off the main thread and is cancelled when the fragment is
        // destroyed, not when only its view is destroyed.
        lifecycleScope.launch(Dispatchers.IO, block = TiktokDownloadTask(mainActivity, url))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        if (rootLayout == null) {
            // Use binding to bind the inflated views
            binding = InstagramBinding.inflate(layoutInflater)
            rootLayout = binding.root
            isNewLayout = true
        } else {
            // A reused root keeps its ads, so the flag stops onViewCreated from loading them
            // again.
            isNewLayout = false
        }
        return rootLayout as ViewGroup
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            (it as MainActivity).readClipboardLink {
                // A link copied to the clipboard fills the field
                if (it.isNotEmpty()) setUrlText(it)
                // This is applied after the clipboard text, so an argument replaces it. Unlike the
                // other screens, the string "null" is not mapped to empty here and would be shown
                // as is.
                arguments?.getString("openWebsite")?.let { url ->
                    setUrlText(url)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This screen reuses the Instagram layout, so the hint is hidden and the title is
        // replaced.
        binding.hintText.setVisibility(View.GONE)
        binding.titleText.setText(getString(R.string.tiktok))
        // Writes the field's own text back into it. The text stays the same, but the download
        // button animation plays again.
        binding.goButton.setOnClickListener {
            with(binding.urlEditText.text.toString()) {
                setUrlText(this)
            }
        }

        binding.openAppButton.setOnClickListener {
            binding.urlEditText.setText("https://www.tiktok.com/")
        }

        binding.downloadButton.setOnClickListener {
            // The text is passed as typed, even when empty; neither this listener nor
            // downloadVideo checks it.
            downloadVideo(binding.urlEditText.text.toString())
        }


        // The handler is registered against the view lifecycle, so it is removed with the view and
        // added again on each onViewCreated.
        onBackPressedCallback = BackPressAction(this, 6)
        activity?.let {
            it.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
        }
        //ADS initialization
        if (isNewLayout) {
            activity?.let { act ->
                if (AppUtils.tiktakBannerEnabled) {
                    BannerAdLoader.loadBanner(BannerAdLoader(act, "tiktak_frg"),
                        binding.bannerAdLayout, AppUtils.bannerAdId
                    )
                } else {
                    binding.bannerAdLayout.setVisibility(View.GONE)
                }

            }
            // The collapsible ad needs both flags. If tiktakCollapsibleAllowed is false,
            // nativeAdLayout keeps the visibility set by the layout.
            if (AppUtils.tiktakCollapsibleAllowed) {
                activity?.let { act ->
                    if (AppUtils.tiktakCollapsibleEnabled) {
                        CollapsibleBannerLoader(act).loadCollapsibleBanner(
                            AppUtils.collapsibleAdId,
                            binding.adLoadingText,
                            binding.nativeAdFrame,
                            binding.nativeAdLayout,
                            "tiktak_down"
                        )
                    } else {
                        binding.nativeAdLayout.setVisibility(View.GONE)
                    }
                }
            }
        }
    }
}
