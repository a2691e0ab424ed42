/*
 * Turns a tap on a settings row into one of eleven actions, chosen by the integer the listener was
 * built with. Each branch first logs an event through the fragment and then either calls back into
 * the fragment, navigates, opens an external screen, or shows a dialog. The fragment owns the
 * shared pieces: the back callback, the privacy dialog, the layout inflater, the preferences and
 * the navigation controller. The listener itself keeps no state between taps.
 */
package app.settings

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import app.state.SubscriptionManager
import app.trending2.ChoiceListAdapter
import com.google.android.ump.UserMessagingPlatform
import com.cytadex.videodownloader.R
import com.cytadex.videodownloader.fragmentUi.settings.SettingsFragment
import databinding.DisclaimerDialogBinding
import databinding.RateDialogBinding
import databinding.SearchDialogBinding
import androidx.navigation.fragment.NavHostFragment
import app.searchmodel.SearchEngine
import app.trending2.ItemClickListener

/**
 * One listener is built per settings row, and action picks the action it runs; any value not
 * matched below, including negatives, falls through to the clear-cache branch.
 */
class SettingsClickListener(val fragment: SettingsFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every branch logs its event before doing anything else, so an event is recorded even
        // when the action that follows does nothing or fails.
        when (action) {
            0 -> {
                fragment.logEvent("back_press_setting")
                // Back is routed through the fragment's own back callback, so the same code runs
                // for this row as for the system back gesture.
                fragment.onBackPressedCallback.handleOnBackPressed()
            }
            1 -> {
                fragment.logEvent("clear_cookies_dialog_setting")
                // The cookies, history and cache rows share one dialog and differ only in the
                // argument: false here, null for history and true in the fallback branch.
                fragment.showPrivacyDialog(false)
            }
            2 -> {
                fragment.logEvent("clear_browser_history_dialog_setting")
                fragment.showPrivacyDialog(null)
            }
            3 -> {
                fragment.logEvent("disclaimer_dialog_setting")
                val binding = DisclaimerDialogBinding.inflate(fragment.layoutInflater)
                // 2132083859: dialog theme style
                val alertDialog =
                    AlertDialog.Builder(fragment.requireContext(), 2132083859)
                        .setView(binding.root).create()
                // Making the dialog non-cancelable means back presses and outside taps do not
                // dismiss it, so the close button is the only way out.
                alertDialog.setCancelable(false)
                alertDialog.show()
                binding.close.setOnClickListener { alertDialog.dismiss() }
            }
            4 -> {
                fragment.logEvent("language_setting")
                // This only navigates while the settings screen is the current destination. A
                // second quick tap after navigation has started would otherwise call an action the
                // new destination does not define, and the navigation library throws in that case.
                if (NavHostFragment.findNavController(fragment).currentBackStackEntry?.destination?.id == R.id.settingsFragment) {
                    NavHostFragment.findNavController(fragment)
                        .navigate(R.id.action_settingsFragment_to_selectLanguageFragment)
                }
            }
            5 -> {
                fragment.logEvent("privacy_policy_setting")
                // If no app can open the link, startActivity throws. The exception is only
                // printed, so the tap has no visible effect.
                try {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://docs.google.com/document/d/PRIVACY_POLICY_DOCUMENT_ID/pub")
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            6 -> {
                fragment.logEvent("rate_dialog_setting")
                val rateDialogBinding = RateDialogBinding.inflate(fragment.layoutInflater)
                // 2132083859: dialog theme style
                val alertDialog =
                    AlertDialog.Builder(fragment.requireContext(), 2132083859)
                        .setView(rateDialogBinding.root).create()
                alertDialog.setCancelable(false)
                alertDialog.show()

                rateDialogBinding.close.setOnClickListener { alertDialog.dismiss() }

                // This button sends the user to the app's store listing, built from the running
                // package name.
                rateDialogBinding.convertVideo.setOnClickListener {
                    try {
                        val uri = Uri.parse("market://details?id=${fragment.requireActivity().packageName}")
                        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                        fragment.startActivity(
                            goToMarket.addFlags(
                                Intent.FLAG_ACTIVITY_NO_HISTORY or
                                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                            )
                        )
                        // The dialog is dismissed only after startActivity returns. When no store
                        // app exists, the exception skips this line and the dialog stays open.
                        alertDialog.dismiss()
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
            7 -> {
                fragment.logEvent("feedback_setting")
                if (NavHostFragment.findNavController(fragment).currentBackStackEntry?.destination?.id == R.id.settingsFragment) {
                    NavHostFragment.findNavController(fragment)
                        .navigate(R.id.action_settingsFragment_to_feedbackFragment)
                }
            }

            8 -> {
                fragment.logEvent("revoke_setting")
                // The consent form is shown only when there is an active network that reports a
                // Wi-Fi, cellular or Ethernet transport. Without one, the tap silently does
                // nothing.
                val connectivityManager = fragment.requireContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.activeNetwork
                if (network != null) {
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    ) {
                        // Pro users never see the form. Non-pro users get the consent library's
                        // privacy options form, and SettingsConsentCallback receives its result.
                        if (!SubscriptionManager.isPro) {
                            val activity = fragment.requireActivity()
                            UserMessagingPlatform.showPrivacyOptionsForm(activity, SettingsConsentCallback(fragment, 0))
                        }
                    }
                }
            }
            9 -> {
                fragment.logEvent("premium_btn_setting")
                if (NavHostFragment.findNavController(fragment).currentBackStackEntry?.destination?.id == R.id.settingsFragment) {
                    NavHostFragment.findNavController(fragment)
                        .navigate(R.id.action_settingsFragment_to_upgradeFragment)
                }
            }
            10 -> {
                fragment.logEvent("search_dialog_setting")
                val binding = SearchDialogBinding.inflate(fragment.layoutInflater)
                // 2132083859: dialog theme style
                val alertDialog = AlertDialog.Builder(fragment.requireContext(), 2132083859)
                    .setView(binding.root).create()
                alertDialog.setCancelable(false)
                alertDialog.show()

                // The adapter gets the fragment's preferences when it is built, before any list is
                // submitted.
                val adapter = ChoiceListAdapter(fragment.sharePref)
                binding.choicesList.adapter = adapter
                // The engines are shown in the order they are added here, with ids 1 through 10
                // matching their positions.
                val list = ArrayList<SearchEngine>()
                list.add(SearchEngine(1, "Google", "https://www.google.com/search?tbm=vid&q="))
                list.add(SearchEngine(2, "Bing", "https://www.bing.com/videos/search?q="))
                list.add(SearchEngine(3, "ASK", "https://www.ask.com/web?q="))
                list.add(SearchEngine(4, "Yahoo", "https://sg.video.search.yahoo.com/search/video?p="))
                list.add(SearchEngine(5, "Startpage", "https://www.startpage.com/sp/search"))
                list.add(SearchEngine(6, "DuckDuckGO (Privacy)", "https://duckduckgo.com/?t=lightning&q="))
                list.add(
                    SearchEngine(7, "DuckDuckGO Lite (Privacy)", "https://duckduckgo.com/?iax=videos&ia=videos&q=")
                )
                list.add(SearchEngine(8, "Startpage (Mobile)", "https://www.startpage.com/"))
                list.add(SearchEngine(9, "Yandex (Russian)", "https://yandex.com/video/search?text="))
                list.add(SearchEngine(10, "Baidu (Chinese)", "https://www.baidu.com/sf/vsearch?pd=video&tn=vsearch&ie=utf-8&wd="))
                // All ten engines go to the adapter's differ as a single list, replacing anything
                // it held before.
                adapter.differ.submitList(list)

                // Close only dismisses the dialog and saves nothing.
                binding.close.setOnClickListener { alertDialog.dismiss() }
                // OK saves the picked engine and closes the dialog, while close only dismisses.
                binding.ok.setOnClickListener(ItemClickListener(fragment, adapter, alertDialog, 8))
            }
            else -> {
                // Any unmatched action value lands here, including values above 10.
                fragment.logEvent("clear_cache_dialog_setting")
                fragment.showPrivacyDialog(true)
            }
        }
    }
}
