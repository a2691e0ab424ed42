/*
 * The context with no elements. Adding another context gives back that context unchanged, lookups
 * find nothing, removal returns the same instance, and folding returns the starting value.
 */
package app.coroutines;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import app.ads.callbacks.SingleSiteLoader;

public final class InterstitialHolder implements CallContext, Serializable {

    /**
     * The class keeps no state, so this one shared instance serves every use.
     */
    public static final InterstitialHolder EMPTY = new InterstitialHolder();

    @Override
    public CallContext plus(CallContext with) {
        // A null argument fails here, before anything is returned.
        Intrinsics.checkNotNullParameter(with, "context");
        return with;
    }

    @Override
    public int hashCode() { return 0; }

    @Override
    public AppOpenManager get(ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public CallContext minusKey(ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public Object fold(final Object accumulator, final SingleSiteLoader operation) {
        return accumulator;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
