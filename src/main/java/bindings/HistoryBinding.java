/*
 * Holds the web-history screen's views: the header buttons, the history list and the ad area. The
 * caller finds each view and passes it in, and this class only stores them.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_history (the web-history screen). */
public final class HistoryBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * The ad area has three parts: the outer container, a placeholder shown while no ad is loaded,
     * the frame that receives the ad view, and its label.
     */
    public final ConstraintLayout adContainer;
    public final LinearLayout adPlaceholder;
    public final FrameLayout adFrame;
    public final ImageView navigationButton;
    /**
     * The delete button is in the header next to the select-all button; both act on the rows of
     * historyRecycler.
     */
    public final ImageView deleteButton;
    public final ImageView selectAllButton;
    public final RecyclerView historyRecycler;
    public final TextView adLabel;
    /**
     * The header title text.
     */
    public final TextView titleText;

    /**
     * Ten views are passed in positional order. Swapping two arguments of the same type, such as
     * the three ImageViews, still compiles but wires the wrong buttons.
     */
    public HistoryBinding(LinearLayout root, ConstraintLayout adContainer, LinearLayout adPlaceholder, FrameLayout adFrame, ImageView navigationButton, ImageView deleteButton, ImageView selectAllButton, RecyclerView historyRecycler, TextView adLabel, TextView titleText) {
        this.root = root;
        this.adContainer = adContainer;
        this.adPlaceholder = adPlaceholder;
        this.adFrame = adFrame;
        this.navigationButton = navigationButton;
        this.deleteButton = deleteButton;
        this.selectAllButton = selectAllButton;
        this.historyRecycler = historyRecycler;
        this.adLabel = adLabel;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        // This overrides getRoot with the narrower LinearLayout type.
        return root;
    }
}
