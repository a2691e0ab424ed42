// Plain stand-in for the Google Mobile Ads SDK's MobileAds (play-services-ads is not served).
// initialize calls its listener at once; failAllLoads lets a test make every later ad load fail.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    // Test switch: when true, every load started afterwards reports a LoadAdError (code 3, no fill).
    // Only a test sets it.
    public static boolean failAllLoads = false;

    private MobileAds() {
    }

    /**
     * Nothing is initialized and the context is ignored; the listener just gets an empty status.
     */
    public static void initialize(@NonNull Context context, @Nullable OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        InitializationStatus status = new InitializationStatus() {
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onInitializationComplete(status);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
        }
    }
}
