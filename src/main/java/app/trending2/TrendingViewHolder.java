package app.trending2;

import app.bindings.FragmentBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class TrendingViewHolder extends RecyclerView.ViewHolder {
    public final FragmentBinding binding;
    public final TrendingAdapter adapter;

    /**
     * The binding's root must be a ConstraintLayout, and it becomes this holder's item view.
     */
    public TrendingViewHolder(TrendingAdapter trendingAdapter, FragmentBinding fragmentBinding) {
        super((ConstraintLayout) fragmentBinding.root);
        this.adapter = trendingAdapter;
        this.binding = fragmentBinding;
    }
}
