/*
 * Click handler for two WebFragment buttons, chosen by kind. Kind 0 logs a back press, then either
 * shows an interstitial through InterstitialAdHelper with WebBackAction as the follow-up, or pops
 * the back stack directly when the destination id matches. Any other kind logs a bookmark press
 * and, when the fragment has a last URL, launches WebBookmarkCoroutine on the IO scheduler in the
 * fragment's lifecycle scope.
 */
package app.download.actions;

import app.actions.ProviderFactory;
import app.ads.InterstitialAdHelper;
import kotlin.jvm.internal.Intrinsics;
import app.core.AppUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.cytadex.videodownloader.fragmentUi.web.WebFragment;

import androidx.navigation.NavDestination;

import androidx.navigation.fragment.NavHostFragment;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;

public final class WebViewClickListener implements View.OnClickListener {
    public final int kind;
    public final WebFragment fragment;

    public WebViewClickListener(WebFragment webFragment, int kind) {
        this.kind = kind;
        this.fragment = webFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.logEvent("back_press_web_view");
                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    // With AppUtils.enabledF1 set, navigation is left to the ad helper's callback
                    // rather than done here, and ProviderFactory(9) is passed as the other
                    // callback.
                    if (AppUtils.enabledF1) {
                        InterstitialAdHelper adHelper = new InterstitialAdHelper(activity);
                        String string = activity.getString(2132017197);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        adHelper.showAd(string, "web_back", new WebBackAction(this.fragment, 1), new ProviderFactory(9));
                    } else {
                        NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
                        // Same id check as in WebBackAction, so a click after leaving that screen
                        // does nothing.
                        if (destination != null && destination.getId() == 2131362939) {
                            NavHostFragment.findNavController(this.fragment).popBackStack();
                            break;
                        }
                    }
                }
                break;
            default:
                this.fragment.logEvent("bookmark_web_view");
                // An empty lastUrl leaves nothing to bookmark, so the click only logs.
                if (this.fragment.lastUrl.length() > 0) {
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this.fragment);
                    // DefaultIoScheduler keeps the work off the main thread, and the lifecycle
                    // scope cancels it when the fragment's lifecycle is destroyed.
                    BuildersKt.launch(scope, DefaultIoScheduler.INSTANCE, CoroutineStart.DEFAULT, new WebBookmarkCoroutine(this.fragment));
                    break;
                }
                break;
        }
    }
}
