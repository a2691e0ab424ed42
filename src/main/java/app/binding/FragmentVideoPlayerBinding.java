/*
 * Holds the views of the player screen, already found by the caller, so screen code reads them as
 * fields instead of looking them up. They form an ad area, a back button and title, and the
 * ViewPager2 that pages through the downloaded files. getRoot hands back the outer
 * ConstraintLayout.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** Binding of fragment_video_player (the pager of downloaded files). */
public final class FragmentVideoPlayerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout adContainer;
    public final FrameLayout adFrame;
    public final ImageView backButton;
    public final TextView adLoadingText;
    public final TextView titleText;
    public final ViewPager2 viewPager;

    /**
     * Every view is supplied by the caller and stored without checks, so a null passed in stays
     * null.
     */
    public FragmentVideoPlayerBinding(ConstraintLayout root, ConstraintLayout adContainer, FrameLayout adFrame, ImageView backButton, TextView adLoadingText, TextView titleText, ViewPager2 viewPager) {
        this.root = root;
        this.adContainer = adContainer;
        this.adFrame = adFrame;
        this.backButton = backButton;
        this.adLoadingText = adLoadingText;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    /**
     * The covariant ConstraintLayout return type lets callers use the root without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
