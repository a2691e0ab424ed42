/*
 * Stores the PIN screen's views, all passed in by the caller because no inflate is present; the
 * constructor checks nothing. The keypad is its own nested PinKeypadBinding, so its keys are
 * reached through keypad rather than from this class.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import keypad.PinKeypadBinding;

/** Binding of fragment_pin (the PIN entry screen). */
public final class PinBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imgBack;
    public final ImageView dot4;
    public final ImageView dot1;
    public final ImageView dot3;
    public final ImageView dot2;
    public final PinKeypadBinding keypad;
    public final TextView txtForgot;

    /**
     * The dot parameters come in the order dot4, dot1, dot3, dot2, so a caller must match that
     * order, not the numbering.
     */
    public PinBinding(ConstraintLayout root, ImageView imgBack, ImageView dot4, ImageView dot1, ImageView dot3, ImageView dot2, PinKeypadBinding keypad, TextView txtForgot) {
        this.root = root;
        this.imgBack = imgBack;
        this.dot4 = dot4;
        this.dot1 = dot1;
        this.dot3 = dot3;
        this.dot2 = dot2;
        this.keypad = keypad;
        this.txtForgot = txtForgot;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
