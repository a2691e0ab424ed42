/*
 * Handles one button of an Instagram web screen by its fixed action code: 0 goes back, 1 pastes
 * clipboard text into the URL field, 2 submits the field, and any other value opens the Instagram
 * site. Submitted text is routed by substring: TikTok links go to openTikTok, Instagram links load
 * into the fragment's WebView through WebPageLoader, and other text goes to openWebsite. Each
 * branch logs an event first and keeps no state of its own.
 */
package app.download.actions

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.cytadex.videodownloader.R
import com.cytadex.videodownloader.activity.MainActivity
import com.cytadex.videodownloader.fragmentUi.web.InstagramFragment
import timber.log.Timber
import web.WebPageLoader

class InstagramClickListener(
    val fragment: InstagramFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.logEvent("back_instagram")
                fragment.onBackPressedCallback.handleBack()
            }
            1 -> {
                fragment.logEvent("paste_instagram")
                // Does nothing without an attached activity; the cast throws unless the host is
                // MainActivity.
                fragment.activity?.let { activity ->
                    (activity as MainActivity).readClipboardLink {
                        // The field is cleared before appending, so the clipboard text replaces
                        // its content rather than extending it.
                        ClipboardUtils.getTextFromClipboard(activity) { text ->
                            fragment.binding.urlInput.text
                                .clear()
                            fragment.binding.urlInput.text
                                .append(text)
                            fragment.binding.downloadButton
                                .background = ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.ic_blue_button_bg
                            )
                        }
                    }
                }
            }
            2 -> {
                fragment.logEvent("download_instagram")
                fragment.binding.downloadButton.clearAnimation()
                // Hides the keyboard, using a fresh View when nothing has focus so there is always
                // an object to read the window token from.
                fragment.activity?.also { activity ->
                    (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
                }
                if (fragment.binding.urlInput.text.isNotEmpty()) {
                    // YouTube links are handed to the activity instead of being opened here
                    if (!(
                                fragment.binding.urlInput.text.contains(
                                    "youtube", true
                                ) || fragment.binding.urlInput.text
                                    .contains("you tube", true)
                            )
                    ) {
                        // The TikTok check comes first, so text holding both words, such as
                        // "tiktok.com/@instagram/video/1", goes to openTikTok; both checks ignore
                        // case.
                        if (fragment.binding.urlInput.text
                                .contains("tiktok", true)
                        ) {
                            fragment.openTikTok(fragment.binding.urlInput.text.toString())
                        } else if (fragment.binding.urlInput.text
                                .contains("instagram", true)
                        ) {
                            // run makes the activity the receiver, so this below is the activity;
                            // the load is skipped when the fragment is detached.
                            fragment.activity?.run {
                                WebPageLoader(
                                    fragment.binding.webView,
                                    this,
                                    fragment.binding.urlInput.text.toString()
                                ) {
                                    Timber.d("load:loadUrl")
                                }.load()
                            }
                        } else {
                            fragment.openWebsite(fragment.binding.urlInput.text.toString())
                            // Only this path empties the field; TikTok and Instagram links stay in
                            // it after submit.
                            fragment.binding.urlInput.setText("")
                        }
                    } else {
                        fragment.activity?.also { (it as MainActivity).showConfirmDialog() }
                    }
                    fragment.binding.urlInput.clearFocus()
                }
            }
            else -> {
                fragment.logEvent("login_instagram")
                // Reached by any action code outside 0 to 2.
                fragment.openWebsite("https://www.instagram.com")
            }
        }
    }
}
