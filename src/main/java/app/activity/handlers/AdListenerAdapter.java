/*
 * One ad listener serves three callers, told apart by kind, and target holds the object that kind
 * expects. Kind 0 serves the main activity's download native ad: a failed load clears the static
 * slot, and an impression clears it and loads a replacement. Kind 1 resets a video adapter's
 * loading flag, and any other kind logs a splash-screen analytics event. Target is cast only in
 * the branch that uses it, so a mismatched target fails there with ClassCastException.
 */
package app.activity.handlers;

import app.download.click.VideoAdapter;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.fragmentUi.splash.SplashFragment;

public final class AdListenerAdapter extends AdListener {
    public final int kind;
    public final Object target;

    public AdListenerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(loadAdError, "p0");
                super.onAdFailedToLoad(loadAdError);
                MainActivity.nativeAdDownload = null;
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                ((VideoAdapter) target).adsLoading = false;
                Log.d("withAdListener", loadAdError.getMessage());
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                ((SplashFragment) target).logEvent("fullScreenNativeFailed");
                Log.d("XXX", loadAdError.toString());
                break;
            }
        }
    }

    @Override
    public void onAdImpression() {
        Object target = this.target;
        switch (kind) {
            case 0: {
                // The shown download ad is used up, so load the next one
                super.onAdImpression();
                MainActivity.nativeAdDownload = null;
                ((MainActivity) target).loadNativeAd("download");
                break;
            }
            // Kinds 1 and 2 do nothing on impression beyond the base listener.
            default: {
                super.onAdImpression();
                break;
            }
        }
    }
}
