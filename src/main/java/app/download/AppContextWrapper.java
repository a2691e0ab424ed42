/*
 * Thin ContextWrapper that forwards every call to its base context.
 */
package app.download;

import android.content.Context;
import android.content.ContextWrapper;

public final class AppContextWrapper extends ContextWrapper {

    public AppContextWrapper(Context base) {
        super(base);
    }
}
