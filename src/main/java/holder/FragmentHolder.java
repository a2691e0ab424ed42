package holder;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_private_folder. */
public final class FragmentHolder implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imgBack;

    public FragmentHolder(ConstraintLayout root, ImageView imgBack) {
        this.root = root;
        this.imgBack = imgBack;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
