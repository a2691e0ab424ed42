/*
 * One click listener class serves the bookmark header's three buttons, and kind selects the
 * button. Back is handed to the fragment's back callback. Select-all changes the adapter's
 * selection state directly. Delete logs an event and then launches a coroutine that removes the
 * selected bookmarks.
 */
package bookmark;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import adapters.MediaListAdapter;
import app.fragments.ListItemsCollector;

import com.cytadex.videodownloader.fragmentUi.bookmark.BookmarkFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** Header buttons of the bookmark screen: kind 0 back, 1 select all, 2 delete the selected rows. */
public final class BookmarkClickListener implements View.OnClickListener {
    public final BookmarkFragment fragment;
    public final int kind;

    public BookmarkClickListener(BookmarkFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        BookmarkFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // Back goes through the same callback as the system back button, so both take the
                // same path out of selection mode.
                fragment.onBackPressedCallback.handleBack();
                return;
            case 1: {
                fragment.logEvent("select_all_bookmark");
                MediaListAdapter adapter = fragment.adapter;
                // The order matters. Selection mode is switched on and the set is refilled before
                // the listener is told the new count. The redraw comes last, so rows bind with the
                // final state.
                adapter.selectionMode = true;
                adapter.selectedItems.clear();
                // The set is filled from the differ's current list, so rows still arriving in a
                // pending submitList are not included.
                adapter.selectedItems.addAll(adapter.differ.getCurrentList());
                // The listener receives the count; a positive count updates the header. With an
                // empty list the count is 0.
                adapter.listener.invoke(adapter.selectedItems.size());
                // Every row's selected state may have changed, so the whole list is redrawn
                // instead of a range.
                adapter.notifyDataSetChanged();
                return;
            }
            default:
                fragment.logEvent("delete_selected_bookmark");
                // The rows go on the IO dispatcher; the screen leaves selection mode afterwards
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        (scope, continuation) -> new ListItemsCollector().deleteBookmarks(fragment, continuation));
        }
    }
}
