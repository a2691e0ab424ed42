/*
 * Exercises the watch-later, bookmark and history list screens of MainActivity against the app's
 * Room database. Rows go in through the activity's SharedViewModel DAO off the main thread, each
 * screen is opened by its navigation id, and titles and row views are read straight from its
 * RecyclerView. The lists follow the database live, so inserts and deletes made while a screen
 * shows are awaited with HomeBrowserTest.waitFor. Selection mode, back handling, the row menus
 * kept in static LanguageList fields and the clipboard and share intents they produce are checked
 * through Robolectric shadows. MainActivity's static cachedUrls and videoIndex are reset after
 * each test.
 */
package com.cytadex.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.database.webBookmark.WebBookmarks;
import com.cytadex.videodownloader.database.webHistory.WebHistory;
import com.cytadex.videodownloader.database.webWatchLater.WatchLater;
import com.cytadex.videodownloader.fragmentUi.viewVideo.ViewVideoFragment;
import com.cytadex.videodownloader.retrofit.videosModel.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.util.LanguageList;
import app.viewmodel.SharedViewModel;

/**
 * Issue 8, through MainActivity: the watch-later, bookmark and history lists (rows from the
 * database, opening a row, selection and deleting the selected rows, the row menus). Nothing in
 * the app leads to these screens, so the tests open them by their navigation ids.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SavedListsTest {
    /**
     * Address prefix every test row is built on. It is read from TestApp.standIn() before each
     * test.
     */
    String host;

    @Before
    public void setUp() {
        host = TestApp.standIn().host;
    }

    @After
    public void tearDown() {
        // The viewer leaves its playlist and position in MainActivity's statics. Clearing them
        // keeps one test's videos out of the next.
        MainActivity.cachedUrls.clear();
        MainActivity.videoIndex = -1;
    }

    // --- watch later

    @Test
    public void watchLaterListsTheStoredVideoLiveAndARowOpensTheViewerWithoutTheWatchIcon() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            // a row the viewer's watch-later button stored ("Violin on the metro")
            OnlineVideosTest.openViewer(activity).binding.ivWatchLater.performClick();
            // The list opens after the viewer stored its row, so that row is already there on
            // first show.
            RecyclerView list = open(activity, R.id.watchLaterFragment);
            assertEquals(List.of("Violin on the metro"), titles(list));
            // rows added while the list shows appear (newest first)
            insert(activity, new WatchLater("9", host + "/media/clip1.mp4", "Video B", host + "/media/thumb.png", "news", 0));
            // The insert reaches the adapter asynchronously, so the test polls until the live list
            // shows both rows.
            HomeBrowserTest.waitFor(() -> titles(list).equals(List.of("Video B", "Violin on the metro")));

            // Row 1 is the older, viewer-stored video. Opening it fills the viewer's playlist from
            // the whole list in display order: cachedUrls holds clip1 (Video B), then clip3, and
            // videoIndex is 1.
            row(list, 1).performClick();
            HomeBrowserTest.waitFor(() -> TestApp.screen(activity) instanceof ViewVideoFragment);
            ViewVideoFragment viewer = (ViewVideoFragment) TestApp.screen(activity);
            assertEquals(1, MainActivity.videoIndex);
            assertEquals(List.of(host + "/media/clip1.mp4", host + "/media/clip3.mp4"), urls(MainActivity.cachedUrls));
            // The viewer's pager starts on the clicked row's page, index 1.
            assertEquals(1, viewer.binding.videoViewPager.getCurrentItem());
            // When opened from the watch-later list, the viewer hides its watch-later button.
            assertEquals(View.GONE, viewer.binding.ivWatchLater.getVisibility());
        }
    }

    @Test
    public void watchLaterSelectAllLessOneDeletesExactlyTheSelectedAndBackLeavesSelectionFirst() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            // Row 1 is Video 2 whichever end the newest row sits at. That is why unticking row 1
            // after select-all and then deleting leaves exactly Video 2.
            insert(activity, watchLater("1"), watchLater("2"), watchLater("3"));
            RecyclerView list = open(activity, R.id.watchLaterFragment);
            View screen = TestApp.screen(activity).requireView();
            TextView title = screen.findViewById(R.id.tvTitle);
            View delete = screen.findViewById(R.id.btnDelete);

            // A long press enters selection mode with that row ticked. The title counts the
            // selection, delete appears, and the other rows show an empty selection mark in place
            // of their menu button.
            row(list, 0).performLongClick();
            TestApp.idle();
            assertEquals("1 selected", title.getText().toString());
            assertEquals(View.VISIBLE, delete.getVisibility());
            assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.checkedIC).getVisibility());
            assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.selectionIC).getVisibility());
            assertEquals(View.GONE, row(list, 1).findViewById(R.id.btnMenu).getVisibility());
            // back leaves selection mode, and the screen stays
            activity.getOnBackPressedDispatcher().onBackPressed();
            TestApp.idle();
            assertEquals("Watch Later", title.getText().toString());
            // INVISIBLE rather than GONE: outside selection mode the delete button keeps its place
            // in the layout.
            assertEquals(View.INVISIBLE, delete.getVisibility());
            assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.btnMenu).getVisibility());
            assertEquals(R.id.watchLaterFragment, TestApp.nav(activity).getCurrentDestination().getId());

            // Select-all ticks every row, giving "3 selected". A plain click on a ticked row then
            // unticks it, so the count drops to 2.
            screen.findViewById(R.id.btnSelectAll).performClick();
            TestApp.idle();
            assertEquals("3 selected", title.getText().toString());
            row(list, 1).performClick();
            assertEquals("2 selected", title.getText().toString());
            // The delete goes to the database. The list shrinks asynchronously to the one
            // unselected row, and the title returns to the plain screen name.
            delete.performClick();
            HomeBrowserTest.waitFor(() -> titles(list).equals(List.of("Video 2")));
            assertEquals("Watch Later", title.getText().toString());
            // Checks the table as well: only watchId 2 remains, so exactly the selected rows were
            // deleted.
            assertEquals(List.of("2"), HomeBrowserTest.background(() -> column(activity, "SELECT watchId FROM WatchLater")));

            // Selection mode ended with the delete, so back now leaves the screen for home.
            activity.getOnBackPressedDispatcher().onBackPressed();
            TestApp.idle();
            assertEquals(R.id.homeFragment, TestApp.nav(activity).getCurrentDestination().getId());
        }
    }

    @Test
    public void watchLaterMenuSharesTheAddressAndDeletesTheRow() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            insert(activity, watchLater("1"), watchLater("2"));
            RecyclerView list = open(activity, R.id.watchLaterFragment);

            // Row 0 holds clip2, the newer of the two rows. The popup is read through a supplier
            // so the static field is read after the tap that sets it.
            View menu = menu(list, 0, () -> LanguageList.watchLaterMenuPopup);
            menu.findViewById(R.id.tvShare).performClick();
            assertFalse(LanguageList.watchLaterMenuPopup.isShowing());
            // Share closes the popup and starts a chooser around an ACTION_SEND carrying the row's
            // address.
            assertSharedText(activity, "Check this url\n" + host + "/media/clip2.mp4");

            // Share closed the first popup, so a fresh menu is opened for delete. Deleting row 0
            // leaves Video 1.
            menu(list, 0, () -> LanguageList.watchLaterMenuPopup).findViewById(R.id.tvDelete).performClick();
            assertFalse(LanguageList.watchLaterMenuPopup.isShowing());
            HomeBrowserTest.waitFor(() -> titles(list).equals(List.of("Video 1")));
        }
    }

    // --- bookmarks

    @Test
    public void bookmarkRowsAreListedAndARowOpensTheBrowserOnItsAddress() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            // Inserted before the screen opens, so the list first shows one row. The second insert
            // lands while the screen is showing.
            insert(activity, bookmark("1"));
            RecyclerView list = open(activity, R.id.bookmarkFragment);
            assertEquals(List.of("Page 1"), titles(list));
            insert(activity, bookmark("2"));
            HomeBrowserTest.waitFor(() -> titles(list).equals(List.of("Page 2", "Page 1")));
            // A bookmark row shows the address in tvVideoTitle. Row 1, the older Page 1, shows
            // host/1.
            assertEquals(host + "/1", ((TextView) row(list, 1).findViewById(R.id.tvVideoTitle)).getText().toString());
            // Clicking a bookmark row loads its address in the app's browser, which
            // HomeBrowserTest.loadedUrl reads back.
            row(list, 1).performClick();
            TestApp.idle();
            assertEquals(host + "/1", HomeBrowserTest.loadedUrl(activity));
        }
    }

    @Test
    public void bookmarkSelectionEndsWithItsLastRowBackLeavesItAndDeleteRemovesExactlyTheSelected() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            insert(activity, bookmark("1"), bookmark("2"), bookmark("3"));
            RecyclerView list = open(activity, R.id.bookmarkFragment);
            View screen = TestApp.screen(activity).requireView();
            TextView title = screen.findViewById(R.id.tvTitle);

            // unticking the only selected row leaves selection mode
            row(list, 1).performLongClick();
            TestApp.idle();
            assertEquals("1 selected", title.getText().toString());
            // A plain click on the only ticked row unticks it. With nothing selected, the screen
            // leaves selection mode by itself and the menu buttons return.
            row(list, 1).performClick();
            TestApp.idle();
            assertEquals("Bookmarks", title.getText().toString());
            assertEquals(View.INVISIBLE, screen.findViewById(R.id.btnDelete).getVisibility());
            assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.btnMenu).getVisibility());

            // Selects row 0 by long press and row 2 by click, giving two selected. Back then
            // clears the selection without leaving the screen.
            row(list, 0).performLongClick();
            TestApp.idle();
            row(list, 2).performClick();
            assertEquals("2 selected", title.getText().toString());
            // back leaves selection mode, and the screen stays
            activity.getOnBackPressedDispatcher().onBackPressed();
            TestApp.idle();
            assertEquals("Bookmarks", title.getText().toString());
            assertEquals(R.id.bookmarkFragment, TestApp.nav(activity).getCurrentDestination().getId());

            // Select-all followed by unticking row 1 leaves rows 0 and 2 selected. Deleting them
            // leaves the middle row, Page 2.
            screen.findViewById(R.id.btnSelectAll).performClick();
            TestApp.idle();
            row(list, 1).performClick();
            assertEquals("2 selected", title.getText().toString());
            screen.findViewById(R.id.btnDelete).performClick();
            HomeBrowserTest.waitFor(() -> titles(list).equals(List.of("Page 2")));
            assertEquals("Bookmarks", title.getText().toString());
            // Only the unselected bookmark remains in WebBookmarks, with its address, title and
            // icon unchanged.
            assertEquals(List.of(host + "/2|Page 2|" + host + "/media/thumb.png"), HomeBrowserTest.rows(activity, "SELECT webUrl, webTitle, webIcon FROM WebBookmarks"));
            // With selection mode already ended by the delete, btnBack returns to home.
            screen.findViewById(R.id.btnBack).performClick();
            TestApp.idle();
            assertEquals(R.id.homeFragment, TestApp.nav(activity).getCurrentDestination().getId());
        }
    }

    @Test
    public void bookmarkMenuCopiesSharesAndDeletes() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            insert(activity, bookmark("1"), bookmark("2"));
            RecyclerView list = open(activity, R.id.bookmarkFragment);

            // Copy URL puts row 0's address, host/2 of the newer bookmark, on the clipboard and
            // closes the popup.
            menu(list, 0, () -> LanguageList.bookmarkMenuPopup).findViewById(R.id.tvCopyUrl).performClick();
            assertFalse(LanguageList.bookmarkMenuPopup.isShowing());
            assertEquals(host + "/2", clipboard(activity));

            menu(list, 0, () -> LanguageList.bookmarkMenuPopup).findViewById(R.id.tvShare).performClick();
            assertFalse(LanguageList.bookmarkMenuPopup.isShowing());
            assertSharedText(activity, "Check this url\n" + host + "/2");

            // Every menu action closes the popup, which is why the menu is reopened before each
            // tap.
            menu(list, 0, () -> LanguageList.bookmarkMenuPopup).findViewById(R.id.tvDelete).performClick();
            assertFalse(LanguageList.bookmarkMenuPopup.isShowing());
            HomeBrowserTest.waitFor(() -> titles(list).equals(List.of("Page 1")));
        }
    }

    // --- history

    @Test
    public void historyRowsAreListedAndARowOpensTheBrowserOnItsAddress() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            // The history screen behaves like bookmarks: a row opens the browser on its stored
            // address.
            insert(activity, history("1"));
            RecyclerView list = open(activity, R.id.historyFragment);
            assertEquals(List.of("Page 1"), titles(list));
            insert(activity, history("2"));
            HomeBrowserTest.waitFor(() -> titles(list).equals(List.of("Page 2", "Page 1")));
            // Row 1 is the older entry, Page 1, so the browser must load host/1.
            row(list, 1).performClick();
            TestApp.idle();
            assertEquals(host + "/1", HomeBrowserTest.loadedUrl(activity));
        }
    }

    @Test
    public void historySelectAllLessOneDeletesExactlyTheSelectedAndBackLeavesSelectionFirst() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            insert(activity, history("1"), history("2"), history("3"));
            RecyclerView list = open(activity, R.id.historyFragment);
            // The history screen's controls use their own ids (tvVideoName, ivSelectAllHistory,
            // ivDeleteHistory, ivBackHistory) and are looked up from the activity.
            TextView title = activity.findViewById(R.id.tvVideoName);

            row(list, 0).performLongClick();
            TestApp.idle();
            assertEquals("1 selected", title.getText().toString());
            // back leaves selection mode, and the screen stays
            activity.getOnBackPressedDispatcher().onBackPressed();
            TestApp.idle();
            assertEquals("History", title.getText().toString());
            assertEquals(R.id.historyFragment, TestApp.nav(activity).getCurrentDestination().getId());

            // Select-all ticks all three rows. Unticking row 1 then leaves rows 0 and 2 for the
            // delete, as in the bookmark test.
            activity.findViewById(R.id.ivSelectAllHistory).performClick();
            TestApp.idle();
            assertEquals("3 selected", title.getText().toString());
            row(list, 1).performClick();
            assertEquals("2 selected", title.getText().toString());
            activity.findViewById(R.id.ivDeleteHistory).performClick();
            HomeBrowserTest.waitFor(() -> titles(list).equals(List.of("Page 2")));
            assertEquals("History", title.getText().toString());
            // After the delete, the history delete button is INVISIBLE again, just like the other
            // screens' delete button outside selection mode.
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.ivDeleteHistory).getVisibility());
            assertEquals(List.of(host + "/2|Page 2|" + host + "/media/thumb.png"), HomeBrowserTest.rows(activity, "SELECT webUrl, webTitle, webIcon FROM WebHistory"));
            activity.findViewById(R.id.ivBackHistory).performClick();
            TestApp.idle();
            assertEquals(R.id.homeFragment, TestApp.nav(activity).getCurrentDestination().getId());
        }
    }

    @Test
    public void historyMenuCopiesSharesAndDeletes() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            insert(activity, history("1"), history("2"));
            RecyclerView list = open(activity, R.id.historyFragment);

            // The history menu is taken from row 1, the older Page 1. Copy and share therefore
            // carry host/1, and delete leaves Page 2.
            menu(list, 1, () -> LanguageList.historyMenuPopup).findViewById(R.id.tvCopyUrl).performClick();
            assertFalse(LanguageList.historyMenuPopup.isShowing());
            assertEquals(host + "/1", clipboard(activity));

            menu(list, 1, () -> LanguageList.historyMenuPopup).findViewById(R.id.tvShare).performClick();
            assertFalse(LanguageList.historyMenuPopup.isShowing());
            assertSharedText(activity, "Check this url\n" + host + "/1");

            menu(list, 1, () -> LanguageList.historyMenuPopup).findViewById(R.id.tvDelete).performClick();
            assertFalse(LanguageList.historyMenuPopup.isShowing());
            HomeBrowserTest.waitFor(() -> titles(list).equals(List.of("Page 2")));
        }
    }

    // --- helpers

    WatchLater watchLater(String n) {
        // Watch-later row n has watchId n, clip n's address and the title Video n. The list, the
        // watchId query and the share text are checked against these values.
        return new WatchLater(n, host + "/media/clip" + n + ".mp4", "Video " + n, host + "/media/thumb.png", "funny", 0);
    }

    WebBookmarks bookmark(String n) {
        // Bookmark n has the address host/n and the title Page n. The rows, the browser, copy and
        // share are checked against these values.
        return new WebBookmarks(0, "b" + n, host + "/" + n, "Page " + n, host + "/media/thumb.png");
    }

    WebHistory history(String n) {
        // Built on the same pattern as bookmarks but with an h prefix, so both lists carry the
        // same addresses and titles.
        return new WebHistory(0, "h" + n, host + "/" + n, "Page " + n, host + "/media/thumb.png");
    }

    /** Rows inserted through the app's DAO (Room refuses the main thread). */
    static void insert(MainActivity activity, Object... rows) {
        // The activity-scoped SharedViewModel, whose repository DAO writes the rows.
        SharedViewModel viewModel = new ViewModelProvider(activity).get(SharedViewModel.class);
        // HomeBrowserTest.background runs the inserts off the main thread. The block returns null
        // because the inserts have no value to give back.
        HomeBrowserTest.background(() -> {
            for (Object row : rows) {
                // Picks the DAO insert by the row's type. Anything that is not a WatchLater or a
                // WebBookmarks is cast to WebHistory.
                if (row instanceof WatchLater) viewModel.repository.dao.insert((WatchLater) row);
                else if (row instanceof WebBookmarks) viewModel.repository.dao.insert((WebBookmarks) row);
                else viewModel.repository.dao.insert((WebHistory) row);
            }
            return null;
        });
    }

    static List<String> column(MainActivity activity, String sql) {
        List<String> out = new ArrayList<>();
        // Runs raw SQL on the DAO's database, and try-with-resources closes the cursor. Only the
        // first column of each row is collected, as a string.
        try (android.database.Cursor cursor = new ViewModelProvider(activity).get(SharedViewModel.class)
                .repository.dao.database.query(sql, null)) {
            while (cursor.moveToNext()) out.add(cursor.getString(0));
        }
        return out;
    }

    /** Opens a list screen by its navigation id; returns its list once rows show. */
    static RecyclerView open(MainActivity activity, int destination) {
        // Navigates by id and runs the looper so the fragment and its view exist. It then waits
        // for at least one laid-out row, because the list fills from the database asynchronously.
        TestApp.nav(activity).navigate(destination);
        TestApp.idle();
        RecyclerView list = findList(TestApp.screen(activity).requireView());
        HomeBrowserTest.waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /**
     * Depth-first search of the view tree that returns the first RecyclerView it meets, or null if
     * there is none. Each screen here holds a single list.
     */
    static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static View row(RecyclerView list, int position) {
        // The row must be laid out: findViewHolderForAdapterPosition returns null for a position
        // with no attached holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads tvTitle from the attached children in layout order, which is top-to-bottom display
        // order. Only laid-out rows are counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    static List<String> urls(List<?> results) {
        List<String> urls = new ArrayList<>();
        // cachedUrls holds Result objects, each cast to read its base_url.
        for (Object result : results) urls.add(((Result) result).getBase_url());
        return urls;
    }

    /** Taps a row's menu button; returns the menu, showing. */
    static View menu(RecyclerView list, int position, java.util.function.Supplier<PopupWindow> popup) {
        // Tapping btnMenu sets the static popup field, so the supplier is only called after the
        // tap.
        row(list, position).findViewById(R.id.btnMenu).performClick();
        TestApp.idle();
        // Fails here if the tap showed no menu, before the caller clicks inside it.
        assertTrue(popup.get().isShowing());
        return popup.get().getContentView();
    }

    static String clipboard(MainActivity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy action's address is the text of the primary clip's first item.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static void assertSharedText(MainActivity activity, String text) {
        // getNextStartedActivity consumes one recorded start, so each share must be checked before
        // another activity is started.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT. The shared text is compared
        // exactly, including the "Check this url" prefix and the newline.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
