/*
 * Activity-retained Hilt component, made by its Builder through
 * ApplicationComponent.retainedComponentBuilder. It keeps the application component, a saved-state
 * holder set by the Builder, and a lazily created retained lifecycle. Its activityComponentBuilder
 * passes this holder to AppComponent.Builder, and the AppComponent built from it reads
 * savedStateHandleHolder back from here. The holder must therefore be set before any activity
 * component is built from it.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class ComponentHolder implements ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent, ActivityRetainedComponent {
    public final ComponentHolder componentHolder = this;
    public final ApplicationComponent applicationComponent;
    /**
     * FactoryProvider makes a new lifecycle on each get(). DoubleCheck keeps the first one, so
     * every getActivityRetainedLifecycle call on one holder returns the same object.
     */
    public final Provider retainedStateProvider;
    // Given by Hilt's ActivityRetainedComponentManager when it builds this component
    public SavedStateHandleHolder savedStateHandleHolder;

    public ComponentHolder(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
        retainedStateProvider = DoubleCheck.provider(new FactoryProvider());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) retainedStateProvider.get();
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Passes this holder so the AppComponent being built can take its saved-state holder from
        // here.
        return new AppComponent.Builder(applicationComponent, this);
    }

    /** Hilt's builder of this component: one per activity, kept across configuration changes. */
    public static final class Builder implements ActivityRetainedComponentBuilder {
        public final ApplicationComponent applicationComponent;
        /**
         * Null until savedStateHandleHolder(...) is called; build() copies whatever is here, null
         * included.
         */
        public SavedStateHandleHolder savedStateHandleHolder;

        public Builder(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = savedStateHandleHolder;
            return this;
        }

        @Override
        public final ActivityRetainedComponent build() {
            ComponentHolder holder = new ComponentHolder(applicationComponent);
            // Set after construction because the constructor takes only the application component.
            holder.savedStateHandleHolder = savedStateHandleHolder;
            return holder;
        }
    }
}
