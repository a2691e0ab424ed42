/*
 * Robolectric tests of how the app requests, shows and hides ads across the main screens. Each
 * test launches MainActivity on Home through TestApp, drives clicks and lifecycle steps, and idles
 * or advances the main looper. It then checks the nav destination, view visibility, static ad
 * state and counts of log lines. All of this ad state is static, so reset() clears it before and
 * after every test.
 */
package com.cytadex.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.fragmentUi.main.HostFragment;
import com.cytadex.videodownloader.fragmentUi.trending.TrendingFragment;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.ads.InterstitialAdHelper;
import app.core.AppUtils;
import app.home.HomeFragment;
import app.state.SubscriptionManager;

/**
 * Issue 11, ads through the stand-in: the interstitial and its cool-down, the app-open ad on a
 * return to the foreground, the Home tab's banner and native section, no ads for a paid user, and
 * every screen with all ad loads failing.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() {
        // Runs the same cleanup as @After, so a test also starts clean if earlier code left static
        // state behind.
        reset();
    }

    @After
    public void reset() {
        MobileAds.failAllLoads = false;
        InterstitialAdHelper.interstitialAd = null;
        InterstitialAdHelper.isLoading = false;
        InterstitialAdHelper.lastShownMillis = 0L;
        AppUtils.lastFullScreenAdClosedMillis = 0L;
        AppUtils.fullScreenAdShowing = false;
        AppUtils.homeBannerEnabled = false;
        // Clearing purchases and isPro keeps the paid state of aPaidUserGetsNoAds out of later
        // tests.
        SubscriptionManager.getInstance(RuntimeEnvironment.getApplication()).getPurchases().clear();
        SubscriptionManager.isPro = false;
    }

    static HomeFragment home(MainActivity activity) {
        return (HomeFragment) ((HostFragment) TestApp.screen(activity)).homeFragment;
    }

    static int destination(MainActivity activity) {
        return TestApp.nav(activity).getCurrentDestination().getId();
    }

    static long logged(String tag, String message) {
        // Counts lines whose message starts with the prefix. Within a test the counts add up
        // unless ShadowLog.clear runs.
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.startsWith(message)).count();
    }

    /** As if the last interstitial had closed half a minute ago (the cool-downs read the wall clock). */
    static void pastTheCooldowns() {
        // These tests treat 31 s ago as past the cool-downs, and the second test treats 10 s ago
        // as within them.
        InterstitialAdHelper.lastShownMillis = System.currentTimeMillis() - 31_000;
        AppUtils.lastFullScreenAdClosedMillis = System.currentTimeMillis() - 31_000;
    }

    /** The user leaves the app and comes back: the process lifecycle stops and starts again. */
    static void leaveAndReturn(ActivityController<MainActivity> controller) {
        controller.pause().stop();
        // The advance gives the process lifecycle time to dispatch its delayed stop, so the
        // restart counts as a return to the foreground.
        TestApp.advance(Duration.ofSeconds(1));
        controller.restart().resume();
        // Lets whatever the return starts run before the caller checks the logs.
        TestApp.advance(Duration.ofSeconds(1));
    }

    @Test
    public void anInterstitialFromHomeShowsOnceRunsItsCallbacksOnceAndReloads() throws InterruptedException {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            InterstitialAd preloaded = InterstitialAdHelper.interstitialAd;
            assertNotNull("the host preloads the interstitial", preloaded);
            // With both cool-downs past, only the preloaded ad decides whether the click shows an
            // interstitial.
            pastTheCooldowns();

            home(activity).getBinding().actionText.performClick();
            Dialog wait = ShadowDialog.getLatestDialog();
            assertTrue("please wait", wait.isShowing());
            // The helper waits 800 ms on a background thread, then shows the ad on the main thread.
            for (int i = 0; i < 150 && !AppUtils.fullScreenAdShowing; i++) {
                // Each round sleeps 50 ms of real time, for at most 150 rounds or 7.5 s. It then
                // runs one main-looper task so the show posted from the background thread can
                // arrive.
                Thread.sleep(50);
                if (!shadowOf(Looper.getMainLooper()).isIdle()) shadowOf(Looper.getMainLooper()).runOneTask();
            }
            assertTrue("the full-screen flag is up while the ad shows", AppUtils.fullScreenAdShowing);
            // Still on Home while the ad is up, so the navigation waits for the ad to close.
            assertEquals(R.id.homeFragment, destination(activity));

            // Idling lets the ad close and its dismissal callback run, after which trending opens.
            TestApp.idle();
            assertEquals(R.id.trendingFragment, destination(activity));
            assertEquals(1, logged("InterstitialAd", "onAdDismissedFullScreenContent"));
            assertFalse(wait.isShowing());
            assertFalse(AppUtils.fullScreenAdShowing);
            assertNotNull("reloaded", InterstitialAdHelper.interstitialAd);
            // A new instance, rather than the shown one, shows the helper loaded again after the
            // close.
            assertNotSame(preloaded, InterstitialAdHelper.interstitialAd);
            // The trending screen was opened once.
            assertTrue(TestApp.nav(activity).popBackStack());
            // One pop lands on Home, so no second trending entry sat above the first.
            assertEquals(R.id.homeFragment, destination(activity));
        }
    }

    @Test
    public void aSecondShowWithinTheCooldownRunsTheCallbacksWithoutShowing() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            InterstitialAd preloaded = InterstitialAdHelper.interstitialAd;
            assertNotNull(preloaded);
            // An interstitial closed ten seconds ago.
            InterstitialAdHelper.lastShownMillis = System.currentTimeMillis() - 10_000;
            // Cleared so the impression count below covers only this click.
            ShadowLog.clear();
            // The latest dialog before the click. assertSame against it later shows that no new
            // dialog opened.
            Dialog before = ShadowDialog.getLatestDialog();

            // lastFullScreenAdClosedMillis is still 0 from reset, so only the helper's own
            // ten-second-old stamp holds the ad back.
            home(activity).getBinding().actionText.performClick();
            TestApp.idle();
            assertEquals(R.id.trendingFragment, destination(activity));
            assertSame("no please-wait dialog", before, ShadowDialog.getLatestDialog());
            assertSame("the ad is kept for later", preloaded, InterstitialAdHelper.interstitialAd);
            assertEquals(0, logged("InterstitialAd", "onAdImpression"));
        }
    }

    @Test
    public void theAppOpenAdShowsOnReturningToTheAppButNotOverAnotherFullScreenAd() {
        // The process lifecycle is started before launch, because the app-open checks below follow
        // its stop and start.
        TestApp.startProcessLifecycle();
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            assertEquals("loaded when the app started", 1, logged("AppOpenAd", "onAdLoaded"));
            // Zeroed so that a recent full-screen close is not what holds the app-open ad back;
            // only the flag is under test.
            AppUtils.lastFullScreenAdClosedMillis = 0L;

            // Another full-screen ad is on screen (its show step raises the flag).
            AppUtils.fullScreenAdShowing = true;
            leaveAndReturn(controller);
            // No show while the flag is up, even though the app did leave and return.
            assertEquals(0, logged("AppOpenAd", "onAdShowedFullScreenContent"));

            AppUtils.fullScreenAdShowing = false;
            leaveAndReturn(controller);
            // With the flag down, the same return shows the ad once, and it closes once during the
            // return's advance.
            assertEquals(1, logged("AppOpenAd", "onAdShowedFullScreenContent"));
            assertEquals(1, logged("AppOpenAd", "onAdDismissedFullScreenContent"));
            assertFalse(AppUtils.fullScreenAdShowing);
            assertTrue("the close is stamped", AppUtils.lastFullScreenAdClosedMillis > 0);
            // The count includes the startup load, so 2 means exactly one reload after the close.
            assertEquals("the next one is loaded", 2, logged("AppOpenAd", "onAdLoaded"));
            controller.pause().stop();
        } finally {
            // lets the process lifecycle reach its stopped state before the next test
            TestApp.advance(Duration.ofSeconds(1));
        }
    }

    @Test
    public void theHomeTabBindsItsBannerAndItsNativeSection() {
        // Set before the launch; reset() turns it off again after the test.
        AppUtils.homeBannerEnabled = true;
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            HomeFragment home = home(controller.get());
            View banner = home.getBinding().bannerContainer;
            assertEquals(View.VISIBLE, banner.getVisibility());
            ViewGroup frame = banner.findViewById(R.id.adContainer);
            // A loaded banner is an AdView placed as the frame's first child, and its shimmer
            // placeholder is gone by then.
            assertTrue(frame.getChildAt(0) instanceof AdView);
            assertEquals(View.GONE, banner.findViewById(R.id.shimmerLayout).getVisibility());

            assertEquals(View.VISIBLE, home.getBinding().nativeAdContainer2.getVisibility());
            // The native ad view sits inside shimmerNativeSmall2, while the separate nativeAdView2
            // stays gone.
            assertTrue(home.getBinding().shimmerNativeSmall2.getChildAt(0) instanceof NativeAdView);
            assertEquals(View.GONE, home.getBinding().nativeAdView2.getVisibility());
        }
    }

    @Test
    public void aPaidUserGetsNoAds() throws Exception {
        // The billing answers are queued before launch, so the whole launch runs with the paid
        // state this test is about.
        PremiumTest.playReports(com.android.billingclient.api.BillingClient.BillingResponseCode.OK, 0);
        AppUtils.homeBannerEnabled = true;
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            HostFragment host = (HostFragment) TestApp.screen(activity);
            assertEquals(View.GONE, host.binding.adContainer.getVisibility());
            HomeFragment home = home(activity);
            // homeBannerEnabled is true here, so the paid state alone keeps the banner and the
            // native section gone.
            assertEquals(View.GONE, home.getBinding().bannerContainer.getVisibility());
            assertEquals(View.GONE, home.getBinding().nativeAdContainer2.getVisibility());
            assertNull("no interstitial loaded", InterstitialAdHelper.interstitialAd);

            pastTheCooldowns();
            Dialog before = ShadowDialog.getLatestDialog();
            // The cool-downs are past, so nothing but the paid state keeps the interstitial step
            // away from this click.
            home.getBinding().actionText.performClick();
            TestApp.idle();
            assertEquals(R.id.trendingFragment, destination(activity));
            assertSame("no please-wait dialog", before, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void withEveryAdLoadFailingEveryMainScreenStillWorks() throws InterruptedException {
        // Every ad load fails for the whole test; reset() turns this off again.
        MobileAds.failAllLoads = true;
        AppUtils.homeBannerEnabled = true;
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            HostFragment host = (HostFragment) TestApp.screen(activity);
            // A failed load leaves each ad container gone rather than showing an empty slot.
            assertEquals(View.GONE, host.binding.adContainer.getVisibility());
            HomeFragment home = home(activity);
            assertEquals(View.GONE, home.getBinding().bannerContainer.getVisibility());
            assertEquals(View.GONE, home.getBinding().nativeAdContainer2.getVisibility());
            assertNull(InterstitialAdHelper.interstitialAd);

            // See more: with no interstitial, trending opens at once.
            pastTheCooldowns();
            TrendingFragment trending = OnlineVideosTest.openTrending(activity);
            assertEquals(View.GONE, trending.binding.adContainer.getVisibility());
            TestApp.nav(activity).popBackStack();
            TestApp.idle();

            // The bottom tabs are clicked by id, and each click is followed by idle so the
            // fragment switch has happened before isVisible is checked.
            activity.findViewById(R.id.VideoFragment).performClick();
            TestApp.idle();
            assertTrue(host.getNetworkFragment().isVisible());
            // with no native ad queued the ad slot stays an ad row: the videos skip it, none shows twice
            assertEquals(1, host.getNetworkFragment().getAdapter().getItemViewType(3));
            activity.findViewById(R.id.DownloadFilesFragment).performClick();
            TestApp.idle();
            assertTrue(host.getFilesFragment().isVisible());
            activity.findViewById(R.id.HomeFragment).performClick();
            TestApp.idle();

            // The fb_down tile opens the Facebook entry screen, whose bannerAdLayout and
            // nativeAdLayout are the ids FacebookBinding looks up.
            HomeBrowserTest.tile(activity, R.string.fb_down).performClick();
            TestApp.advance(Duration.ofSeconds(1));
            View facebook = TestApp.screen(activity).requireView();
            assertEquals(View.GONE, facebook.findViewById(R.id.bannerAdLayout).getVisibility());
            assertEquals("the collapsible banner", View.GONE, facebook.findViewById(R.id.nativeAdLayout).getVisibility());
            TestApp.nav(activity).popBackStack();
            TestApp.idle();

            View settings = SettingsTest.openSettings(activity);
            assertEquals(View.GONE, settings.findViewById(R.id.ad).getVisibility());
            // The policy button still opens its dialog with ads failing, and the dialog is
            // dismissed before going back.
            settings.findViewById(R.id.policyBtn).performClick();
            assertTrue(SettingsTest.latestDialog().isShowing());
            SettingsTest.latestDialog().dismiss();
            TestApp.nav(activity).popBackStack();
            TestApp.idle();
            // Ending on Home shows that every screen visited could be left the normal way.
            assertEquals(R.id.homeFragment, destination(activity));
        }
    }
}
