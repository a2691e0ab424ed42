package app.di;

import app.entry.SingletonEntryPoint;
import app.generated.InjectedComponent;
import app.inject.CachedProviders;
import app.inject.InstanceProvider;
import app.managers.ServiceBuilderEntryPoint;
import app.modules.ContextModule;

public final class ApplicationComponent implements ApplicationInjector, SingletonEntryPoint, ServiceBuilderEntryPoint, InjectedComponent {
    public final ApplicationComponent applicationComponent = this;
    public final ContextModule contextModule;
    public final InstanceProvider databaseProvider;
    public final InstanceProvider daoProvider;
    public final InstanceProvider repositoryProvider;

    public ApplicationComponent(ContextModule contextModule) {
        this.contextModule = contextModule;
        // Passing this before every field is set works because DatabaseProvider's constructor only
        // stores it. The providers read each other only inside get().
        databaseProvider = CachedProviders.cached(new DatabaseProvider(this, 2));
        daoProvider = CachedProviders.cached(new DatabaseProvider(this, 1));
        repositoryProvider = CachedProviders.cached(new DatabaseProvider(this, 0));
    }
}
