/*
 * Holds the views of the onboarding pager screen. Thirteen are passed to the constructor, and six
 * more are found by id under root when the binding is built. All fields are final, so each keeps
 * the view it got at construction.
 */
package app.graphics;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.cytadex.videodownloader.R;

/**
 * Binding of fragment_intro (the onboarding pager). IntroductionFragment looks up the views it
 * passes in; the page dots and texts that the page listener sets are found here.
 */
public final class FragmentIntroBinding implements ViewBinding {
    /**
     * The root of the layout, and the view that the six lookups search.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout adBannerLayout;
    public final FrameLayout idEdtBarAdBackgroundL;
    public final LottieAnimationView lottieAnimationL;
    public final ImageView btnNextPage;
    public final ImageView btnPrevPage;
    public final ImageView btnSkipIntro;
    public final ViewPager homeViewPagerL;
    public final TextView tvAdL;
    public final TextView tvDL;
    public final TextView tvL;
    public final TextView tvNextL;
    public final TextView tvStartL;
    /**
     * dotOne through nextText are set by the lookups in the constructor, not by the caller.
     */
    public final ImageView dotOne;
    public final ImageView dotTwo;
    public final ImageView dotThree;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView nextText;

    /**
     * Parameter order decides which view lands in which field. The ImageViews and TextViews share
     * types, so a swapped argument still compiles and fills the wrong field.
     */
    public FragmentIntroBinding(ConstraintLayout root, ConstraintLayout adBannerLayout, FrameLayout idEdtBarAdBackgroundL,
            LottieAnimationView lottieAnimationL, ImageView btnNextPage, ImageView btnPrevPage, ImageView btnSkipIntro,
            ViewPager homeViewPagerL, TextView tvAdL, TextView tvDL, TextView tvL, TextView tvNextL, TextView tvStartL) {
        this.root = root;
        this.adBannerLayout = adBannerLayout;
        this.idEdtBarAdBackgroundL = idEdtBarAdBackgroundL;
        this.lottieAnimationL = lottieAnimationL;
        this.btnNextPage = btnNextPage;
        this.btnPrevPage = btnPrevPage;
        this.btnSkipIntro = btnSkipIntro;
        this.homeViewPagerL = homeViewPagerL;
        this.tvAdL = tvAdL;
        this.tvDL = tvDL;
        this.tvL = tvL;
        this.tvNextL = tvNextL;
        this.tvStartL = tvStartL;
        // root must already hold these ids. findViewById gives null for a missing one, and the
        // field then stays null for the binding's whole life.
        this.dotOne = root.findViewById(R.id.dotOne);
        this.dotTwo = root.findViewById(R.id.dotTwo);
        this.dotThree = root.findViewById(R.id.dotThree);
        this.titleText = root.findViewById(R.id.titleText);
        this.descriptionText = root.findViewById(R.id.descriptionText);
        this.nextText = root.findViewById(R.id.nextText);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
