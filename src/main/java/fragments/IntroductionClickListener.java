/*
 * One OnClickListener class serves all onboarding buttons, and onClick branches on the kind given
 * at construction. It reaches the pager through the fragment's binding, so it may only fire while
 * that view exists. It leaves the onboarding through the navigation controller found from the
 * fragment.
 */
package fragments;

import android.view.View;

import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.fragmentUi.introduction.IntroductionFragment;

/**
 * Onboarding buttons: kind 0 (tvL, btnSkipIntro) ends the onboarding and opens the category
 * screen, kind 2 (btnPrevPage) turns to the previous page, any other kind (tvNextL, btnNextPage)
 * to the next one.
 */
public final class IntroductionClickListener implements View.OnClickListener {
    public final IntroductionFragment fragment;
    public final int kind;

    public IntroductionClickListener(IntroductionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // popUpTo nav_on_boarding, inclusive, so back from the categories does not return here.
                NavOptions navOptions = new NavOptions(false, false, R.id.nav_on_boarding, true, false, -1, -1, -1, -1);
                NavHostFragment.findNavController(fragment).navigate(R.id.nav_select_category, null, navOptions);
                return;
            case 2:
                // btnPrevPage: back one page; on the first page the pager keeps its position.
                ViewPager previous = fragment.binding.homeViewPagerL;
                // On page 0 this asks for -1, which ViewPager clamps back to 0.
                previous.setCurrentItem(previous.getCurrentItem() - 1);
                return;
            default:
                // On the last page the pager keeps its position.
                ViewPager pager = fragment.binding.homeViewPagerL;
                // With three pages, from index 2 this asks for 3, which is clamped to 2.
                pager.setCurrentItem(pager.getCurrentItem() + 1);
        }
    }
}
