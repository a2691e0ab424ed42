// Plain stand-in for the Vungle ads SDK's ThreadUtil (not served): runOnUiThread posts the block to
// the main looper.
package com.vungle.ads.internal.util;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtil {
    private ThreadUtil() {
    }

    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
