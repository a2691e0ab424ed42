/*
 * Handles the history header's buttons, each instance bound to one HistoryFragment and one kind.
 * Select all edits the adapter's selection state directly and then reports the new count through
 * the adapter's listener. Delete hands the work to ListItemsCollector in a coroutine tied to the
 * fragment's lifecycle.
 */
package history;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import adapters.MediaListAdapter;
import app.fragments.ListItemsCollector;

import com.cytadex.videodownloader.fragmentUi.history.HistoryFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** Header buttons of the history screen: kind 0 back, 1 select all, 2 delete the selected rows. */
public final class HistoryClickListener implements View.OnClickListener {
    public final HistoryFragment fragment;
    public final int kind;

    public HistoryClickListener(HistoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        HistoryFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                fragment.onBackPressedCallback.handleBack();
                return;
            case 1: {
                fragment.logEvent("select_all_history");
                MediaListAdapter adapter = fragment.adapter;
                adapter.selectionMode = true;
                // Clearing before addAll makes the selection equal the differ's current list
                // exactly, with no rows left from an earlier pick. An empty list gives a count of
                // 0.
                adapter.selectedItems.clear();
                adapter.selectedItems.addAll(adapter.differ.getCurrentList());
                // The listener runs after the selection is filled, so it sees the full size.
                // notifyDataSetChanged then redraws every row in selection mode.
                adapter.listener.invoke(adapter.selectedItems.size());
                adapter.notifyDataSetChanged();
                return;
            }
            default:
                // Logged before the launch, so the event is recorded even if lifecycleScope
                // cancels the coroutine when the fragment is destroyed.
                fragment.logEvent("delete_selected_history");
                // The rows go on the IO dispatcher; the screen leaves selection mode afterwards
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        (scope, continuation) -> new ListItemsCollector().deleteHistory(fragment, continuation));
        }
    }
}
