/*
 * Wraps one Context in a final field that cannot change after construction.
 */
package app.modules;

import android.content.Context;

/** The application context the singleton component builds the database with. */
public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
