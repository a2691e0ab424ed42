/*
 * Shows the soft keyboard for an EditText in two passes: mode 0 posts a new instance with mode 1
 * to the main looper 150 ms later, and any other mode focuses the field and asks the input method
 * to show the keyboard.
 */
package app.download

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class SoftInputShower(
    val editText: EditText,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // Show the keyboard after a short delay
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(SoftInputShower(editText, 1), 150L)
            }

            else -> {
                // Request focus and show keyboard
                editText.requestFocus()
                val imm =
                    editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
