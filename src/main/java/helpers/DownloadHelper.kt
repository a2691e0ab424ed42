/*
 * Runs the steps of one download start in a fixed order: set up FileDownloader, build and start
 * the task, record the row, then enqueue the notification worker. The id returned by start links
 * these steps and is stored as text both in the row and in the worker input. The shared state
 * lives in DownloadConfig, which holds the target folder and a cached WorkManager, and in the
 * static notifyOnCompletion flag of NotificationWorkManager.
 */
package helpers

import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.download.DownloadConfig
import app.viewmodel.SharedViewModel
import com.cytadex.videodownloader.activity.MainActivity
import com.cytadex.videodownloader.database.downloadFile.DownloadFile
import com.cytadex.videodownloader.model.downloads.DownloadDataModel
import com.cytadex.videodownloader.notificationWorkManager.NotificationWorkManager
import com.liulishuo.filedownloader.FileDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts the download of one entry (option) of a DownloadDataModel: FileDownloader writes the file
 * into DownloadConfig.downloadDirectory, a DownloadFile row records it for the downloads list and
 * NotificationWorkManager follows it with a notification, as a restart from that list does.
 */
object DownloadHelper {

    @JvmStatic
    fun startDownload(activity: MainActivity, viewModel: SharedViewModel, model: DownloadDataModel, option: Int) {
        // option must be a valid index into urlList; otherwise this throws before anything is
        // started.
        val entry = model.urlList[option]
        val context = activity.applicationContext
        // setup runs on every start with the application context, so the library is initialised
        // before create is called.
        FileDownloader.setup(context)
        // For example, title "clip" and extension "mp4" give "clip.mp4". path only appends that
        // name, so downloadDirectory must already end with a separator.
        val fileName = model.title + "." + entry.extension
        val path = DownloadConfig.downloadDirectory + fileName
        // A missing setting means downloads are allowed on any network.
        val wifiOnly = activity.sharePref.preferences.getBoolean("isOnWifi", false)
        val task = FileDownloader.getImpl().create(entry.url).setPath(path).setWifiRequired(wifiOnly)
        // cookies holds a whole header line ("Cookie: ...") when the site needs one
        if (model.cookies.isNotEmpty()) {
            task.addHeader(model.cookies)
        }
        // start begins the transfer and returns its id, the key that ties the row and the worker
        // below to this task.
        val downloadId = task.start()

        val row = DownloadFile(
            0, downloadId.toString(), model.siteName, model.title, model.description, model.thumbnail,
            model.duration, model.cookies, entry.url, entry.quality, entry.resolution, entry.extension,
            entry.size, path, false, model.postUrl
        )
        // The DAO blocks, so the row is written off the main thread.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.repository.dao.insert(row)
        }

        // All worker inputs are strings, so an id of 42 is passed as "42".
        val workerParams = workDataOf(
            "downloadFileId" to downloadId.toString(),
            "downloadFilePath" to path,
            "downloadFileUrl" to entry.url,
            "downloadFileName" to fileName
        )
        val request = OneTimeWorkRequest.Builder(NotificationWorkManager::class.java).setInputData(workerParams).build()
        // The flag is static on the worker class, so setting it here affects every
        // NotificationWorkManager, not only this request.
        NotificationWorkManager.notifyOnCompletion = true
        // The WorkManager is looked up once, cached in DownloadConfig and reused on later starts.
        if (DownloadConfig.workManager == null) {
            DownloadConfig.workManager = WorkManager.getInstance(context)
        }
        // One worker per file: a second start of the same path keeps the running one.
        DownloadConfig.workManager.enqueueUniqueWork(path, ExistingWorkPolicy.KEEP, request)
    }
}
