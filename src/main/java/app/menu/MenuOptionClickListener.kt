/*
 * Turns a tap on one home menu entry into its action, chosen by the option number given at
 * construction. Each tap first closes the shared menu popup and logs an event through the home
 * fragment. It then refills the link field, clears history on a background thread, opens a web
 * page or moves to the feedback screen.
 */
package app.menu

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.home.HomeFragment
import app.util.LanguageList
import app.viewmodel.SharedViewModel
import androidx.lifecycle.ViewModelProvider
import com.cytadex.videodownloader.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Entries of the home menu: 0 resubmit the copied link, 1 clear the browsing history, 2 terms,
 * 3 bug report and requests, 4 privacy policy.
 */
class MenuOptionClickListener(private val fragment: HomeFragment, private val option: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        LanguageList.homeMenuPopup?.dismiss()
        when (option) {
            0 -> {
                fragment.logEvent("home_menu_resubmit")
                // The copied link goes into the link field and through the download button again
                val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // An empty clipboard, or a clip without text, gives an empty string, and the
                // button is still pressed with it.
                val text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString() ?: ""
                fragment.binding.searchField.setText(text)
                fragment.binding.actionButton.performClick()
            }
            1 -> {
                fragment.logEvent("home_menu_clear_history")
                // Scoped to the activity, so this is the same SharedViewModel instance that other
                // screens of that activity hold.
                val viewModel = ViewModelProvider(fragment.requireActivity()).get(SharedViewModel::class.java)
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    viewModel.repository.dao.clearHistory()
                }
                // Shown right away, without waiting for the IO job to finish.
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.history_cleared), Toast.LENGTH_SHORT).show()
            }
            2 -> {
                fragment.logEvent("home_menu_terms")
                openPage(fragment.getString(R.string.terms_url))
            }
            3 -> {
                fragment.logEvent("home_menu_bug_report")
                // Navigates only from the home destination, so a second tap after navigating does
                // not push the feedback screen twice.
                if (NavHostFragment.findNavController(fragment).currentBackStackEntry?.destination?.id == R.id.homeFragment) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.feedbackFragment)
                }
            }
            else -> {
                // Any option number above 3 lands here too.
                fragment.logEvent("home_menu_privacy")
                openPage(fragment.getString(R.string.privacy_url))
            }
        }
    }

    // Opens the page in a browser app; nothing happens when no app handles it
    private fun openPage(url: String) {
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
