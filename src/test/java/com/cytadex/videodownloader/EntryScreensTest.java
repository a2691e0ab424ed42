/*
 * Drives the three link-entry screens from the Home tiles under Robolectric. It checks that a
 * copied link lands in the field, that the go and download buttons load it in the browser screen,
 * that the open-app button puts the site's home address in the field, and that back presses walk
 * the stack in order. Each test opens a screen with open(), then reads that screen's views through
 * view() and field(). HomeBrowserTest supplies tile lookup, the loaded URL, sharing and
 * destination waits. setUp and tearDown save and restore the static DownloadConfig link state, so
 * a link shared in one test cannot reach the next.
 */
package com.cytadex.videodownloader;

import static org.junit.Assert.assertEquals;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytadex.videodownloader.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.download.DownloadConfig;
import kotlin.jvm.functions.Function1;

/** Issue 4: the Facebook, Instagram and TikTok entry screens, reached from the Home tiles. */
@RunWith(RobolectricTestRunner.class)
public class EntryScreensTest {
    /**
     * Base address of the test host; the pasted links are built on it so the loaded URL can be
     * compared as an exact string.
     */
    private String host;
    /**
     * The receiver is a static field shared by every test, so it is captured here and put back in
     * tearDown.
     */
    private Function1 sharedLinkReceiver;

    @Before
    public void setUp() {
        host = TestApp.standIn().host;
        sharedLinkReceiver = DownloadConfig.sharedLinkReceiver;
    }

    @After
    public void tearDown() {
        DownloadConfig.sharedLinkReceiver = sharedLinkReceiver;
        // Both shared-text fields are static; clearing them keeps a link shared in
        // sharedLinkReachesTheEntryScreenShown from carrying into the next test.
        DownloadConfig.lastSharedText = "";
        DownloadConfig.sharedText = "";
    }

