package app.home

import android.app.AlertDialog
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.binding.FragmentHolder
import app.splash.SplashData
import com.cytadex.videodownloader.fragmentUi.splash.SplashFragment
import java.io.File
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RenameFileTask(
    private val theFvBinding: FragmentHolder,
    private val filePathUri: File,
    private val theActivity: InterstitialHolder,
    private val dialog: AlertDialog
) {
    suspend fun run() {
        try {
            val text = (theFvBinding.view as EditText).text.trim().toString()
            var s = text
            //replace every character that is not a letter, digit, underscore or whitespace
            val pattern = Pattern.compile("[^\\w\\s]")
            val matcher = pattern.matcher(s)
            if (matcher.find()) {
                // Example: "my clip!" becomes "my clip_", because whitespace inside the name is
                // kept.
                s = matcher.replaceAll("_")
            }

            // The original extension is kept, so renaming clip.mp4 to "a.b" gives "a_b.mp4".
            val xxx = "${s}.${filePathUri.extension}"
            val newFileName = File(filePathUri.parent, xxx)

            // An existing file is never overwritten. The dialog stays open so another name can be
            // entered.
            if (newFileName.exists()) {
                withContext(Dispatchers.Main) {
                    theActivity.showNameTaken(theFvBinding)
                }
            } else {
                theActivity.renameFile(filePathUri, xxx, s)
                withContext(Dispatchers.Main) {
                    dialog.dismiss()
                }
            }
        } catch (e: Throwable) {
            // Any failure only closes the dialog, with no message shown.
            withContext(Dispatchers.Main) {
                dialog.dismiss()
            }
        }
    }
}

class SplashDelayTask(
    private val fragment: SplashFragment,
    private val activity: FragmentActivity,
    private val data: SplashData
) {
    suspend fun run() {
        try {
            // Waits half a second before proceeding. If anything here throws, the activity is
            // finished instead.
            delay(500L)
            withContext(Dispatchers.Main) {
                fragment.proceed(activity, data)
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                activity.finish()
            }
        }
    }
}
