/*
 * Process-wide static settings and state shared by the download code: the target folder, a loaded
 * interstitial ad with its flag, two callback slots and the current and last shared text.
 */
package app.download;

import android.os.Environment;

import app.actions.DispatchFunction1;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.work.WorkManager;

public abstract class DownloadConfig {

    /**
     * Computed once at class load under the public Downloads directory; the trailing slash lets
     * callers append a file name directly.
     */
    public static final String downloadDirectory = Intrinsics.stringPlus(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "/All Video Downloader Native/");


    public static InterstitialAd interstitialAd;
    public static boolean adLoaded = false;
    public static Function1 onSuccessCallback = new DispatchFunction1(8);
    public static Function1 sharedLinkReceiver = new DispatchFunction1(9);
    public static String sharedText = "";
    public static String lastSharedText = "";
    // Set on first use from the application context
    public static WorkManager workManager;

}
