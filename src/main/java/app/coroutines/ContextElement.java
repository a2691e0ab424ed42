/*
 * A keyed element that also acts as a context holding only itself. fold applies the operation
 * exactly once to this element, while plus, get and minusKey hand the work to static helpers.
 */
package app.coroutines;

import app.ads.callbacks.SingleSiteLoader;

public abstract class ContextElement implements AppOpenManager {

    public final ContextKey key;

    public ContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public final CallContext plus(CallContext context) {
        return com.bumptech.glide.c_2.F(this, context);
    }

    @Override
    public final ContextKey getKey() {
        return key;
    }

    @Override
    public AppOpenManager get(ContextKey key) {
        return com.bumptech.glide.c_2.w(this, key);
    }

    @Override
    public CallContext minusKey(ContextKey key) {
        return com.bumptech.glide.c_2.C(this, key);
    }

    @Override
    public final Object fold(Object accumulator, SingleSiteLoader operation) {
        return operation.invoke(accumulator, this);
    }
}
