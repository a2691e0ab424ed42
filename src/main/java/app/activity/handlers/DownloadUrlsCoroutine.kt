/*
 * Walks the URL list of a download data model and asks the main activity to confirm and download
 * each entry by index, suspending 300 ms between entries. The wrapper class lets that loop be
 * passed as a suspend block that takes a CoroutineScope.
 */
package app.activity.handlers

import com.cytadex.videodownloader.activity.MainActivity
import com.cytadex.videodownloader.model.downloads.DownloadDataModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** downloadUrls as a coroutine block (ActionInvoker launches it on the activity's scope). */
class DownloadUrlsCoroutine(
    private val downloadDataModel: DownloadDataModel,
    private val mainActivity: MainActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        downloadUrls(downloadDataModel, mainActivity)
    }
}

suspend fun downloadUrls(downloadDataModel: DownloadDataModel,
                                 mainActivity: MainActivity) {
    MainActivity.run {
        for ((i, item) in downloadDataModel.urlList.withIndex())
        {
            // Only the first entry, index 0, passes true as the last argument.
            mainActivity.confirmAndDownload(i, downloadDataModel,
                i == 0)

            delay(300)
        }
    }


}
