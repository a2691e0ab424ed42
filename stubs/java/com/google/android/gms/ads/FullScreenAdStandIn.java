// Part of the plain stand-in for the Google Mobile Ads SDK: what its full-screen ads (InterstitialAd,
// AppOpenAd) share here. Not in the SDK. A load delivers a blank ad at once on the main looper
// (with MobileAds.failAllLoads, a LoadAdError, code 3, no fill); show reports shown, impression and
// then dismissed to the FullScreenContentCallback set by then.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FullScreenAdStandIn {
    private FullScreenContentCallback fullScreenContentCallback;

    protected static <AdT> void deliver(@NonNull AdLoadCallback<AdT> loadCallback, @NonNull AdT ad) {
        final boolean fail = MobileAds.failAllLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN, null, null));
            } else {
                loadCallback.onAdLoaded(ad);
            }
        });
    }

    @Nullable
    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /**
     * The activity is ignored and nothing is displayed, unlike the SDK, which shows the ad full
     * screen until the user closes it; here dismissal follows one looper turn later.
     */
    public void show(@NonNull Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            main.post(() -> {
                FullScreenContentCallback last = fullScreenContentCallback;
                if (last != null) {
                    last.onAdDismissedFullScreenContent();
                }
            });
        });
    }
}
