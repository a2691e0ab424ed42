/*
 * Drives MainActivity under Robolectric from the Home tab into the in-app browser and the
 * downloader screens, checking navigation destinations, the URL the WebView was last asked to
 * load, database rows, toasts and dialogs. Each test launches Home through TestApp.launchHome
 * inside try-with-resources, so the controller is closed even when an assertion fails. It then
 * clicks views or calls the WebView's clients directly through their shadows. Several static
 * fields (DownloadConfig, SubscriptionManager, LanguageList, HomeFragment) outlive a test, so
 * setUp saves the shared-link receiver and tearDown restores it and resets the rest. Database
 * reads run on a background thread, and asynchronous effects are awaited by waitFor, which
 * alternates advancing the main looper with short real sleeps.
 */
package com.cytadex.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.database.webHistory.WebHistory;
import com.cytadex.videodownloader.fragmentUi.main.HostFragment;
import com.cytadex.videodownloader.fragmentUi.web.WebFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.download.DownloadConfig;
import app.home.HomeFragment;
import app.state.SubscriptionManager;
import app.util.LanguageList;
import app.viewmodel.SharedViewModel;
import kotlin.jvm.functions.Function1;

/** Issue 4: the Home tab and the in-app browser, through MainActivity and the navigation graph. */
@RunWith(RobolectricTestRunner.class)
public class HomeBrowserTest {
    /**
     * Base URL from TestApp that every local page and stored search prefix is built on, so
     * expectations follow whatever host the test app serves.
     */
    private String host;
    /**
     * Receiver held in DownloadConfig before the test starts, kept so tearDown can put the static
     * back however the test left it.
     */
    private Function1 sharedLinkReceiver;

    @Before
    public void setUp() {
        host = TestApp.standIn().host;
        // Captured before any activity is launched, so the value restored in tearDown is the one
        // that existed before this test.
        sharedLinkReceiver = DownloadConfig.sharedLinkReceiver;
    }

    @After
    public void tearDown() {
        DownloadConfig.sharedLinkReceiver = sharedLinkReceiver;
        // Both shared-text statics are cleared because a repeat of the last shared text is ignored
        // (see sharedLinkReachesTheBrowser), so a leftover value could make the next test's first
        // share look like a repeat.
        DownloadConfig.lastSharedText = "";
        DownloadConfig.sharedText = "";
        // Reset so the premium icon starts visible; premiumIconIsHiddenForAPaidUser asserts
        // exactly that before flipping the flag.
        SubscriptionManager.isPro = false;
        // The menu popup is held in a static field, so nulling it keeps openMenu's isShowing check
        // from seeing a popup left by an earlier test.
        LanguageList.homeMenuPopup = null;
        HomeFragment.pendingTrendingSearch = false;
    }

    @Test
    public void siteTilesOpenTheBrowserOrTheDownloaderScreens() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            // The reels tile loads a fixed page in the browser, while the keyword tiles below each
            // open a downloader screen of their own.
            tile(activity, R.string.fb_reels).performClick();
            TestApp.idle();
            assertEquals("https://m.facebook.com/watch/", loadedUrl(activity));

