package app.di;

import app.activity.handlers.ActivityInjector;
import app.activity.handlers.BaseInjectActivity;
import app.builders.ViewModelComponentBuilder;
import app.collect.CompactMap;
import app.components.ActivityScope;
import prefs.PreferenceStore;
import app.factories.WorkerFactory;
import app.generated.InjectedComponent;
import app.inject.ClassKeyMap;
import app.managers.ActivityFactoryEntryPoint;
import app.state.StateHolder;

/**
 * Activity-level component that keeps the application component, the ComponentHolder and the
 * activity, and builds per-activity objects on demand.
 */
public final class AppComponent implements ActivityInjector, ActivityScope, ActivityFactoryEntryPoint, InjectedComponent {
    public final AppComponent appComponent = this;
    public final ApplicationComponent applicationComponent;
    public final ComponentHolder componentHolder;
    public final BaseInjectActivity baseInjectActivity;

    public AppComponent(ApplicationComponent applicationComponent, ComponentHolder componentHolder, StateHolder savedStateHandle, BaseInjectActivity baseInjectActivity) {
        this.applicationComponent = applicationComponent;
        this.componentHolder = componentHolder;
        this.baseInjectActivity = baseInjectActivity;
    }

    /**
     * Each call returns a new WorkerFactory with its own key map and builder, wired to the
     * application component.
     */
    public final WorkerFactory createWorkerFactory() {
        // one key: the view model class name mapped to true
        CompactMap viewModelKeys = CompactMap.create(1, new Object[]{"U6.a", Boolean.TRUE}, null);
        ClassKeyMap keyMap = new ClassKeyMap(viewModelKeys, 0);
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder();
        builder.applicationComponent = applicationComponent;
        return new WorkerFactory(keyMap, builder);
    }

    /**
     * Each call returns a new PreferenceStore bound to this activity.
     */
    public final PreferenceStore createRepository() {
        return new PreferenceStore(baseInjectActivity);
    }
}
