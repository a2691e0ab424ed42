/*
 * Row holder that keeps the row's view binding and the adapter that created it, and uses the
 * binding's root as its item view.
 */
package app.language;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemLanguageBinding;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {

    public final ItemLanguageBinding binding;

    public final LanguageAdapter adapter;

    public LanguageViewHolder(LanguageAdapter languageAdapter, ItemLanguageBinding binding) {
        super(binding.root);
        this.adapter = languageAdapter;
        this.binding = binding;
    }
}
