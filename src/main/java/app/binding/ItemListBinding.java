/*
 * Holds the views of one video row: the ExoPlayer PlayerView that plays it, the Lottie menu
 * animation, and the tags and title labels, all reached through fields rather than by id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;

/** Binding of item_list (a video of the Video tab), built by app.download.click.VideoAdapter. */
public final class ItemListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PlayerView playerView;
    public final LottieAnimationView menuView;
    public final TextView tagsView;
    public final TextView titleView;

    /** kind is the adapter's own tag for this binding; it changes nothing. */
    public ItemListBinding(ConstraintLayout root, PlayerView playerView, LottieAnimationView menuView, TextView tagsView, TextView titleView, int kind) {
        this.root = root;
        this.playerView = playerView;
        this.menuView = menuView;
        this.tagsView = tagsView;
        this.titleView = titleView;
    }

    /**
     * getRoot is declared as View, so callers that need the ConstraintLayout type read the root
     * field instead.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
