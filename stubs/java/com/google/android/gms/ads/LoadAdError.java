// Plain stand-in for the Google Mobile Ads SDK's LoadAdError: the AdError a failed load reports.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LoadAdError extends AdError {

    /**
     * The cause and response info are dropped here.
     */
    public LoadAdError(int code, @NonNull String message, @NonNull String domain, @Nullable AdError cause, @Nullable ResponseInfo responseInfo) {
        super(code, message, domain);
    }
}
