/*
 * Lets a row hold a listener while a tap still has no effect.
 */
package app.settings

import android.view.View

/** For settings rows that do nothing when tapped. */
class SettingsBlankClickListener : View.OnClickListener {
    override fun onClick(view: View) {
    }
}
