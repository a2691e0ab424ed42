// Plain stand-in for the Google Mobile Ads SDK's InterstitialAd: loads and shows as FullScreenAdStandIn says.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;

public class InterstitialAd extends FullScreenAdStandIn {
    private InterstitialAd() {
    }

    /**
     * The context, ad unit id and request are ignored here.
     */
    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest adRequest, @NonNull InterstitialAdLoadCallback loadCallback) {
        deliver(loadCallback, new InterstitialAd());
    }
}
