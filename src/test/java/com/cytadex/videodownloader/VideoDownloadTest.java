/*
 * Follows the app's download path from a link on a page to a file on disk. Tests open the browser
 * screen on a StandInServer page and hand links to WebFragment.getJavaScriptData, then read the
 * quality sheet, toasts, the progress dialog, database rows and notifications. Background threads
 * post their results to the main looper, so waitFor keeps idling it while polling a condition
 * against a deadline. Static state the app keeps between tests is cleared after each one. Tests
 * that really download set up WorkManager and FileDownloader before launching.
 */
package com.cytadex.videodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.fragmentUi.main.HostFragment;
import com.cytadex.videodownloader.fragmentUi.web.TikTakFragment;
import com.cytadex.videodownloader.fragmentUi.web.WebFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.download.DownloadConfig;
import app.download.InstagramLinkFinder;
import app.download.InstagramLinkBridge;
import app.download.ProgressDialogHelper;
import app.download.actions.WebErrorSuspendLambda;
import app.download.click.QualityViewHolder;
import app.home.HomeFragment;
import kotlin.Unit;

/**
 * Issue 5: a video found on a page becomes a file on disk. The page's download button is a call of
 * WebFragment.getJavaScriptData (no script runs under Robolectric); the app's API, the tikwm API
 * and the media files come from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDownloadTest {
    /**
     * A page link the API on StandInServer answers; the tests below expect its qualities 380 and
     * 720 and the title "Dailymotion sample".
     */
    private static final String DAILYMOTION = "https://www.dailymotion.com/video/x8abcde";
    /**
     * Base address of StandInServer, used to build the media links that the app then fetches.
     */
    private String host;

    @Before
    public void setUp() {
        // Starting the server here makes host available before launchHome starts it again, which
        // returns the same shared server.
        host = TestApp.standIn().host;
    }

    @After
    public void tearDown() {
        // These statics outlive a test. Clearing them keeps the next test from seeing an old
        // WorkManager, an old progress dialog or the finder page property.
        DownloadConfig.workManager = null;
        WorkManagerImpl.setDelegate(null);
        ProgressDialogHelper.dialog = null;
        System.clearProperty(InstagramLinkFinder.PAGE_PROPERTY);
    }

    @Test
    public void linksFromThePageBecomeTheSheetsOptionsAndABlobIsRefused() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            WebFragment web = browser(activity);
            // an Instagram video's blob: address cannot be downloaded
            web.getJavaScriptData("blob:https://www.instagram.com/1", "", "instagram", "");
            // The toast follows background work, so it is polled for instead of read straight
            // away.
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 10);
            assertEquals(activity.getString(R.string.invalid_instagram_link), ShadowToast.getTextOfLatestToast());
            // The refused link must not open the quality sheet.
            assertFalse(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);

            // a 9gag resource gets the 9gag buttons; a tap calls the page's "javaScript" interface
            WebView webView = (WebView) web.binding.webView;
            // onLoadResource is called by hand, as the WebView would call it for a fetched
            // resource. The app answers a 9gag media address by loading a javascript: URL that
            // calls back into getJavaScriptData.
            shadowOf(webView).getWebViewClient().onLoadResource(webView, "https://img-9gag-fun.9cache.com/photo/a.mp4");
            assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("javascript:"));
            assertTrue(shadowOf(webView).getLastLoadedUrl().contains("javaScript.getJavaScriptData("));
            ((WebFragment) shadowOf(webView).getJavascriptInterface("javaScript"))
                    .getJavaScriptData(host + "/media/clip1.mp4", "A clip", "9gag", host + "/media/thumb.png");

            BottomSheetDialog sheet = sheet();
            // A plain file link yields one quality, "360".
            assertEquals(List.of("360"), qualities(sheet));
            // The name is the title, "_9gag_" and a run of digits.
            assertTrue(text(sheet, R.id.tvVideoName).matches("A clip_9gag_\\d+"));
            assertEquals("Path:" + DownloadConfig.downloadDirectory, text(sheet, R.id.tvPath));
            // The progress dialog exists but is no longer showing: it was shown for the lookup and
            // dismissed once the sheet came up.
            assertFalse(ProgressDialogHelper.dialog.isShowing());
        }
    }

    @Test
    public void dailymotionLinkOpensTheSheetWithTheProgressiveQualitiesOfTheApi() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            WebFragment web = browser(controller.get());
            web.getJavaScriptData(DAILYMOTION, "", "Dailymotion", "");

            BottomSheetDialog sheet = sheet();
            // the stand-in's "auto" quality has no progressive link and is left out
            assertEquals(List.of("380", "720"), qualities(sheet));
            // The name comes from the API's answer, since the title passed in is empty.
            assertEquals("Dailymotion sample", text(sheet, R.id.tvVideoName));
        }
    }

    @Test
    public void downloadAsksForNotificationsThenWritesTheFileMarksTheRowDoneAndNotifies() throws Exception {
        // Both are set up before launch so the download the app starts uses this test's
        // WorkManager and an already connected FileDownloader service.
        TestApp.workManager();
        TestApp.fileDownloader();
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            browser(activity).getJavaScriptData(DAILYMOTION, "", "Dailymotion", "");
            BottomSheetDialog sheet = sheet();
            // Row 1 is "720", going by the order the Dailymotion test asserts; the file written
            // must match clip2.mp4.
            row(sheet, 1).performClick();
            sheet.findViewById(R.id.tvDownload).performClick();
            // The download tap asks for POST_NOTIFICATIONS, and granting it lets the download go
            // on.
            answerPermission(activity, Manifest.permission.POST_NOTIFICATIONS, true);
            assertEquals(activity.getString(R.string.toast_downloading_started), ShadowToast.getTextOfLatestToast());

            // The file name is appended with no separator, so downloadDirectory must end in one.
            File file = new File(DownloadConfig.downloadDirectory + "Dailymotion sample.mp4");
            // Polls the row for the file until its isDownloaded column reads "1", allowing up to
            // 60 seconds for the transfer and the worker after it.
            waitFor(() -> "1".equals(TestApp.query(activity, "SELECT isDownloaded FROM DownloadFile WHERE path = ?", file.getPath())), 60);
            // The path is relative to the working directory the tests run in.
            assertArrayEquals(Files.readAllBytes(Path.of("stubs/server/data/media/clip2.mp4")), Files.readAllBytes(file.toPath()));
            Notification done = null;
            // Looks for the notification titled with the file's name; if there are several, the
            // last one wins.
            for (Notification n : shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
                if ("Dailymotion sample.mp4".equals(n.extras.getString(NotificationCompat.EXTRA_TITLE))) done = n;
            }
            assertNotNull(done);
            // The ongoing bit is cleared, so the finished notification is no longer pinned as a
            // running one.
            assertEquals(0, done.flags & Notification.FLAG_ONGOING_EVENT);
        }
    }

    @Test
    public void wifiOnlySettingKeepsTheDownloadOffMobileData() throws Exception {
        TestApp.workManager();
        TestApp.fileDownloader();
        // The Wi‑Fi-only setting is committed before launch, so the app reads it at start.
        TestApp.prefs().edit().putBoolean("isOnWifi", true).commit();
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            // The active network is a connected mobile one, so the Wi‑Fi-only rule applies.
            shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                    ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, true));
            // The permission is granted ahead of time, so no request is made and answerPermission
            // is not needed.
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
            browser(activity).getJavaScriptData(host + "/media/clip1.mp4", "On mobile", "9gag", "");
            BottomSheetDialog sheet = sheet();
            row(sheet, 0).performClick();
            sheet.findViewById(R.id.tvDownload).performClick();

            // The row appears once the download has been queued; its path then names the unique
            // work.
            waitFor(() -> TestApp.query(activity, "SELECT path FROM DownloadFile") != null, 10);
            String path = TestApp.query(activity, "SELECT path FROM DownloadFile");
            // the worker that follows the transfer ends without marking the row done
            waitFor(() -> {
                try {
                    // Unique work is named by the file path. A finished state covers succeeded,
                    // failed and cancelled alike, and only one entry is expected.
                    List<WorkInfo> work = WorkManager.getInstance(activity).getWorkInfosForUniqueWork(path).get();
                    return work.size() == 1 && work.get(0).getState().isFinished();
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }, 60);
            // The row stays at "0" and no file exists, so nothing was moved over mobile data.
            assertEquals("0", TestApp.query(activity, "SELECT isDownloaded FROM DownloadFile"));
            assertFalse(new File(path).exists());
        }
    }

    @Test
    public void deniedNotificationPermissionStartsNoDownload() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            browser(activity).getJavaScriptData(host + "/media/clip1.mp4", "A clip", "9gag", "");
            BottomSheetDialog sheet = sheet();
            row(sheet, 0).performClick();
            sheet.findViewById(R.id.tvDownload).performClick();
            // Denying the permission leads to a toast and no row at all, so the count is "0".
            answerPermission(activity, Manifest.permission.POST_NOTIFICATIONS, false);

            assertEquals(activity.getString(R.string.perm_store_denied), ShadowToast.getTextOfLatestToast());
            assertEquals("0", TestApp.query(activity, "SELECT COUNT(*) FROM DownloadFile"));
        }
    }

    @Test
    public void offlineLookupOnlyShowsTheNoConnectionMessage() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            WebFragment web = browser(activity);
            // With the default network inactive, the app treats the device as offline.
            shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
            web.getJavaScriptData(host + "/media/clip1.mp4", "A clip", "9gag", "");

            waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 10);
            assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
            // The progress dialog is never created when offline, so the static stays null after
            // tearDown's reset.
            assertNull(ProgressDialogHelper.dialog);
            assertFalse(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        }
    }

    @Test
    public void apiErrorClosesTheProgressAndOnlyATimeoutIsToldToTheUser() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            WebFragment web = browser(activity);
            // a page the stand-in API does not know: it answers 404
            web.getJavaScriptData("https://www.dailymotion.com/video/unknown", "", "Dailymotion", "");

            // Non-null and not showing means the dialog was created for the lookup and then
            // dismissed after the error.
            waitFor(() -> ProgressDialogHelper.dialog != null && !ProgressDialogHelper.dialog.isShowing(), 20);
            assertFalse(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
            // The 404 produces no toast.
            assertNull(ShadowToast.getTextOfLatestToast());

            // The lambda is run directly with a SocketTimeoutException. The toast is read with no
            // idle, so its body shows the message on the calling thread.
            new WebErrorSuspendLambda(web, new SocketTimeoutException("timeout"), null, 0).invokeSuspend(Unit.INSTANCE);
            assertEquals(activity.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void redditPostOpensTheSheetWithItsVideo() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            // the post's JSON form (link + "/.json") is a stand-in data file
            browser(controller.get()).getJavaScriptData(host + "/media/reddit-post", "A post", "Reddit", "");

            BottomSheetDialog sheet = sheet();
            // The post yields one quality, "480", and a name of "Reddit_" plus digits, regardless
            // of the title passed in.
            assertEquals(List.of("480"), qualities(sheet));
            assertTrue(text(sheet, R.id.tvVideoName).matches("Reddit_\\d+"));
        }
    }

    @Test
    public void tiktokDownloadOffersTheTikwmFiles() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            // The label "tiktak down" makes the home screen open TikTakFragment.
            home(activity).handleWebsiteClick("tiktak down");
            TestApp.idle();
            TikTakFragment tiktok = (TikTakFragment) TestApp.screen(activity);
            tiktok.setUrlText("https://www.tiktok.com/@someone/video/7300000000000000001");
            tiktok.requireView().findViewById(R.id.downloadButton).performClick();

            BottomSheetDialog sheet = sheet();
            // The tikwm answer gives three options in this order.
            assertEquals(List.of("No Watermark", "Watermark", "Audio"), qualities(sheet));
            assertTrue(text(sheet, R.id.tvVideoName).matches("Tiktok_\\d+"));

            // a link tikwm cannot resolve
            tiktok.setUrlText("https://www.tiktok.com/@someone/video/0");
            // The second link cannot be resolved, so a "something went wrong" toast appears and no
            // sheet.
            tiktok.requireView().findViewById(R.id.downloadButton).performClick();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 20);
            assertEquals(activity.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void instagramLinkGoesThroughTheHiddenPageOfTheSetting() {
        // The property points the link finder at a page on StandInServer; tearDown clears it.
        System.setProperty(InstagramLinkFinder.PAGE_PROPERTY, host + "/media/finder.html");
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            HomeFragment home = home(activity);
            // The home screen's own hidden WebView loads the finder page.
            WebView hidden = home.getBinding().webView;
            home.getBinding().searchField.setText("https://www.instagram.com/p/abc/");
            home.getBinding().actionButton.performClick();

            // The typed Instagram link loads the finder page, not the link itself.
            assertEquals(host + "/media/finder.html", shadowOf(hidden).getLastLoadedUrl());
            // onPageFinished is called by hand. Three seconds of looper time then let the delayed
            // script evaluation run.
            shadowOf(hidden).getWebViewClient().onPageFinished(hidden, host + "/media/finder.html");
            TestApp.advance(Duration.ofSeconds(3));
            // The evaluated script carries the typed link as a quoted string.
            assertTrue(shadowOf(hidden).getLastEvaluatedJavascript().contains("\"https://www.instagram.com/p/abc/\""));

            // the page's answer, as its script hands it over; the home's callback opens the browser
            ((InstagramLinkBridge) shadowOf(hidden).getJavascriptInterface("Android"))
                    .onDownloadLinksFound("[{\"link\":\"" + host + "/media/clip1.mp4\",\"thumb\":\"" + host + "/media/thumb.png\"}]");
            // The idle runs the callback that the bridge posts, which then opens the browser on
            // the post's address.
            TestApp.idle();
            assertEquals("https://www.instagram.com/p/abc/", HomeBrowserTest.loadedUrl(activity));
        }
    }

    private static HomeFragment home(MainActivity activity) {
        // Cast to HomeFragment because the field is read through HostFragment after screen()'s
        // plain Fragment result.
        return (HomeFragment) ((HostFragment) TestApp.screen(activity)).homeFragment;
    }

    /** The browser screen on a stand-in page, opened as the home screen opens a typed address. */
    private WebFragment browser(MainActivity activity) {
        // A page address handed to the home screen opens the WebFragment, and the idle runs that
        // navigation.
        home(activity).handleWebsiteClick(host + "/media/page.html");
        TestApp.idle();
        return (WebFragment) TestApp.screen(activity);
    }

    /** Runs the main looper until the condition holds (work on other threads posts to it). */
    private static void waitFor(BooleanSupplier condition, int seconds) {
        // The deadline is in wall-clock milliseconds, and the condition is checked before the
        // first timeout assertion.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            TestApp.idle();
            try {
                // The short sleep gives background threads time to progress between looper runs.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static BottomSheetDialog sheet() {
        // The newest dialog may still be the progress dialog, so this waits until it is a
        // BottomSheetDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog, 20);
        return (BottomSheetDialog) ShadowDialog.getLatestDialog();
    }

    private static android.view.View row(Dialog sheet, int position) {
        // Expects the row to be bound already; a missing view holder throws a
        // NullPointerException.
        return ((RecyclerView) sheet.findViewById(R.id.rvQualities)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> qualities(Dialog sheet) {
        RecyclerView list = sheet.findViewById(R.id.rvQualities);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Every adapter item needs a bound view holder, so this only works while all rows fit
            // on screen.
            out.add(((QualityViewHolder) list.findViewHolderForAdapterPosition(i)).qualityText.getText().toString());
        }
        return out;
    }

    private static String text(Dialog sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    /** Answers the runtime permission request the app made. */
    private static void answerPermission(MainActivity activity, String permission, boolean granted) {
        TestApp.idle();
        // The last request must ask for exactly this one permission, or the assertion fails.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{permission}, request.requestedPermissions);
        // The shadow grant comes before the result so that later permission checks by the app
        // agree with the answer.
        if (granted) shadowOf(activity.getApplication()).grantPermissions(permission);
        // Calling onRequestPermissionsResult directly takes the place of the system dialog, and
        // the idle runs whatever the app posts in response.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        TestApp.idle();
    }

}
