/*
 * Ads SDK initialization listener: when initialization completes, it creates an AppOpenAdManager
 * for the application.
 */
package app.di;


import app.ads.AppOpenAdManager;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.cytadex.videodownloader.MyApplication;

public final class InitListener implements OnInitializationCompleteListener {

    public final MyApplication app;
    public InitListener(MyApplication app) {
        this.app = app;
    }
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // The manager gets the application, and this listener keeps no reference to it.
        new AppOpenAdManager(app);
    }
}
