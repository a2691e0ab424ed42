// Plain stand-in for the Google Mobile Ads SDK's AdLoader: each native ad asked for arrives at once
// on the main looper as a blank NativeAd (then AdListener.onAdLoaded); with MobileAds.failAllLoads
// the AdListener gets onAdFailedToLoad (code 3, no fill) instead.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener nativeAdListener, AdListener adListener) {
        this.nativeAdListener = nativeAdListener;
        this.adListener = adListener;
    }

    public void loadAd(@NonNull AdRequest adRequest) {
        loadAds(adRequest, 1);
    }

    public void loadAds(@NonNull AdRequest adRequest, int maxNumberOfAds) {
        final boolean fail = MobileAds.failAllLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN, null, null));
                }
                return;
            }
            for (int i = 0; i < Math.max(1, maxNumberOfAds); i++) {
                if (nativeAdListener != null) {
                    nativeAdListener.onNativeAdLoaded(new NativeAd());
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        /**
         * The context and ad unit id are ignored in this stub, unlike the SDK, which loads ads
         * from that ad unit.
         */
        public Builder(@NonNull Context context, @NonNull String adUnitId) {
        }

        @NonNull
        public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        @NonNull
        public Builder withAdListener(@NonNull AdListener listener) {
            this.adListener = listener;
            return this;
        }

        @NonNull
        public Builder withNativeAdOptions(@NonNull NativeAdOptions options) {
            // The options are dropped here; the SDK applies them to the ads it loads.
            return this;
        }

        @NonNull
        public AdLoader build() {
            return new AdLoader(nativeAdListener, adListener);
        }
    }
}
