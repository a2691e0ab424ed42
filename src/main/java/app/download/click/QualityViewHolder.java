/*
 * Looks up a quality row's three views once, when the holder is created, so each bind only sets
 * them.
 */
package app.download.click;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.videodownloader.R;

/** A quality row of the download sheet (layout item_download_quality). */
public final class QualityViewHolder extends RecyclerView.ViewHolder {
    public final ImageView selectedIcon;
    public final TextView qualityText;
    public final TextView detailText;

    public QualityViewHolder(View itemView) {
        super(itemView);
        // These ids must exist in item_download_quality, because findViewById returns null for a
        // missing one.
        selectedIcon = itemView.findViewById(R.id.ivQualitySelected);
        qualityText = itemView.findViewById(R.id.tvQuality);
        detailText = itemView.findViewById(R.id.tvQualityDetail);
    }
}
