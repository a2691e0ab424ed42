/*
 * Holds one page's inflated binding, whose root becomes the item view, together with the creating
 * adapter, which the page buttons call back into.
 */
package videoplayer;

import androidx.recyclerview.widget.RecyclerView;

import databinding.VideoItemBinding;

public final class VideoViewHolder extends RecyclerView.ViewHolder {

    public final VideoPlayerAdapter adapter;

    public final VideoItemBinding binding;

    public VideoViewHolder(VideoPlayerAdapter videoPlayerAdapter, VideoItemBinding itemBinding) {
        super(itemBinding.root);
        this.adapter = videoPlayerAdapter;
        this.binding = itemBinding;
    }
}
