/*
 * Acts on a shared MediaListAdapter instead of holding selection state of its own: the adapter's
 * selectedItems, selectionMode and listener are written here, so every row's listener works on the
 * same selection. The captured binding is the row that was pressed, and kind decides which binding
 * class it is cast to; any kind other than 2 is treated as a media row, and a binding of the other
 * class throws ClassCastException.
 */
package adapters;

import android.view.View;

import databinding.MediaItemBinding;
import language.HistoryItemBinding;

/**
 * Long press on a row: turns on selection mode with this item selected, reports the count to the
 * list's listener, then redraws the rows. kind 0 watch-later and 1 bookmark rows (MediaItemBinding),
 * 2 history rows (HistoryItemBinding).
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final MediaListAdapter adapter;
    public final Object item;
    public final Object binding;
    public final int kind;

    public ItemLongClickListener(MediaListAdapter adapter, Object item, Object binding, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        MediaListAdapter adapter = this.adapter;
        adapter.selectionMode = true;
        // The contains check keeps a second long press on the same row from adding the item twice,
        // so the count passed to the listener stays the number of distinct items.
        if (!adapter.selectedItems.contains(item)) {
            adapter.selectedItems.add(item);
        }
        if (kind == 2) {
            HistoryItemBinding row = (HistoryItemBinding) binding;
            row.checkedIC.setVisibility(View.VISIBLE);
            row.selectionIC.setVisibility(View.GONE);
        } else {
            MediaItemBinding row = (MediaItemBinding) binding;
            row.checkedIC.setVisibility(View.VISIBLE);
            row.selectionIC.setVisibility(View.GONE);
        }
        adapter.listener.invoke(adapter.selectedItems.size());
        adapter.notifyDataSetChanged();
        // Returning true consumes the long press, so no ordinary click is delivered for the same
        // touch.
        return true;
    }
}
