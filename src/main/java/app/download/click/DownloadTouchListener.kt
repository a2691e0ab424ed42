/*
 * Starts or stops a download row's file transfer when the finger lifts off the row. The progress
 * icon's tag chooses the path. On stop, the FileDownloader task is paused and cleared, and
 * deleteDownload runs off the main thread. On start, after a network check, a new FileDownloader
 * task is built from the item's URL, path and optional cookie header. Then a unique WorkManager
 * job keyed by the folder path passes the task id, path, URL and title to NotificationWorkManager.
 */
package app.download.click

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.download.DownloadConfig
import app.home.DownloadFragment
import app.videolist.VideoAdapter
import com.cytadex.videodownloader.R
import com.cytadex.videodownloader.notificationWorkManager.NotificationWorkManager
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.cytadex.videodownloader.database.downloadFile.DownloadFile

/**
 * Holds the row's view holder, the DownloadFile it shows and the adapter; the adapter's owner must
 * be a DownloadFragment.
 */
class DownloadTouchListener(

    private val holder: DownloadItemViewHolder, private val item: DownloadFile, private val host: VideoAdapter
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // One tap is one action: only the finger's lift acts, as on the row's cancel icon.
        if (event.action != MotionEvent.ACTION_UP) return true

        // Throws ClassCastException if the adapter's owner is any other type.
        val fragment = host.owner as DownloadFragment





        // A tag equal to ic_stop selects the stop branch; any other tag, including none, starts a
        // new download.
        if (holder.binding.progressIcon.getTag() == R.drawable.ic_stop) {
            // The Long downloadId is narrowed to Int for FileDownloader, so pause and clear must
            // see the same converted id.
            FileDownloader.getImpl().pause(item.downloadId.toInt())
            // Runs after pause, so the task is halted before clear drops its stored data for this
            // id and path.
            FileDownloader.getImpl().clear(item.downloadId.toInt(), item.path)

            // Runs on the IO dispatcher in the fragment's lifecycle scope, so the deletion is
            // cancelled if that lifecycle is destroyed.
            fragment.lifecycleScope.launch(Dispatchers.IO) {

                deleteDownload(
                    host,
                    item
                )

            }


        } else {

            if (isInternetAvailable(holder.binding.root.context)) {

                // Set before the request is built, so it stays true even if a later step throws.
                DownloadFragment.setDownloading(true)
                val url = item.url
                val fileName = item.title

                val folderPath = item.path
                val context = holder.binding.root.context



                val builder: OneTimeWorkRequest.Builder

                val applicationContext: Context =
                    context.applicationContext.applicationContext
                // FileDownloader gets the application context before create is called below.
                FileDownloadHelper.holdContext(applicationContext)
                // Mode 0 is Context.MODE_PRIVATE.
                val storage: SharedPreferences = context.getSharedPreferences("all_video_downloader_preference", 0)
                // An IO scope is created here but not used afterwards.
                CoroutineScope(Dispatchers.IO)
              // Defaults to false when the key is absent, so the task may then use any network.
              val   downloadOnlyWifi = storage.getBoolean("isOnWifi", false)

                val headers: String = item.cookies
                var downloadId: Int

                // An empty cookie string skips the Cookie header; apart from that header, both
                // branches build the same task.
                if (headers.length > 0) {
                    val downloadRequest: BaseDownloadTask = FileDownloader.getImpl().create(url)
                    downloadRequest.setWifiRequired(downloadOnlyWifi)
                    downloadRequest.addHeader("Cookie", headers)
                    downloadRequest.setPath(
                        folderPath
                    )
                    // start returns the task id, which the worker later receives as a string.
                    downloadId = downloadRequest.start()

                } else {

                    val downloadRequest: BaseDownloadTask = FileDownloader.getImpl().create(url)
                    downloadRequest.setWifiRequired(downloadOnlyWifi)
                    downloadRequest.setPath(
                        folderPath
                    )
                    downloadId = downloadRequest.start()

                }


                // WorkManager input holds strings only, so the id is converted with toString.
                val workerParams: Data = workDataOf(
                    Pair<String, String>("downloadFileId", downloadId.toString()),
                    Pair<String, String>("downloadFilePath", folderPath),
                    Pair<String, String>("downloadFileUrl", url),
                    Pair<String, String>("downloadFileName", fileName)
                )
                builder = OneTimeWorkRequest.Builder(
                    NotificationWorkManager::class.java
                )
                val oneTimeWorkRequest: OneTimeWorkRequest = builder.setInputData(workerParams).build()

                // The workManager may not be set yet; the catch creates it from the
                // application context and enqueues again.
                try {

                    // Set before enqueueing, on both the normal and the fallback path.
                    NotificationWorkManager.notifyOnCompletion = true
                     // KEEP with the folder path as the unique name drops this request while
                     // unfinished work for the same path exists. For example, two quick taps on
                     // one row enqueue a single job.
                     DownloadConfig.workManager.enqueueUniqueWork(folderPath, ExistingWorkPolicy.KEEP, oneTimeWorkRequest)


                } catch (er: NullPointerException) {

                    NotificationWorkManager.notifyOnCompletion = true
                    // Stored in DownloadConfig, so later taps take the try path directly.
                    DownloadConfig.workManager = WorkManager.getInstance(context.applicationContext)
                    DownloadConfig.workManager.enqueueUniqueWork(
                       folderPath, ExistingWorkPolicy.KEEP,
                        oneTimeWorkRequest
                    )

                }


            } else {
                // Reached only when isInternetAvailable returns false; no task or job is created
                // then.
                Toast.makeText(
                    fragment.requireContext(),
                    holder.binding.root.context.getString(R.string.no_internet),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }



        // The event counts as consumed for every action type.
        return true
    }

    // True when the active network goes over Wi-Fi, cellular or Ethernet.
    private fun isInternetAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, counts as offline.
        val activeNetwork = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }


}
