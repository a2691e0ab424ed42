package app.di;

import app.components.RetainedState;
import app.inject.InstanceProvider;

/**
 * Returns a new RetainedState on every get(); ComponentHolder wraps it with
 * CachedProviders.cached.
 */
public final class FactoryProvider implements InstanceProvider {
    @Override
    public final Object get() {
        return new RetainedState();
    }
}
