/*
 * One Function1 class serves three bookmark-list callbacks, and kind selects which one each
 * instance is. The adapter's selection count updates the screen header, and list updates from the
 * table go to the adapter's differ.
 */
package bookmark;

import android.view.View;

import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.fragmentUi.bookmark.BookmarkFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of the bookmark list: kind 0 gets the number of selected rows (title and delete button
 * follow it), 1 is the row-menu callback (nothing calls it), 2 gets each new list from the table.
 */
public final class BookmarkCallback implements Function1 {
    public final BookmarkFragment fragment;
    /**
     * kind is fixed at construction. Values other than 0 and 1 behave as kind 2.
     */
    public final int kind;

    public BookmarkCallback(BookmarkFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        BookmarkFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // The value is cast to Integer and unboxed, so a null or a non-Integer value
                // throws.
                int count = (Integer) value;
                // A positive count shows "n selected" through the selected_count format string and
                // reveals the delete button. Zero returns the screen to its normal state through
                // resetList.
                if (count > 0) {
                    fragment.binding.tvTitle.setText(fragment.getString(R.string.selected_count, count));
                    fragment.binding.btnDelete.setVisibility(View.VISIBLE);
                } else {
                    fragment.resetList();
                }
                // Unit is returned because Function1 callers expect a value, even though none is
                // used.
                return Unit.INSTANCE;
            }
            case 1:
                return Unit.INSTANCE;
            default:
                // The raw cast to List is not checked. The differ compares the new list with the
                // old one on a background thread, and the rows must be the type the adapter binds.
                fragment.adapter.differ.submitList((List) value);
                return Unit.INSTANCE;
        }
    }
}
