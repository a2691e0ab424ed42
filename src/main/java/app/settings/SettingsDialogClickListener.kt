/*
 * Whatever the button number, a tap dismisses the given dialog and does nothing else.
 */
package app.settings

import android.app.AlertDialog
import android.view.View
import com.cytadex.videodownloader.fragmentUi.settings.SettingsFragment

/** The two buttons of the ads content dialog: 1 is the negative one, 2 the positive one. Both close it. */
class SettingsDialogClickListener(val fragment: SettingsFragment, val dialog: AlertDialog, val button: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
