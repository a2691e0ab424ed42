package app.videolist;

import app.binding.PremiumBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that keeps its adapter and binding. The binding root must be a ConstraintLayout.
 */
public final class MenuItemViewHolder extends RecyclerView.ViewHolder {

    public final VideoAdapter parent;

    public final PremiumBinding binding;

    public MenuItemViewHolder(VideoAdapter videoAdapter, PremiumBinding premiumBinding) {
        super((ConstraintLayout) premiumBinding.root);

        this.parent = videoAdapter;
        this.binding = premiumBinding;
    }
}
