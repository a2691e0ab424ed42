/*
 * Packs two unrelated callbacks into one invokable object, chosen by kind. Kind 0 runs an UPDATE
 * on DownloadFile through the connection passed to invoke, and every other kind attaches an
 * observer to a fragment's view lifecycle. The three stored objects are cast to different types in
 * each branch, so callers must pass them in the order the chosen branch reads them, or invoke
 * throws ClassCastException.
 */
package database;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.q_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.z_2;

import appopen.AppOpenManager;

import java.util.ArrayList;
import java.util.Iterator;

import l8.i_2;
import l8.y_2;

import observers.FragmentObserverRegistry;

import app.ads.callbacks.l_2;

public final class CallbackAction implements l_2 {

    /**
     * Only 0 selects the rename branch; any other value selects the lifecycle branch.
     */
    public final int kind;
    public final Object payload;
    public final Object target;
    public final Object extra;

    /**
     * The kind comes last, after the three objects, though it is stored first.
     */
    public CallbackAction(Object payload, Object target, Object extra, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Renames a download: new title and path for the row that has the old path
                String title = (String) this.payload;
                String path = (String) this.target;
                String oldPath = (String) this.extra;
                Q0.a_2 _connection = (Q0.a_2) obj;
                // The three bound values fill the placeholders in order, so the old path at index
                // 3 picks the rows to change, and every row with that path is updated.
                Q0.c_2 _stmt = _connection.u("UPDATE DownloadFile SET title = ?, path = ? WHERE path = ?");
                try {
                    _stmt.h(1, title);
                    _stmt.h(2, path);
                    _stmt.h(3, oldPath);
                    _stmt.e0();
                } finally {
                    // Closing in finally releases the statement even when binding or running it
                    // throws.
                    _stmt.close();
                }
                y_2 unit = y_2.a;
                return unit;
            default:
                // Attaches the observer to the fragment's view lifecycle unless the fragment's tag is listed
                FragmentObserverRegistry registry = (FragmentObserverRegistry) this.payload;
                Fragment fragment = (Fragment) this.target;
                AppOpenManager appOpenManager = (AppOpenManager) this.extra;
                z_2 owner = (z_2) obj;
                ArrayList excludedFragments = registry.excludedFragments;
                boolean included = false;
                // A missing or empty list skips the scan, so no fragment is excluded.
                if (excludedFragments != null && !excludedFragments.isEmpty()) {
                    Iterator it = excludedFragments.iterator();
                    while (it.hasNext()) {
                        // areEqual treats two nulls as equal, so a fragment with no tag is skipped
                        // when some entry also has a null a.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(((i_2) it.next()).a, fragment.getTag())) {
                            included = true;
                            break;
                        }
                    }
                }
                // A null owner skips the attach even when the tag is not listed.
                if (owner != null && !included) {
                    r_2 lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
                    // The observer is added only once the view lifecycle has reached CREATED or a
                    // later state.
                    if (lifecycle.b().compareTo(q_2.CREATED) >= 0) {
                        Object appOpenCallback = registry.observerFactory.invoke(appOpenManager);
                        lifecycle.a((androidx.lifecycle.y_2) appOpenCallback);
                    }
                }
                return y_2.a;

        }
    }
}
