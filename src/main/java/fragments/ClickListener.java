package fragments;

import android.view.View;

import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.fragmentUi.introduction.IntroductionFragment;

/**
 * Onboarding buttons: kind 0 (tvL) ends the onboarding and opens home, any other kind (tvNextL)
 * turns to the next page.
 */
public final class ClickListener implements View.OnClickListener {
    public final IntroductionFragment fragment;
    public final int kind;

    public ClickListener(IntroductionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // popUpTo nav_on_boarding, inclusive, so back from home does not return here.
                NavOptions navOptions = new NavOptions(false, false, R.id.nav_on_boarding, true, false, -1, -1, -1, -1);
                NavHostFragment.findNavController(fragment).navigate(R.id.nav_home, null, navOptions);
                return;
            default:
                // On the last page the pager keeps its position.
                ViewPager pager = fragment.binding.homeViewPagerL;
                pager.setCurrentItem(pager.getCurrentItem() + 1);
        }
    }
}
