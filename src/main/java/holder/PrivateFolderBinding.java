/*
 * Holds the private-folder screen's root and back button. getRoot returns the same
 * ConstraintLayout the constructor was given, and nothing is looked up here.
 */
package holder;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_private_folder. */
public final class PrivateFolderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imgBack;

    public PrivateFolderBinding(ConstraintLayout root, ImageView imgBack) {
        this.root = root;
        this.imgBack = imgBack;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
