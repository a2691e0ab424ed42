/*
 * Passes app foreground and background changes to every initialized AppOpenManager. For each
 * listener of such a manager, it refreshes that holder's manager token provider when the app comes
 * to the foreground. The instances are read under AppOpenManager.lock, the same lock
 * AppUnregisterReceiver takes before cleaning the instances up.
 */
package app.core;

import android.util.Log;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import registry.TokenProvider;

public final class FirebaseAppBackgroundListener implements BackgroundDetector.BackgroundStateChangeListener {
    public static final AtomicReference sharedReference = new AtomicReference();

    @Override // com.google.android.gms.common.api.internal.BackgroundDetector.BackgroundStateChangeListener
    public final void onBackgroundStateChanged(boolean inBackground) {
        synchronized (AppOpenManager.lock) {
            // The values are copied into a list, and the loop walks that snapshot by index instead
            // of iterating the live map view.
            ArrayList arrayList = new ArrayList(AppOpenManager.instances.values());
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList.get(i);
                i++;
                AppOpenManager appOpenManager = (AppOpenManager) obj;
                // Managers that are not yet initialized are skipped, so their listeners are not
                // notified.
                if (appOpenManager.initialized.get()) {
                    Log.d("FirebaseApp", "Notifying background state change listeners.");
                    Iterator it = appOpenManager.listeners.iterator();
                    while (it.hasNext()) {
                        FragmentHolder fragmentHolder = (FragmentHolder) it.next();
                        // Each refresh goes through the holder's own manager, which need not be
                        // the manager whose listener list is being walked.
                        AppOpenManager appOpenManager2 = fragmentHolder.manager;
                        // inBackground is the background flag, so tokens are refreshed only when the app
                        // moves to the foreground.
                        if (!inBackground) {
                            ((TokenProvider) appOpenManager2.tokenProvider.get()).refresh();
                        }
                    }
                }
            }
        }
    }
}
