/*
 * Forwards two unrelated SDK callbacks to one SplashFragment. A failed consent-info update calls
 * the fragment's failure handler, and a loaded native ad is logged and stored in
 * IntroductionFragment's static preloadedAd field for later use.
 */
package app.splash.ads;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.ump.FormError;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener;

import com.google.android.gms.ads.nativead.NativeAd;
import com.cytadex.videodownloader.fragmentUi.introduction.IntroductionFragment;
import com.cytadex.videodownloader.fragmentUi.splash.SplashFragment;

public final class SplashConsentListener implements OnConsentInfoUpdateFailureListener, NativeAd.OnNativeAdLoadedListener {
    public final SplashFragment fragment;

    public SplashConsentListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        fragment.onConsentUpdateFailed();
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        fragment.logEvent("fullScreenNativeLoad");
        // Each load overwrites whatever ad was held there before, and the previous one is not
        // released here.
        IntroductionFragment.preloadedAd = nativeAd;
    }
}