    @Test
    public void facebookGoWithAPastedLinkOpensTheBrowser() {
        // try-with-resources closes the controller when the test ends, whether it passes or fails.
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            copy(activity, host + "/media/fb-video.html");
            open(activity, R.string.fb_down, R.id.facebookFragment);
            // The screen's resume work pasted the clipboard text into the field, which is why copy
            // runs before open and not after.
            assertEquals(host + "/media/fb-video.html", field(activity).getText().toString());

            view(activity, R.id.goButton).performClick();
            // idle lets the navigation to the browser screen and its load run before the loaded
            // URL is read.
            TestApp.idle();
            assertEquals(host + "/media/fb-video.html", HomeBrowserTest.loadedUrl(activity));
        }
    }

    @Test
    public void facebookOpenAppHelpDownloadAndBack() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            open(activity, R.string.fb_down, R.id.facebookFragment);
            view(activity, R.id.openAppButton).performClick();
            assertEquals("https://www.facebook.com", field(activity).getText().toString());

            // Help opens the screen anew, with an empty field
            view(activity, R.id.helpLayout).performClick();
            // 200 ms covers the 50 ms resume work of the screen that Help opened anew.
            TestApp.advance(Duration.ofMillis(200));
            assertEquals(R.id.facebookFragment, TestApp.nav(activity).getCurrentDestination().getId());
            assertEquals("", field(activity).getText().toString());

            field(activity).setText(host + "/media/fb-reel.html");
            view(activity, R.id.downloadButton).performClick();
            TestApp.idle();
            assertEquals(host + "/media/fb-reel.html", HomeBrowserTest.loadedUrl(activity));

            // Help pushed a second copy of this screen, so the pop leaves the browser, the first
            // back press returns to the earlier copy, and the second back press returns to Home.
            TestApp.nav(activity).popBackStack();
            TestApp.idle();
            activity.getOnBackPressedDispatcher().onBackPressed();
            HomeBrowserTest.waitForDestination(activity, R.id.facebookFragment);
            activity.getOnBackPressedDispatcher().onBackPressed();
            HomeBrowserTest.waitForDestination(activity, R.id.homeFragment);
        }
    }

    @Test
    public void instagramScreenPastesOpensTheSiteAndDownloads() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            copy(activity, host + "/media/ig-post.html");
            open(activity, R.string.instagram_down, R.id.instagramFragment);
            assertEquals(host + "/media/ig-post.html", field(activity).getText().toString());
            view(activity, R.id.downloadButton).performClick();
            TestApp.idle();
            assertEquals(host + "/media/ig-post.html", HomeBrowserTest.loadedUrl(activity));

            // Popping the browser returns to the Instagram screen, whose open-app button is then
            // tapped.
            TestApp.nav(activity).popBackStack();
            TestApp.idle();
            view(activity, R.id.openAppButton).performClick();
            assertEquals("https://www.instagram.com/", field(activity).getText().toString());
        }
    }

    @Test
    public void tiktokScreenPastesAndOpensTheSite() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            copy(activity, "https://www.tiktok.com/@a/video/3");
            open(activity, R.string.TikTok_down, R.id.tikTakFragment);
            assertEquals("https://www.tiktok.com/@a/video/3", field(activity).getText().toString());
            // Only this screen's title text and hidden hint are checked here.
            assertEquals(activity.getString(R.string.tiktok), ((TextView) view(activity, R.id.titleText)).getText().toString());
            assertEquals(View.GONE, view(activity, R.id.hintText).getVisibility());

            view(activity, R.id.openAppButton).performClick();
            assertEquals("https://www.tiktok.com/", field(activity).getText().toString());
            activity.getOnBackPressedDispatcher().onBackPressed();
            HomeBrowserTest.waitForDestination(activity, R.id.homeFragment);
        }
    }

    @Test
    public void sharedLinkReachesTheEntryScreenShown() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            open(activity, R.string.fb_down, R.id.facebookFragment);
            // A link shared while the Facebook screen shows goes straight to the browser, so no
            // extra advance is needed before the URL is read.
            HomeBrowserTest.share(controller, host + "/media/shared-fb.html");
            assertEquals(host + "/media/shared-fb.html", HomeBrowserTest.loadedUrl(activity));

            // Two pops, first the browser and then the Facebook screen, return to Home, so that
            // the Instagram tile can be tapped.
            TestApp.nav(activity).popBackStack();
            TestApp.idle();
            TestApp.nav(activity).popBackStack();
            TestApp.idle();
            open(activity, R.string.instagram_down, R.id.instagramFragment);
            // A TikTok link shared on the Instagram screen moves to the TikTok screen and fills
            // its field, instead of loading the browser; the 200 ms covers that navigation and its
            // resume work.
            HomeBrowserTest.share(controller, "https://www.tiktok.com/@a/video/4");
            TestApp.advance(Duration.ofMillis(200));
            assertEquals(R.id.tikTakFragment, TestApp.nav(activity).getCurrentDestination().getId());
            assertEquals("https://www.tiktok.com/@a/video/4", field(activity).getText().toString());
        }
    }

    /** Puts a link on the clipboard, as copying it in another app does. */
    private static void copy(MainActivity activity, String link) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
    }

    /** Taps a Home tile and lets the screen's resume work (50 ms later) run. */
    private static void open(MainActivity activity, int tile, int destination) {
        HomeBrowserTest.tile(activity, tile).performClick();
        TestApp.advance(Duration.ofMillis(200));
        // Confirms the tap reached the expected screen before any view lookup depends on it.
        assertEquals(destination, TestApp.nav(activity).getCurrentDestination().getId());
    }

    private static View view(MainActivity activity, int id) {
        // requireView throws if the current screen has no view, so this is only valid after open()
        // has settled.
        return TestApp.screen(activity).requireView().findViewById(id);
    }

    private static EditText field(MainActivity activity) {
        // All three screens use the urlEditText id, so one helper serves every test.
        return (EditText) view(activity, R.id.urlEditText);
    }
}
