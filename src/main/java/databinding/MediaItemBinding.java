/*
 * Holds the views of one list row, all supplied by the caller. There is no inflate here, and the
 * constructor only stores what it is given, so a null argument stays a null field. getRoot returns
 * the card that forms the whole row.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

/** Binding of media_item (a watch-later or bookmark row). */
public final class MediaItemBinding implements ViewBinding {
    public final CardView root;
    public final ImageFilterView bookmarkIC;
    public final ImageView btnMenu;
    public final ImageView checkedIC;
    public final ImageView selectionIC;
    public final TextView tvTitle;
    public final TextView tvVideoTitle;

    public MediaItemBinding(CardView root, ImageFilterView bookmarkIC, ImageView btnMenu, ImageView checkedIC, ImageView selectionIC, TextView tvTitle, TextView tvVideoTitle) {
        this.root = root;
        this.bookmarkIC = bookmarkIC;
        this.btnMenu = btnMenu;
        this.checkedIC = checkedIC;
        this.selectionIC = selectionIC;
        this.tvTitle = tvTitle;
        this.tvVideoTitle = tvVideoTitle;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
