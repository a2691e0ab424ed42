/*
 * A RecyclerView row holder for a video item that keeps its adapter and its inflated binding, so
 * the row's code can reach both.
 */
package app.videolist;

import app.binding.ItemViewVideoBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that keeps its adapter and binding. The binding root must be a ConstraintLayout.
 */
public final class VideoPreviewViewHolder extends RecyclerView.ViewHolder {

    public final VideoAdapter parent;

    public final ItemViewVideoBinding binding;

    public VideoPreviewViewHolder(VideoAdapter adapter, ItemViewVideoBinding binding) {
        // The cast throws ClassCastException when the binding's root is any other view type.
        super((ConstraintLayout) binding.root);

        this.parent = adapter;
        this.binding = binding;
    }
}
