/*
 * Holds the views of the language picker: the list, the done button, and the banner and native ad
 * areas. The caller looks each view up and passes it to the constructor, which only stores it.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_language (the language picker); LanguageFragment looks the views up. */
public final class LanguageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final ConstraintLayout bannerLayout;
    public final ConstraintLayout nativeAdLayout;
    public final FrameLayout nativeAdFrame;
    public final TextView doneButton;
    /**
     * The language rows are shown in this list.
     */
    public final RecyclerView recyclerView;
    public final TextView nativeAdText;

    /**
     * None of the arguments is checked, so a view that was not found stays null here.
     */
    public LanguageBinding(ConstraintLayout root, FrameLayout adContainer, ConstraintLayout bannerLayout,
            ConstraintLayout nativeAdLayout, FrameLayout nativeAdFrame, TextView doneButton,
            RecyclerView recyclerView, TextView nativeAdText) {
        this.root = root;
        this.adContainer = adContainer;
        this.bannerLayout = bannerLayout;
        this.nativeAdLayout = nativeAdLayout;
        this.nativeAdFrame = nativeAdFrame;
        this.doneButton = doneButton;
        this.recyclerView = recyclerView;
        this.nativeAdText = nativeAdText;
    }

    @Override
    public ConstraintLayout getRoot() {
        // This overrides getRoot with the narrower ConstraintLayout type, so callers need no cast.
        return root;
    }
}
