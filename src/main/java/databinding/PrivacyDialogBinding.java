/*
 * Gives the dialog's heading and its three buttons as fields. inflate builds the layout with no
 * parent and casts the root to LinearLayout, then the private constructor finds each view by id.
 * The class only looks views up: the window, the texts and what each button does come from the
 * code that shows it.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.cytadex.videodownloader.R;

/** Binding of dialog_privacy (the ads content dialog of the settings screen). */
public final class PrivacyDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView heading;
    public final TextView primaryButton;
    public final TextView positiveButton;
    public final TextView negativeButton;

    private PrivacyDialogBinding(LinearLayout root) {
        this.root = root;
        heading = root.findViewById(R.id.heading);
        primaryButton = root.findViewById(R.id.primaryButton);
        positiveButton = root.findViewById(R.id.positiveButton);
        negativeButton = root.findViewById(R.id.negativeButton);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PrivacyDialogBinding inflate(LayoutInflater inflater) {
        return new PrivacyDialogBinding((LinearLayout) inflater.inflate(R.layout.dialog_privacy, null, false));
    }
}
