package app.download;

import android.os.Environment;

import app.actions.CacheQueryLambda;

import app.ads.InterstitialAd;
import kotlin.jvm.functions.Function1;
import app.paths.PathUtils;

public abstract class DownloadConfig {

    public static final String downloadDirectory = PathUtils.joinPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "/All Video Downloader Native/");


    public static InterstitialAd interstitialAd;
    public static boolean adLoaded = false;
    public static Function1 onSuccessCallback = new CacheQueryLambda(8);
    public static Function1 onFailureCallback = new CacheQueryLambda(9);
    public static String lastUrl = "";
    public static String lastTitle = "";

}
