/*
 * Renames a downloaded file to the name typed in the rename dialog, as a suspend block run in a
 * coroutine scope. The typed name is trimmed and cleaned up, the original extension is kept, and
 * the new path stays in the same directory. If that name already exists, the fragment shows a
 * name-taken message and the dialog stays open; otherwise the fragment's renameFile does the
 * rename and the dialog closes.
 */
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
    private val dialogBinding: DialogRenameBinding,
    private val file: File,
    private val fragment: DownloadFragment,
    private val dialog: AlertDialog
) : suspend (CoroutineScope) -> Unit {

    constructor(dialogBinding: DialogRenameBinding, file: File, fragment: DownloadFragment, dialog: AlertDialog, completion: Continuation<*>?) : this(dialogBinding, file, fragment, dialog)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val text = (dialogBinding.etFileName as EditText).text.trim().toString()
            var name = text
            //replace every character that is not a letter, digit, underscore or whitespace
            val pattern = Pattern.compile("[^\\w\\s]")
            val matcher = pattern.matcher(name)
            // replaceAll resets the matcher, so the match already found by find is replaced along
            // with all later ones.
            if (matcher.find()) {
                name = matcher.replaceAll("_")
            }

            // Only the typed part changes. For example, with file a.mp4 and the name "clip _1",
            // newName is "clip _1.mp4".
            val newName = "${name}.${file.extension}"
            val newFile = File(file.parent, newName)

            // The clash check uses the sanitized name, so two typed names that clean up to the
            // same text collide.
            if (newFile.exists()) {
                withContext(Dispatchers.Main) {
                    fragment.showNameTaken(dialogBinding)
                }
            } else {
                // renameFile receives both the full new name and the bare name without its
                // extension.
                fragment.renameFile(file, newName, name)
                withContext(Dispatchers.Main) {
                    dialog.dismiss()
                }
            }
        } catch (e: Throwable) {
            // Any failure closes the dialog and says that the rename did not happen.
            withContext(Dispatchers.Main) {
                dialog.dismiss()
                Toast.makeText(fragment.requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
