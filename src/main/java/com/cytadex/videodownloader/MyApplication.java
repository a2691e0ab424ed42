/*
 * The application class. Its onCreate builds the app's component first and then starts Mobile Ads
 * with a listener that receives the completed initialisation. It also gives WorkManager a default
 * configuration through Configuration.Provider.
 */
package com.cytadex.videodownloader;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Configuration;

import app.di.BaseApplication;
import app.di.InitListener;

import com.google.android.gms.ads.MobileAds;

import kotlin.Pair;

/**
 * The application: builds the app's component (BaseApplication), then starts Mobile Ads, whose
 * init listener starts the app-open ads. WorkManager initialises itself on first use with this
 * class's configuration (its startup initializer is not in the manifest).
 */
public final class MyApplication extends BaseApplication implements Configuration.Provider {
    /** The home banner's countdown as (minutes, seconds), posted by BannerCountdown. */
    public static final MutableLiveData<Pair<Long, Long>> bannerCountdown = new MutableLiveData<>();
    /** Set once the banner countdown has been started in this run. */
    public static boolean bannerCountdownStarted;

    @Override
    public void onCreate() {
        // super.onCreate runs first, so everything the base application builds exists before the
        // ads init listener can call back.
        super.onCreate();
        MobileAds.initialize(this, new InitListener(this));
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // A default configuration is built on each call. No worker factory or logging level is
        // set.
        return new Configuration.Builder().build();
    }
}
