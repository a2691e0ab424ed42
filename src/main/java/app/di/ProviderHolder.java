package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class ProviderHolder implements ViewModelComponent, GeneratedComponent, ViewModelFactoriesEntryPoint {
    /**
     * Never assigned here, so it stays null until set from outside.
     */
    public SharedViewModelProvider viewModelProvider;

    // Hilt's view model map: the one view model, keyed by its class name
    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        Map<String, Provider<ViewModel>> providers = Collections.singletonMap("app.viewmodel.SharedViewModel", (Provider) viewModelProvider);
        return LazyClassKeyMap.of(providers);
    }

    // No view model here is built with assisted injection.
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
