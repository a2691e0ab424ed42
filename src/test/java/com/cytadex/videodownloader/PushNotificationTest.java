/*
 * Simulates push delivery end to end under Robolectric. deliver broadcasts a RECEIVE intent to the
 * messaging receiver and polls the shadow application for the MESSAGING_EVENT service start that
 * follows. It then replays that intent into a FirebaseFCMService controller. The tests then poll
 * the shadow NotificationManager for the posted notification. The static ServiceStarter queue is
 * reset before each test so that messages from one test never reach another.
 */
package com.cytadex.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.firebase.FirebaseFCMService;
import com.google.firebase.messaging.ServiceStarter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

/** Issue 11, push: a message from Firebase Cloud Messaging reaches the app's messaging service. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /**
     * Delivers a push message as Play services does: a broadcast to firebase-messaging's receiver,
     * which starts the messaging service (its start command is run here as Android would).
     */
    static void deliver(ServiceController<FirebaseFCMService> service, Intent message) throws InterruptedException {
        Application app = (Application) TestApp.context();
        // The RECEIVE action, the app's own package and the foreground flag give the broadcast the
        // shape a real push message has when it reaches the app.
        message.setAction("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        // The sender holds the permission the receiver asks for (here the sender runs in-process).
        shadowOf(app).grantPermissions("com.google.android.c2dm.permission.SEND");
        app.sendBroadcast(message);
        TestApp.idle();
        // The acknowledgement of an earlier message starts Play services' service: skip it.
        Intent started = null;
        // Polls up to 1500 times, 20 ms apart (about 30 seconds), because the service start is not
        // recorded at the moment of the broadcast. Each start with another action is taken off the
        // queue and passed over.
        for (int i = 0; i < 1500 && ((started = shadowOf(app).getNextStartedService()) == null
                || !"com.google.firebase.MESSAGING_EVENT".equals(started.getAction())); i++) {
            Thread.sleep(20);
        }
        assertNotNull("the messaging service is started", started);
        // Runs onStartCommand with flags 0 and start id 1 on the controller's service, using the
        // intent the receiver produced.
        service.withIntent(started).startCommand(0, 1);
    }

    /** Firebase keeps the messages on their way to the service in one static queue: start empty. */
    @Before
    public void emptyTheMessageQueue() {
        ServiceStarter.setForTesting(null);
    }

    static NotificationManager notifications() {
        // The system NotificationManager whose shadow records every notification the service
        // posts.
        return (NotificationManager) TestApp.context().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aMessageWithANotificationPayloadPostsANotificationThatOpensTheApp() throws InterruptedException {
        // The gcm.n.* extras form the notification payload. Its title and body are the texts the
        // assertions below expect to see on the notification.
        deliver(Robolectric.buildService(FirebaseFCMService.class).create(), new Intent().putExtra("google.message_id", "0:1").putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.title", "New videos").putExtra("gcm.n.body", "Ten new clips to save"));
        // Waits up to about 30 seconds for the first notification, since the service posts it
        // after the start command returns.
        for (int i = 0; i < 1500 && shadowOf(notifications()).size() == 0; i++) {
            Thread.sleep(20);
        }
        Notification notification = shadowOf(notifications()).getNotification(0);
        assertNotNull(notification);
        // The notification uses the firebase_fcm channel, and that channel must also be registered
        // on the manager.
        assertEquals("firebase_fcm", notification.getChannelId());
        assertNotNull(notifications().getNotificationChannel("firebase_fcm"));
        assertEquals("New videos", shadowOf(notification).getContentTitle());
        assertEquals("Ten new clips to save", shadowOf(notification).getContentText());
        // The content PendingIntent must target MainActivity, so tapping the notification opens
        // the app.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void aDataOnlyMessagePostsNothing() throws InterruptedException {
        ServiceController<FirebaseFCMService> service = Robolectric.buildService(FirebaseFCMService.class).create();
        // No gcm.n extras at all, so this is a data-only message.
        deliver(service, new Intent().putExtra("google.message_id", "0:2").putExtra("videoId", "42"));
        // A later message with a payload: the service handles its messages in order.
        deliver(service, new Intent().putExtra("google.message_id", "0:3").putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.title", "Later").putExtra("gcm.n.body", "After the data"));
        for (int i = 0; i < 1500 && shadowOf(notifications()).size() == 0; i++) {
            Thread.sleep(20);
        }
        // Exactly one FireBaseFCM log line across both messages, and notification 0 is the later
        // message's, titled Later, so nothing was posted for the data-only one.
        assertEquals(1, ShadowLog.getLogsForTag("FireBaseFCM").size());
        assertEquals("Later", shadowOf(shadowOf(notifications()).getNotification(0)).getContentTitle());
    }
}
