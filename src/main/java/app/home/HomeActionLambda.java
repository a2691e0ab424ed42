/*
 * Runs one of two navigation actions from the home screen, chosen by mode; invoke always returns
 * Unit. Each branch navigates only while the current back-stack destination is homeFragment. Mode
 * 0 navigates by a numeric action id, then hides ivGoTiktokHome and shows ivCrossTiktokHome
 * whether or not the navigation ran. Any other mode opens the trending screen. HomeFragment uses
 * mode 1 as the continuation after its interstitial ad and mode 0 directly.
 */
package app.home;

import android.view.View;

import com.cytadex.videodownloader.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavBackStackEntry;

public final class HomeActionLambda implements Function0 {
    /**
     * 0 selects the first branch; every other value, including 1, takes the default branch.
     */
    public final int mode;
    public final HomeFragment fragment;

    public HomeActionLambda(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                NavBackStackEntry entry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
                // Navigating by an action id only from homeFragment avoids calling navigate from
                // another destination, where the action would not be found and Navigation would
                // throw IllegalArgumentException.
                if (entry != null && entry.getDestination().getId() == R.id.homeFragment) {
                    NavHostFragment.findNavController(fragment).navigate(2131361861, null, null);
                }
                // getBinding throws if the fragment has not been attached, because the binding is
                // only set during attach.
                View goIcon = fragment.getBinding().ivGoTiktokHome;
                Intrinsics.checkNotNullExpressionValue(goIcon, "ivGoTiktokHome");
                goIcon.setVisibility(View.GONE);
                View crossIcon = fragment.getBinding().ivCrossTiktokHome;
                Intrinsics.checkNotNullExpressionValue(crossIcon, "ivCrossTiktokHome");
                crossIcon.setVisibility(View.VISIBLE);
                return unit;
            }
            default: {
                NavBackStackEntry entry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
                if (entry != null && entry.getDestination().getId() == R.id.homeFragment) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_homeFragment_to_trendingFragment, null, null);
                }
                return unit;
            }
        }
    }
}
