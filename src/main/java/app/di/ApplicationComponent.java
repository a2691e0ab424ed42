/*
 * Root application-wide component. It keeps the ContextModule and three lazily built single
 * instances: the database, its dao and the repository. It also builds the activity-retained
 * ComponentHolder, which is the next step down the component chain.
 */
package app.di;

import app.entry.SingletonEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import app.managers.ServiceBuilderEntryPoint;
import app.modules.ContextModule;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

import java.util.Collections;
import java.util.Set;

public final class ApplicationComponent implements ApplicationInjector, SingletonEntryPoint, ServiceBuilderEntryPoint, GeneratedComponent {
    public final ApplicationComponent applicationComponent = this;
    public final ContextModule contextModule;
    public final Provider databaseProvider;
    public final Provider daoProvider;
    public final Provider repositoryProvider;

    public ApplicationComponent(ContextModule contextModule) {
        this.contextModule = contextModule;
        // DoubleCheck creates each object on the first get() and returns that same instance
        // afterwards. The dao provider reads databaseProvider and the repository provider reads
        // daoProvider, so all three share one database.
        databaseProvider = DoubleCheck.provider(new DatabaseProvider(this, 2));
        daoProvider = DoubleCheck.provider(new DatabaseProvider(this, 1));
        repositoryProvider = DoubleCheck.provider(new DatabaseProvider(this, 0));
    }

    // Hilt reads this set: empty, so the fragments keep Hilt's default getContext() behaviour.
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    // Each activity's retained component (ComponentHolder) is built through this builder.
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ComponentHolder.Builder(this);
    }
}
