/*
 * Drives MainActivity under Robolectric from the host screen into settings and checks what each
 * settings control does. The Wi‑Fi switch and the search engine choice are read back from the
 * preferences file that TestApp.prefs opens, while dialogs, screen changes and started intents are
 * read through Robolectric shadows. Every test begins with TestApp.launchHome, so the app is
 * already past its splash and has a stored language. The static helpers open settings, read the
 * current navigation destination, fetch the newest dialog and tap a list row. Work posted to the
 * main looper runs only when TestApp.idle is called, so each tap that posts work is followed by it
 * before any assertion.
 */
package com.cytadex.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.fragmentUi.main.HostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.home.HomeFragment;

/** Issue 10: the settings screen, its search engine choice and the feedback form. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Home, then settings through the navigation graph (no screen of the app leads there). */
    static View openSettings(MainActivity activity) {
        // Navigating by destination id skips any on-screen button. The idle that follows runs the
        // fragment transaction, so settings is the primary navigation fragment by the time
        // screen() reads it; without it requireView would hit the previous screen or throw.
        TestApp.nav(activity).navigate(R.id.settingsFragment);
        TestApp.idle();
        return TestApp.screen(activity).requireView();
    }

    /**
     * Returns the id at the top of the back stack, which the tests compare with destination ids of
     * the navigation graph.
     */
    static int destination(MainActivity activity) {
        return TestApp.nav(activity).getCurrentDestination().getId();
    }

    /**
     * The shadow keeps only the dialog shown last, so this must be called straight after the tap
     * that opens the wanted dialog; any later dialog replaces it.
     */
    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Taps the row at this position of the search engine dialog's list. */
    static void pickEngine(AlertDialog dialog, int position) {
        // Idle first so the dialog's list has its adapter contents before a view holder is looked
        // up.
        TestApp.idle();
        RecyclerView list = dialog.findViewById(R.id.choicesList);
        // A view holder exists only for a row that has been laid out, and the list inside a dialog
        // may not have been. Measuring and laying it out at a fixed 720 by 2000 pixels binds the
        // rows from the top. A position that still has no holder fails on the click below.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 2000);
        }
        // performClick runs the row's click listener, the same path a tap takes, and the idle runs
        // whatever the listener posts.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestApp.idle();
    }

    /** The engine id is written from a background coroutine: wait for it. */
    static int storedEngineId() throws InterruptedException {
        // Polls up to 50 times with 100 ms sleeps, about five seconds in all, because the write
        // happens off the main thread and idle() does not wait for it. If the key never appears,
        // the getInt default of 1 comes back, and the caller's assertion decides.
        for (int i = 0; i < 50 && !TestApp.prefs().contains("searchEngineId"); i++) {
            Thread.sleep(100);
        }
        return TestApp.prefs().getInt("searchEngineId", 1);
    }

    @Test
    public void wifiSwitchIsStoredAndShownOnTheNextVisit() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            CompoundButton wifi = openSettings(activity).findViewById(R.id.wifiSwitch);
            // A new preferences file holds no isOnWifi key, so the switch starts unchecked.
            assertFalse(wifi.isChecked());
            wifi.performClick();
            // Read straight after the click with no idle, so the switch's listener must write the
            // preference during the click itself.
            assertTrue(TestApp.prefs().getBoolean("isOnWifi", false));

            // Back pops settings off the stack, and the idle runs the pop so the destination reads
            // as home.
            activity.getOnBackPressedDispatcher().onBackPressed();
            TestApp.idle();
            assertEquals(R.id.homeFragment, destination(activity));
            // Opening settings again builds a new view. A checked switch therefore shows the value
            // was read back from preferences, not kept by the old view.
            CompoundButton again = openSettings(activity).findViewById(R.id.wifiSwitch);
            assertTrue(again.isChecked());
            again.performClick();
            // The getBoolean default of true makes this fail if the key were removed instead of
            // set to false.
            assertFalse(TestApp.prefs().getBoolean("isOnWifi", true));
        }
    }

    @Test
    public void chosenSearchEngineIsStoredAndUsedByTheBrowserSearch() throws Exception {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            // The button with id policyBtn is the one that opens the search engine dialog.
            openSettings(activity).findViewById(R.id.policyBtn).performClick();
            AlertDialog dialog = latestDialog();
            // Row position 1 is picked. The assertions below show it is stored as engine id 2 with
            // its search URL prefix, one more than the position.
            pickEngine(dialog, 1);
            dialog.findViewById(R.id.ok).performClick();
            TestApp.idle();
            assertFalse(dialog.isShowing());
            // The URL is checked only after storedEngineId has waited for the background write.
            assertEquals(2, storedEngineId());
            assertEquals("https://www.bing.com/videos/search?q=", TestApp.prefs().getString("searchEngineUrl", null));

            // Back on Home, typed words go to the browser's search with the chosen engine.
            activity.getOnBackPressedDispatcher().onBackPressed();
            TestApp.idle();
            // homeFragment is a field of HostFragment, reached through a cast because screen()
            // returns a plain Fragment.
            HomeFragment home = ((HostFragment) TestApp.screen(activity)).homeFragment;
            home.binding.searchField.setText("funny cats");
            // Words that are not an address, sent with the action button, lead to the web screen
            // and not to a page load on home.
            home.binding.actionButton.performClick();
            TestApp.idle();
            assertEquals(R.id.webF, destination(activity));
            WebView webView = TestApp.screen(activity).requireView().findViewById(R.id.webView);
            // The query is appended to the stored prefix with its space percent-encoded, so "funny
            // cats" becomes "funny%20cats".
            assertEquals("https://www.bing.com/videos/search?q=funny%20cats", shadowOf(webView).getLastLoadedUrl());
        }
    }

    @Test
    public void searchDialogSavesOnlyAChangedChoiceOnOk() throws Exception {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            View settings = openSettings(activity);
            // Close drops a picked row.
            settings.findViewById(R.id.policyBtn).performClick();
            AlertDialog dialog = latestDialog();
            // Row position 4 is picked, then Close; the assertions at the end prove nothing was
            // saved from it.
            pickEngine(dialog, 4);
            dialog.findViewById(R.id.close).performClick();
            TestApp.idle();
            assertFalse(dialog.isShowing());
            // OK with no row picked, or with the stored engine (Google, id 1, the default), only closes.
            settings.findViewById(R.id.policyBtn).performClick();
            dialog = latestDialog();
            // This OK comes with no row picked. The dialog is then reopened at once, and row 0
            // (the stored default engine) is picked before OK.
            dialog.findViewById(R.id.ok).performClick();
            settings.findViewById(R.id.policyBtn).performClick();
            dialog = latestDialog();
            pickEngine(dialog, 0);
            dialog.findViewById(R.id.ok).performClick();
            TestApp.idle();
            assertFalse(dialog.isShowing());
            // Any save would come from a background coroutine, so a fixed 300 ms wait gives it
            // time to land. The absence of both keys afterwards then shows that none of the three
            // closes wrote anything.
            Thread.sleep(300);
            assertFalse(TestApp.prefs().contains("searchEngineId"));
            assertNull(TestApp.prefs().getString("searchEngineUrl", null));
        }
    }

    @Test
    public void settingsRowsOpenTheirDialogsAndScreens() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            View settings = openSettings(activity);

            // The button with id telegramBtn opens the disclaimer dialog, which its close button
            // dismisses on the click itself, with no idle needed.
            settings.findViewById(R.id.telegramBtn).performClick();
            AlertDialog disclaimer = latestDialog();
            assertTrue(disclaimer.isShowing());
            disclaimer.findViewById(R.id.close).performClick();
            assertFalse(disclaimer.isShowing());

            settings.findViewById(R.id.moreBusinessBtn).performClick();
            AlertDialog rate = latestDialog();
            // The convertVideo button of the rate dialog starts a market intent for the app's own
            // package and dismisses the dialog.
            rate.findViewById(R.id.convertVideo).performClick();
            // getNextStartedActivity removes the intent from the shadow's queue, so each later
            // call sees only newer starts.
            Intent market = shadowOf(activity).getNextStartedActivity();
            assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
            assertFalse(rate.isShowing());

            settings.findViewById(R.id.termsBtn).performClick();
            AlertDialog privacy = latestDialog();
            // The privacy dialog is recognised by its heading text, and its positive button closes
            // it.
            assertEquals(activity.getString(R.string.your_ads_content), ((TextView) privacy.findViewById(R.id.heading)).getText().toString());
            privacy.findViewById(R.id.positiveButton).performClick();
            assertFalse(privacy.isShowing());

            settings.findViewById(R.id.ketofitBtn).performClick();
            // The ketofitBtn click starts an ACTION_VIEW intent for the policy document instead of
            // opening a screen inside the app.
            Intent policy = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, policy.getAction());
            assertEquals("https://docs.google.com/document/d/PRIVACY_POLICY_DOCUMENT_ID/pub", policy.getDataString());

            // Not required by the consent stand-in: the privacy options row stays hidden.
            assertEquals(View.GONE, settings.findViewById(R.id.privacyBtn).getVisibility());

            // The instagramBtn click leads to the language screen.
            settings.findViewById(R.id.instagramBtn).performClick();
            TestApp.idle();
            assertEquals(R.id.languageFragment, destination(activity));
            // popBackStack leaves the language screen as Back would. The subscribe button on the
            // screen shown next then leads to home.
            TestApp.nav(activity).popBackStack();
            TestApp.idle();
            TestApp.screen(activity).requireView().findViewById(R.id.subscribe).performClick();
            TestApp.idle();
            assertEquals(R.id.homeFragment, destination(activity));
        }
    }

    @Test
    public void feedbackSendStartsAMailChooserWithTheCheckedIssuesAndText() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            openSettings(activity).findViewById(R.id.contactUsBtn).performClick();
            TestApp.idle();
            assertEquals(R.id.feedbackFragment, destination(activity));
            View feedback = TestApp.screen(activity).requireView();
            // Boxes two and six are ticked. The expected body lists their strings in that order,
            // each on a line starting with " *", followed by "Described: " and the typed text.
            feedback.findViewById(R.id.secondIssueBox).performClick();
            feedback.findViewById(R.id.sixthIssueBox).performClick();
            ((EditText) feedback.findViewById(R.id.descriptionInput)).setText("it stops at 40%");
            feedback.findViewById(R.id.submitButton).performClick();

            // The app wraps the mail intent in a chooser, so the SENDTO intent to check is the
            // chooser's EXTRA_INTENT.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto", mail.getData().getScheme());
            assertTrue(mail.getDataString().startsWith("mailto:feedback@support.example?subject="));
            // indexOf finds the "&" of "&body=", and adding 6 skips those six characters to the
            // start of the body. Uri.decode turns the escaped characters back, so the comparison
            // is made on plain text with real newlines.
            assertEquals("Issues:\n *" + activity.getString(R.string.feedback_issue_two)
                            + "\n *" + activity.getString(R.string.feedback_issue_six) + "\nDescribed: it stops at 40%",
                    android.net.Uri.decode(mail.getDataString().substring(mail.getDataString().indexOf("&body=") + 6)));
        }
    }

    @Test
    public void emptyFeedbackIsRefusedAndBackLeaves() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            openSettings(activity).findViewById(R.id.contactUsBtn).performClick();
            TestApp.idle();
            View feedback = TestApp.screen(activity).requireView();
            ((EditText) feedback.findViewById(R.id.descriptionInput)).setText("   ");
            feedback.findViewById(R.id.submitButton).performClick();
            assertEquals(activity.getString(R.string.feedback_not_null_error), ShadowToast.getTextOfLatestToast());
            // A null here means the refused submit started no activity.
            assertNull(shadowOf(activity).getNextStartedActivity());

            // A ticked box alone is enough.
            feedback.findViewById(R.id.firstIssueBox).performClick();
            // With the text still blank, one ticked box is enough for the chooser to be started.
            feedback.findViewById(R.id.submitButton).performClick();
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

            // The feedback screen's own back button returns to settings, the screen it was opened
            // from.
            feedback.findViewById(R.id.backButton).performClick();
            TestApp.idle();
            assertEquals(R.id.settingsFragment, destination(activity));
        }
    }
}
