/*
 * Exercises MainActivity's Downloads tab under Robolectric. Each test launches Home with TestApp
 * and seeds rows in one of two ways. put copies a sample file and inserts a finished row through
 * the app's DAO, while download starts a transfer through DownloadHelper. Tests then open the tab
 * with openTab and find rows by name with row, waitForRow and menu. waitFor drives the main looper
 * and clock until a condition holds or a wall-clock limit passes. SlowServer serves files that
 * stall halfway, and MediaStoreStandIn, registered under the MediaStore authority, answers lookups
 * and delete requests.
 */
package com.cytadex.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.database.downloadFile.DownloadFile;
import com.cytadex.videodownloader.fragmentUi.main.HostFragment;
import com.cytadex.videodownloader.fragmentUi.videoPlayer.VideoPlayerFragment;
import com.cytadex.videodownloader.model.downloads.DownloadDataModel;
import com.cytadex.videodownloader.model.downloads.DownloadDataUrlsModel;
import com.google.android.exoplayer2.ExoPlayer;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.download.DownloadConfig;
import app.download.ProgressDialogHelper;
import app.home.DownloadFragment;
import app.util.LanguageList;
import helpers.DownloadHelper;

/**
 * Issue 6, the Downloads tab: its rows, stop, cancel and resume, the player, and the row menu's share,
 * rename and delete. Finished rows are put in place as the download chain leaves them (the row, the
 * file, and FileDownloader's marker of a device where its service has run); live downloads go
 * through the app's own download path.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTabTest {
    /**
     * Read before each test; used for the URL of the sample fetched in the notification test.
     */
    private String host;

    @Before
    public void setUp() {
        host = TestApp.standIn().host;
        FileDownloadUtils.markConverted(TestApp.context());
    }

    @After
    public void tearDown() {
        // These statics belong to the app and outlive the activity. Clearing them keeps one test's
        // work manager, progress dialog, popup and player playlist out of the next, and
        // playlistIndex goes back to -1.
        DownloadConfig.workManager = null;
        ProgressDialogHelper.dialog = null;
        LanguageList.downloadMenuPopup = null;
        MainActivity.cachedItems.clear();
        MainActivity.playlistIndex = -1;
    }

    @Test
    public void finishedDownloadsAreListedAndOpenInThePlayer() throws Exception {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            // Both finished rows are put in before the tab opens, so the list loads both from the
            // database.
            File first = put(activity, "First clip", "clip1.mp4");
            File second = put(activity, "Second clip", "clip2.mp4");
            DownloadFragment tab = openTab(activity);

            View row = row(tab, "Second clip.mp4");
            assertEquals("39.1 KB", text(row, R.id.tvTotalFileSize));
            // A finished row shows the eye icon and hides the progress bar; the stop test checks
            // the reverse for a running row.
            assertEquals(View.VISIBLE, row.findViewById(R.id.eyeView).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.pb_download).getVisibility());
            assertNotNull(row(tab, "First clip.mp4"));

            // newest first: the second clip is the player's first page
            row.performClick();
            TestApp.idle();
            VideoPlayerFragment player = (VideoPlayerFragment) TestApp.screen(activity);
            ViewPager2 pages = player.getBinding().viewPager;
            assertEquals("Second clip.mp4", ((TextView) player.getBinding().titleText).getText().toString());
            // The current item's URI is the file's absolute path, so the player plays the local
            // file and not the URL.
            assertEquals(second.getAbsolutePath(), playing(player).getCurrentMediaItem().localConfiguration.uri.toString());

            View page = ((RecyclerView) pages.getChildAt(0)).getLayoutManager().findViewByPosition(0);
            // ivForward moves the position from 0 to 10,000 ms.
            page.findViewById(R.id.ivForward).performClick();
            assertEquals(10_000, playing(player).getCurrentPosition());
            // ivNextPage moves the pager to page 1, the older clip, and the player switches to
            // that file.
            page.findViewById(R.id.ivNextPage).performClick();
            TestApp.idle();
            assertEquals(1, pages.getCurrentItem());
            assertEquals("First clip.mp4", ((TextView) player.getBinding().titleText).getText().toString());
            assertEquals(first.getAbsolutePath(), playing(player).getCurrentMediaItem().localConfiguration.uri.toString());

            // The back button leaves the player and returns to homeFragment, the screen that holds
            // the tabs.
            player.getBinding().backButton.performClick();
            TestApp.idle();
            assertEquals(R.id.homeFragment, TestApp.nav(activity).getCurrentDestination().getId());

            // a player screen destroyed before its view was made (restored on the back stack) closes quietly
            VideoPlayerFragment unseen = new VideoPlayerFragment();
            FragmentManager fragments = activity.getSupportFragmentManager();
            // setMaxLifecycle CREATED stops the fragment before its view is made. The test then
            // removes it; removal must complete without throwing, and the fragment is no longer
            // added.
            fragments.beginTransaction().add(unseen, "unseen").setMaxLifecycle(unseen, Lifecycle.State.CREATED).commitNow();
            fragments.beginTransaction().remove(unseen).commitNow();
            assertFalse(unseen.isAdded());
        }
    }

    @Test
    public void stopAndCancelRemoveTheRowAndAPausedRowResumes() throws Exception {
        // A live download needs the work manager and FileDownloader set up before launch.
        TestApp.workManager();
        TestApp.fileDownloader();
        try (SlowServer server = new SlowServer(); ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            // Both downloads come from SlowServer and stall at half of SIZE, so both rows stay
            // running.
            download(activity, "Stopped clip", server.url("stopped"));
            download(activity, "Slow clip", server.url("slow"));
            DownloadFragment tab = openTab(activity);
            // The status pattern reads as received over whole, such as "12.5 KB/195.3 KB". The
            // whole, 195.3 KB, is SIZE (200,000 bytes) divided by 1024.
            View row = waitForRow(tab, "Slow clip.mp4", r -> r.findViewById(R.id.imgDownProg).getTag().equals(R.drawable.ic_stop)
                    && text(r, R.id.tvStatus).matches("\\d+\\.\\d KB/195\\.3 KB"));
            assertEquals(View.VISIBLE, row.findViewById(R.id.pb_download).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.eyeView).getVisibility());

            // the stop icon of a running download cancels it: the row and its partial file go
            File partial = new File(FileDownloadUtils.getTempPath(DownloadConfig.downloadDirectory + "Stopped clip.mp4"));
            // getTempPath gives the place where FileDownloader writes the unfinished file for that
            // target path.
            View stopped = waitForRow(tab, "Stopped clip.mp4", r -> r.findViewById(R.id.imgDownProg).getTag().equals(R.drawable.ic_stop));
            // The stop tap is made only once the partial file exists, so its removal can be
            // checked.
            waitFor(partial::exists, 20);
            // tap sends real down and up events, so the icon's touch handling runs and not just
            // its click listener.
            tap(stopped.findViewById(R.id.imgDownProg));
            // The Stopped clip row is gone, and only the Slow clip row remains.
            waitFor(() -> rowOrNull(tab, "Stopped clip.mp4") == null && tab.adapter.getItemCount() == 1, 20);
            assertFalse(partial.exists());

            // a transfer paused elsewhere (an interrupted download) shows the start icon
            FileDownloader.getImpl().pause(FileDownloadUtils.generateId(server.url("slow"), DownloadConfig.downloadDirectory + "Slow clip.mp4"));
            row = waitForRow(tab, "Slow clip.mp4", r -> r.findViewById(R.id.imgDownProg).getTag().equals(R.drawable.ic_start_download));
            // what came before the pause, of the whole
            assertTrue(text(row, R.id.tvStatus).matches("\\d+\\.\\d KB/195\\.3 KB"));
            // A paused row shows "-" followed by the zero-speed string.
            assertEquals("-" + activity.getString(R.string.zero_speed), text(row, R.id.tvTotalSpeed));
            // an unfinished row does not open
            row.performClick();
            assertEquals(activity.getString(R.string.not_downloaded_yet), ShadowToast.getTextOfLatestToast());

            // resumed from where it stopped: the rest of the file comes. One tap is one start, even
            // when the list is redrawn between the finger's down and up.
            View icon = row.findViewById(R.id.imgDownProg);
            // One down time is shared by both events, and the list is refreshed and idled between
            // them, so the up reaches the icon after the redraw.
            long now = SystemClock.uptimeMillis();
            icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 4, 4, 0));
            tab.refresh();
            TestApp.idle();
            icon.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 4, 4, 0));
            waitForRow(tab, "Slow clip.mp4", r -> r.findViewById(R.id.imgDownProg).getTag().equals(R.drawable.ic_stop));
            File file = new File(DownloadConfig.downloadDirectory + "Slow clip.mp4");
            // The file reaches SIZE only if the resumed request fetched the rest. resumedFrom
            // above 0 shows that a Range request with a nonzero start was made.
            waitFor(() -> file.length() == SlowServer.SIZE, 20);
            assertTrue(server.resumedFrom > 0);
            // the worker marks the row done, and the shown list follows
            waitForRow(tab, "Slow clip.mp4", r -> r.findViewById(R.id.eyeView).getVisibility() == View.VISIBLE);

            // the cancel icon (paused transfers keep their connections: this one starts last)
            download(activity, "Cancelled clip", server.url("cancelled"));
            // The cancel icon is tapped with touch events, like the stop icon.
            tap(row(tab, "Cancelled clip.mp4").findViewById(R.id.cancel));
            waitFor(() -> rowOrNull(tab, "Cancelled clip.mp4") == null && tab.adapter.getItemCount() == 1, 20);
            // A status of 0 after cancel shows FileDownloader keeps no status for that URL and
            // path.
            assertEquals(0, FileDownloader.getImpl().getStatus(server.url("cancelled"), DownloadConfig.downloadDirectory + "Cancelled clip.mp4"));
        }
    }

    @Test
    public void shareSendsTheFileToAChooser() throws Exception {
        // Registering under MediaStore.AUTHORITY makes the app's media store calls reach this
        // provider.
        MediaStoreStandIn media = Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            // Setting path makes the provider report id 42 for this file.
            media.path = put(activity, "Shared clip", "clip1.mp4").getPath();
            menu(openTab(activity), "Shared clip.mp4").findViewById(R.id.tvShare).performClick();

            // The app starts a chooser wrapping the send intent. The expected stream is the
            // content URI built from id 42, not a file path.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("video/*", send.getType());
            assertEquals(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "42"), send.getParcelableExtra(Intent.EXTRA_STREAM));
            // The menu popup closes after share.
            assertFalse(LanguageList.downloadMenuPopup.isShowing());
        }
    }

    @Test
    public void otherEntriesOpenTheFileElsewhereOpenItsPostAndCopyItsLink() throws Exception {
        MediaStoreStandIn media = Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            media.path = put(activity, "A clip", "clip1.mp4").getPath();
            DownloadFragment tab = openTab(activity);

            menu(tab, "A clip.mp4").findViewById(R.id.tvOpenWith).performClick();
            // Open-with also goes through a chooser, and its inner view intent carries the same
            // id-42 content URI.
            Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "42"), view.getData());

            // The popup closes after each entry, so menu is opened again for each one.
            menu(tab, "A clip.mp4").findViewById(R.id.tvCopyLink).performClick();
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied link is the post URL that put stores for every row.
            assertEquals("https://9gag.com/gag/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

            menu(tab, "A clip.mp4").findViewById(R.id.tvOpenPost).performClick();
            TestApp.idle();
            assertEquals(R.id.webF, TestApp.nav(activity).getCurrentDestination().getId());
            // Open-post navigates to webF and passes the post URL under the "openWebsite"
            // argument.
            assertEquals("https://9gag.com/gag/1", TestApp.screen(activity).requireArguments().getString("openWebsite"));
        }
    }

    @Test
    public void renameChangesTheFileAndTheRowAndRefusesAnEmptyOrTakenName() throws Exception {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            File file = put(activity, "Old name", "clip1.mp4");
            File taken = put(activity, "Taken", "clip2.mp4");
            DownloadFragment tab = openTab(activity);
            menu(tab, "Old name.mp4").findViewById(R.id.tvRename).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            EditText name = dialog.findViewById(R.id.etFileName);
            // The field starts with the title alone, without the extension.
            assertEquals("Old name", name.getText().toString());

            name.setText("   ");
            dialog.findViewById(R.id.btnRenameOk).performClick();
            // Blank text counts as empty: a toast shows and the dialog stays open.
            assertEquals(activity.getString(R.string.file_name_empty), ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());

            name.setText("Taken");
            dialog.findViewById(R.id.btnRenameOk).performClick();
            // The taken-name error is set asynchronously, so waitFor polls for it. Both files are
            // left untouched.
            waitFor(() -> name.getError() != null, 10);
            assertEquals(activity.getString(R.string.file_name_exists), name.getError().toString());
            assertTrue(dialog.isShowing() && file.exists() && taken.exists());

            // characters other than letters, digits and spaces become "_"; the extension stays
            name.setText(" New name! ");
            // " New name! " ends up as "New name_": the outer spaces are gone and "!" becomes "_",
            // so the file becomes New name_.mp4.
            dialog.findViewById(R.id.btnRenameOk).performClick();
            waitFor(() -> !dialog.isShowing(), 10);
            File renamed = new File(file.getParent(), "New name_.mp4");
            assertFalse(file.exists());
            assertTrue(renamed.exists());
            waitFor(() -> rowOrNull(tab, "New name_.mp4") != null, 10);
            // The database row's title and path follow the rename.
            assertEquals(renamed.getPath(), TestApp.query(activity, "SELECT path FROM DownloadFile WHERE title = ?", "New name_"));
        }
    }

    @Test
    public void deleteAfterConfirmationRemovesTheRowAndTheFile() throws Exception {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            File kept = put(activity, "Kept clip", "clip2.mp4");
            File file = put(activity, "Deleted clip", "clip1.mp4");
            DownloadFragment tab = openTab(activity);
            menu(tab, "Deleted clip.mp4").findViewById(R.id.tvDelete).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            // No closes the dialog and keeps the file.
            confirm.findViewById(R.id.btnDeleteNo).performClick();
            assertTrue(file.exists());

            // The popup closed after the first choice, so the menu is opened again.
            menu(tab, "Deleted clip.mp4").findViewById(R.id.tvDelete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnDeleteYes).performClick();
            // Deletion runs behind ProgressDialogHelper's dialog, so its closing means the work
            // has finished.
            waitFor(() -> !ProgressDialogHelper.dialog.isShowing(), 10);
            assertEquals(1, tab.adapter.getItemCount());
            assertFalse(file.exists());
            assertTrue(kept.exists());
            // TestApp.query returns text, so COUNT(*) comes back as "1".
            assertEquals("1", TestApp.query(activity, "SELECT COUNT(*) FROM DownloadFile"));
        }
    }

    @Test
    public void deleteOfAFileTheMediaStoreKnowsAsksTheSystemToDeleteIt() throws Exception {
        MediaStoreStandIn media = Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            File file = put(activity, "Scanned clip", "clip1.mp4");
            // path is set after put, so the provider knows the file. Delete then goes through the
            // system's request instead of removing the file directly.
            media.path = file.getPath();
            DownloadFragment tab = openTab(activity);
            menu(tab, "Scanned clip.mp4").findViewById(R.id.tvDelete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnDeleteYes).performClick();
            waitFor(() -> !ProgressDialogHelper.dialog.isShowing(), 10);

            assertEquals(0, tab.adapter.getItemCount());
            // The app put this URI in the ClipData of its delete request; it is the id-42 content
            // URI.
            assertEquals(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "42"), media.deleteRequested);
            // The app launched the provider's PendingIntent through an intent sender, which is how
            // the system confirmation appears.
            assertEquals(media.confirmation.getIntentSender(), shadowOf(activity).getLastIntentSenderRequest().intentSender);
            // the system deletes the file once the user agrees
            assertTrue(file.exists());
        }
    }

    @Test
    public void doneNotificationOpensTheDownloadsTabWithTheFinishedDownload() throws Exception {
        TestApp.workManager();
        TestApp.fileDownloader();
        Intent deepLink;
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            // A real download of clip3 from the local host. waitFor then allows 60 seconds for
            // isDownloaded to read "1".
            download(activity, "Fetched clip", host + "/media/clip3.mp4");
            waitFor(() -> "1".equals(TestApp.query(activity, "SELECT isDownloaded FROM DownloadFile WHERE title = ?", "Fetched clip")), 60);
            Notification done = null;
            // The last notification titled with the file name is kept, and its content intent
            // holds the deep link.
            for (Notification n : shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
                if ("Fetched clip.mp4".equals(n.extras.getString(NotificationCompat.EXTRA_TITLE))) done = n;
            }
            deepLink = shadowOf(done.contentIntent).getSavedIntent();
        }
        // The first activity has closed before this launch, so the deep link opens a fresh one.
        try (ActivityController<MainActivity> controller = TestApp.launch(deepLink)) {
            // Twelve seconds of clock let the launch reach the host screen before it is checked.
            TestApp.advance(Duration.ofSeconds(12));
            HostFragment hostScreen = (HostFragment) TestApp.screen(controller.get());
            // The deep link makes the files fragment the host's current tab.
            assertSame(hostScreen.getFilesFragment(), hostScreen.currentFragment);
            TestApp.advance(Duration.ofSeconds(1));
            assertEquals("58.6 KB", text(row(hostScreen.getFilesFragment(), "Fetched clip.mp4"), R.id.tvTotalFileSize));
        }
    }

    /** A finished download as the download chain leaves it: its file and its row, marked done. */
    static File put(MainActivity activity, String title, String media) throws Exception {
        String host = TestApp.standIn().host;
        // The target is title + ".mp4" in the app's download directory, and its parent folders are
        // made first.
        File file = new File(DownloadConfig.downloadDirectory, title + ".mp4");
        file.getParentFile().mkdirs();
        // REPLACE_EXISTING lets the same title be put twice without failing.
        Files.copy(Path.of("stubs/server/data/media/" + media), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        String url = host + "/media/" + media;
        // The row's id text is FileDownloader's id for this URL and path, the same id a real
        // download would get. true marks the row downloaded, and the last argument is the post
        // URL.
        DownloadFile row = new DownloadFile(0, String.valueOf(FileDownloadUtils.generateId(url, file.getPath())), "9gag", title, "",
                "", 0, "", url, "360", "", "mp4", "", file.getPath(), true, "https://9gag.com/gag/1");
        // The insert runs on its own thread, and get() blocks until it finishes, so the row is in
        // the database before the tab opens. An error in the insert surfaces here.
        Executors.newSingleThreadExecutor().submit(() -> activity.viewModel.getValue().repository.dao.insert(row)).get();
        return file;
    }

    /** Starts a download the way the download sheet does (issue 5's path). */
    static void download(MainActivity activity, String title, String url) {
        // a device with room for the file (FileDownloader checks before it writes a range)
        org.robolectric.shadows.ShadowStatFs.registerStats(DownloadConfig.downloadDirectory, 1000, 1000, 1000);
        // The model has one URL entry with quality "360" and type "mp4", and index 0 picks it.
        DownloadHelper.startDownload(activity, activity.viewModel.getValue(), new DownloadDataModel("9gag", title, "", "", 0, "",
                List.of(new DownloadDataUrlsModel(url, "360", "", "mp4", "")), "https://9gag.com/gag/2"), 0);
    }

    static DownloadFragment openTab(MainActivity activity) {
        HostFragment host = (HostFragment) TestApp.screen(activity);
        // Clicks the Downloads item of the host's bottom nav; one second of clock lets the tab
        // show.
        host.binding.bottomNav.findViewById(R.id.DownloadFilesFragment).performClick();
        TestApp.advance(Duration.ofSeconds(1));
        return host.getFilesFragment();
    }

    /**
     * Only laid-out children are scanned, so a row scrolled out of view is not found. The name
     * must equal the tv_name text exactly, extension included.
     */
    private static View rowOrNull(DownloadFragment tab, String name) {
        RecyclerView list = tab.getBinding().recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.tv_name))) return list.getChildAt(i);
        }
        return null;
    }

    /** The row shown with this name (the list comes from the database a moment after a change). */
    static View row(DownloadFragment tab, String name) {
        // Waits up to 10 seconds; if the row never shows, waitFor fails with "timed out".
        waitFor(() -> rowOrNull(tab, name) != null, 10);
        return rowOrNull(tab, name);
    }

    static View waitForRow(DownloadFragment tab, String name, java.util.function.Predicate<View> state) {
        // Waits up to 30 seconds for the row to exist and to satisfy state, then looks it up again
        // through row.
        waitFor(() -> rowOrNull(tab, name) != null && state.test(rowOrNull(tab, name)), 30);
        return row(tab, name);
    }

    /** The row's menu (the eye icon), open. */
    static View menu(DownloadFragment tab, String name) {
        // The eye icon opens the popup kept in LanguageList.downloadMenuPopup; the assertion fails
        // if it did not show.
        row(tab, name).findViewById(R.id.eyeView).performClick();
        TestApp.idle();
        assertTrue(LanguageList.downloadMenuPopup.isShowing());
        return LanguageList.downloadMenuPopup.getContentView();
    }

    private static ExoPlayer playing(VideoPlayerFragment player) {
        // Idles first so pending player setup has run before the adapter's player is read.
        TestApp.idle();
        return player.adapter.player;
    }

    /** A finger's tap: down, then up. */
    static void tap(View view) {
        // Both events share the down time. The up comes 80 ms later at the same point (4, 4)
        // inside the view, short enough to count as a tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 4, 4, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 4, 4, 0));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Runs the main looper (and the clock, a second a round) until the condition holds. */
    static void waitFor(BooleanSupplier condition, int seconds) {
        // The limit is wall time, so seconds = 10 gives 10,000 ms. Each round advances the app
        // clock 200 ms and sleeps 20 ms of real time so background threads can progress.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            // The condition is checked before the limit, so a condition that already holds never
            // fails.
            assertTrue("timed out", System.currentTimeMillis() < end);
            TestApp.advance(Duration.ofMillis(200));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }


    /** The system's media store, which knows one scanned file (id 42) by its path. */
    public static final class MediaStoreStandIn extends ContentProvider {
        /**
         * path is the one file this provider knows; deleteRequested and confirmation record the
         * last delete request.
         */
        String path;
        Uri deleteRequested;
        PendingIntent confirmation;

        /** MediaStore.createDeleteRequest: the system's confirmation, as a PendingIntent. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Any ClipData in the extras is read as the URIs to delete, and its first item's URI
            // is kept.
            for (String key : extras.keySet()) {
                if (extras.get(key) instanceof ClipData) deleteRequested = ((ClipData) extras.get(key)).getItemAt(0).getUri();
            }
            // A new immutable PendingIntent is returned under "result" each call; the app launches
            // it to ask the user.
            confirmation = PendingIntent.getActivity(getContext(), 0, new Intent(method), PendingIntent.FLAG_IMMUTABLE);
            Bundle result = new Bundle();
            result.putParcelable("result", confirmation);
            return result;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID});
            // A row with id 42 comes back only when the first selection argument equals path.
            // Otherwise, or with no args, the cursor is empty.
            if (args != null && args[0].equals(path)) cursor.addRow(new Object[]{42L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * A media host whose files (SIZE bytes, ranges served) stop halfway until the test ends, so a
     * download stays running; a request for the rest (a resumed download) gets it at once.
     */
    static final class SlowServer implements AutoCloseable {
        /**
         * 200,000 bytes; a full response stalls at SIZE / 2 = 100,000.
         */
        static final int SIZE = 200_000;
        private final HttpServer server;
        /**
         * Counted down only in close; stalled responses wait on it.
         */
        private final CountDownLatch end = new CountDownLatch(1);
        /**
         * Stays -1 until a request asks for a range starting above 0.
         */
        volatile int resumedFrom = -1;

        SlowServer() throws IOException {
            // Port 0 binds a free port on the loopback address.
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            // A cached pool gives each stalled response its own thread, so new requests are still
            // served.
            server.setExecutor(Executors.newCachedThreadPool());
            server.createContext("/", this::handle);
            server.start();
        }

        String url(String name) {
            // The URL uses the bound port. The name does not change what is served, since every
            // path gets the same bytes.
            return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name + ".mp4";
        }

        private void handle(HttpExchange ex) throws IOException {
            // Without a Range header, the whole file goes out: bytes 0 to SIZE - 1, with status
            // 200.
            int from = 0, to = SIZE - 1;
            String range = ex.getRequestHeaders().getFirst("Range");
            if (range != null) {
                // split with limit -1 keeps the empty last part. "bytes=100000-" gives ["100000",
                // ""], so to stays SIZE - 1, while "bytes=0-999" sets to to 999.
                String[] ends = range.substring("bytes=".length()).split("-", -1);
                from = Integer.parseInt(ends[0]);
                if (!ends[1].isEmpty()) to = Integer.parseInt(ends[1]);
                if (from > 0) resumedFrom = from;
            }
            ex.getResponseHeaders().set("Content-Type", "video/mp4");
            // For "bytes=100000-", the reply is 206 with Content-Range "bytes
            // 100000-199999/200000" and a length of 100,000.
            if (range != null) ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + SIZE);
            ex.sendResponseHeaders(range != null ? 206 : 200, to - from + 1);
            try (OutputStream out = ex.getResponseBody()) {
                for (int i = from; i <= to; i++) {
                    // Only a response starting at 0 stalls: it flushes the first half, then waits
                    // for close. A resumed request streams straight through.
                    if (i == SIZE / 2 && from == 0) {
                        out.flush();
                        end.await();
                    }
                    // Each byte is the low seven bits of its offset, so any range has predictable
                    // content.
                    out.write(i & 0x7f);
                }
            } catch (InterruptedException | IOException e) {
                // the download was paused or cancelled
            }
        }

        @Override
        public void close() {
            // Releasing the latch first lets stalled handlers finish or fail before the server
            // stops with no delay.
            end.countDown();
            server.stop(0);
        }
    }
}
