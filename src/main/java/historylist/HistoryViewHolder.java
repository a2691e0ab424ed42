/*
 * Holds one web-history row for MediaListAdapter, with its adapter and binding; binding.root
 * becomes the itemView, so root must be set before construction.
 */
package historylist;

import androidx.recyclerview.widget.RecyclerView;

import adapters.MediaListAdapter;

import language.HistoryItemBinding;

/** A web-history row: its adapter and binding. */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public final MediaListAdapter adapter;
    public final HistoryItemBinding binding;

    public HistoryViewHolder(MediaListAdapter adapter, HistoryItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
