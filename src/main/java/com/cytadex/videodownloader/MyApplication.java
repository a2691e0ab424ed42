package com.cytadex.videodownloader;

import androidx.lifecycle.MutableLiveData;

import app.di.BaseApplication;
import app.di.InitListener;

import com.google.android.gms.ads.MobileAds;

import kotlin.Pair;

/**
 * The application: builds the app's component (BaseApplication), then starts Mobile Ads, whose
 * init listener starts the app-open ads.
 */
public final class MyApplication extends BaseApplication {
    /** The home banner's countdown as (minutes, seconds), posted by DownloadCountdown. */
    public static final MutableLiveData<Pair<Long, Long>> appLifecycle = new MutableLiveData<>();
    /** Set once the banner countdown has been started in this run. */
    public static boolean initialized;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new InitListener(this));
    }
}
