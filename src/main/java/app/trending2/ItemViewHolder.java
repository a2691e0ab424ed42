/*
 * View holder for ChoiceListAdapter rows: it keeps the adapter and the row binding, and uses the
 * binding's content TextView as the item view.
 */
package app.trending2;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ListItemBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ChoiceListAdapter adapter;
    public final ListItemBinding binding;

    public ItemViewHolder(ChoiceListAdapter adapter, ListItemBinding binding) {
        super((TextView) binding.content);
        this.adapter = adapter;
        this.binding = binding;
    }
}
