/*
 * Inflates activity_main with no parent and without attaching it, so the caller must pass root to
 * setContentView itself. The cast requires the layout's top view to be a LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.cytadex.videodownloader.R;

/** Binding of activity_main: the LinearLayout root holding the navigation host. */
public final class ActivityMainBinding implements ViewBinding {
    public final LinearLayout root;

    public ActivityMainBinding(LinearLayout root) {
        this.root = root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
