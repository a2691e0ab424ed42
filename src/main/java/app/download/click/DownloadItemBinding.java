/*
 * Holds the views of one downloads-list row. The fields are public and not final, so whoever
 * builds the binding fills them in.
 */
package app.download.click;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

/** Binding of item_download (one row of the downloads list); the adapter fills the fields. */
public final class DownloadItemBinding implements ViewBinding {
    /**
     * Must be set before a DownloadItemViewHolder is made, since that constructor hands root to
     * RecyclerView.ViewHolder.
     */
    public CardView root;
    public ImageView cancelIcon;
    public ImageView eyeIcon;
    public ImageView progressIcon;
    public ImageFilterView thumbnail;
    public ProgressBar progressBar;
    public TextView fileSpaceText;
    public TextView remainingTimeText;
    public TextView statusText;
    public TextView totalSizeText;
    public TextView speedText;
    public TextView nameText;

    @Override
    public CardView getRoot() {
        return root;
    }
}
