/*
 * Holds the watch-later screen's views as fields, given in the constructor rather than found here.
 * The views cover a back button and title, select-all and delete buttons, the RecyclerView of
 * saved items, and an ad layout with its placeholder, banner container and label.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_watch_later (the watch-later screen). */
public final class FragmentWatchLaterBinding implements ViewBinding {
    public final LinearLayout root;
    public final ConstraintLayout adLayout;
    public final LinearLayout adPlaceholder;
    public final FrameLayout bannerAdContainer;
    public final ImageView btnBack;
    public final ImageView btnDelete;
    public final ImageView btnSelectAll;
    public final RecyclerView listRecyclerView;
    public final TextView tvAd;
    public final TextView tvTitle;

    /**
     * Stores each view exactly as given, with no null check, so a missing view surfaces only where
     * the screen uses that field.
     */
    public FragmentWatchLaterBinding(LinearLayout root, ConstraintLayout adLayout, LinearLayout adPlaceholder, FrameLayout bannerAdContainer, ImageView btnBack, ImageView btnDelete, ImageView btnSelectAll, RecyclerView listRecyclerView, TextView tvAd, TextView tvTitle) {
        this.root = root;
        this.adLayout = adLayout;
        this.adPlaceholder = adPlaceholder;
        this.bannerAdContainer = bannerAdContainer;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.btnSelectAll = btnSelectAll;
        this.listRecyclerView = listRecyclerView;
        this.tvAd = tvAd;
        this.tvTitle = tvTitle;
    }

    /**
     * The covariant LinearLayout return type lets callers use the root without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
