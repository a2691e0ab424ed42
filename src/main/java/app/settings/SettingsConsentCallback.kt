/*
 * Only reports problems: when the form is dismissed it logs the form error's message and otherwise
 * does nothing.
 */
package app.settings

import android.util.Log
import com.cytadex.videodownloader.fragmentUi.settings.SettingsFragment
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/** Called when the privacy options form of the settings screen closes. */
class SettingsConsentCallback(val fragment: SettingsFragment, val index: Int) :
    ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        // A null formError means the form closed without an error, and then nothing is logged.
        if (formError != null) {
            Log.i("SettingsConsent", "privacy options form: ${formError.message}")
        }
    }
}
