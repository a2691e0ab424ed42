/*
 * Activity-level Hilt component, built by the nested Builder from the application component, the
 * retained ComponentHolder and the activity. The Builder is reached through
 * ComponentHolder.activityComponentBuilder, so ApplicationComponent, then ComponentHolder, then
 * this component is the order of creation. Once built, it hands out a view model factory maker
 * wired to the application component, a PreferenceStore bound to its activity, and builders for
 * the per-fragment SharedComponent. No state is shared between calls beyond the references fixed
 * in the constructor.
 */
package app.di;

import app.activity.handlers.ActivityInjector;
import app.activity.handlers.BaseInjectActivity;
import app.builders.ViewModelComponentBuilder;
import java.util.Collections;
import dagger.hilt.android.components.ActivityComponent;
import prefs.PreferenceStore;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint;

import java.util.Map;

public final class AppComponent implements ActivityInjector, ActivityComponent, ActivityEntryPoint, GeneratedComponent, FragmentComponentBuilderEntryPoint {
    public final AppComponent appComponent = this;
    public final ApplicationComponent applicationComponent;
    public final ComponentHolder componentHolder;
    /**
     * The activity this component was built for; createRepository hands it to every
     * PreferenceStore it makes.
     */
    public final BaseInjectActivity baseInjectActivity;

    /**
     * The saved-state holder argument is accepted here but not kept in a field.
     */
    public AppComponent(ApplicationComponent applicationComponent, ComponentHolder componentHolder, SavedStateHandleHolder savedStateHandle, BaseInjectActivity baseInjectActivity) {
        this.applicationComponent = applicationComponent;
        this.componentHolder = componentHolder;
        this.baseInjectActivity = baseInjectActivity;
    }

    /**
     * Each call returns a new InternalFactoryFactory with its own key map and builder, wired to the
     * application component.
     */
    @Override
    public final InternalFactoryFactory getHiltInternalFactoryFactory() {
        // one key: the view model class name mapped to true
        Map<String, Boolean> viewModelKeys = Collections.singletonMap("app.viewmodel.SharedViewModel", Boolean.TRUE);
        Map<Class<?>, Boolean> keyMap = LazyClassKeyMap.of(viewModelKeys);
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder();
        // Giving the builder the application component lets the view model component it builds
        // reach the application-wide bindings.
        builder.applicationComponent = applicationComponent;
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keyMap, builder);
    }

    /**
     * Makes a new PreferenceStore around the activity on every call; nothing is cached here.
     */
    public final PreferenceStore createRepository() {
        return new PreferenceStore(baseInjectActivity);
    }

    // The fragments' component (SharedComponent) is built through this builder.
    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a fresh builder holding this component, so every fragment's
        // SharedComponent has this same activity component as its parent.
        return new SharedComponent.Builder(this);
    }

    /** Hilt's builder of this component, asked for by ActivityComponentManager. */
    public static final class Builder implements ActivityComponentBuilder {
        public final ApplicationComponent applicationComponent;
        public final ComponentHolder componentHolder;
        /**
         * Null until activity(...) is called. build() casts it, so an activity that is not a
         * BaseInjectActivity fails there with ClassCastException.
         */
        public Activity activity;

        public Builder(ApplicationComponent applicationComponent, ComponentHolder componentHolder) {
            this.applicationComponent = applicationComponent;
            this.componentHolder = componentHolder;
        }

        @Override
        public final ActivityComponentBuilder activity(Activity activity) {
            // Returns this so the call can be chained straight into build().
            this.activity = activity;
            return this;
        }

        @Override
        public final ActivityComponent build() {
            // The saved-state holder comes from the retained component, not from this builder. If
            // activity(...) was never called, the null passes the cast and the component is left
            // without an activity.
            return new AppComponent(applicationComponent, componentHolder, componentHolder.savedStateHandleHolder, (BaseInjectActivity) activity);
        }
    }
}
