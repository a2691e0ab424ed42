package app.trending2;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ValueSlot;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ChoiceListAdapter adapter;
    public final ValueSlot binding;

    /**
     * The binding's content must be a TextView, which becomes the holder's item view.
     */
    public ItemViewHolder(ChoiceListAdapter adapter, ValueSlot binding) {
        super((TextView) binding.content);
        this.adapter = adapter;
        this.binding = binding;
    }
}
