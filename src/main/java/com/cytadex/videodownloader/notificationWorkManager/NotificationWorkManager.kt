/*
 * Runs a WorkManager coroutine worker that follows an already started FileDownloader task and
 * mirrors its progress in notifications. doWork makes sure the notification channel exists, reads
 * the task id, path and name from the input data and passes them to processDownload.
 * processDownload first puts the worker in the foreground with an indexing notification. It then
 * polls the task status and byte counts in a loop, re-posting a progress notification under the
 * same id until a stop code appears. Finally it re-reads the status, may record completion and
 * post a completion notification, asks the media scanner to index the file and removes the
 * progress notification.
 */
package com.cytadex.videodownloader.notificationWorkManager

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.MediaScannerConnection
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.cytadex.videodownloader.R
import com.cytadex.videodownloader.activity.MainActivity
import com.cytadex.videodownloader.MyApplication
import com.cytadex.videodownloader.database.MyDataBase
import app.di.ApplicationComponent
import com.liulishuo.filedownloader.FileDownloadServiceProxy
import com.liulishuo.filedownloader.FileDownloadList
import com.liulishuo.filedownloader.FileDownloader
import downloader.NotificationChannels
import com.liulishuo.filedownloader.util.FileDownloadHelper
import java.io.File
import java.util.Random
import kotlinx.coroutines.guava.await
import app.download.NoOpMediaScanListener
import com.liulishuo.filedownloader.util.FileDownloadUtils
import utils.AdUtils

