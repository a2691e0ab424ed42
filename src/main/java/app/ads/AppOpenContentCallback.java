/*
 * Reacts to full-screen events of an app open ad by resetting the shared state of the
 * AppOpenAdManager that owns this callback. When the ad is dismissed or fails to show, the stored
 * ad is dropped, both showing flags are cleared and a new load is started right away. After a
 * dismissal only, the show and close times are also recorded.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import app.core.AppUtils;

public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenAdManager owner;

    public AppOpenContentCallback(AppOpenAdManager appOpenAdManager) {
        this.owner = appOpenAdManager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.i("AppOpenAd", "onAdDismissedFullScreenContent: ");
        AppOpenAdManager appOpenAdManager = this.owner;
        // Dropping the spent ad and clearing both showing flags lets the manager and the app-wide
        // full-screen check treat the screen as free again.
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowingAd = false;
        AppUtils.fullScreenAdShowing = false;
        // lastShowTime and AppUtils.lastFullScreenAdClosedMillis are stamped only after a dismissal, not after
        // a failed show.
        appOpenAdManager.loadAd();
        // Both timestamps are epoch milliseconds taken after loadAd() has been called.
        appOpenAdManager.lastShowTime = Calendar.getInstance().getTimeInMillis();
        AppUtils.lastFullScreenAdClosedMillis = Calendar.getInstance().getTimeInMillis();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The failure path clears the same state as a dismissal, so the next attempt to show is
        // not blocked by a stale flag.
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.i("AppOpenAd", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        AppOpenAdManager appOpenAdManager = this.owner;
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowingAd = false;
        AppUtils.fullScreenAdShowing = false;
        appOpenAdManager.loadAd();
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        Log.i("AppOpenAd", "onAdImpression: ");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.i("AppOpenAd", "onAdShowedFullScreenContent: ");
    }
}
