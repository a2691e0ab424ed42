/*
 * Inflates the splash layout and keeps its root, progress bar and info text. inflate is the only
 * place that builds the binding from a layout; the constructor takes views that were already
 * found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cytadex.videodownloader.R;

/** Binding of fragment_splash (the splash screen): its progress bar and the ads notice. */
public final class SplashBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final TextView infoText;

    public SplashBinding(ConstraintLayout root, ProgressBar progressBar, TextView infoText) {
        this.root = root;
        this.progressBar = progressBar;
        this.infoText = infoText;
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached. The caller attaches it later,
        // for example by returning it from onCreateView.
        View root = inflater.inflate(R.layout.fragment_splash, null, false);
        // The root must be a ConstraintLayout, or the cast fails. findViewById returns null for an
        // id the layout lacks, and that null is stored as is.
        return new SplashBinding((ConstraintLayout) root, root.findViewById(R.id.progressBar), root.findViewById(R.id.infoText));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
