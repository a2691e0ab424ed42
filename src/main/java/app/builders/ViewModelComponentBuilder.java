/*
 * Builds the view-model scoped component. The saved-state handle and lifecycle setters accept
 * their arguments and drop them. build wraps a new SharedViewModelProvider over
 * applicationComponent in a new ProviderHolder.
 */
package app.builders;

import androidx.lifecycle.SavedStateHandle;

import app.di.ApplicationComponent;
import app.di.ProviderHolder;
import app.di.SharedViewModelProvider;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Hilt's view-model component builder: HiltViewModelFactory builds one ProviderHolder per view
 * model it creates.
 */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    /**
     * Must be set before build runs. build passes it on unchecked, so a null only surfaces when
     * the provider's get dereferences it.
     */
    public ApplicationComponent applicationComponent;

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        ProviderHolder holder = new ProviderHolder();
        holder.viewModelProvider = new SharedViewModelProvider(applicationComponent);
        return holder;
    }
}
