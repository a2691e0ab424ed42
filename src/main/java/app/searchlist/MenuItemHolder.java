/*
 * Keeps a row's binding and its owning adapter together; the binding's root becomes the holder's
 * item view.
 */
package app.searchlist;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.MenuItemBinding;
import app.trending2.ChoiceListAdapter;

/** A search engine row of ChoiceListAdapter. */
public final class MenuItemHolder extends RecyclerView.ViewHolder {
    public final ChoiceListAdapter adapter;
    public final MenuItemBinding binding;

    public MenuItemHolder(ChoiceListAdapter adapter, MenuItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
