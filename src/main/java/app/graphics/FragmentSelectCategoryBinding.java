/*
 * Holds the views of the category-choice screen: eight checkboxes, an ad area and an action
 * button. All are passed in and kept final, and nothing is looked up here.
 */
package app.graphics;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_select_category; SelectCategoryFragment looks the views up. */
public final class FragmentSelectCategoryBinding implements ViewBinding {
    /**
     * This is the view that getRoot returns.
     */
    public final ConstraintLayout root;
    /**
     * The eight boxes are told apart only by field name, which follows the constructor's parameter
     * order.
     */
    public final CheckBox firstCategoryBox;
    public final CheckBox secondCategoryBox;
    public final CheckBox thirdCategoryBox;
    public final CheckBox fourthCategoryBox;
    public final CheckBox fifthCategoryBox;
    public final CheckBox sixthCategoryBox;
    public final CheckBox seventhCategoryBox;
    public final CheckBox eighthCategoryBox;
    public final ConstraintLayout adContainer;
    public final FrameLayout adFrame;
    public final TextView adLoadingText;
    public final TextView actionButton;

    /**
     * All eight checkboxes share one type, so swapping two arguments compiles and quietly pairs
     * boxes with the wrong fields.
     */
    public FragmentSelectCategoryBinding(ConstraintLayout root, CheckBox firstCategoryBox, CheckBox secondCategoryBox,
            CheckBox thirdCategoryBox, CheckBox fourthCategoryBox, CheckBox fifthCategoryBox, CheckBox sixthCategoryBox,
            CheckBox seventhCategoryBox, CheckBox eighthCategoryBox, ConstraintLayout adContainer, FrameLayout adFrame,
            TextView adLoadingText, TextView actionButton) {
        // There are no null checks, so a null argument is stored as it is.
        this.root = root;
        this.firstCategoryBox = firstCategoryBox;
        this.secondCategoryBox = secondCategoryBox;
        this.thirdCategoryBox = thirdCategoryBox;
        this.fourthCategoryBox = fourthCategoryBox;
        this.fifthCategoryBox = fifthCategoryBox;
        this.sixthCategoryBox = sixthCategoryBox;
        this.seventhCategoryBox = seventhCategoryBox;
        this.eighthCategoryBox = eighthCategoryBox;
        this.adContainer = adContainer;
        this.adFrame = adFrame;
        this.adLoadingText = adLoadingText;
        this.actionButton = actionButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
