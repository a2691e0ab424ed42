/*
 * Exposes the rating dialog's close text, the convertVideo text and the rating bar. inflate builds
 * the layout with no parent, and the private constructor finds each view by id. The root must be a
 * LinearLayout for the cast, and a missing id leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import com.cytadex.videodownloader.R;

/** Binding of dialog_rate. */
public final class RateDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView close;
    public final TextView convertVideo;
    public final AppCompatRatingBar ratingBar;

    private RateDialogBinding(LinearLayout root) {
        this.root = root;
        close = root.findViewById(R.id.close);
        convertVideo = root.findViewById(R.id.convertVideo);
        ratingBar = root.findViewById(R.id.ratingBar);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static RateDialogBinding inflate(LayoutInflater inflater) {
        return new RateDialogBinding((LinearLayout) inflater.inflate(R.layout.dialog_rate, null, false));
    }
}
