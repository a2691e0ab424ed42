/*
 * Holds the older premium screen's root and three buttons, all passed in ready-made rather than
 * looked up by id.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_premium (the older premium screen), built by PremiumFragment itself. */
public final class PremiumBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView closeButton;
    public final TextView purchaseButton;
    public final TextView secondaryButton;

    /** kind is the screen's own tag for this binding; it changes nothing. */
    public PremiumBinding(ConstraintLayout root, ImageView closeButton, TextView purchaseButton, TextView secondaryButton, int kind) {
        this.root = root;
        this.closeButton = closeButton;
        this.purchaseButton = purchaseButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public View getRoot() {
        // The return type is declared as View, so callers that need the ConstraintLayout type read
        // the public root field instead.
        return root;
    }
}
