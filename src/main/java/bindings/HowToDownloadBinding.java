/*
 * A plain holder for the guide screen's views. It does not implement ViewBinding.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Binding of fragment_how_to_download (the four-page guide); the fragment fills the fields. Page 0
 * shows tvStartNext, the other pages the previous/next row linearNext.
 */
public final class HowToDownloadBinding {
    /**
     * Every field is mutable and null until the fragment assigns it, so it must not be read before
     * the views are looked up.
     */
    public ConstraintLayout adContainer;
    public DotsIndicator dotsIndicator;
    public FrameLayout adFrame;
    public ImageView ivClose;
    public LinearLayout linearNext;
    /**
     * The guide pages are shown in this pager, and dotsIndicator follows its position.
     */
    public ViewPager viewPager;
    public TextView adLabel;
    public TextView tvNext;
    public TextView tvPrevious;
    /**
     * tvStartNext and linearNext take turns being shown, depending on the current page.
     */
    public TextView tvStartNext;
}