class NotificationWorkManager(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    /**
     * When the manager is null, every notify, cancel and channel call in this worker is skipped
     * silently.
     */
    val notificationManager: NotificationManager? =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
    val notificationId: Int = getId().hashCode()
    /**
     * Starts false and is set only by the polling loop, which exits once it turns true.
     */
    var downloadFinished: Boolean = false

    override suspend fun doWork(): Result {
        // Notification channels exist only from API 26, so older devices skip this check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = notificationManager?.let { it1 -> NotificationChannels.getChannel(it1) }
            if (channel == null) {
                notificationManager?.createNotificationChannel(NotificationChannels.createChannel())
            }
        }
        val downloadFileId = inputData.getString("downloadFileId")
        val downloadFilePath = inputData.getString("downloadFilePath")
        val downloadFileUrl = inputData.getString("downloadFileUrl")
        val downloadFileName = inputData.getString("downloadFileName")
        // Suspends until the download stops being tracked, so the worker stays running for the
        // whole download.
        processDownload(applicationContext, downloadFileId, downloadFilePath, downloadFileName)

        // Success is returned whatever state the download ended in.
        return Result.success()
    }

    companion object {
        // Only the first completed download of the process posts a completion notification
        var notifyOnCompletion: Boolean = true
    }

    var statusText: String = ""
    /**
     * downloadFileId must be a numeric string, because it is forced non-null and parsed with
     * toInt.
     */
    suspend fun processDownload(context: Context, downloadFileId: String?, downloadFilePath: String?, downloadFileName: String?) {
        // Held before the loop because the disk check after it reads FileDownloadHelper.getAppContext().
        FileDownloadHelper.holdContext(context.applicationContext)
        var builder = NotificationCompat.Builder(context, "video_downloader_hd")
        builder.setSmallIcon(R.drawable.ic_bell)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setColor(ResourcesCompat.getColor(context.resources, R.color.app_color, null))
        builder.setContentTitle(context.getString(R.string.downloading))
        builder.setContentText(context.getString(R.string.we_are_indexing_please_wait))
        builder.setAutoCancel(true)
        val notification = builder.build()
        val foregroundInfo: ForegroundInfo
        // Only from API 33 is the data-sync foreground service type passed. Older versions get 0.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            foregroundInfo = ForegroundInfo(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            foregroundInfo = ForegroundInfo(notificationId, notification, 0)
        }
        // Awaited so that the worker is in the foreground before polling starts.
        setForegroundAsync(foregroundInfo).await()

        // Polls the download state until it reaches a paused, finished or failed state
        while (!downloadFinished) {
            val status = FileDownloader.getImpl().getStatus(downloadFileId!!.toInt(), downloadFilePath)
            // The status is compared through its string form, except 11, which is compared as a
            // byte. Any code not in this list shows the in-progress text.
            if (status.toString() == "1" || status.toString() == "10" || status.toString() == "6" || status == 11.toByte())
                statusText = context.getString(R.string.your_download_preparing)
            else
                statusText = context.getString(R.string.your_download_in_progress)

            // Prefers the live task in FileDownloadList and falls back to the download service.
            val downloadedFileSize = FileDownloadList.getImpl().get(downloadFileId.toInt())?.let { it.origin.largeFileSoFarBytes } ?: FileDownloadServiceProxy.getImpl().getSofar(downloadFileId.toInt())
            val totalFileSize = FileDownloadList.getImpl().get(downloadFileId.toInt())?.let { it.origin.largeFileTotalBytes } ?: FileDownloadServiceProxy.getImpl().getTotal(downloadFileId.toInt())
            // Any of these five codes ends the loop without posting a further progress update.
            if (status.toString().equals("-2", true) ||
                status.toString().equals("0", true)||
                status.toString().equals("5", true)||
                status.toString().equals("-3", true)||
                status.toString().equals("-1", true)) {
                downloadFinished = true
            }else {
                downloadFinished = false
                builder = NotificationCompat.Builder(context, "video_downloader_hd")
                builder.setSmallIcon(R.drawable.ic_bell)
                builder.setPriority(NotificationCompat.PRIORITY_LOW)
                builder.setOngoing(true)
                builder.setOnlyAlertOnce(true)
                builder.setContentTitle(downloadFileName)
                builder.setContentText(statusText)
                // In KB, so files over 2 GB still fit an Int.
                builder.setProgress((totalFileSize / 1024).toInt(), (downloadedFileSize / 1024).toInt(), false)
                val bigText = NotificationCompat.BigTextStyle()
                bigText.bigText("${AdUtils.formatSize(downloadedFileSize)} / ${AdUtils.formatSize(totalFileSize)}")
                builder.setStyle(bigText)
                notificationManager?.notify(notificationId, builder.build())
            }
        }

        // The status is read again after the loop and may differ from the last polled value. As in
        // the loop, the live task is preferred over the service.
        var status = FileDownloadList.getImpl().get(downloadFileId!!.toInt())?.let { it.origin.status } ?: FileDownloadServiceProxy.getImpl().getStatus(downloadFileId.toInt())
        // The override applies only when a path was given and the status is 0.
        if (downloadFilePath != null && status.toInt() == 0) {
            // An unknown state counts as completed when the file is already on disk
            val appContext = FileDownloadHelper.getAppContext()
            // The marker file is checked once per process and cached in FileDownloadUtils.
            if (FileDownloadUtils.isFilenameConverted(appContext) && File(downloadFilePath).exists()) {
                // Set to a value the completion branch below accepts.
                status = -3
            }
        }

        // The database is updated on every completion. Only the notification is limited by the
        // flag.
        if (status.toString().equals("-3", true) || status.toString().equals("4", true)) {
            if (notifyOnCompletion) {
                notifyOnCompletion = false
                val builder = NotificationCompat.Builder(context, "video_downloader_hd")
                builder.setSmallIcon(R.drawable.ic_bell)
                builder.setColor(ResourcesCompat.getColor(context.resources, R.color.app_color, null))
                builder.setContentTitle(downloadFileName.toString())
                // The size is read from the file on disk, not from the byte counts used in the
                // loop.
                builder.setContentText("(${AdUtils.formatSize(File(downloadFilePath.toString()).length())})")
                builder.setAutoCancel(true)

                // Tapping the notification opens MainActivity at the splash destination with a
                // flag marking the completion notification as the source.
                val pendingIntent = NavDeepLinkBuilder(applicationContext)
                    .setGraph(R.xml.nav_graph)
                    .setDestination(R.id.splashFragment)
                    .setArguments(bundleOf("isFileCompleteFromNotification" to true))
                    .setComponentName(MainActivity::class.java)
                    .createPendingIntent()
                builder.setContentIntent(pendingIntent)
                // A random id keeps this notification separate from notificationId, so the cancel
                // at the end does not remove it.
                notificationManager?.notify(Random().nextInt(), builder.build())
            }
            // The app's own database instance, so the lists it feeds see the change.
            val database = ((context.applicationContext as MyApplication).generatedComponent() as ApplicationComponent)
                .databaseProvider.get() as MyDataBase
            database.downloadDao().markDownloadCompleted(downloadFileId)
        }

        // Runs for every outcome, including failed or paused downloads. Any exception from
        // scanning or broadcasting is ignored, so the progress notification is still cancelled.
        try {
            MediaScannerConnection.scanFile(context, arrayOf(downloadFilePath), null, NoOpMediaScanListener())
            val externalUri = Uri.fromFile(File(downloadFilePath.toString()))
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, externalUri))
        } catch (e: Exception) {
        }

        // Removes the foreground and progress notification that was posted under notificationId.
        notificationManager?.cancel(notificationId)
    }

}
