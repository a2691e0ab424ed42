/*
 * Deletes a downloaded item as a suspend block run in a coroutine scope: it removes the database
 * record first, then the file on disk, and then refreshes the fragment's list on the main thread.
 * On Android R and later, when the activity finds a media URI for the file, deletion goes through
 * a MediaStore delete request that is launched with the activity's result launcher. Otherwise the
 * file is deleted directly. Any exception, including one from the database delete, shows an error
 * instead of refreshing the list.
 */
package app.home

import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import com.cytadex.videodownloader.database.downloadFile.DownloadFile
import com.cytadex.videodownloader.activity.MainActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaFileDeleter(
    private val fragment: DownloadFragment,
    private val downloadFile: DownloadFile,
    private val fileToBeDeleted: File
) : suspend (CoroutineScope) -> Unit {

    constructor(fragment: DownloadFragment, downloadFile: DownloadFile, fileToBeDeleted: File, completion: Continuation<*>?) : this(fragment, downloadFile, fileToBeDeleted)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The record is deleted before the file is touched. If the file is already gone,
            // only the list is refreshed.
            fragment.dao().delete(downloadFile)

            if (fileToBeDeleted.exists()) {
                val mediaUri = (fragment.requireActivity() as MainActivity).getMediaUri(fileToBeDeleted)
                // Both a resolved URI and API level R or higher are needed; if either is missing,
                // the direct file delete below is used.
                if (mediaUri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val mainActivity = fragment.requireActivity() as MainActivity
                    val collection = listOf(mediaUri)
                    val sender = if (Build.VERSION.SDK_INT >= 30) {
                        MediaStore.createDeleteRequest(mainActivity.contentResolver, collection).intentSender
                    } else {
                        null
                    }
                    if (sender != null) {
                        // Launching returns at once, so the refresh below runs before the user has
                        // answered the delete request.
                        mainActivity.activityLauncher.launch(IntentSenderRequest.Builder(sender).build())
                    }
                    // Moves the list refresh onto the main thread, whatever dispatcher runs this
                    // block.
                    withContext(Dispatchers.Main) {
                        fragment.refreshList()
                    }
                } else {
                    // A file that stays is reported through the catch below.
                    if (!fileToBeDeleted.delete()) throw java.io.IOException("not deleted: $fileToBeDeleted")
                    withContext(Dispatchers.Main) {
                        fragment.refreshList()
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    fragment.refreshList()
                }
            }
        } catch (e: Throwable) {
            // Errors are shown on the main thread, and the list is not refreshed in this case.
            withContext(Dispatchers.Main) {
                fragment.showDeleteError()
            }
        }
    }
}
