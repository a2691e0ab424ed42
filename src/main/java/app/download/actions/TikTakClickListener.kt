/*
 * Handles one button of a TikTak web screen by its fixed action code: 0 goes back, 1 pastes
 * clipboard text into the URL field, and every other value submits the field. Non-YouTube text is
 * passed to the fragment's downloadVideo rather than opened as a page. Each branch logs an event
 * first and works only through the fragment's binding and methods.
 */
package app.download.actions

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.cytadex.videodownloader.R
import com.cytadex.videodownloader.activity.MainActivity
import com.cytadex.videodownloader.fragmentUi.web.TikTakFragment

class TikTakClickListener(
    val fragment: TikTakFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.logEvent("back_tiktak")
                fragment.onBackPressedCallback.handleBack()
            }
            1 -> {
                fragment.logEvent("paste_tiktak")
                // Skipped when no activity is attached; the cast throws unless the host is
                // MainActivity.
                fragment.activity?.let { activity ->
                    (activity as MainActivity).readClipboardLink {
                        // Clearing first makes the clipboard text replace the field's content; the
                        // button then gets the blue background.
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
            else -> {
                // There is no separate login branch, so codes 2, 3 or -1 all submit.
                fragment.logEvent("download_tiktak")
                fragment.binding.downloadButton.clearAnimation()
                fragment.activity?.also { activity ->
                    (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
                }
                // With an empty field nothing past the keyboard hiding runs.
                if (fragment.binding.urlInput.text.isNotEmpty()) {
                    // YouTube links are handed to the activity instead of being opened here
                    if (!(
                                fragment.binding.urlInput.text.contains(
                                    "youtube", true
                                ) || fragment.binding.urlInput.text
                                    .contains("you tube", true)
                            )
                    ) {
                        fragment.downloadVideo(fragment.binding.urlInput.text.toString())
                        // Cleared only after downloadVideo returns; on the YouTube path the text
                        // stays.
                        fragment.binding.urlInput.setText("")
                    } else {
                        fragment.activity?.also { (it as MainActivity).showConfirmDialog() }
                    }
                    fragment.binding.urlInput.clearFocus()
                }
            }
        }
    }
}
