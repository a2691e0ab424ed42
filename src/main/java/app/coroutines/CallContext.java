/*
 * Interface for a composable context that can be merged with another, searched or shrunk by key,
 * and folded over with an accumulator.
 */
package app.coroutines;

import app.ads.callbacks.SingleSiteLoader;

public interface CallContext {

    CallContext plus(CallContext with);

    AppOpenManager get(ContextKey key);

    CallContext minusKey(ContextKey key);

    Object fold(Object initial, SingleSiteLoader operation);
}
