package app.splash.ads;

import kotlin.jvm.internal.Intrinsics;

import consent.ConsentError;
import consent.ConsentInfoListener;

import com.google.android.gms.ads.nativead.NativeAd;
import com.cytadex.videodownloader.fragmentUi.introduction.IntroductionFragment;
import com.cytadex.videodownloader.fragmentUi.splash.SplashFragment;

/**
 * One listener serves both consent-update failures and native ad loads for the splash screen.
 */
public final class SplashConsentListener implements ConsentInfoListener, NativeAd.OnNativeAdLoadedListener {
    public final SplashFragment fragment;

    public SplashConsentListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConsentInfoUpdateFailure(ConsentError error) {
        fragment.onConsentUpdateFailed();
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        fragment.logEvent("fullScreenNativeLoad");
        // The ad is held in a static field, so it outlives this listener and the splash fragment.
        IntroductionFragment.preloadedAd = nativeAd;
    }
}
