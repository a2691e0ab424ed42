/*
 * Holds one row's VideosItemsBinding and the TrendingAdapter that created it, so binding code
 * reaches both; the binding's ConstraintLayout root becomes the holder's itemView.
 */
package app.trending2;

import app.bindings.VideosItemsBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class TrendingViewHolder extends RecyclerView.ViewHolder {
    public final VideosItemsBinding binding;
    public final TrendingAdapter adapter;

    public TrendingViewHolder(TrendingAdapter trendingAdapter, VideosItemsBinding fragmentBinding) {
        super((ConstraintLayout) fragmentBinding.root);
        this.adapter = trendingAdapter;
        this.binding = fragmentBinding;
    }
}
