package historylist;

import androidx.recyclerview.widget.RecyclerView;

import adapters.MediaListAdapter;

import language.LanguageBinding;

/** A web-history row: its adapter and binding. */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public final MediaListAdapter adapter;
    public final LanguageBinding binding;

    public HistoryViewHolder(MediaListAdapter adapter, LanguageBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
