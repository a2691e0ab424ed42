/*
 * Builds the settings screen: a Wi-Fi toggle stored in preferences, link and social buttons routed
 * to SettingsClickListener by index, an optional native ad, a consent privacy entry and an
 * ad-personalization dialog. The root view is inflated once per fragment instance and kept in
 * rootLayout. Later onCreateView calls return that root, and bindingInflated tells onViewCreated
 * whether the ad still needs loading. onViewCreated gives MainActivity a transparent status bar
 * and onDestroyView restores the dark one, so the two stay paired. showPrivacyDialog picks its
 * texts from a three-state flag and hands the dialog to SettingsDialogClickListener.
 */
package com.cytadex.videodownloader.fragmentUi.settings

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import app.ads.NativeAdSection
import app.core.AppUtils
import base.BaseFragment
import app.settings.SettingsBlankClickListener
import app.settings.SettingsClickListener
import app.settings.SettingsDialogClickListener
import app.state.SubscriptionManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.cytadex.videodownloader.R
import com.cytadex.videodownloader.activity.MainActivity
import databinding.PrivacyDialogBinding
import databinding.SettingsBinding
import prefs.PreferenceStore
import utils.AdUtils

class SettingsFragment : BaseFragment() {
    /**
     * Outlives onDestroyView, so navigating back returns the same view tree with its listeners and
     * any loaded ad.
     */
    private var rootLayout: ConstraintLayout? = null
    /**
     * True only for the onCreateView call that inflated the binding, false on every reuse.
     */
    private var bindingInflated = false
    /**
     * Assigned in onAttach, before any view is created.
     */
    lateinit var sharePref: PreferenceStore
    /**
     * Set on the first onCreateView and never reassigned, so it keeps pointing at the cached view
     * tree through view recreations.
     */
    lateinit var binding: SettingsBinding
    lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        sharePref = PreferenceStore(context)
    }

    /**
     * Puts back the dark_bg status bar colour when the view goes away. The safe cast skips this
     * when the fragment has no MainActivity.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as MainActivity?)?.let { mainActivity ->
            mainActivity.applyStatusBarColor(
                ResourcesCompat.getColor(
                    mainActivity.resources,
                    R.color.dark_bg, null
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated once and reused; bindingInflated marks a fresh inflation
        return if (rootLayout == null) {

            // Inflated without a parent; the fragment container attaches the returned root.
            binding = SettingsBinding.inflate(layoutInflater)

            rootLayout = binding.root
            bindingInflated = true
            // Both branches return the same cached root, which is a ConstraintLayout and so a
            // ViewGroup.
            rootLayout as ViewGroup

        } else {
            bindingInflated = false
            rootLayout as ViewGroup
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The status bar is set on every view creation (onDestroyView resets it); the native ad
        // loads only when the view was just inflated, so a reused view keeps its ad.
        (activity as MainActivity?)?.let { mainActivity ->
            mainActivity.applyTransparentStatusBar(
                ResourcesCompat.getColor(
                    mainActivity.resources,
                    R.color.dark_status_bar, null
                )
            )
        }
        if (bindingInflated) {

            // Skipped entirely when the fragment has no activity; the ad is then neither loaded
            // nor hidden.
            activity?.let { fragmentActivity ->
                if (AppUtils.adEnabledF) {
                    val adSection = NativeAdSection(fragmentActivity)
                    // NativeAdSection gets the ad unit, section id and colours from AppUtils, plus
                    // settingBtn, binding.view and binding.ad as the views it works with, and the
                    // "setting" label.
                    adSection.loadAd(
                        AppUtils.adUnitIdLowerZ,
                        binding.settingBtn,
                        AppUtils.sectionIdS,
                        AppUtils.accentColorS,
                        AppUtils.backgroundColorF,
                        binding.view,
                        binding.ad,
                        "setting"
                    )
                } else {
                    // GONE collapses the ad slot so it takes no layout space when ads are off.
                    binding.ad.visibility = View.GONE
                }
            }

        }

        // Restored before this pass attaches its change listener, and it defaults to false when
        // the key was never written.
        binding.wifiSwitch.isChecked = sharePref.preferences.getBoolean("isOnWifi", false)
        binding.subscribe.setOnClickListener(SettingsClickListener(this, 0))
        // Checked on every view creation, so a purchase made elsewhere hides the remove-ads entry
        // when the user returns.
        if (SubscriptionManager.isPro) {
            binding.removeAds.visibility = View.GONE
        } else
            binding.removeAds.visibility = View.VISIBLE

        binding.rateUsBtn.setOnClickListener(SettingsClickListener(this, 9))

        // The core-ktx edit block applies asynchronously by default, so each toggle writes
        // "isOnWifi" without blocking the UI thread.
        binding.wifiSwitch.setOnCheckedChangeListener { _, isChecked ->
            sharePref.preferences.edit { putBoolean("isOnWifi", isChecked) }
        }

        binding.policyBtn.setOnClickListener(SettingsClickListener(this, 10))
        binding.termsBtn.setOnClickListener(SettingsClickListener(this, 11))
        binding.messengerBtn.setOnClickListener(SettingsClickListener(this, 1))
        binding.facebookBtn.setOnClickListener(SettingsClickListener(this, 2))
        binding.telegramBtn.setOnClickListener(SettingsClickListener(this, 3))
        binding.instagramBtn.setOnClickListener(SettingsClickListener(this, 4))
        // Both "more apps" headers get SettingsBlankClickListener rather than an indexed action.
        binding.moreAppFromDeveloper.setOnClickListener(SettingsBlankClickListener())
        binding.ketofitBtn.setOnClickListener(SettingsClickListener(this, 5))
        binding.moreBusinessBtn.setOnClickListener(SettingsClickListener(this, 6))
        binding.moreAppFromUs.setOnClickListener(SettingsBlankClickListener())
        binding.contactUsBtn.setOnClickListener(SettingsClickListener(this, 7))

        // True only when Google's consent SDK reports that a privacy options entry point is
        // REQUIRED for this user.
        val isPrivacyVis =
            UserMessagingPlatform.getConsentInformation(requireContext()).privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        AdUtils.setVisible(binding.privacyBtn, isPrivacyVis)
        // The button is visible only if consent requires it, the device is online and the user is
        // not pro. For example, REQUIRED while offline ends up hidden.
        if ((!AdUtils.isNetworkAvailable(requireContext())) || SubscriptionManager.isPro)
            AdUtils.setVisible(binding.privacyBtn, false)
        binding.privacyBtn.setOnClickListener(SettingsClickListener(this, 8))
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        }
        // Tied to viewLifecycleOwner, so the dispatcher drops this callback when the view is
        // destroyed, and each recreation registers a fresh one.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)

    }


    /**
     * isPersonalized selects one of three heading and button text pairs: true, null or false.
     */
    fun showPrivacyDialog(isPersonalized: Boolean?) {
        val dialogBinding = PrivacyDialogBinding.inflate(layoutInflater)

        // Get references to the views
        val negativeButton: TextView = dialogBinding.negativeButton
        val positiveButton: TextView = dialogBinding.positiveButton
        val primaryButton: TextView = dialogBinding.primaryButton
        val headingTxt: TextView = dialogBinding.heading

        // Build the dialog
        val dialogBuilder = AlertDialog.Builder(
            requireContext(),
            R.style.ThemeOverlay_App_MaterialAlertDialog
        )
            .setView(dialogBinding.root)

        // Not cancelable, so the back key and outside touches do not close it. The texts below are
        // set after show() on views that are already displayed.
        val alertDialog = dialogBuilder.create().apply {
            setCancelable(false)
            show()
        }

        // true gives the your_ads_content texts, null the variable-choice texts, and false the
        // no-variable-choice texts.
        if (isPersonalized == true) {
            headingTxt.text = getString(R.string.your_ads_content)
            primaryButton.text = getString(R.string.choose_ad_content_or_suggestions)
        } else if (isPersonalized == null) {
            headingTxt.text = getString(R.string.your_ads_content_with_variable_choice)
            primaryButton.text = getString(R.string.choose_ad_content_or_suggestions2)
        } else {
            headingTxt.text = getString(R.string.your_ads_content_with_no_variable_choice)
            primaryButton.text = getString(R.string.choose_ad_content_or_suggestions3)
        }


        // The dialog itself is handed to each listener together with index 1 for the negative
        // button or 2 for the positive one.
        negativeButton.setOnClickListener(SettingsDialogClickListener(this, alertDialog, 1))
        positiveButton.setOnClickListener(SettingsDialogClickListener(this, alertDialog, 2))

    }
}
