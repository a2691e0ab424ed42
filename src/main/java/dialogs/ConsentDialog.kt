/*
 * A Dialog that builds its own content each time it is shown: a horizontal row holding a spinner
 * and a loading text. style must be set before show is called, because show reads it first and
 * then builds the content.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.cytadex.videodownloader.R

/**
 * The wait dialog the splash shows while the consent status is checked: a spinner and a short
 * text. Style 1 cannot be cancelled by the user; any other style can.
 */
class ConsentDialog(context: Context) : Dialog(context) {
    var style = 0

    override fun show() {
        setCancelable(style != 1)
        val content = LinearLayout(context)
        content.orientation = LinearLayout.HORIZONTAL
        content.gravity = Gravity.CENTER_VERTICAL
        // The padding is 24 dp in pixels, for example 24 × 2.0 = 48 px at density 2.0; toInt
        // truncates, so 24 × 1.33 = 31.92 gives 31.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        content.setPadding(padding, padding, padding, padding)
        content.addView(ProgressBar(context))
        val text = TextView(context)
        text.setText(R.string.consent_loading)
        text.setPadding(padding, 0, 0, 0)
        content.addView(text)
        // The row is built again on every show, so a second show replaces the old content instead
        // of adding to it.
        setContentView(content)
        super.show()
    }
}
