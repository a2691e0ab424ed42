/*
 * Holds the views of the loading layout: a root ConstraintLayout, an intro container, a progress
 * bar and an intro ViewPager2. The caller looks the views up and passes them in, and this class
 * only keeps them.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** Binding of fragment_loading (the Video tab), built by BaseLoadingFragment. */
public final class FragmentLoadingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout conIntr;
    public final ProgressBar progressBar;
    public final ViewPager2 viewPagerIntro;

    /**
     * The constructor stores its arguments as given and checks none of them for null.
     */
    public FragmentLoadingBinding(ConstraintLayout root, LinearLayout conIntr, ProgressBar progressBar, ViewPager2 viewPagerIntro) {
        this.root = root;
        this.conIntr = conIntr;
        this.progressBar = progressBar;
        this.viewPagerIntro = viewPagerIntro;
    }

    @Override
    public View getRoot() {
        // This root is the view a fragment returns as its content.
        return root;
    }
}
