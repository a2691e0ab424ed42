/*
 * Shows the quality options of one video from an AsyncListDiffer and marks the row at
 * selectedPosition. Every row's click goes to a MenuClickListener built with this adapter and the
 * row's holder.
 */
package app.download.click;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.trending2.DiffCallback;
import app.videolist.MenuClickListener;

import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.model.downloads.DownloadDataUrlsModel;

/**
 * The download sheet's list of qualities of one video. A tap selects a row (MenuClickListener
 * kind 4); selectedPosition is -1 until then, and the sheet's Download button reads it.
 */
public final class QualityListAdapter extends RecyclerView.Adapter<QualityViewHolder> {
    public final AsyncListDiffer<DownloadDataUrlsModel> differ = new AsyncListDiffer<>(this, new DiffCallback(3));
    /**
     * This is an index into the differ's current list, not an item. The value -1 matches no row,
     * so every icon shows as unselected.
     */
    public int selectedPosition = -1;

    @NonNull
    @Override
    public QualityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QualityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_quality, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QualityViewHolder holder, int position) {
        DownloadDataUrlsModel option = differ.getCurrentList().get(position);
        holder.qualityText.setText(option.getQuality());
        // The second line joins resolution and extension, so 1280x720 and mp4 give "1280x720 ·
        // mp4".
        holder.detailText.setText(option.getResolution() + " · " + option.getExtension());
        holder.selectedIcon.setImageResource(position == selectedPosition ? R.drawable.ic_selected : R.drawable.ic_unselected);
        // A new listener is made on every bind, so it always carries the holder now showing this
        // position.
        holder.itemView.setOnClickListener(new MenuClickListener(4, this, holder));
    }

    @Override
    public int getItemCount() {
        // Reads the differ's current list, so the count follows the last submitted list once
        // diffing is done.
        return differ.getCurrentList().size();
    }
}
