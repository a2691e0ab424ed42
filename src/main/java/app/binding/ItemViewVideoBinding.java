/*
 * Holds the two views of one viewer page, the PlayerView and the Lottie animation, next to the
 * ConstraintLayout root that getRoot returns.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;

/** Binding of item_view_video (one page of the online-video viewer: player and download button). */
public final class ItemViewVideoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PlayerView player;
    public final LottieAnimationView animation;

    public ItemViewVideoBinding(ConstraintLayout root, PlayerView player, LottieAnimationView animation) {
        this.root = root;
        this.player = player;
        this.animation = animation;
    }

    /**
     * The override narrows the return type to ConstraintLayout, which Java allows as a covariant
     * return, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
