package app.di;

import app.generated.InjectedComponent;
import app.inject.CachedProviders;
import app.inject.InstanceProvider;
import app.managers.RetainedBuilderEntryPoint;
import app.managers.RetainedLifecycleEntryPoint;

public final class ComponentHolder implements RetainedBuilderEntryPoint, RetainedLifecycleEntryPoint, InjectedComponent {
    public final ComponentHolder componentHolder = this;
    public final ApplicationComponent applicationComponent;
    public final InstanceProvider retainedStateProvider;

    /**
     * The RetainedState provider is created once per holder, so every lookup goes through the same
     * wrapped FactoryProvider.
     */
    public ComponentHolder(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
        retainedStateProvider = CachedProviders.cached(new FactoryProvider());
    }
}
