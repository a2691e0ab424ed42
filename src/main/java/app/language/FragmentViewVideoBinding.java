/*
 * Holds the views of one inflated fragment_view_video layout in final fields, set once by the
 * constructor, so callers reach them without lookups. getRoot hands back the layout's top
 * ConstraintLayout, as the ViewBinding interface asks.
 */
package app.language;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** Binding of fragment_view_video (the pager of online videos). */
public final class FragmentViewVideoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout adLayout;
    public final FrameLayout bannerAdContainer;
    public final ImageView backImageView;
    public final ImageView ivWatchLater;
    public final TextView tvAd;
    public final TextView tvTitle;
    public final ViewPager2 videoViewPager;

    /**
     * Every view is taken as given and none is looked up or checked here, so the caller must pass
     * views of the same inflated layout.
     */
    public FragmentViewVideoBinding(ConstraintLayout root, ConstraintLayout adLayout, FrameLayout bannerAdContainer, ImageView backImageView, ImageView ivWatchLater, TextView tvAd, TextView tvTitle, ViewPager2 videoViewPager) {
        this.root = root;
        this.adLayout = adLayout;
        this.bannerAdContainer = bannerAdContainer;
        this.backImageView = backImageView;
        this.ivWatchLater = ivWatchLater;
        this.tvAd = tvAd;
        this.tvTitle = tvTitle;
        this.videoViewPager = videoViewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
