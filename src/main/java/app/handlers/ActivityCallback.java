/*
 * Leaves the video player once its back interstitial is done, popping the back stack only when the
 * checks below pass. Every outcome returns Unit.
 */
package app.handlers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.cytadex.videodownloader.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs once the video player's back interstitial is done (kind 0): leaves the player the same way a
 * back press without the ad does.
 */
public final class ActivityCallback implements Function0 {
    public final int kind;
    public final FragmentActivity activity;
    public final Fragment fragment;

    public ActivityCallback(int kind, FragmentActivity activity, Fragment fragment) {
        this.kind = kind;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Pops only while the player is still added and is the current destination.
        try {
            // The callback can arrive after the player is detached, and findNavController is then
            // not called.
            if (fragment.isAdded()) {
                NavController navController = NavHostFragment.findNavController(fragment);
                NavBackStackEntry entry = navController.getCurrentBackStackEntry();
                // If another screen is already on top, nothing is popped, so this can't remove
                // that screen.
                if (entry != null && entry.getDestination().getId() == R.id.videoPlayerFragment) {
                    navController.popBackStack();
                }
            }
        } catch (Exception ignored) {
        }
        // Reached on every path, since any exception above is swallowed.
        return Unit.INSTANCE;
    }
}
