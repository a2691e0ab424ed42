/*
 * Stores one player page's views as given by the caller, with no inflate here. Each field is one
 * way a page can present its item. The constructor checks none of them, so a null argument stays
 * null.
 */
package databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;

/** Binding of item_video_player (one page of the player: video, image, or audio animation). */
public final class VideoItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PlayerView playerView;
    public final ImageView thumbnail;
    public final LottieAnimationView audioAnimation;

    public VideoItemBinding(ConstraintLayout root, PlayerView playerView, ImageView thumbnail, LottieAnimationView audioAnimation) {
        this.root = root;
        this.playerView = playerView;
        this.thumbnail = thumbnail;
        this.audioAnimation = audioAnimation;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
