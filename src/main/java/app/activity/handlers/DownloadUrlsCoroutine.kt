package app.activity.handlers

import com.cytadex.videodownloader.activity.MainActivity
import com.cytadex.videodownloader.model.downloads.DownloadDataModel
import kotlinx.coroutines.delay

/**
 * The last argument is true only for the first URL; items are spaced 300 ms apart.
 */
suspend fun downloadUrls(downloadDataModel: DownloadDataModel,
                                 mainActivity: MainActivity) {
        for ((i, item) in downloadDataModel.urlList.withIndex())
        {
            mainActivity.confirmAndDownload(i!!, downloadDataModel,
                i == 0)

            delay(300)
        }


}
