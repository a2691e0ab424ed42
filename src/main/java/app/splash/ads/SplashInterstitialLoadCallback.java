/*
 * Handles the result of loading the splash interstitial. On success it stores the ad on the
 * fragment; on failure it clears the ad and sets isAdLoadRequested. Either way, the fragment's
 * ProgressRunnable is posted on its handler after 1 ms, so the splash flow resumes through the
 * same runnable whether or not an ad is available.
 */
package app.splash.ads;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.cytadex.videodownloader.fragmentUi.splash.SplashFragment;

import runnables.ProgressRunnable;

public final class SplashInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final SplashFragment fragment;

    public SplashInterstitialLoadCallback(SplashFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        fragment.isAdLoadRequested = true;
        Log.i("fjlkdsjfldsf", "initBindView: true");
        Log.i("splashInterstitial", "onAdFailedToLoad: " + adError.getMessage());
        fragment.interstitialAd = null;
        Handler handler = fragment.handler;
        if (handler == null) {
            // handler and runnable are late-initialised on the fragment, and this throws
            // UninitializedPropertyAccessException if either is unset; the throw null after it
            // only satisfies the compiler.
            Intrinsics.throwUninitializedProperty("handler");
            throw null;
        }
        ProgressRunnable runnable = fragment.runnable;
        if (runnable == null) {
            Intrinsics.throwUninitializedProperty("runnable");
            throw null;
        }
        handler.postDelayed(runnable, 1L);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        Log.i("splashInterstitial", "onAdLoaded: ");
        // The ad is kept here until the full-screen callback clears it on impression, dismissal or
        // failure to show.
        fragment.interstitialAd = interstitialAd;
        Handler handler = fragment.handler;
        if (handler == null) {
            Intrinsics.throwUninitializedProperty("handler");
            throw null;
        }
        ProgressRunnable runnable = fragment.runnable;
        if (runnable == null) {
            Intrinsics.throwUninitializedProperty("runnable");
            throw null;
        }
        handler.postDelayed(runnable, 1L);
    }
}
