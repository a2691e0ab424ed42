package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_history (the web-history screen). */
public final class BookmarkBinding implements ViewBinding {
    public final LinearLayout root;
    public final ConstraintLayout adContainer;
    public final LinearLayout adPlaceholder;
    public final FrameLayout adFrame;
    public final ImageView navigationButton;
    public final ImageView selectionButton;
    public final ImageView actionButton;
    public final RecyclerView historyRecycler;
    public final TextView adLabel;
    public final TextView titleText;

    public BookmarkBinding(LinearLayout root, ConstraintLayout adContainer, LinearLayout adPlaceholder, FrameLayout adFrame, ImageView navigationButton, ImageView selectionButton, ImageView actionButton, RecyclerView historyRecycler, TextView adLabel, TextView titleText) {
        this.root = root;
        this.adContainer = adContainer;
        this.adPlaceholder = adPlaceholder;
        this.adFrame = adFrame;
        this.navigationButton = navigationButton;
        this.selectionButton = selectionButton;
        this.actionButton = actionButton;
        this.historyRecycler = historyRecycler;
        this.adLabel = adLabel;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
