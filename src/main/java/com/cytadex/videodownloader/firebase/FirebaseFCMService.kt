/*
 * Handles Firebase Cloud Messaging callbacks: new tokens are only logged, and a message carrying a
 * notification payload is turned into a local notification that opens MainActivity. Messages
 * without that payload produce nothing here.
 */
package com.cytadex.videodownloader.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.cytadex.videodownloader.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.cytadex.videodownloader.activity.MainActivity

class FirebaseFCMService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        Log.i("FireBaseFCM", "onNewToken: $token")
    }

    override  fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notification = remoteMessage.notification
        if (notification != null) {
            showNotification(notification.title, notification.body)
        }
    }

    private fun showNotification(title: String?, body: String?) {
        Log.i("FireBaseFCM", "showNotification: $title --- $body")
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP finishes activities above an existing MainActivity instead of stacking a new
        // copy on top.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // ONE_SHOT lets the pending intent fire only once.
        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val builder =
            NotificationCompat.Builder(this, "firebase_fcm")
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26; the channel id matches the one given to
        // the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel("firebase_fcm", "Firebase FCM", NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }

        // Fixed id 0, so each new message replaces the previous notification.
        notificationManager.notify(0, builder.build())
    }
}
