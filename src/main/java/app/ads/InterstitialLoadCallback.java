/*
 * Stores the result of an interstitial load in InterstitialAdHelper's static fields. A success
 * keeps the loaded ad, a failure clears any earlier ad, and both outcomes reset the loading flag.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.i("InterstitialAd", "onAdFailedToLoad: " + adError.getMessage());
        // The stored ad is set to null on failure, so no earlier ad stays available for showing.
        InterstitialAdHelper.interstitialAd = null;
        InterstitialAdHelper.isLoading = false;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        Intrinsics.checkNotNullParameter(ad, "interstitialAd");
        Log.i("InterstitialAd", "onAdLoaded: ");
        InterstitialAdHelper.interstitialAd = ad;
        // Clearing isLoading after storing the ad marks the request as finished.
        InterstitialAdHelper.isLoading = false;
    }
}
