/*
 * Walks the app's screens under Robolectric and saves a PNG of each. Every walk starts from a
 * TestApp launcher: TestApp.launch for a first start, or TestApp.launchHome to begin on Home. It
 * then drives the app with clicks and with helpers from the other test classes, and calls a snap
 * method at each step. All snap methods idle the main looper, then hand off to the private snap,
 * which draws the activity's decor view and, optionally, a sheet, dialog or popup window on top.
 * Walks that open popups or set app statics reset them in finally, so later walks in the same JVM
 * start clean.
 */
package com.cytadex.videodownloader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import com.cytadex.videodownloader.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;


/**
 * The start command (see README): launches the real MainActivity from its launcher intent under
 * Robolectric, with the stand-in server for the outside hosts, walks the screens a user reaches
 * and writes a PNG of each to target/screens/ (one walk per part of the app, each PNG named
 * <walk>-<step>-<screen>). Not a test: surefire runs it only when asked (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {
    /**
     * Issue 3, a first start: the splash, the language screen (Hindi picked), the introduction
     * (next, start), the categories (two ticked, next), the host with its three tabs, the exit sheet.
     */
    @Test
    public void firstRun() throws IOException {
        // try-with-resources closes the controller when the walk ends, which tears the activity
        // down even if a step throws.
        try (ActivityController<MainActivity> controller = TestApp.launch()) {
            MainActivity activity = controller.get();
            snap(activity, "3-01-splash");
            // The splash moves on by itself as the scheduler clock runs, so leave advances the
            // clock one second at a time instead of clicking anything.
            leave(activity, R.id.splashFragment);
            // destinationName puts the navigation entry name of whatever screen followed the
            // splash into the file name, so the PNG is labelled by where the app actually went.
            snap(activity, "3-02-" + destinationName(activity));
            com.cytadex.videodownloader.fragmentUi.language.LanguageFragment language =
                    (com.cytadex.videodownloader.fragmentUi.language.LanguageFragment) TestApp.screen(activity);
            // Adapter position 1 is the second row. findViewHolderForAdapterPosition returns only
            // holders that are already laid out, so the list must have been drawn by the preceding
            // snap, which idles first.
            language.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
            snap(activity, "3-03-language-picked");
            language.binding.doneButton.performClick();
            // Each clock advance lets posted navigation and animations finish before the next
            // snap.
            TestApp.advance(Duration.ofSeconds(1));
            // The activity is fetched again from the controller after the done press, so later
            // finds and snaps use the controller's current instance and not the one taken at
            // launch.
            activity = controller.get();
            snap(activity, "3-04-" + destinationName(activity));
            activity.findViewById(R.id.tvNextL).performClick();
            TestApp.advance(Duration.ofSeconds(1));
            snap(activity, "3-05-introduction-next");
            activity.findViewById(R.id.tvL).performClick();
            TestApp.advance(Duration.ofSeconds(1));
            snap(activity, "3-06-" + destinationName(activity));
            com.cytadex.videodownloader.fragmentUi.selectCategory.SelectCategoryFragment category =
                    (com.cytadex.videodownloader.fragmentUi.selectCategory.SelectCategoryFragment) TestApp.screen(activity);
            category.binding.secondCategoryBox.performClick();
            category.binding.fifthCategoryBox.performClick();
            // One second of clock lets the two ticked boxes draw their checked state before the
            // snap.
            TestApp.advance(Duration.ofSeconds(1));
            snap(activity, "3-07-category-ticked");
            category.binding.actionButton.performClick();
            TestApp.advance(Duration.ofSeconds(2));
            snap(activity, "3-08-" + destinationName(activity));
            // Bottom-nav items are found on the activity by their menu ids and clicked like a user
            // tap.
            activity.findViewById(R.id.VideoFragment).performClick();
            TestApp.advance(Duration.ofSeconds(2));
            snap(activity, "3-09-host-videos");
            activity.findViewById(R.id.DownloadFilesFragment).performClick();
            TestApp.advance(Duration.ofSeconds(1));
            snap(activity, "3-10-host-downloads");
            activity.findViewById(R.id.HomeFragment).performClick();
            // The back press is made from the Home tab. The sheet it raises is read as the latest
            // dialog Robolectric recorded.
            activity.getOnBackPressedDispatcher().onBackPressed();
            TestApp.advance(Duration.ofSeconds(1));
            snapSheet(activity, org.robolectric.shadows.ShadowDialog.getLatestDialog(), "3-11-exit-sheet");
        }
    }

    /** Issue 7: the Video tab, trending with its category chips, the video viewer. */
    @Test
    public void onlineVideos() throws IOException {
        // launchHome starts on Home, skipping the first-start screens that firstRun walks.
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            activity.findViewById(R.id.VideoFragment).performClick();
            // The Video tab's feed is held in VideoFragment's companion, so the wait is on that
            // list becoming non-empty rather than on a view.
            OnlineVideosTest.waitFor("the feed", () -> !app.home.VideoFragment.Companion.getVideos().isEmpty());
            snap(activity, "7-01-video-tab");
            activity.findViewById(R.id.HomeFragment).performClick();
            com.cytadex.videodownloader.fragmentUi.trending.TrendingFragment trending = OnlineVideosTest.openTrending(activity);
            OnlineVideosTest.settle(10);
            snap(activity, "7-02-trending");
            // Child 1 of the chip row is the second chip as laid out. The wait below holds until
            // the trending list becomes visible.
            trending.binding.choiceRecycler.getChildAt(1).performClick();
            OnlineVideosTest.waitFor("a category", () -> trending.binding.trendingRecycler.getVisibility() == View.VISIBLE);
            OnlineVideosTest.settle(10);
            snap(activity, "7-03-trending-chip");
            trending.binding.trendingRecycler.getChildAt(0).performClick();
            // The wait checks the type of the current screen, so it passes once the first trending
            // row has opened the viewer.
            OnlineVideosTest.waitFor("the viewer", () -> TestApp.screen(activity) instanceof com.cytadex.videodownloader.fragmentUi.viewVideo.ViewVideoFragment);
            OnlineVideosTest.settle(10);
            snap(activity, "7-04-viewer");
        } finally {
            // The companion's video list outlives the activity. It is emptied even when a step
            // fails; otherwise a later walk would start with this feed already loaded.
            app.home.VideoFragment.Companion.setVideos(java.util.Collections.emptyList());
        }
    }

    /** Issue 4: the Home tab, its menu popup, the browser on a stand-in page, the Facebook screen. */
    @Test
    public void homeAndBrowser() throws IOException {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            snap(activity, "4-01-home");
            // The icon opens a popup that the app keeps in LanguageList.homeMenuPopup, and
            // snapPopup reads the popup's window position from there.
            HomeBrowserTest.home(activity).getBinding().homeActionIcon.performClick();
            TestApp.idle();
            snapPopup(activity, app.util.LanguageList.homeMenuPopup, "4-02-home-menu");
            // Dismissed before moving on, so the popup window does not stay over the browser
            // snapshot.
            app.util.LanguageList.homeMenuPopup.dismiss();
            // The URL is built on the host from TestApp.standIn(), so the browser loads a locally
            // served PNG under /media.
            HomeBrowserTest.openInBrowser(activity, TestApp.standIn().host + "/media/thumb.png");
            snap(activity, "4-03-browser");
            // popBackStack returns from the browser to Home, so the tile below can be found among
            // Home's views.
            TestApp.nav(activity).popBackStack();
            TestApp.idle();
            HomeBrowserTest.tile(activity, R.string.fb_down).performClick();
            TestApp.advance(Duration.ofSeconds(1));
            snap(activity, "4-04-facebook");
        } finally {
            // The popup is a static field, so it is nulled whatever the outcome, keeping it from
            // leaking into other walks.
            app.util.LanguageList.homeMenuPopup = null;
        }
    }

    /** Issue 5: a page's video, the quality sheet, the download and the Downloads list. */
    @Test
    public void videoDownload() throws Exception {
        // WorkManager and FileDownloader are set up before launch, so the download started below
        // runs through them inside the test process.
        TestApp.workManager();
        TestApp.fileDownloader();
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            // The host fragment is taken from the current screen; its homeFragment's
            // handleWebsiteClick then opens the page as a tapped site would.
            com.cytadex.videodownloader.fragmentUi.main.HostFragment host =
                    (com.cytadex.videodownloader.fragmentUi.main.HostFragment) TestApp.screen(activity);
            ((app.home.HomeFragment) host.homeFragment).handleWebsiteClick(TestApp.standIn().host + "/media/page.html");
            TestApp.idle();
            snap(activity, "5-01-" + destinationName(activity));
            ((com.cytadex.videodownloader.fragmentUi.web.WebFragment) TestApp.screen(activity))
                    .getJavaScriptData("https://www.dailymotion.com/video/x8abcde", "", "Dailymotion", "");
            // getJavaScriptData is fed a video page URL and a site name, with the other fields
            // empty. The quality sheet then appears asynchronously, so the loop idles and sleeps
            // for up to 500 rounds of 20 ms (about ten seconds) until the latest dialog is a
            // BottomSheetDialog, which is kept in sheet.
            android.app.Dialog sheet = null;
            for (int i = 0; i < 500 && !((sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()) instanceof
                    com.google.android.material.bottomsheet.BottomSheetDialog); i++) {
                TestApp.idle();
                Thread.sleep(20);
            }
            ((androidx.recyclerview.widget.RecyclerView) sheet.findViewById(R.id.rvQualities))
                    .findViewHolderForAdapterPosition(1).itemView.performClick();
            // Position 1 of the quality list, the second entry, was clicked just before this, so
            // the snapshot shows the picked state.
            snapSheet(activity, sheet, "5-02-download-sheet");
            // The notification permission is granted before Download is pressed, so the download
            // path does not stop to ask for it.
            org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
            sheet.findViewById(R.id.tvDownload).performClick();
            // A hundred rounds of idle plus a 20 ms sleep (about two seconds of wall time) let the
            // worker and FileDownloader get going before the page is left.
            for (int i = 0; i < 100; i++) {
                TestApp.idle();
                Thread.sleep(20);
            }
            activity.getOnBackPressedDispatcher().onBackPressed();
            TestApp.idle();
            // The bottom nav is found through the host fragment's view, using the host reference
            // taken before the page was opened.
            host.requireView().findViewById(R.id.DownloadFilesFragment).performClick();
            TestApp.advance(Duration.ofSeconds(1));
            snap(activity, "5-03-downloads");
        } finally {
            // TestApp.workManager installs a static WorkManager delegate. Clearing it in finally
            // keeps later tests from using this walk's instance.
            androidx.work.impl.WorkManagerImpl.setDelegate(null);
        }
    }

    /** Draws the activity, dimmed, with a bottom sheet over it into target/screens/<name>.png. */
    static void snapSheet(Activity activity, android.app.Dialog sheet, String name) throws IOException {
        // Idling lets the sheet finish layout, so its decor view has its final height before the
        // offset is computed.
        TestApp.idle();
        View screen = activity.getWindow().getDecorView(), window = sheet.getWindow().getDecorView();
        // The sheet is drawn flush with the bottom. For example, on a 1440 px tall screen, a 600
        // px tall sheet starts at y = 1440 - 600 = 840, and x stays 0.
        snap(activity, window, 0, screen.getHeight() - window.getHeight(), true, name);
    }

    /** Issue 10: settings, its dialogs, feedback and a premium screen. */
    @Test
    public void settingsAndPremium() throws IOException {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            // SettingsTest.openSettings returns the settings view. Every row below is looked up on
            // it, so it must stay the view shown between dialogs.
            View settings = SettingsTest.openSettings(activity);
            snap(activity, "10-01-settings");
            // rows and names are parallel arrays of equal length: names[i] is the file name for
            // whatever dialog rows[i] opens.
            int[] rows = {R.id.policyBtn, R.id.telegramBtn, R.id.moreBusinessBtn, R.id.termsBtn};
            String[] names = {"10-02-search-engine", "10-03-disclaimer", "10-04-rate", "10-05-ads-content"};
            for (int i = 0; i < rows.length; i++) {
                settings.findViewById(rows[i]).performClick();
                android.app.Dialog dialog = SettingsTest.latestDialog();
                // Only the first row's dialog is cast to AlertDialog. Engine 1 is picked in it so
                // the snapshot shows a selection.
                if (i == 0) SettingsTest.pickEngine((android.app.AlertDialog) dialog, 1);
                snapDialog(activity, dialog, names[i]);
                // Each dialog is dismissed before the next row is clicked, so latestDialog returns
                // the new one and the old one does not cover it.
                dialog.dismiss();
            }
            settings.findViewById(R.id.contactUsBtn).performClick();
            TestApp.idle();
            TestApp.screen(activity).requireView().findViewById(R.id.secondIssueBox).performClick();
            snap(activity, "10-06-feedback");
            // Back to settings; the settings view held above is used again for the next row.
            TestApp.nav(activity).popBackStack();
            TestApp.idle();
            settings.findViewById(R.id.rateUsBtn).performClick();
            TestApp.advance(Duration.ofSeconds(1));
            snap(activity, "10-07-premium");
        }
    }

    /** Draws the activity, dimmed, with a dialog centred over it into target/screens/<name>.png. */
    static void snapDialog(Activity activity, android.app.Dialog dialog, String name) throws IOException {
        TestApp.idle();
        View screen = activity.getWindow().getDecorView(), window = dialog.getWindow().getDecorView();
        // The dialog is centred. On a 720 px wide screen, a 600 px wide dialog is drawn from x =
        // (720 - 600) / 2 = 60, and y is found the same way from the heights. Dividing by 2f keeps
        // half pixels instead of truncating.
        snap(activity, window, (screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f, true, name);
    }

    /**
     * Issue 8: the watch-later list with the row the viewer's watch-later button stored, the bookmark
     * and history lists with rows put in through the app's DAO, selection mode, a row menu.
     * Nothing in the app leads to these screens: they are opened by their navigation ids.
     */
    @Test
    public void savedLists() throws IOException {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            String host = TestApp.standIn().host;
            // The watch-later row comes from the viewer's own button, so the list shows what the
            // app itself stored.
            OnlineVideosTest.openViewer(activity).binding.ivWatchLater.performClick();
            // With inclusive false, popBackStack drops every screen above homeFragment but keeps
            // Home itself.
            TestApp.nav(activity).popBackStack(R.id.homeFragment, false);
            TestApp.idle();
            // (the browser's rows would show their icons from an outside host: these come through the DAO)
            for (String name : new String[]{"Stand-in page", "Stand-in videos"}) {
                // Spaces in the name become hyphens in the path; a name like "My page" would give
                // host + "/My-page".
                String url = host + "/" + name.replace(' ', '-');
                // Each name gets both a history row and a bookmark row with the same URL, title
                // and thumbnail; id 0 is passed to both.
                SavedListsTest.insert(activity, new com.cytadex.videodownloader.database.webHistory.WebHistory(0, name, url, name, host + "/media/thumb.png"),
                        new com.cytadex.videodownloader.database.webBookmark.WebBookmarks(0, name, url, name, host + "/media/thumb.png"));
            }
            // SavedListsTest.open navigates by id and returns the list. settle gives the rows and
            // their thumbnails time to load before the snap.
            androidx.recyclerview.widget.RecyclerView list = SavedListsTest.open(activity, R.id.watchLaterFragment);
            OnlineVideosTest.settle(10);
            snap(activity, "8-01-watch-later");
            TestApp.nav(activity).popBackStack();
            list = SavedListsTest.open(activity, R.id.bookmarkFragment);
            OnlineVideosTest.settle(10);
            snap(activity, "8-02-bookmarks");
            // A long press on the first row enters selection mode.
            SavedListsTest.row(list, 0).performLongClick();
            snap(activity, "8-03-bookmarks-selection");
            TestApp.nav(activity).popBackStack();
            list = SavedListsTest.open(activity, R.id.historyFragment);
            OnlineVideosTest.settle(10);
            snap(activity, "8-04-history");
            // The supplier lets menu read LanguageList.historyMenuPopup after the row's menu click
            // has created it.
            SavedListsTest.menu(list, 0, () -> app.util.LanguageList.historyMenuPopup);
            snapPopup(activity, app.util.LanguageList.historyMenuPopup, "8-05-history-menu");
            app.util.LanguageList.historyMenuPopup.dismiss();
        } finally {
            app.util.LanguageList.historyMenuPopup = null;
            // MainActivity.cachedUrls is static, so it is cleared along with the popup field to
            // keep its contents out of other walks.
            com.cytadex.videodownloader.activity.MainActivity.cachedUrls.clear();
        }
    }

    /**
     * Issue 9: the PIN keypad (a first PIN), the security questions, the private folder, recovery
     * (the question popup, a wrong answer), and the how-to guide's pages from Home's how-to button.
     * Nothing in the app leads to the PIN screen: it is opened by its navigation id.
     */
    @Test
    public void pinAndHowTo() throws IOException {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            // openPin opens the PIN screen by id, and its keypad binding gives the digit keys.
            keypad.PinKeypadBinding keys = PinLockTest.openPin(activity).binding.keypad;
            snap(activity, "9-01-pin");
            // Two digits are pressed and snapped to show a partly filled PIN. The next two
            // complete four digits, after which the current screen is cast to PinQuestionFragment.
            PinLockTest.press(keys.keyOne, keys.keyTwo);
            snap(activity, "9-02-pin-two-digits");
            PinLockTest.press(keys.keyThree, keys.keyFour);
            app.databinding.FragmentPinQuestionBinding questions = ((com.cytadex.videodownloader.fragmentUi.privateFolder.PinQuestionFragment) TestApp.screen(activity)).binding;
            questions.questionOne.setText("Hill School");
            questions.questionTwo.setText("pizza");
            questions.questionThree.setText("Leeds");
            snap(activity, "9-03-questions");
            // Submitting the three answers leads to the private folder shown in the next snap.
            questions.txtSubmit.performClick();
            snap(activity, "9-04-private-folder");
            activity.getOnBackPressedDispatcher().onBackPressed();
            // Forgot on a fresh PIN screen leads to the question screen again. Its binding is read
            // anew because it belongs to a new fragment.
            PinLockTest.openPin(activity).binding.txtForgot.performClick();
            TestApp.idle();
            questions = ((com.cytadex.videodownloader.fragmentUi.privateFolder.PinQuestionFragment) TestApp.screen(activity)).binding;
            questions.questionText.performClick();
            TestApp.idle();
            // The popup's root view is kept before the snapshot, so its second question can be
            // clicked afterwards.
            View popup = app.util.LanguageList.pinPopup.getContentView().getRootView();
            snapPopup(activity, app.util.LanguageList.pinPopup, "9-05-recovery-questions");
            popup.findViewById(R.id.question_two).performClick();
            // The answer differs from the text entered for the second question earlier, so the
            // submit shows the wrong-answer state.
            questions.answerInput.setText("rice");
            questions.txtSubmit.performClick();
            snap(activity, "9-06-recovery-wrong-answer");
            activity.getOnBackPressedDispatcher().onBackPressed();
            TestApp.idle();
            bindings.HowToDownloadBinding guide = HowToDownloadTest.open(activity).binding;
            // Page 0 is shot as opened. Page 1 is reached with tvStartNext, and pages 2 and 3 with
            // tvNext. Page 0 is saved as "9-07-how-to-page-1" and page 3 as "9-10-how-to-page-4".
            for (int page = 0; page < 4; page++) {
                if (page > 0) (page == 1 ? guide.tvStartNext : guide.tvNext).performClick();
                TestApp.advance(Duration.ofSeconds(1));
                // computeScroll applies the pager's pending scroll, so the page drawn is the one
                // just reached.
                guide.viewPager.computeScroll();
                snap(activity, String.format("9-%02d-how-to-page-%d", 7 + page, page + 1));
            }
        } finally {
            // pinPopup is static and is nulled so it does not leak into other walks.
            app.util.LanguageList.pinPopup = null;
        }
    }

    /**
     * Issue 11: "see more" on Home with an interstitial ready (its please-wait dialog, then
     * trending once the ad closed), and the Home tab when every ad load fails.
     */
    @Test
    public void ads() throws Exception {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            new File(System.getProperty("screens.dir", "target/screens")).mkdirs();
            // AdsTest.pastTheCooldowns moves past the app's ad timing, so the click below can show
            // an interstitial.
            AdsTest.pastTheCooldowns();
            AdsTest.home(activity).getBinding().actionText.performClick();
            // The please-wait dialog is caught while it shows, before the wait below lets the ad
            // close.
            snapDialog(activity, org.robolectric.shadows.ShadowDialog.getLatestDialog(), "11-01-interstitial-please-wait");
            OnlineVideosTest.waitFor("trending", () -> TestApp.screen(activity) instanceof com.cytadex.videodownloader.fragmentUi.trending.TrendingFragment);
            OnlineVideosTest.settle(10);
            snap(activity, "11-02-trending-after-the-ad");
        }
        // The flag is set only after the first controller has closed, so only the second launch
        // sees every ad load fail.
        com.google.android.gms.ads.MobileAds.failAllLoads = true;
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            snap(controller.get(), "11-03-home-no-ads");
        } finally {
            // The flag and both ad timestamps are static. They are reset in finally so later tests
            // see ads load and no recent ad.
            com.google.android.gms.ads.MobileAds.failAllLoads = false;
            app.ads.InterstitialAdHelper.lastShownMillis = 0L;
            app.core.AppUtils.lastFullScreenAdClosedMillis = 0L;
        }
    }

    /** Issue 6: the Downloads tab with a finished and a paused row, a row's menu, rename, the player. */
    @Test
    public void downloadsTab() throws Exception {
        TestApp.workManager();
        TestApp.fileDownloader();
        com.liulishuo.filedownloader.util.FileDownloadUtils.markConverted(TestApp.context());
        // Resources close in reverse order: the activity first, then the server, whose close
        // releases any response still held halfway.
        try (DownloadsTabTest.SlowServer server = new DownloadsTabTest.SlowServer();
             ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            DownloadsTabTest.put(activity, "Beach day", "clip1.mp4");
            // Beach day is a finished row. Concert night is a live download from SlowServer, which
            // stalls at half the file, so it stays running.
            DownloadsTabTest.download(activity, "Concert night", server.url("concert"));
            app.home.DownloadFragment tab = DownloadsTabTest.openTab(activity);
            // The wait holds until the row shows the stop icon and a status containing "KB/",
            // meaning the transfer is running.
            DownloadsTabTest.waitForRow(tab, "Concert night.mp4", r -> r.findViewById(R.id.imgDownProg).getTag().equals(R.drawable.ic_stop)
                    && ((android.widget.TextView) r.findViewById(R.id.tvStatus)).getText().toString().contains("KB/"));
            // an interrupted download: its transfer paused
            com.liulishuo.filedownloader.FileDownloader.getImpl().pause(com.liulishuo.filedownloader.util.FileDownloadUtils.generateId(
                    server.url("concert"), app.download.DownloadConfig.downloadDirectory + "Concert night.mp4"));
            // The pause above uses the id generated from the same URL and target path as the
            // download. Once the row reflects the pause, it shows the start icon.
            DownloadsTabTest.waitForRow(tab, "Concert night.mp4", r -> r.findViewById(R.id.imgDownProg).getTag().equals(R.drawable.ic_start_download));
            snap(activity, "6-01-downloads");

            // menu opens Beach day's row menu. Its view is kept because the rename entry is
            // clicked after the popup is snapped.
            View menu = DownloadsTabTest.menu(tab, "Beach day.mp4");
            snapPopup(activity, app.util.LanguageList.downloadMenuPopup, "6-02-row-menu");
            menu.findViewById(R.id.tvRename).performClick();
            snapDialog(activity, org.robolectric.shadows.ShadowDialog.getLatestDialog(), "6-03-rename");
            // The rename dialog is dismissed so it does not stay over the next snapshot.
            org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

            // Clicking the finished row opens it, and destinationName records which screen that
            // was.
            DownloadsTabTest.row(tab, "Beach day.mp4").performClick();
            TestApp.advance(Duration.ofSeconds(1));
            snap(activity, "6-04-" + destinationName(activity));
        } finally {
            app.util.LanguageList.downloadMenuPopup = null;
            // DownloadConfig.workManager is static and is cleared together with the popup field.
            app.download.DownloadConfig.workManager = null;
        }
    }

    /** Draws the activity with a popup window over it, where the popup shows, into target/screens/<name>.png. */
    static void snapPopup(Activity activity, android.widget.PopupWindow popup, String name) throws IOException {
        // Idles first so the popup window has its layout params and size.
        TestApp.idle();
        View window = popup.getContentView().getRootView();
        // The popup window's layout params hold its screen position, and their x and y become the
        // drawing offset. No dimming is applied.
        android.view.WindowManager.LayoutParams place = (android.view.WindowManager.LayoutParams) window.getLayoutParams();
        snap(activity, window, place.x, place.y, false, name);
    }

    // (more walks above this line)

    /** Runs the clock until the screen with this id is left (drawing slows the splash's steps). */
    static void leave(MainActivity activity, int destinationId) {
        // The loop runs at most 60 one-second steps. It stops as soon as the current destination
        // id differs, and after 60 steps it returns without failing.
        for (int s = 0; s < 60 && TestApp.nav(activity).getCurrentDestination().getId() == destinationId; s++) {
            TestApp.advance(Duration.ofSeconds(1));
        }
    }

    static String destinationName(MainActivity activity) {
        // Returns the resource entry name of the current destination's id, used in file names such
        // as "3-02-" followed by this name.
        return activity.getResources().getResourceEntryName(TestApp.nav(activity).getCurrentDestination().getId());
    }

    /** Draws the activity's window into target/screens/<name>.png. */
    static void snap(Activity activity, String name) throws IOException {
        // A plain snapshot with no window on top, so x, y and dim play no part.
        snap(activity, null, 0, 0, false, name);
    }

    /** Draws the activity's window, dimmed or not, with another window (if any) over it at (x, y). */
    private static void snap(Activity activity, View over, float x, float y, boolean dim, String name) throws IOException {
        // Idling finishes pending layout and drawing work before the decor view is drawn.
        TestApp.idle();
        View screen = activity.getWindow().getDecorView();
        // The bitmap is sized to the decor view, so the PNG has the window's pixel size. The
        // class's NATIVE graphics mode makes the draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (over != null) {
            // Translucent black is painted over the whole activity image before the top window is
            // drawn, so only the activity is darkened.
            if (dim) canvas.drawColor(0x99000000);
            // translate moves the origin to (x, y), so the top window's drawing, which starts at
            // 0,0, lands at its place on screen.
            canvas.translate(x, y);
            over.draw(canvas);
        }
        // The output folder comes from the screens.dir system property and defaults to
        // target/screens; mkdirs creates it if absent.
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        // The path is printed so the run's log lists every file written.
        System.out.println("screen: " + file);
    }
}
