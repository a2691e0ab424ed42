/*
 * Exposes the disclaimer dialog's root and its close text. inflate builds the layout with no
 * parent and casts the root to LinearLayout, then the private constructor finds the close view by
 * id. An id missing from the layout leaves close null.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.cytadex.videodownloader.R;

/** Binding of dialog_disclaimer. */
public final class DisclaimerDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView close;

    private DisclaimerDialogBinding(LinearLayout root) {
        this.root = root;
        close = root.findViewById(R.id.close);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DisclaimerDialogBinding inflate(LayoutInflater inflater) {
        return new DisclaimerDialogBinding((LinearLayout) inflater.inflate(R.layout.dialog_disclaimer, null, false));
    }
}
