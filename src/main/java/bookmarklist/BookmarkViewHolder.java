/*
 * A bookmark row holder that keeps the MediaListAdapter that made it and the row's binding.
 */
package bookmarklist;

import androidx.recyclerview.widget.RecyclerView;

import adapters.MediaListAdapter;

import databinding.MediaItemBinding;

/** A bookmark row: its adapter and binding. */
public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
    public final MediaListAdapter adapter;
    public final MediaItemBinding binding;

    public BookmarkViewHolder(MediaListAdapter adapter, MediaItemBinding binding) {
        // The binding's root becomes the row's itemView, and RecyclerView recycles it together
        // with this holder.
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