            // Each pair is the tile's label resource and the destination id expected after
            // clicking it.
            int[][] keywordTiles = {{R.string.fb_down, R.id.facebookFragment},
                    {R.string.instagram_down, R.id.instagramFragment}, {R.string.TikTok_down, R.id.tikTakFragment}};
            for (int[] tile : keywordTiles) {
                // Pops the screen the previous click opened (the browser on the first pass, then
                // each downloader screen) so the Home tiles are on screen again.
                TestApp.nav(activity).popBackStack();
                TestApp.idle();
                tile(activity, tile[0]).performClick();
                TestApp.idle();
                assertEquals(tile[1], TestApp.nav(activity).getCurrentDestination().getId());
            }
        }
    }

    @Test
    public void typedTextBecomesASearchOfTheStoredEngine() {
        // commit writes synchronously, so the stored engine prefix is in place before the activity
        // launches and reads it.
        TestApp.prefs().edit().putString("searchEngineUrl", host + "/search?q=").commit();
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            TextView homeField = home(activity).getBinding().searchField;
            homeField.setText("funny cats");
            // The Home field appends the encoded text to the stored prefix: "funny cats" becomes
            // host + "/search?q=funny%20cats", with the space as %20 rather than +.
            homeField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            TestApp.idle();
            assertEquals(host + "/search?q=funny%20cats", loadedUrl(activity));

            // The browser's own field: a URL loads as it is, other text is searched (encoded)
            EditText urlField = (EditText) web(activity).binding.urlEditText;
            urlField.setText(host + "/media/page.html");
            urlField.onEditorAction(EditorInfo.IME_ACTION_GO);
            assertEquals(host + "/media/page.html", loadedUrl(activity));
            // Not a URL, so it is searched, and both the spaces and the ampersand are
            // percent-encoded: "dogs & cats" becomes dogs%20%26%20cats.
            urlField.setText("dogs & cats");
            urlField.onEditorAction(EditorInfo.IME_ACTION_GO);
            assertEquals(host + "/search?q=dogs%20%26%20cats", loadedUrl(activity));

            // Nothing stored: the default engine (load request only)
            TestApp.prefs().edit().remove("searchEngineUrl").commit();
            // The preference is removed while the browser is already open, so the fallback proves
            // the engine is read on each submit and not cached at launch.
            urlField.setText("owls");
            urlField.onEditorAction(EditorInfo.IME_ACTION_GO);
            assertEquals("https://www.google.com/search?tbm=vid&q=owls", loadedUrl(activity));
        }
    }

    @Test
    public void pageTitleLandsInHistoryAndTheBookmarkButtonInBookmarks() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            String page = host + "/media/page.html";
            openInBrowser(activity, page);
            WebFragment web = web(activity);
            WebView webView = (WebView) web.binding.webView;
            View progress = (View) web.binding.progressBar;

            // The WebView's callbacks, as a page load runs them
            shadowOf(webView).getWebViewClient().onPageStarted(webView, page, null);
            // The bar stays visible through progress 60 and hides only at 100, so any progress
            // below 100 keeps it shown.
            assertEquals(View.VISIBLE, progress.getVisibility());
            shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 60);
            assertEquals(View.VISIBLE, progress.getVisibility());
            shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
            assertEquals(View.GONE, progress.getVisibility());
            shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "Stand-in page");
            // Rows are compared in the url|title|icon form that rows() builds; the icon is a
            // favicon-service URL made from the page's domain.
            String row = page + "|Stand-in page|https://www.google.com/s2/favicons?sz=64&domain_url=127.0.0.1";
            // The insert triggered by onReceivedTitle is asynchronous, so the table is polled
            // rather than read once.
            waitFor(() -> rows(activity, "SELECT webUrl, webTitle, webIcon FROM WebHistory").contains(row));

            ((View) web.binding.bookmarkButton).performClick();
            // The bookmark row must carry the same url, title and icon as the history row.
            waitFor(() -> rows(activity, "SELECT webUrl, webTitle, webIcon FROM WebBookmarks").contains(row));
            // The toast is polled too, since it may only be posted after the insert finishes.
            waitFor(() -> "Added to bookmarks".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void youtubeOpensTheConfirmDialogAndOtherSchemesAreNotFollowed() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            openInBrowser(activity, host + "/media/page.html");
            WebView webView = (WebView) web(activity).binding.webView;
            // Remembered so assertConfirmDialog can require a dialog different from any already
            // shown.
            Dialog before = ShadowDialog.getLatestDialog();
            // false means the WebView is not stopped from handling the link, yet after idling a
            // new confirm dialog must be showing.
            assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request("https://m.youtube.com/watch?v=1")));
            TestApp.idle();
            assertConfirmDialog(before);

            assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request("intent://scan/#Intent;scheme=zxing;end")));
            assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request("market://details?id=x")));
            assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request(host + "/media/next.html")));
        }
    }

    @Test
    public void pasteLinkButtonRefusesYoutubeAndRoutesOtherLinks() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            Dialog before = ShadowDialog.getLatestDialog();
            // A pasted link of this kind shows the confirm dialog and leaves the app on Home.
            paste(activity, "https://www.youtube.com/watch?v=1");
            assertConfirmDialog(before);
            assertEquals(R.id.homeFragment, TestApp.nav(activity).getCurrentDestination().getId());
            // Dismissed so the following pastes click Home's controls with no dialog open.
            ShadowDialog.getLatestDialog().dismiss();

            // Any other web link opens the browser on exactly that URL.
            paste(activity, host + "/media/clip.html");
            assertEquals(host + "/media/clip.html", loadedUrl(activity));
            TestApp.nav(activity).popBackStack();
            TestApp.idle();

            paste(activity, "https://www.tiktok.com/@a/video/1");
            // The clock is advanced 200 ms, not just idled, so work posted with a delay runs
            // before the destination and the field are checked.
            TestApp.advance(Duration.ofMillis(200));
            assertEquals(R.id.tikTakFragment, TestApp.nav(activity).getCurrentDestination().getId());
            // The downloader screen's own link field must hold the pasted URL unchanged.
            EditText field = TestApp.screen(activity).requireView().findViewById(R.id.urlEditText);
            assertEquals("https://www.tiktok.com/@a/video/1", field.getText().toString());
        }
    }

    @Test
    public void menuPopupEntriesDoTheirWork() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            // Scoped to the activity, ViewModelProvider returns the instance the app already
            // holds, so the insert goes to the same database.
            SharedViewModel viewModel = new ViewModelProvider(activity).get(SharedViewModel.class);
            // Run on a background thread, as the database refuses writes on the main thread.
            background(() -> {
                viewModel.repository.dao.insert(new WebHistory(0, "h1", host + "/media/a.html", "A", ""));
                return null;
            });

            View clearHistory = openMenu(activity).findViewById(R.id.clearHistory);
            clearHistory.performClick();
            // Clicking an entry must also dismiss the popup.
            assertFalse(LanguageList.homeMenuPopup.isShowing());
            waitFor(() -> rows(activity, "SELECT webUrl, webTitle, webIcon FROM WebHistory").isEmpty());

            // The menu is reopened before each entry because the previous click closed it.
            openMenu(activity).findViewById(R.id.privacyPolicy).performClick();
            // The started intent must be a VIEW of the privacy URL resource, i.e. handed to an
            // outside app rather than the in-app browser.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(activity.getString(R.string.privacy_url), opened.getDataString());

            openMenu(activity).findViewById(R.id.bugAndRequest).performClick();
            TestApp.idle();
            assertEquals(R.id.feedbackFragment, TestApp.nav(activity).getCurrentDestination().getId());
        }
    }

    @Test
    public void seeMorePremiumAndHowToOpenTheirScreens() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            // Navigation here completes asynchronously, so the destination is awaited rather than
            // asserted after one idle.
            home(activity).getBinding().actionText.performClick();
            waitForDestination(activity, R.id.trendingFragment);
            TestApp.nav(activity).popBackStack();
            TestApp.idle();

            home(activity).getBinding().premiumIcon.performClick();
            TestApp.idle();
            assertEquals(R.id.premiumFragment, TestApp.nav(activity).getCurrentDestination().getId());
            TestApp.nav(activity).popBackStack();
            TestApp.idle();

            // Kept in a local so the visibility checks below read this fragment's binding after
            // the how-to screen opens.
            HomeFragment home = home(activity);
            home.getBinding().actionLayout.performClick();
            waitForDestination(activity, R.id.howToDownloadFragment);
            // Opening the how-to screen swaps the icons: the go icon hides and the cross shows.
            assertEquals(View.GONE, home.getBinding().ivGoTiktokHome.getVisibility());
            assertEquals(View.VISIBLE, home.getBinding().ivCrossTiktokHome.getVisibility());
        }
    }

    @Test
    public void premiumIconIsHiddenForAPaidUser() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            assertEquals(View.VISIBLE, home(activity).getBinding().premiumIcon.getVisibility());
            // A purchase found: the next time the Home view is built, the icon is gone
            SubscriptionManager.isPro = true;
            // Opening the browser and popping back makes Home build its view again, which is when
            // the paid flag is read.
            tile(activity, R.string.fb_reels).performClick();
            TestApp.idle();
            TestApp.nav(activity).popBackStack();
            TestApp.idle();
            assertEquals(View.GONE, home(activity).getBinding().premiumIcon.getVisibility());
        }
    }

    @Test
    public void backGoesBackInThePageHistoryElseLeaves() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            openInBrowser(activity, host + "/media/page.html");
            WebView webView = (WebView) web(activity).binding.webView;
            // Two pushed entries give the shadow a back history, so the first back press can go
            // back in the page.
            shadowOf(webView).pushEntryToHistory(host + "/media/page.html");
            shadowOf(webView).pushEntryToHistory(host + "/media/next.html");
            // With history present, back calls goBack once and stays on the browser destination.
            activity.getOnBackPressedDispatcher().onBackPressed();
            TestApp.idle();
            assertEquals(1, shadowOf(webView).getGoBackInvocations());
            assertEquals(R.id.webF, TestApp.nav(activity).getCurrentDestination().getId());

            // With no page history left, the same back press leaves the browser for Home.
            shadowOf(webView).setCanGoBack(false);
            activity.getOnBackPressedDispatcher().onBackPressed();
            waitForDestination(activity, R.id.homeFragment);

            // The screen's own back button leaves as well
            openInBrowser(activity, host + "/media/page.html");
            ((View) web(activity).binding.backButton).performClick();
            waitForDestination(activity, R.id.homeFragment);
        }
    }

    @Test
    public void sharedLinkReachesTheBrowser() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            openInBrowser(activity, host + "/media/page.html");
            // A share while the browser is open loads the shared URL in it.
            share(controller, host + "/media/shared.html");
            assertEquals(host + "/media/shared.html", loadedUrl(activity));

            // A repeat of the same text and a YouTube link are ignored
            EditText urlField = (EditText) web(activity).binding.urlEditText;
            urlField.setText(host + "/media/other.html");
            urlField.onEditorAction(EditorInfo.IME_ACTION_GO);
            // Same text as the last share: ignored, as is the short-form link after it, so the
            // page typed into the field stays the last one loaded.
            share(controller, host + "/media/shared.html");
            share(controller, "https://youtu.be/abc");
            assertEquals(host + "/media/other.html", loadedUrl(activity));

            // A TikTok link goes to the TikTok screen
            share(controller, "https://www.tiktok.com/@a/video/2");
            // Same delayed routing as a pasted link, hence the 200 ms advance.
            TestApp.advance(Duration.ofMillis(200));
            assertEquals(R.id.tikTakFragment, TestApp.nav(activity).getCurrentDestination().getId());
            EditText field = TestApp.screen(activity).requireView().findViewById(R.id.urlEditText);
            assertEquals("https://www.tiktok.com/@a/video/2", field.getText().toString());
        }
    }

    // --- helpers

    static HomeFragment home(MainActivity activity) {
        // The Home tab lives inside HostFragment, so this cast fails with ClassCastException
        // whenever another screen is current.
        return ((HostFragment) TestApp.screen(activity)).homeFragment;
    }

    static WebFragment web(MainActivity activity) {
        // Fails with ClassCastException unless the browser is the current screen.
        return (WebFragment) TestApp.screen(activity);
    }

    /** What the browser's WebView was last asked to load. */
    static String loadedUrl(MainActivity activity) {
        // Asserting the destination first keeps a call made from another screen from reading a
        // browser fragment that is no longer shown.
        assertEquals(R.id.webF, TestApp.nav(activity).getCurrentDestination().getId());
        // The shadow records loadUrl calls only; nothing is fetched.
        return shadowOf((WebView) web(activity).binding.webView).getLastLoadedUrl();
    }

    /** Opens the browser from the Home link field. */
    static void openInBrowser(MainActivity activity, String url) {
        TextView homeField = home(activity).getBinding().searchField;
        homeField.setText(url);
        // GO on the Home field treats the text as a link and opens the browser with it.
        homeField.onEditorAction(EditorInfo.IME_ACTION_GO);
        TestApp.idle();
        assertEquals(url, loadedUrl(activity));
    }

    /** The Home site tile with this name. */
    static View tile(MainActivity activity, int name) {
        List<View> found = new ArrayList<>();
        findTiles(home(activity).getBinding().webViewPager, activity.getString(name), found);
        // Exactly one match is required, so a label repeated across pager pages or a missing label
        // both fail here.
        assertEquals(1, found.size());
        return found.get(0);
    }

    private static void findTiles(View view, String name, List<View> found) {
        // findViewById searches the view and all its descendants, so the checks below keep only
        // the label's direct parent.
        TextView label = view.findViewById(R.id.tvSiteName);
        // view != label drops the label itself, which findViewById returns when called on it;
        // contentEquals compares the CharSequence label to the String name.
        if (label != null && view != label && label.getParent() == view && name.contentEquals(label.getText())) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findTiles(((ViewGroup) view).getChildAt(i), name, found);
            }
        }
    }

    private static void paste(MainActivity activity, String link) {
        home(activity).getBinding().searchField.setText(link);
        // The action button reads whatever text is already in the search field, so the text is set
        // first.
        home(activity).getBinding().actionButton.performClick();
        TestApp.idle();
    }

    private static View openMenu(MainActivity activity) {
        // This icon shows the popup kept in LanguageList.homeMenuPopup; the content view returned
        // lets callers find entries by id.
        home(activity).getBinding().homeActionIcon.performClick();
        TestApp.idle();
        assertTrue(LanguageList.homeMenuPopup.isShowing());
        return LanguageList.homeMenuPopup.getContentView();
    }

    /** Text shared to the app (ACTION_SEND), as another app sends it. */
    static void share(ActivityController<MainActivity> controller, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        // newIntent delivers the intent to the running activity, as a share into an already open
        // app would be delivered.
        controller.newIntent(send);
        TestApp.idle();
    }

    static void assertConfirmDialog(Dialog before) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // assertNotSame makes an earlier dialog still in ShadowDialog's record not count as the
        // new one.
        assertNotSame(before, dialog);
        assertTrue(dialog.isShowing());
        // tvConfirm is what identifies the dialog as the confirm layout.
        assertNotNull(dialog.findViewById(R.id.tvConfirm));
    }

    static WebResourceRequest request(String url) {
        // A fixed main-frame GET with a user gesture and no redirect, so only the URL differs
        // between calls.
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return new HashMap<>();
            }
        };
    }

    /** Rows of the app's database (Room refuses the main thread). */
    static List<String> rows(MainActivity activity, String sql) {
        // Reuses the activity's SharedViewModel, so the query reads the same database the app
        // writes.
        return rows(new ViewModelProvider(activity).get(SharedViewModel.class), sql);
    }

    static List<String> rows(SharedViewModel viewModel, String sql) {
        return background(() -> {
            List<String> out = new ArrayList<>();
            // Raw SQL through the DAO's database; try-with-resources closes the cursor even if a
            // read throws.
            try (android.database.Cursor cursor = viewModel.repository.dao.database.query(sql, null)) {
                while (cursor.moveToNext()) {
                    // Each row becomes "a|b|c" from the first three columns; a null column is
                    // written as the text null.
                    out.add(cursor.getString(0) + "|" + cursor.getString(1) + "|" + cursor.getString(2));
                }
            }
            return out;
        });
    }

    static <T> T background(Callable<T> work) {
        // A fresh executor per call, shut down in finally, so no thread outlives the call.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            // get blocks the test thread until the work ends; any failure, including the
            // ExecutionException wrapping the work's own exception, becomes an AssertionError.
            return executor.submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            executor.shutdown();
        }
    }

    /** Runs the main looper (and lets the IO dispatcher work) until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // At most 150 rounds of 100 ms looper time plus a 50 ms real sleep: up to 15 s of virtual
        // time and about 7.5 s of wall time; the condition is checked first, so an already true
        // condition returns at once.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            TestApp.advance(Duration.ofMillis(100));
            try {
                // The real sleep gives background threads wall-clock time, which advancing the
                // virtual clock does not.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked once more so a timeout ends as a plain assertion failure.
        assertTrue(condition.getAsBoolean());
    }

    static void waitForDestination(MainActivity activity, int id) {
        waitFor(() -> TestApp.nav(activity).getCurrentDestination().getId() == id);
        // Idled after arrival so the new screen's pending work finishes before the caller asserts
        // on it.
        TestApp.idle();
    }
}
