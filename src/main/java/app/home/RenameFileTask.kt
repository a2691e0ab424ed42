package app.home

import android.app.AlertDialog
import android.widget.EditText
import android.widget.Toast
import app.binding.DialogRenameBinding
import com.cytadex.videodownloader.R
import java.io.File
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RenameFileTask(
    private val theFvBinding: DialogRenameBinding,
    private val filePathUri: File,
    private val theActivity: DownloadFragment,
    private val dialog: AlertDialog
) : suspend (CoroutineScope) -> Unit {

    constructor(theFvBinding: DialogRenameBinding, filePathUri: File, theActivity: DownloadFragment, dialog: AlertDialog, completion: Continuation<*>?) : this(theFvBinding, filePathUri, theActivity, dialog)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val text = (theFvBinding.etFileName as EditText).text.trim().toString()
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
            // Any failure closes the dialog and says that the rename did not happen.
            withContext(Dispatchers.Main) {
                dialog.dismiss()
                Toast.makeText(theActivity.requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
