/*
 * Handles failed ad loads for the main activity. Kinds 0 and 1 clear the static intro or exit
 * native ad slot, so no failed ad is kept there. Any other kind only writes the error to the debug
 * log.
 */
package app.activity.handlers;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.cytadex.videodownloader.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AdFailureLogger extends AdListener {
    public final int kind;

    public AdFailureLogger(int kind) {
        this.kind = kind;
    }

    // Drops the cached native ad whose load failed
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                // Throws NullPointerException naming the parameter if the error is null, before
                // the slot is touched.
                Intrinsics.checkNotNullParameter(loadAdError, "p0");
                super.onAdFailedToLoad(loadAdError);
                MainActivity.nativeAdIntro = null;
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(loadAdError, "p0");
                super.onAdFailedToLoad(loadAdError);
                MainActivity.nativeAdExit = null;
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                Log.d("XXX", loadAdError.toString());
                break;
            }
        }
    }
}
