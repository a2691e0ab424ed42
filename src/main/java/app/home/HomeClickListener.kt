/*
 * Handles taps on the home screen's controls. The int type chosen at construction selects the
 * branch: 0 submits the typed link, 1 opens the overflow menu popup, 2 calls showMore, 3 opens the
 * premium screen, and any other value handles the how-to-download button. The link branch hides
 * the keyboard, then routes the text by what it contains to a confirm dialog, a TikTok download,
 * an Instagram link resolver that runs in the fragment's WebView, or a plain download, and finally
 * clears the field. The menu popup is kept in LanguageList.homeMenuPopup, so a later tap can
 * dismiss the previous popup before showing a new one.
 */
package app.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.navigation.fragment.findNavController
import app.ads.InterstitialAdHelper
import app.core.AppUtils
import app.download.InstagramLinkFinder
import app.menu.MenuOptionClickListener
import app.util.LanguageList
import com.cytadex.videodownloader.R
import com.cytadex.videodownloader.activity.MainActivity

/**
 * One instance is attached to each control; type stays fixed for the listener's lifetime, and
 * fragment supplies the binding, the navigation controller and the download actions.
 */
class HomeClickListener(private val fragment: HomeFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.logEvent("home_past_link_btn")
                // Stops any running animation on the action button as soon as it is tapped.
                fragment.binding.actionButton.clearAnimation()
                val activity = fragment.activity
                if (activity != null) {
                    // Hiding the keyboard needs a window token, so one is taken from the focused
                    // view, or from a throwaway view when nothing has focus.
                    val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    //Find the currently focused view, so we can grab the correct window token from it.
                    var view = activity.currentFocus
                    //If no view currently has focus, create a new one, just so we can grab a window token from it
                    if (view == null) {
                        view = View(activity)
                    }
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
                // With an empty field only the keyboard is hidden, and the field is not cleared.
                if (fragment.binding.searchField.text.isNotEmpty()) {
                    // The checks ignore case and run in order, and the first match wins. For
                    // example, text containing both "youtube" and "tiktok" only opens the confirm
                    // dialog.
                    if (fragment.binding.searchField.text.contains(
                            "youtube",
                            true
                        ) || fragment.binding.searchField.text.contains("you tube", true)
                    ) {
                        val activity1 = fragment.activity
                        if (activity1 != null) {
                            (activity1 as MainActivity).showConfirmDialog()
                        }
                        // This branch starts no download and only asks for confirmation.
                        fragment.binding.searchField.clearFocus()
                    } else if (fragment.binding.searchField.text.contains("tiktok", true)) {
                        fragment.downloadTikTok(fragment.binding.searchField.text.toString())
                    } else if (fragment.binding.searchField.text.contains("instagram", true)) {
                        val activity1 = fragment.activity
                        if (activity1 != null) {
                            // The text is copied here because the field is cleared below, before
                            // the finder calls back. The callback therefore still gets the
                            // original link.
                            val link = fragment.binding.searchField.text.toString()
                            val linkFinder = InstagramLinkFinder(
                                fragment.binding.webView,
                                activity1,
                                link,
                            ) {
                                // Runs once the finder is done and passes the link as typed, not a
                                // value the finder resolved.
                                fragment.startDownload(link)
                            }
                            linkFinder.start()
                        }
                    } else {
                        fragment.startDownload(fragment.binding.searchField.text.toString())
                    }
                    // Runs after every branch, including the confirm-dialog one, so the field is
                    // always emptied once a non-empty link is handled.
                    fragment.binding.searchField.setText("")
                    fragment.binding.searchField.clearFocus()
                }
            }

            1 -> {
                val theActivity = fragment.activity
                if (theActivity == null) return
                fragment.logEvent("home_menu_btn")
                v!!.let {
                    // Closes a popup left open by an earlier tap, so at most one menu popup is
                    // shown at a time.
                    LanguageList.homeMenuPopup?.dismiss()
                    val popUpLayout = (theActivity as MainActivity).layoutInflater.inflate(R.layout.popup_window_layout, null, false)
                    val clearHistory: TextView = popUpLayout.findViewById(R.id.clearHistory)
                    val resubmitDownload: TextView = popUpLayout.findViewById(R.id.resubmitDownload)
                    val bugAndRequest: TextView = popUpLayout.findViewById(R.id.bugAndRequest)
                    val privacyPolicy: TextView = popUpLayout.findViewById(R.id.privacyPolicy)
                    val termAndCondition: TextView = popUpLayout.findViewById(R.id.termAndCondition)

                    // The cast requires the root of popup_window_layout to be a CardView; any
                    // other root type throws here.
                    val popupDialog: CardView = popUpLayout as CardView

                    // Initialize a new instance of popup window
                    val mPopupWindow = PopupWindow(popupDialog, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                    LanguageList.homeMenuPopup = mPopupWindow
                    mPopupWindow.setBackgroundDrawable(null)
                    mPopupWindow.isClippingEnabled = true
                    mPopupWindow.isFocusable = true
                    mPopupWindow.isTouchable = true
                    mPopupWindow.isOutsideTouchable = true
                    mPopupWindow.elevation = 50f

                    // Only the second element of the returned location is used, as the vertical
                    // offset.
                    val vLocation = LanguageList.getPopupLocation(v, popupDialog, theActivity)
                    // This moves the popup left of its anchor. For example, if dpToPx turns 185
                    // into 370 pixels and the button is 100 pixels wide, the x offset is -370 + 50
                    // = -320.
                    val xOffset = -LanguageList.dpToPx(185f, theActivity)
                    mPopupWindow.showAsDropDown(v, xOffset + v.width / 2, vLocation[1])

                    // The index passed to MenuOptionClickListener selects each menu action: 0
                    // resubmit, 1 clear history, 2 terms, 3 bug report, 4 privacy policy.
                    resubmitDownload.setOnClickListener(MenuOptionClickListener(fragment, 0))
                    clearHistory.setOnClickListener(MenuOptionClickListener(fragment, 1))
                    termAndCondition.setOnClickListener(MenuOptionClickListener(fragment, 2))
                    bugAndRequest.setOnClickListener(MenuOptionClickListener(fragment, 3))
                    privacyPolicy.setOnClickListener(MenuOptionClickListener(fragment, 4))
                }
            }

            2 -> {
                fragment.logEvent("home_see_more_btn")
                fragment.showMore()
            }

            3 -> {
                fragment.logEvent("home_premium_btn")
                val destination = fragment.findNavController().currentDestination
                // Navigates only from the home destination, so repeated taps after leaving it do
                // nothing.
                if (destination != null) {
                    if (destination.id == R.id.homeFragment) {
                        fragment.findNavController().navigate(R.id.premiumFragment, null, null)
                    }
                }
            }

            else -> {
                fragment.logEvent("home_how_to_down_tiktok_btn")
                val theActivity = fragment.activity
                if (theActivity != null) {
                    // With ads enabled, the how-to screen is opened only through the ad helper's
                    // first callback, and the second callback does nothing; the icon swap below
                    // happens only on the path without ads.
                    if (AppUtils.adsEnabled) {
                        InterstitialAdHelper(theActivity).showAd(
                            theActivity.getString(R.string.interstitial_ad_id),
                            "how_to_down",
                            { fragment.showHowToDownload() },
                            {}
                        )
                    } else {
                        // As with the premium button, navigation only happens while the home
                        // destination is current.
                        val destination = fragment.findNavController().currentDestination
                        if (destination != null) {
                            if (destination.id == R.id.homeFragment) {
                                fragment.findNavController().navigate(R.id.action_homeFragment_to_howToDownloadFragment, null, null)
                            }
                        }
                        // Swaps the TikTok go icon for the cross icon after the how-to screen is
                        // opened.
                        fragment.binding.ivGoTiktokHome.visibility = View.GONE
                        fragment.binding.ivCrossTiktokHome.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
