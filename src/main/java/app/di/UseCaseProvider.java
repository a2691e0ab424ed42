package app.di;

import app.inject.InstanceProvider;
import app.repository.Repository;

public final class UseCaseProvider implements InstanceProvider {
    public final ApplicationComponent applicationComponent;

    public UseCaseProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    /**
     * Builds a new object on every call around the repository taken from repositoryProvider.
     */
    @Override
    public final Object get() {
        return new U6.a((Repository) applicationComponent.repositoryProvider.get());
    }
}
