/*
 * Drives the how-to-download guide through MainActivity under Robolectric. Each test launches the
 * home screen with TestApp.launchHome and opens the guide with open. It then acts through click,
 * which idles the main looper after every click so navigation and pager moves have run before
 * anything is asserted. The first test walks the four-page ViewPager forward, back and by
 * indicator dot, and uses assertPage to check that the pager position, the fragment's pageIndex
 * and the next controls agree. The second test leaves the guide by its close button and by back,
 * the second time with ad loads forced to fail.
 */
package com.cytadex.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.fragmentUi.howToDownload.HowToDownloadFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import bindings.HowToDownloadBinding;
import com.google.android.gms.ads.MobileAds;

/** Issue 9: the how-to-download guide, opened from Home's how-to button. */
@RunWith(RobolectricTestRunner.class)
public class HowToDownloadTest {

    @After
    public void tearDown() {
        // failAllLoads is static, so it would outlive the test that set it; clearing it gives
        // every later test working ad loads again.
        MobileAds.failAllLoads = false;
    }

    @Test
    public void theGuidePagesForwardAndBackAndItsLastNextLeaves() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            int white = activity.getColor(R.color.white);
            // Checking the colour before the guide opens shows that it is the guide that turns the
            // status bar white, not the home screen.
            assertNotEquals(white, activity.getWindow().getStatusBarColor());
            HowToDownloadFragment guide = open(activity);
            HowToDownloadBinding binding = guide.binding;
            ViewPager pager = binding.viewPager;
            assertEquals(4, pager.getAdapter().getCount());
            assertEquals(white, activity.getWindow().getStatusBarColor());
            // The native ad fills its frame
            assertEquals(View.VISIBLE, binding.adContainer.getVisibility());
            // Once the native ad has loaded it is the single child of adFrame.
            assertEquals(1, ((ViewGroup) binding.adFrame).getChildCount());
            // The first page has its own next; the others the previous / next row
            assertEquals(View.VISIBLE, binding.tvStartNext.getVisibility());
            assertEquals(View.GONE, binding.linearNext.getVisibility());

            // Trace of the walk: start-next goes to 1, two nexts go to 3, one previous goes to 2,
            // and two more previous clicks go to 0.
            click(binding.tvStartNext);
            assertPage(guide, 1, activity.getString(R.string.next));
            click(binding.tvNext);
            click(binding.tvNext);
            // Index 3 is the last of the four pages, the only one whose next control reads
            // how_to_done instead of next.
            assertPage(guide, 3, activity.getString(R.string.how_to_done));
            click(binding.tvPrevious);
            assertPage(guide, 2, activity.getString(R.string.next));
            click(binding.tvPrevious);
            click(binding.tvPrevious);
            // On page 0 the previous/next row is swapped back for tvStartNext, so assertPage,
            // which expects the row, cannot check this page.
            assertEquals(0, pager.getCurrentItem());
            assertEquals(0, guide.pageIndex);
            assertEquals(View.VISIBLE, binding.tvStartNext.getVisibility());
            assertEquals(View.GONE, binding.linearNext.getVisibility());

            // The indicator is the pager's: four dots, and a dot opens its page
            ViewGroup dots = (ViewGroup) binding.dotsIndicator.getChildAt(0);
            assertEquals(4, dots.getChildCount());
            click(dots.getChildAt(3));
            assertPage(guide, 3, activity.getString(R.string.how_to_done));
            // On the last page next closes the guide (through the back ad)
            click(binding.tvNext);
            // The guide leaves asynchronously, so waitForDestination polls until the nav
            // controller is back on homeFragment.
            HomeBrowserTest.waitForDestination(activity, R.id.homeFragment);
        }
    }

    @Test
    public void closeAndBackLeaveTheGuideWithOrWithoutTheAd() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            // The close icon also leaves the guide for home when the ad can load.
            click(open(activity).binding.ivClose);
            HomeBrowserTest.waitForDestination(activity, R.id.homeFragment);

            // No ad to show: the guide still leaves, and its ad section is hidden
            MobileAds.failAllLoads = true;
            HowToDownloadFragment guide = open(activity);
            // With every load failing, the whole ad section is hidden rather than left as an empty
            // frame.
            assertEquals(View.GONE, guide.binding.adContainer.getVisibility());
            // Back goes through the activity's dispatcher, the same path the system back key
            // takes, so the guide's own back handling is what runs.
            activity.getOnBackPressedDispatcher().onBackPressed();
            HomeBrowserTest.waitForDestination(activity, R.id.homeFragment);
        }
    }

    /** Home's how-to button. */
    static HowToDownloadFragment open(MainActivity activity) {
        // actionLayout on the home screen's binding is the how-to button; the cast below is only
        // valid after the wait has seen howToDownloadFragment become the destination.
        HomeBrowserTest.home(activity).getBinding().actionLayout.performClick();
        HomeBrowserTest.waitForDestination(activity, R.id.howToDownloadFragment);
        return (HowToDownloadFragment) TestApp.screen(activity);
    }

    private static void click(View view) {
        // performClick only queues the posted work; idling runs it so the caller sees its result.
        view.performClick();
        TestApp.idle();
    }

    private static void assertPage(HowToDownloadFragment guide, int page, String nextLabel) {
        // Both must match: a pager that moved without updating pageIndex, or the reverse, fails
        // here.
        assertEquals(page, guide.binding.viewPager.getCurrentItem());
        assertEquals(page, guide.pageIndex);
        // Every page after the first hides tvStartNext and shows the previous/next row.
        assertEquals(View.GONE, guide.binding.tvStartNext.getVisibility());
        assertEquals(View.VISIBLE, guide.binding.linearNext.getVisibility());
        assertEquals(nextLabel, ((TextView) guide.binding.tvNext).getText().toString());
    }
}
