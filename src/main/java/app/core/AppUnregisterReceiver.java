/*
 * Cleans up every registered AppOpenManager when a broadcast arrives, then unregisters itself, so
 * each registration handles a single broadcast. The cleanup runs under AppOpenManager.lock, the
 * lock that FirebaseAppBackgroundListener also takes while it walks the same instances map.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import collect.ValueCollection;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class AppUnregisterReceiver extends BroadcastReceiver {
    public static final AtomicReference sharedReceiverRef = new AtomicReference();
    /**
     * The receiver unregisters through this context, so it must be the same context the receiver
     * was registered with; Android throws IllegalArgumentException when unregistering a receiver
     * that is not registered.
     */
    public final Context context;

    public AppUnregisterReceiver(Context context) {
        this.context = context;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Holding the shared lock keeps the instances map from changing while its values are
        // iterated.
        synchronized (AppOpenManager.lock) {
            Iterator it = ((ValueCollection) AppOpenManager.instances.values()).iterator();
            while (it.hasNext()) {
                ((AppOpenManager) it.next()).cleanup();
            }
        }
        // Unregistering after the cleanup loop means a second broadcast is never delivered to this
        // instance.
        this.context.unregisterReceiver(this);
    }
}
