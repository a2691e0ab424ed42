/*
 * Pops the navigation back stack for a WebFragment, but only while the current destination has one
 * fixed id, so the action does nothing once that screen has already been left. Both kinds behave
 * the same. WebViewClickListener passes kind 1 as the follow-up to run after an interstitial.
 */
package app.download.actions;

import com.cytadex.videodownloader.fragmentUi.web.WebFragment;

import kotlin.Unit;

import androidx.navigation.NavDestination;

import kotlin.jvm.functions.Function0;
import androidx.navigation.fragment.NavHostFragment;

public final class WebBackAction implements Function0 {
    public final int kind;
    public final WebFragment fragment;

    public WebBackAction(WebFragment webFragment, int kind) {
        this.kind = kind;
        this.fragment = webFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                WebFragment webFragment = this.fragment;
                NavDestination destination = NavHostFragment.findNavController(webFragment).getCurrentDestination();
                // A null current destination skips the pop, and the id check keeps a late call
                // from popping some other screen.
                if (destination != null && destination.getId() == 2131362939) {
                    NavHostFragment.findNavController(webFragment).popBackStack();
                }
                return Unit.INSTANCE;
            }
            default: {
                WebFragment webFragment = this.fragment;
                NavDestination destination = NavHostFragment.findNavController(webFragment).getCurrentDestination();
                if (destination != null && destination.getId() == 2131362939) {
                    NavHostFragment.findNavController(webFragment).popBackStack();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
