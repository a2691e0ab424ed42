/*
 * Drives the premium flow through MainActivity under Robolectric. playReports feeds a made-up Play
 * Billing result straight into SubscriptionManager's purchase listener. The tests then read the
 * static SubscriptionManager.isPro flag and check whether the premium icon and the settings rows
 * are visible. The paid state, the stored purchases and both interstitial timestamps are static
 * and outlive a test, so unpaid resets all four after every test. The in-app review test counts
 * PlayCore log lines instead of calling the review API itself.
 */
package com.cytadex.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.fragmentUi.main.HostFragment;
import com.cytadex.videodownloader.fragmentUi.premium.NewPremiumFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.ads.InterstitialAdHelper;
import app.core.AppUtils;
import app.state.SubscriptionManager;

/** Issue 10: the premium screens over Play Billing, the paid state and the in-app review. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    /**
     * Runs after every test. The purchase list, isPro and the two ad timestamps are static, so
     * without this reset one test's paid state or ad time would carry into the next test's
     * assertions.
     */
    @After
    public void unpaid() {
        SubscriptionManager.getInstance(RuntimeEnvironment.getApplication()).getPurchases().clear();
        SubscriptionManager.isPro = false;
        // Set to zero so a value written during this test, such as by the splash interstitial, is
        // not what the next test starts from.
        InterstitialAdHelper.lastShownMillis = 0;
        AppUtils.lastFullScreenAdClosedMillis = 0;
    }

    /** Play's answer to a purchase flow, as the billing library delivers it. */
    static void playReports(int responseCode, int purchaseState) throws Exception {
        // Only purchaseState changes between calls. Every other field is fixed, so each report
        // describes the same weekly subscription and token.
        Purchase purchase = new Purchase("{\"productId\":\"weekly\",\"purchaseState\":" + purchaseState
                + ",\"purchaseTime\":1700000000000,\"purchaseToken\":\"token-1\",\"acknowledged\":true}", "signature");
        BillingResult result = BillingResult.newBuilder().setResponseCode(responseCode).build();
        // Calls the PurchasesUpdatedListener method directly, with no BillingClient connection, so
        // the test sets both the response code and the purchase list.
        SubscriptionManager.getInstance(RuntimeEnvironment.getApplication()).onPurchasesUpdated(result, Collections.singletonList(purchase));
        // Runs main-thread work posted by the listener, such as the premium screen's failure
        // toast, before the caller asserts.
        TestApp.idle();
    }

    @Test
    public void premiumOpensFromSettingsAndAPurchaseAttemptLeavesTheUserUnpaid() {
        // launchHome starts MainActivity on its home screen. Because the controller is opened in
        // try-with-resources, the activity is torn down when the block ends.
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            View settings = SettingsTest.openSettings(activity);
            // While the user is unpaid, the remove-ads row shows. The paid test below expects it
            // GONE.
            assertEquals(View.VISIBLE, settings.findViewById(R.id.removeAds).getVisibility());
            // Clicking rateUsBtn is what leads to NewPremiumFragment, as the next assertion
            // checks.
            settings.findViewById(R.id.rateUsBtn).performClick();
            TestApp.idle();
            assertTrue(TestApp.screen(activity) instanceof NewPremiumFragment);

            // tryNow starts a purchase. Here it ends in the error_failed toast and leaves both
            // isPro and checkPurchase false.
            TestApp.screen(activity).requireView().findViewById(R.id.tryNow).performClick();
            TestApp.idle();
            assertEquals(activity.getString(R.string.error_failed), ShadowToast.getTextOfLatestToast());
            assertFalse(SubscriptionManager.isPro);
            assertFalse(SubscriptionManager.getInstance(RuntimeEnvironment.getApplication()).checkPurchase());

            // loadNow leaves the premium screen and returns to settings, the screen it was opened
            // from.
            TestApp.screen(activity).requireView().findViewById(R.id.loadNow).performClick();
            TestApp.idle();
            assertEquals(R.id.settingsFragment, SettingsTest.destination(activity));
        }
    }

    @Test
    public void aPurchaseReportedByPlayHidesThePremiumIconAndTheRemoveAdsRow() throws Exception {
        // A purchase reported before any activity exists: OK with purchaseState 0 sets isPro at
        // once, and launching home afterwards must not clear it.
        playReports(BillingClient.BillingResponseCode.OK, 0);
        assertTrue(SubscriptionManager.isPro);
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            assertTrue(SubscriptionManager.isPro);
            HostFragment host = (HostFragment) TestApp.screen(activity);
            // Reads the home fragment's binding through HostFragment, so the check sees the icon
            // the home screen actually drew.
            assertEquals(View.GONE, host.homeFragment.binding.premiumIcon.getVisibility());
            View settings = SettingsTest.openSettings(activity);
            assertEquals(View.GONE, settings.findViewById(R.id.removeAds).getVisibility());
            // Once the user is paid, the ad row in settings hides together with the remove-ads
            // row.
            assertEquals(View.GONE, settings.findViewById(R.id.ad).getVisibility());
        }
    }

    @Test
    public void onlyAPurchasedSubscriptionMakesTheUserPaid() throws Exception {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            // Opens the premium screen by id so that it is showing when the failed report arrives
            // and can raise the toast.
            TestApp.nav(activity).navigate(R.id.premiumFragment);
            TestApp.idle();
            // A pending purchase (state 4 in Play's data) is not paid for yet.
            playReports(BillingClient.BillingResponseCode.OK, 4);
            assertFalse(SubscriptionManager.isPro);
            // A failed purchase flow tells the premium screen.
            playReports(BillingClient.BillingResponseCode.ERROR, 0);
            // Neither report makes the user paid: a pending state and a non-OK response code each
            // stop short of it.
            assertFalse(SubscriptionManager.isPro);
            assertEquals(activity.getString(R.string.error_failed), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void continueWithAdOnTheOlderPremiumScreenShowsTheInterstitialAndGoesBack() throws Exception {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            // The older premium screen is reached only by its navigation id. Its continueWithAds
            // button is what this test taps.
            TestApp.nav(activity).navigate(R.id.premiumOldFragment);
            TestApp.idle();
            // As if the splash's interstitial had closed half a minute ago (the cooldowns read the wall clock).
            InterstitialAdHelper.lastShownMillis -= 31_000;
            AppUtils.lastFullScreenAdClosedMillis -= 31_000;
            // Both cooldowns now lie 31 seconds in the past, so the tap can show the interstitial
            // straight away.
            TestApp.screen(activity).requireView().findViewById(R.id.continueWithAds).performClick();
            // The helper waits 800 ms on a background thread before it shows the ad.
            for (int i = 0; i < 100 && SettingsTest.destination(activity) != R.id.homeFragment; i++) {
                Thread.sleep(100);
                TestApp.idle();
            }
            // Checks both the destination and the dismiss log line, so the return home is tied to
            // the interstitial having been shown and closed.
            assertEquals(R.id.homeFragment, SettingsTest.destination(activity));
            assertTrue(ShadowLog.getLogsForTag("InterstitialAd").stream()
                    .anyMatch(item -> item.msg.startsWith("onAdDismissedFullScreenContent")));
        }
    }

    @Test
    public void inAppReviewIsAskedOfPlayUnlessARatingIsStored() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            // Clears the log so that only review requests made by the next call are counted.
            ShadowLog.clear();
            activity.requestInAppReview();
            TestApp.idle();
            assertTrue(reviewRequests() > 0);
            // With no Play Store here the request fails and nothing is stored.
            assertFalse(TestApp.prefs().getBoolean("inAppRating", false));

            // commit writes synchronously, so the next request already sees the stored rating.
            TestApp.prefs().edit().putBoolean("inAppRating", true).commit();
            ShadowLog.clear();
            activity.requestInAppReview();
            TestApp.idle();
            // With inAppRating true, the activity does not ask Play, so PlayCore logs no request
            // line.
            assertEquals(0, reviewRequests());
        }
    }

    /**
     * Counts INFO lines under the PlayCore tag whose message names requestInAppReview. This is how
     * the tests detect a review request.
     */
    static long reviewRequests() {
        return ShadowLog.getLogsForTag("PlayCore").stream()
                .filter(item -> item.type == Log.INFO && item.msg.contains("requestInAppReview")).count();
    }
}
