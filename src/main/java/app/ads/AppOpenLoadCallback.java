/*
 * Receives the outcome of an app open ad request and writes it into the owning AppOpenAdManager.
 * Either outcome clears the manager's loading flag. Only a successful load stores the ad and its
 * load time.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager owner;

    public AppOpenLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.owner = appOpenAdManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        Log.i("AppOpenAd", "onAdFailedToLoad: " + loadAdError.getMessage());
        // Only isLoading is reset, which allows a new request to start; any ad stored earlier
        // stays in place.
        this.owner.isLoading = false;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.i("AppOpenAd", "onAdLoaded: ");
        AppOpenAdManager appOpenAdManager = this.owner;
        appOpenAdManager.appOpenAd = ad;
        appOpenAdManager.isLoading = false;
        // The load time is kept in epoch milliseconds, next to the ad it belongs to.
        appOpenAdManager.loadTime = new Date().getTime();
    }
}
