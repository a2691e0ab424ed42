/*
 * Routes the history screen's list callbacks into HistoryFragment. The constructor's kind alone
 * picks the branch: a selection count updates the header, and a list value goes to the adapter's
 * differ. Any kind other than 0 and 1 falls to the list branch.
 */
package history;

import android.view.View;

import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.fragmentUi.history.HistoryFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of the history list: kind 0 gets the number of selected rows (title and delete button
 * follow it), 1 is the row-menu callback (nothing calls it), 2 gets each new list from the table.
 */
public final class HistoryCallback implements Function1 {
    public final HistoryFragment fragment;
    public final int kind;

    public HistoryCallback(HistoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        HistoryFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                int count = (Integer) value;
                // Zero takes the resetHistory path rather than formatting a count of 0. Any
                // positive count, say 3, is formatted into selected_count.
                if (count > 0) {
                    fragment.binding.titleText.setText(fragment.getString(R.string.selected_count, count));
                    fragment.binding.deleteButton.setVisibility(View.VISIBLE);
                } else {
                    fragment.resetHistory();
                }
                return Unit.INSTANCE;
            }
            case 1:
                return Unit.INSTANCE;
            default:
                // submitList hands the list to the AsyncListDiffer, which compares it with the
                // current list off the main thread and then updates only the changed rows.
                fragment.adapter.differ.submitList((List) value);
                return Unit.INSTANCE;
        }
    }
}
