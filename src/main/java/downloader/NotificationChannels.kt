/*
 * Names the single channel that download notifications use and offers one way to look it up and
 * one to build it. createChannel only constructs the object; the channel exists once it is passed
 * to NotificationManager.createNotificationChannel.
 */
package downloader

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The notification channel of the download notifications (NotificationWorkManager).
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannels {
    const val CHANNEL_ID = "video_downloader_hd"

    // null until the channel was created
    fun getChannel(manager: NotificationManager): NotificationChannel? =
        manager.getNotificationChannel(CHANNEL_ID)

    fun createChannel(): NotificationChannel =
        NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_DEFAULT)
}
