/*
 * Holds the views of one web-history row in public, non-final fields that start as null.
 */
package language;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

/** Binding of history_item (a web-history row); the adapter fills the fields one by one. */
public final class HistoryItemBinding implements ViewBinding {
    public CardView root;
    public ImageFilterView bookmarkIC;
    public ImageView btnMenu;
    public ImageView checkedIC;
    public ImageView selectionIC;
    public TextView tvTitle;
    public TextView tvVideoTitle;

    @Override
    public CardView getRoot() {
        // Returns null until root is assigned. HistoryViewHolder passes it to
        // RecyclerView.ViewHolder, which rejects a null item view.
        return root;
    }
}
