/*
 * Produces SharedViewModel for Hilt: ViewModelComponentBuilder places one of these in each
 * ProviderHolder. get reads the repository from the application component's repositoryProvider, so
 * every view model receives what that provider gives.
 */
package app.di;

import dagger.internal.Provider;
import app.repository.Repository;
import app.viewmodel.SharedViewModel;

public final class SharedViewModelProvider implements Provider {
    public final ApplicationComponent applicationComponent;

    public SharedViewModelProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    /**
     * Builds a new object on every call around the repository taken from repositoryProvider.
     */
    @Override
    public final Object get() {
        return new SharedViewModel((Repository) applicationComponent.repositoryProvider.get());
    }
}
