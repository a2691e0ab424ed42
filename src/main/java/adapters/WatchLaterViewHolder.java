/*
 * Keeps one watch-later row's binding together with the adapter it belongs to; the binding's root
 * is the view the RecyclerView recycles.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import databinding.MediaItemBinding;

/** A watch-later row: its adapter and binding. */
public final class WatchLaterViewHolder extends RecyclerView.ViewHolder {
    public final MediaListAdapter adapter;
    public final MediaItemBinding binding;

    public WatchLaterViewHolder(MediaListAdapter adapter, MediaItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
