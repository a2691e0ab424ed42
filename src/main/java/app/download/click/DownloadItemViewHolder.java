/*
 * Ties one downloads-list row to the adapter that made it and to its binding.
 */
package app.download.click;

import androidx.recyclerview.widget.RecyclerView;

import app.videolist.VideoAdapter;

/** A row of the downloads list: its adapter and binding. */
public final class DownloadItemViewHolder extends RecyclerView.ViewHolder {
    public final VideoAdapter parent;
    public final DownloadItemBinding binding;

    public DownloadItemViewHolder(VideoAdapter parent, DownloadItemBinding binding) {
        // binding.root becomes the item view, and RecyclerView.ViewHolder rejects a null one.
        super(binding.root);
        this.parent = parent;
        this.binding = binding;
    }
}
