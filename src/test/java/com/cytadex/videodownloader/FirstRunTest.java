/*
 * Walks the first-run flow under Robolectric: the splash with its consent check and interstitial,
 * the language choice that recreates the activity, the introduction pager with its native ad page,
 * the category choice, and arrival at the host showing Home. Each test launches through
 * TestApp.launch and uses leave() to run the clock until the splash is left. It then taps binding
 * views and checks the destination through current(). The AppUtils flags, MobileAds.failAllLoads,
 * InterstitialAdHelper.lastShownMillis and the preloaded intro ads are static state shared by
 * every test. setUp zeroes the interstitial time, and reset() restores all of them along with the
 * default Locale.
 */
package com.cytadex.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.fragmentUi.introduction.IntroductionFragment;
import com.cytadex.videodownloader.fragmentUi.language.LanguageFragment;
import com.cytadex.videodownloader.fragmentUi.main.HostFragment;
import com.cytadex.videodownloader.fragmentUi.selectCategory.SelectCategoryFragment;
import com.cytadex.videodownloader.fragmentUi.splash.SplashFragment;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Locale;

import app.ads.InterstitialAdHelper;
import app.core.AppUtils;

/** Issue 3, the first-run screens: splash, language, introduction, select category, on to the host. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    /**
     * Captured when the test object is built, before any test applies a saved language, so reset
     * and the middle of splashRouteFollowsTheStoredChoicesAndTheFlags can bring the default back.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() {
        // Starting at zero lets the tests read a non-zero value as proof that an interstitial was
        // shown during this test.
        InterstitialAdHelper.lastShownMillis = 0L;
    }

    @After
    public void reset() {
        Locale.setDefault(locale);
        MobileAds.failAllLoads = false;
        AppUtils.languageScreenEnabled = true;
        AppUtils.languageAdEnabled = true;
        AppUtils.showIntroFullNativeAd = true;
        InterstitialAdHelper.lastShownMillis = 0L;
        IntroductionFragment.preloadedAd = null;
        MainActivity.nativeAdIntro = null;
    }

    /** Runs the clock until the screen with this id is left. */
    private static void leave(MainActivity activity, int destinationId) {
        // At most 30 one-second steps, so a screen that never moves on ends the loop after 30
        // simulated seconds and the next destination assertion fails instead of the test hanging.
        for (int s = 0; s < 30 && TestApp.nav(activity).getCurrentDestination().getId() == destinationId; s++) {
            TestApp.advance(Duration.ofSeconds(1));
        }
    }

    private static int current(MainActivity activity) {
        return TestApp.nav(activity).getCurrentDestination().getId();
    }

    @Test
    public void splashAsksConsentThenFillsTheBarAndShowsTheInterstitialBeforeTheLanguageScreen() {
        try (ActivityController<MainActivity> controller = TestApp.launch()) {
            MainActivity activity = controller.get();
            SplashFragment splash = (SplashFragment) TestApp.screen(activity);
            // The consent check ran (its wait dialog came and went), then the progress started.
            assertNotNull(splash.getConsentDialog());
            assertFalse(splash.getConsentDialog().isShowing());
            assertNotNull(splash.handler);
            assertEquals(800, splash.binding.progressBar.getMax());

            // Four simulated seconds leave the splash in place with the bar partly filled; leave
            // then runs the rest of the wait.
            TestApp.advance(Duration.ofSeconds(4));
            assertEquals(R.id.splashFragment, current(activity));
            assertTrue(splash.binding.progressBar.getProgress() > 0);

            leave(activity, R.id.splashFragment);
            assertTrue(splash.isAdLoadRequested);
            // Compare splashMovesOnWhenItsInterstitialFailsToLoad, where the load fails and the
            // time stays 0 while navigation still reaches the language screen.
            assertNotEquals("the interstitial was shown and closed", 0L, InterstitialAdHelper.lastShownMillis);
            assertEquals(R.id.languageFragment, current(activity));
            // When the language screen is reached from the splash, it receives fromSplash set to
            // true in its arguments.
            assertTrue(TestApp.screen(activity).requireArguments().getBoolean("fromSplash"));
        }
    }

    @Test
    public void splashMovesOnWhenItsInterstitialFailsToLoad() {
        // Set before launch, so the splash's very first ad load already fails.
        MobileAds.failAllLoads = true;
        try (ActivityController<MainActivity> controller = TestApp.launch()) {
            MainActivity activity = controller.get();
            SplashFragment splash = (SplashFragment) TestApp.screen(activity);
            leave(activity, R.id.splashFragment);
            assertTrue(splash.isAdLoadRequested);
            assertEquals(0L, InterstitialAdHelper.lastShownMillis);
            assertEquals(R.id.languageFragment, current(activity));
        }
    }

    @Test
    public void pickedLanguageIsSavedAndTheRecreatedActivityUsesIt() {
        try (ActivityController<MainActivity> controller = TestApp.launch()) {
            MainActivity first = controller.get();
            leave(first, R.id.splashFragment);
            LanguageFragment language = (LanguageFragment) TestApp.screen(first);
            // The done button starts invisible, and only tapping a row makes it visible.
            assertEquals(View.INVISIBLE, language.binding.doneButton.getVisibility());

            // The row at adapter position 1 is the one whose saved code is checked below as "hi".
            language.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
            assertEquals(View.VISIBLE, language.binding.doneButton.getVisibility());
            language.binding.doneButton.performClick();
            // Done saves the code and recreates the activity, so controller.get() afterwards
            // returns a new instance, which opens on the introduction.
            TestApp.idle();

            assertEquals("hi", TestApp.prefs().getString("appLanguage", null));
            MainActivity recreated = controller.get();
            assertNotSame(first, recreated);
            assertEquals("hi", recreated.getResources().getConfiguration().getLocales().get(0).getLanguage());
            assertEquals(R.id.introductionFragment, current(recreated));
        }
    }

    @Test
    public void introTurnsPagesUpToItsAdPageAndStartOpensTheCategories() {
        // With the language screen and its ad off, the first start goes to the introduction.
        AppUtils.languageScreenEnabled = false;
        AppUtils.languageAdEnabled = false;
        try (ActivityController<MainActivity> controller = TestApp.launch()) {
            MainActivity activity = controller.get();
            leave(activity, R.id.splashFragment);
            assertEquals(R.id.introductionFragment, current(activity));
            IntroductionFragment intro = (IntroductionFragment) TestApp.screen(activity);
            ViewPager pager = intro.binding.homeViewPagerL;
            assertEquals("three pages and the native ad page", 4, pager.getAdapter().getCount());

            // tvNextL and btnPrevPage each move one page; the three btnNextPage taps then go from
            // page 0 to index 3, the last page.
            intro.binding.tvNextL.performClick();
            TestApp.idle();
            assertEquals(1, pager.getCurrentItem());
            intro.binding.btnPrevPage.performClick();
            TestApp.idle();
            assertEquals(0, pager.getCurrentItem());
            for (int page = 1; page <= 3; page++) {
                intro.binding.btnNextPage.performClick();
                TestApp.idle();
            }
            assertEquals(3, pager.getCurrentItem());
            assertNotNull(intro.adView);
            // The ad page is itself a NativeAdView child of the pager, and it must be the same
            // object as the fragment's adView.
            assertSame(intro.adView, findAdPage(pager));

            // tvL leaves the introduction for the categories;
            // backOnTheIntroductionAndTheCategoriesFinishesTheActivity taps it from the first page
            // as well.
            intro.binding.tvL.performClick();
            TestApp.idle();
            assertEquals(R.id.selectCategoryFragment, current(activity));
        }
    }

    /**
     * Returns the first pager child that is a NativeAdView, or null; a ViewPager holds only the
     * pages near the current one, so the pager must be on or beside the ad page.
     */
    private static View findAdPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof NativeAdView) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void categoryNextSavesTheChoiceAndOpensTheHostWithHome() {
        AppUtils.languageScreenEnabled = false;
        AppUtils.languageAdEnabled = false;
        try (ActivityController<MainActivity> controller = TestApp.launch()) {
            MainActivity activity = controller.get();
            leave(activity, R.id.splashFragment);
            ((IntroductionFragment) TestApp.screen(activity)).binding.btnSkipIntro.performClick();
            TestApp.idle();
            SelectCategoryFragment category = (SelectCategoryFragment) TestApp.screen(activity);
            category.binding.secondCategoryBox.performClick();
            category.binding.fifthCategoryBox.performClick();
            assertTrue(category.binding.secondCategoryBox.isChecked());

            category.binding.actionButton.performClick();
            TestApp.idle();
            // This saved flag is also what sends a later launch from the splash straight to the
            // host in splashRouteFollowsTheStoredChoicesAndTheFlags.
            assertTrue(TestApp.prefs().getBoolean("isSelectCategory", false));
            assertEquals(R.id.homeFragment, current(activity));
            HostFragment host = (HostFragment) TestApp.screen(activity);
            assertSame(host.homeFragment, host.currentFragment);
            assertTrue(host.homeFragment.isVisible());
            // popBackStack returns false because nothing lies below the host, so back cannot
            // return to the first-run screens.
            assertFalse("the first-run screens are off the back stack", TestApp.nav(activity).popBackStack());
        }
    }

    @Test
    public void backOnTheIntroductionAndTheCategoriesFinishesTheActivity() {
        AppUtils.languageScreenEnabled = false;
        AppUtils.languageAdEnabled = false;
        try (ActivityController<MainActivity> controller = TestApp.launch()) {
            MainActivity activity = controller.get();
            leave(activity, R.id.splashFragment);
            activity.getOnBackPressedDispatcher().onBackPressed();
            // Back on the introduction finishes the activity instead of going back to the splash.
            assertTrue(activity.isFinishing());
        }
        // A fresh launch is needed because the first activity is already finishing.
        try (ActivityController<MainActivity> controller = TestApp.launch()) {
            MainActivity activity = controller.get();
            leave(activity, R.id.splashFragment);
            ((IntroductionFragment) TestApp.screen(activity)).binding.tvL.performClick();
            TestApp.idle();
            activity.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void splashRouteFollowsTheStoredChoicesAndTheFlags() {
        // The choices of a finished first run: straight to the host, in the saved language.
        TestApp.prefs().edit().putString("appLanguage", "hi").putBoolean("isSelectCategory", true).commit();
        try (ActivityController<MainActivity> controller = TestApp.launch()) {
            MainActivity activity = controller.get();
            leave(activity, R.id.splashFragment);
            assertEquals(R.id.homeFragment, current(activity));
            assertEquals("hi", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        }
        // Categories saved by a first run without the language screen: the host as well.
        Locale.setDefault(locale);
        // isSelectCategory stays saved while appLanguage is removed, which is the state a first
        // run without the language screen leaves behind.
        TestApp.prefs().edit().remove("appLanguage").commit();
        AppUtils.languageScreenEnabled = false;
        AppUtils.languageAdEnabled = false;
        try (ActivityController<MainActivity> controller = TestApp.launch()) {
            MainActivity activity = controller.get();
            leave(activity, R.id.splashFragment);
            assertEquals(R.id.homeFragment, current(activity));
        }
        // A first start with the language screen and the full-screen intro off goes home.
        TestApp.prefs().edit().clear().commit();
        AppUtils.showIntroFullNativeAd = false;
        try (ActivityController<MainActivity> controller = TestApp.launch()) {
            MainActivity activity = controller.get();
            leave(activity, R.id.splashFragment);
            assertEquals(R.id.homeFragment, current(activity));
        }
    }
}
