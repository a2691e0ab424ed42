/*
 * Supplies the root of the object graph: each get call builds a fresh ApplicationComponent around
 * a ContextModule that holds the stored context. The kind field plays no part in what is built.
 */
package app.builders;

import android.content.Context;

import app.di.ApplicationComponent;
import app.modules.ContextModule;

/**
 * Builds the application component for Hilt's ApplicationComponentManager (the supplier of
 * Hilt_MyApplication). Kind 5 is the one the application builds.
 */
public final class ComponentSupplier implements dagger.hilt.android.internal.managers.ComponentSupplier {
    public final Context context;
    public final int kind;

    public ComponentSupplier(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return new ApplicationComponent(new ContextModule(context));
    }
}
