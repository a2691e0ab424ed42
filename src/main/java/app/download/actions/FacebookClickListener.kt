/*
 * Handles one button of a Facebook web screen, picking the behaviour from the fixed action code: 0
 * goes back, 1 pastes clipboard text into the URL field, 2 submits that field, and any other value
 * opens the mobile Facebook site. Each branch logs an event first and then acts only through the
 * fragment's binding and methods, holding no state of its own.
 */
package app.download.actions

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.cytadex.videodownloader.R
import com.cytadex.videodownloader.activity.MainActivity
import com.cytadex.videodownloader.fragmentUi.web.FacebookFragment

class FacebookClickListener(
    val fragment: FacebookFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.logEvent("back_facebook")
                fragment.onBackPressedCallback.handleBack()
            }
            1 -> {
                fragment.logEvent("paste_facebook")
                // Skipped when the fragment has no activity; the cast throws if the host is not
                // MainActivity.
                fragment.activity?.let { activity ->
                    (activity as MainActivity).readClipboardLink {
                        // Clearing before appending makes the clipboard text replace the whole
                        // field, after which the download button gets the blue background.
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
                fragment.logEvent("download_facebook")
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
                        // Matching ignores case, so "YouTube.com/x" takes the dialog path while
                        // any other non-empty text reaches openWebsite.
                        fragment.openWebsite(fragment.binding.urlInput.text.toString())
                        fragment.binding.urlInput.setText("")
                    } else {
                        fragment.activity?.also { (it as MainActivity).showConfirmDialog() }
                    }
                    // Runs on both paths, but only when the field had text.
                    fragment.binding.urlInput.clearFocus()
                }
            }
            else -> {
                fragment.logEvent("login_facebook")
                fragment.openWebsite("https://m.facebook.com")
            }
        }
    }
}
