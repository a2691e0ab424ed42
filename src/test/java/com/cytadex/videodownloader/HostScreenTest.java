/*
 * Launches MainActivity on the host screen and checks its bottom-navigation tabs, the banner ad,
 * the promo countdown and the exit bottom sheet that back opens. The countdown length is a static
 * on AppUtils and the started flag a static on MyApplication, so both are reset around every test.
 * The video list on VideoFragment's companion and MainActivity.cachedUrls are static as well and
 * are emptied after each test. The exit-sheet tests first poll until the video list is filled,
 * since the sheet's entries take their titles from it.
 */
package com.cytadex.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.fragmentUi.main.HostFragment;
import com.cytadex.videodownloader.retrofit.videosModel.Result;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import app.core.AppUtils;
import app.home.VideoFragment;

/** Issue 3, the main host screen: its tabs, its banner and promo countdown, and the exit sheet. */
@RunWith(RobolectricTestRunner.class)
public class HostScreenTest {
    /**
     * Read when JUnit builds the test instance, before any test changes it, so reset can restore
     * the default after a test shortens it.
     */
    private final long countdown = AppUtils.bannerCountdownMillis;

    @Before
    public void setUp() {
        // Cleared before launch so the countdown counts as not yet started for this test's
        // activity.
        MyApplication.bannerCountdownStarted = false;
    }

    @After
    public void reset() {
        MyApplication.bannerCountdownStarted = false;
        AppUtils.bannerCountdownMillis = countdown;
        VideoFragment.Companion.setVideos(Collections.emptyList());
        MainActivity.cachedUrls.clear();
    }

    private static HostFragment host(MainActivity activity) {
        // Asserted before the cast so being on another screen fails as a clear destination
        // mismatch.
        assertEquals(R.id.homeFragment, TestApp.nav(activity).getCurrentDestination().getId());
        return (HostFragment) TestApp.screen(activity);
    }

    @Test
    public void bottomNavigationShowsEachTabAndTheBannerIsAnchored() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            HostFragment host = host(controller.get());
            assertTrue(host.homeFragment.isVisible());
            assertEquals(View.VISIBLE, host.binding.adContainer.getVisibility());
            // The banner must be an AdView placed as the first child of the shimmer layout.
            assertTrue(((ViewGroup) host.binding.shimmerLayout).getChildAt(0) instanceof AdView);

            host.binding.bottomNav.findViewById(R.id.VideoFragment).performClick();
            TestApp.idle();
            assertTrue(host.getNetworkFragment().isVisible());
            assertFalse(host.homeFragment.isVisible());

            host.binding.bottomNav.findViewById(R.id.DownloadFilesFragment).performClick();
            TestApp.idle();
            assertTrue(host.getFilesFragment().isVisible());
            assertFalse(host.getNetworkFragment().isVisible());

            host.binding.bottomNav.findViewById(R.id.HomeFragment).performClick();
            TestApp.idle();
            // currentFragment must point back at the same Home instance, not a newly made one.
            assertSame(host.homeFragment, host.currentFragment);
            assertTrue(host.homeFragment.isVisible());
            assertFalse(host.getFilesFragment().isVisible());
        }
    }

    @Test
    public void promoCountsDownAsMinutesAndSecondsAndGoesAwayAtZero() {
        // Set before launch so the host reads the shortened length when it starts counting.
        AppUtils.bannerCountdownMillis = 75_000L;
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            HostFragment host = host(controller.get());
            FrameLayout promo = (FrameLayout) host.binding.bannerContainer;
            TextView time = promo.findViewById(R.id.adText);
            assertTrue(time.getText().toString(), time.getText().toString().matches("00:01:0\\d"));

            // Advancing the full 75 s brings the text to zero, and the promo is then hidden and
            // emptied of its views.
            TestApp.advance(Duration.ofSeconds(75));
            assertEquals("00:00:00", time.getText().toString());
            assertEquals(View.GONE, promo.getVisibility());
            assertEquals(0, promo.getChildCount());
        }
    }

    @Test
    public void backOnTheHostOpensTheExitSheetWithFourVideosAndCancelFinishes() throws InterruptedException {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            host(activity);
            // Up to 100 rounds of a 50 ms real sleep plus an idle, giving the video list about 5 s
            // to load off the main thread.
            for (int i = 0; i < 100 && VideoFragment.Companion.getVideos().isEmpty(); i++) {
                Thread.sleep(50);
                TestApp.idle();
            }
            List<Result> videos = VideoFragment.Companion.getVideos();
            assertFalse(videos.isEmpty());

            activity.getOnBackPressedDispatcher().onBackPressed();
            TestApp.idle();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet instanceof BottomSheetDialog);
            assertTrue(sheet.isShowing());
            // The sheet's native-ad container must already hold at least one view.
            assertTrue("the native ad", ((ViewGroup) sheet.findViewById(R.id.nativeAdContainer)).getChildCount() > 0);
            for (int id : new int[] {R.id.instagramMenuTV, R.id.twitterMenuTV, R.id.networkMenuTV, R.id.facebookMenuTV}) {
                String title = ((TextView) sheet.findViewById(id)).getText().toString();
                // Each of the four entries must show the title of some loaded video.
                assertTrue(title, videos.stream().anyMatch(v -> v.getTitle().equals(title)));
            }
            // Not finishing before the click, so it is the cancel button that finishes the
            // activity.
            assertFalse(activity.isFinishing());

            sheet.findViewById(R.id.cancel).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void aVideoOfTheExitSheetOpensInTheViewer() throws InterruptedException {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            for (int i = 0; i < 100 && VideoFragment.Companion.getVideos().isEmpty(); i++) {
                Thread.sleep(50);
                TestApp.idle();
            }
            activity.getOnBackPressedDispatcher().onBackPressed();
            TestApp.idle();
            Dialog sheet = ShadowDialog.getLatestDialog();
            // Title read before the click so it can be matched against the video opened in the
            // viewer.
            String title = ((TextView) sheet.findViewById(R.id.networkMenuTV)).getText().toString();

            sheet.findViewById(R.id.networkMenu).performClick();
            TestApp.idle();
            assertFalse(sheet.isShowing());
            assertEquals(R.id.viewVideoFragment, TestApp.nav(activity).getCurrentDestination().getId());
            // cachedUrls holds the videos handed to the viewer, and the one at videoIndex must be
            // the entry that was clicked.
            assertEquals(title, ((Result) MainActivity.cachedUrls.get(MainActivity.videoIndex)).getTitle());
        }
    }
}
