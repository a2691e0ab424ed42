/*
 * Exercises the video feed, the trending screen and the video viewer through MainActivity against
 * StandInServer, whose answers arrive on IO threads. Those threads run outside Robolectric's
 * looper, so waitFor and settle alternate advancing the main looper's clock with short real sleeps
 * until a condition holds. openTrending and openViewer chain these waits to bring a screen into a
 * known state, and assertQualitySheetFor reads the newest dialog to confirm that a download
 * reached the quality sheet. Tests that stop the shared server restart it in finally blocks.
 * tearDown clears the static feed, MainActivity.cachedUrls and videoIndex, which the screens share
 * across tests.
 */
package com.cytadex.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.fragmentUi.main.HostFragment;
import com.cytadex.videodownloader.fragmentUi.trending.TrendingFragment;
import com.cytadex.videodownloader.fragmentUi.viewVideo.ViewVideoFragment;
import com.cytadex.videodownloader.retrofit.videosModel.Result;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.home.VideoFragment;
import standin.StandInServer;

/**
 * Issue 7, through MainActivity with the stand-in server: the Video tab, trending with its category
 * chips and failure paths, and the video viewer (download, watch later, back).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class OnlineVideosTest {
    /**
     * Without this reset, the next test would start with the feed, cache and index that this test
     * left in those statics.
     */
    @After
    public void tearDown() {
        VideoFragment.Companion.setVideos(Collections.emptyList());
        MainActivity.cachedUrls.clear();
        // -1 is the value tearDown restores for videoIndex before every later test.
        MainActivity.videoIndex = -1;
    }

    /** Runs the main looper (and its clock) until the condition holds: the API answers on IO threads. */
    static void waitFor(String what, BooleanSupplier condition) {
        // One settle always runs before the first check, even when the condition already holds.
        settle(1);
        // At most 401 steps in all, about 40 seconds of looper time and at least 8 seconds of real
        // time, before giving up.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) settle(1);
        // The condition is tested once more here so that the failure message names what never
        // arrived.
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Runs the main looper for some steps while the IO threads work. */
    static void settle(int steps) {
        for (int i = 0; i < steps; i++) {
            // The 100 ms advance fires delayed posts on the main looper, and the 20 ms real sleep
            // lets the IO threads post their results; an interrupt becomes an AssertionError so it
            // fails the test instead of being swallowed.
            TestApp.advance(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static int destination(MainActivity activity) {
        return TestApp.nav(activity).getCurrentDestination().getId();
    }

    /** From the host's home tab, "see more" opens trending; waits for its first list. */
    static TrendingFragment openTrending(MainActivity activity) {
        ((HostFragment) TestApp.screen(activity)).homeFragment.getBinding().actionText.performClick();
        // The screen switches before its data arrives, so there are two waits: one for
        // TrendingFragment to be current, and one for its recycler to turn visible once the first
        // list is in.
        waitFor("trending", () -> TestApp.screen(activity) instanceof TrendingFragment);
        TrendingFragment trending = (TrendingFragment) TestApp.screen(activity);
        waitFor("the trending list", () -> trending.binding.trendingRecycler.getVisibility() == View.VISIBLE);
        return trending;
    }

    static List<String> titles(List<Result> results) {
        // Titles keep the list order, so comparing against List.of checks both the content and the
        // order of the results.
        List<String> titles = new ArrayList<>();
        for (Result result : results) titles.add(result.getTitle());
        return titles;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The download sheet (MainActivity.downloadVideo -> DispatchTask 2) for this video. */
    static void assertQualitySheetFor(String title) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(sheet.isShowing());
        // Only a prefix is checked: the name must be the title followed by "_", so "Cat jumps over
        // the fence_" and anything after it passes.
        assertTrue(text(sheet.findViewById(android.R.id.content), R.id.tvVideoName).startsWith(title + "_"));
    }

    @Test
    public void videoTabListsTheServedVideosAndARowMenuDownloads() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            // R.id.VideoFragment is the bottom-bar item for the Video tab.
            activity.findViewById(R.id.VideoFragment).performClick();
            // The feed is complete once VideoFragment's static list holds one full page, PAGE_SIZE
            // videos.
            waitFor("the feed", () -> VideoFragment.Companion.getVideos().size() == StandInServer.PAGE_SIZE);
            ViewPager2 pager = activity.findViewById(R.id.viewPagerIntro);
            assertTrue(pager.isShown());
            // the first page of the API: 10 videos, and an ad row after every three (the tenth video last)
            assertEquals(13, pager.getAdapter().getItemCount());
            assertEquals(1, pager.getAdapter().getItemViewType(3));
            // The extra half second lets the pager lay out its rows before they are read.
            TestApp.advance(Duration.ofMillis(500));
            // A ViewPager2's only child is its internal RecyclerView, whose first child is the row
            // for the first video.
            View row = ((RecyclerView) pager.getChildAt(0)).getChildAt(0);
            assertEquals("Cat jumps over the fence", text(row, R.id.tvVideoName));
            assertEquals("#funny ", text(row, R.id.tvTags));
            // the row plays its video while the tab shows, and pauses when another tab is picked
            VideoFragment tab = ((HostFragment) TestApp.screen(activity)).getNetworkFragment();
            ExoPlayer player = tab.getAdapter().getPlayer();
            // The tab's single player must hold the first video's base_url as its current media
            // item.
            assertEquals(VideoFragment.Companion.getVideos().get(0).getBase_url(),
                    player.getCurrentMediaItem().localConfiguration.uri.toString());
            assertTrue(player.getPlayWhenReady());
            // Switching to another tab pauses the player, and coming back resumes it.
            activity.findViewById(R.id.HomeFragment).performClick();
            assertFalse(player.getPlayWhenReady());
            activity.findViewById(R.id.VideoFragment).performClick();
            assertTrue(player.getPlayWhenReady());

            row.findViewById(R.id.imgDownload).performClick();
            // The sheet is shown through posted work, so the looper is idled before the latest
            // dialog is read.
            TestApp.idle();
            assertQualitySheetFor("Cat jumps over the fence");
        }
    }

    @Test
    public void theVideoTabLoadsAgainWhenOpenedAfterAFailedLoad() throws IOException {
        // startShared makes sure the shared server exists and stop takes it down, so the app's
        // first requests fail; down records whether finally still owes a restart.
        StandInServer.startShared().stop();
        boolean down = true;
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            // Ten steps of about 100 ms let the failing request finish: the feed is still empty
            // and the progress bar is hidden again, not left spinning.
            settle(10);
            assertTrue(VideoFragment.Companion.getVideos().isEmpty());
            VideoFragment tab = ((HostFragment) TestApp.screen(activity)).getNetworkFragment();
            assertEquals(View.GONE, tab.getBinding().progressBar.getVisibility());

            StandInServer.restartShared();
            down = false;
            // Reopening the tab after the restart must start a fresh load that fills the feed.
            activity.findViewById(R.id.VideoFragment).performClick();
            waitFor("the feed", () -> VideoFragment.Companion.getVideos().size() == StandInServer.PAGE_SIZE);
        } finally {
            // Restores the server when the test failed before restarting it itself, so later tests
            // find it running.
            if (down) StandInServer.restartShared();
        }
    }

    @Test
    public void trendingListsACategoryAndTheChipSwitchesIt() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            TrendingFragment trending = openTrending(activity);
            // Four chips have arrived once the category request has answered.
            waitFor("the chips", () -> trending.categoryAdapter.getItemCount() == 4);
            // no category picked yet: the first page of all videos
            List<Result> shown = trending.trendingAdapter.differ.getCurrentList();
            assertEquals(StandInServer.PAGE_SIZE, shown.size());

            // Half a second lets the chip row lay out before its children are read.
            TestApp.advance(Duration.ofMillis(500));
            RecyclerView chips = trending.binding.choiceRecycler;
            assertEquals("Music", ((TextView) chips.getChildAt(1)).getText().toString());
            chips.getChildAt(1).performClick();
            // Loading hides the recycler, so waiting for it to be visible and hold three items
            // means the Music result has replaced the earlier page.
            waitFor("the Music videos", () -> trending.binding.trendingRecycler.getVisibility() == View.VISIBLE
                    && trending.trendingAdapter.getItemCount() == 3);
            assertEquals(List.of("Street drummer", "Violin on the metro", "Guitar loop"),
                    titles(trending.trendingAdapter.differ.getCurrentList()));
            // The category adapter marks the clicked chip, index 1, as selected.
            assertEquals(1, trending.categoryAdapter.selectedPosition);
            TestApp.advance(Duration.ofMillis(500));
            View row = trending.binding.trendingRecycler.getChildAt(0);
            assertEquals("Street drummer", text(row, R.id.textViewTitle));
            assertEquals("Music", text(row, R.id.textViewCategory));
        }
    }

    @Test
    public void apiFailuresTakeTheFailurePaths() throws IOException {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            TrendingFragment trending = openTrending(activity);
            waitFor("the chips", () -> trending.categoryAdapter.getItemCount() == 4);
            TestApp.advance(Duration.ofMillis(500));
            // The chips are already loaded when the server stops, so only requests made from here
            // on fail.
            StandInServer.startShared().stop();
            try {
                // the videos request fails: the list stays hidden behind the shimmer, the screen stays
                trending.binding.choiceRecycler.getChildAt(2).performClick();
                // Thirty steps, about 3 seconds of looper time, give the failed request time to
                // finish, and the screen must still be on trendingFragment.
                settle(30);
                assertEquals(View.GONE, trending.binding.trendingRecycler.getVisibility());
                assertEquals(View.VISIBLE, trending.binding.shimmerLayout.getVisibility());
                assertEquals(R.id.trendingFragment, destination(activity));

                // the categories request fails: an error toast, and back to the home screen
                activity.getOnBackPressedDispatcher().onBackPressed();
                waitFor("home", () -> TestApp.screen(activity) instanceof HostFragment);
                ((HostFragment) TestApp.screen(activity)).homeFragment.getBinding().actionText.performClick();
                // The toast and the return to home both come after the failure, so the wait needs
                // both before it asserts.
                waitFor("the error toast and home", () -> ShadowToast.getTextOfLatestToast() != null
                        && destination(activity) == R.id.homeFragment);
                assertEquals(activity.getString(2132017665), ShadowToast.getTextOfLatestToast());
            } finally {
                // Restarts the server even when an assertion fails, so later tests find it
                // running.
                StandInServer.restartShared();
            }
        }
    }

    /** Opens the second Music video from trending in the viewer. */
    static ViewVideoFragment openViewer(MainActivity activity) {
        TrendingFragment trending = openTrending(activity);
        waitFor("the chips", () -> trending.categoryAdapter.getItemCount() == 4);
        TestApp.advance(Duration.ofMillis(500));
        trending.binding.choiceRecycler.getChildAt(1).performClick();
        waitFor("the Music videos", () -> trending.binding.trendingRecycler.getVisibility() == View.VISIBLE
                && trending.trendingAdapter.getItemCount() == 3);
        TestApp.advance(Duration.ofMillis(500));
        // Row index 1 of the three Music results is the second video, "Violin on the metro".
        trending.binding.trendingRecycler.getChildAt(1).performClick();
        waitFor("the viewer", () -> TestApp.screen(activity) instanceof ViewVideoFragment);
        TestApp.advance(Duration.ofMillis(500));
        return (ViewVideoFragment) TestApp.screen(activity);
    }

    @Test
    public void openingATrendingVideoShowsTheViewerOnItAndBackReturns() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            ViewVideoFragment viewer = openViewer(activity);
            // The viewer pages through the three Music results, which are kept in
            // MainActivity.cachedUrls.
            assertEquals(3, MainActivity.cachedUrls.size());
            ViewPager2 pager = viewer.binding.videoViewPager;
            // The viewer opens on the clicked row's index, 1.
            assertEquals(1, pager.getCurrentItem());
            assertEquals("Violin on the metro", viewer.binding.tvTitle.getText().toString());
            assertEquals(View.VISIBLE, viewer.binding.ivWatchLater.getVisibility());
            // the page's player plays that video
            ExoPlayer player = (ExoPlayer) viewer.adapter.extra;
            assertEquals(((Result) MainActivity.cachedUrls.get(1)).getBase_url(),
                    player.getCurrentMediaItem().localConfiguration.uri.toString());
            assertTrue(player.getPlayWhenReady());

            // paging on changes the title
            pager.setCurrentItem(2, false);
            TestApp.advance(Duration.ofMillis(500));
            assertEquals("Guitar loop", viewer.binding.tvTitle.getText().toString());

            // The back arrow pops the viewer and returns to trending.
            viewer.binding.backImageView.performClick();
            waitFor("trending again", () -> TestApp.screen(activity) instanceof TrendingFragment);
        }
    }

    @Test
    public void theViewersDownloadReachesTheQualitySheet() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            ViewVideoFragment viewer = openViewer(activity);
            // The sheet below must name "Violin on the metro", which shows that the first attached
            // page view is the one for the shown video.
            RecyclerView pages = (RecyclerView) viewer.binding.videoViewPager.getChildAt(0);
            // On a viewer page, the animation view is what starts the download.
            pages.getChildAt(0).findViewById(R.id.animation).performClick();
            TestApp.idle();
            assertQualitySheetFor("Violin on the metro");
        }
    }

    @Test
    public void watchLaterStoresTheShownVideo() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            ViewVideoFragment viewer = openViewer(activity);
            viewer.binding.ivWatchLater.performClick();
            List<String> rows = new ArrayList<>();
            // Polls the WatchLater table through the viewModel's repository and dao; rows is
            // cleared on each poll so repeated reads do not pile up duplicates.
            waitFor("the WatchLater row", () -> {
                rows.clear();
                try (Cursor cursor = viewer.viewModel.getValue().repository.dao.database.getOpenHelper()
                        .getReadableDatabase().query("SELECT watchTitle, watchUrl FROM WatchLater")) {
                    while (cursor.moveToNext()) rows.add(cursor.getString(0) + " " + cursor.getString(1));
                }
                return !rows.isEmpty();
            });
            // The stored URL is the server's host plus the second Music video's media path.
            assertEquals(List.of("Violin on the metro " + TestApp.standIn().host + "/media/clip3.mp4"), rows);
            assertEquals(activity.getString(R.string.added_to_watch_later), ShadowToast.getTextOfLatestToast());
        }
    }
}
