package app.activity.handlers;

import dagger.hilt.internal.GeneratedComponentManager;
import androidx.appcompat.app.AppCompatActivity;
import app.di.AppComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cytadex.videodownloader.activity.MainActivity;

import java.util.Objects;

/**
 * Activity base that builds its injection component lazily and wraps the default view model
 * factory in an injecting one.
 */
public abstract class BaseInjectActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentCache;
    public final Object componentLock;
    public boolean isInjected;
    public SavedStateHandleHolder savedStateHandleHolder;

    public BaseInjectActivity() {
        MainActivity host;

        // AppCompatActivity's own constructor has already registered the "androidx:appcompat"
        // provider and its restore step, so only the injection step (kind 0) is queued here.
        host = (MainActivity) this;
        this.componentLock = new Object();
        // Starts false so the queued injection step runs once.
        this.isInjected = false;
        addOnContextAvailableListener(new ActivityStartupTask(host, 0));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application owns a generated component. Otherwise
        // savedStateHandleHolder stays null, and onDestroy allows for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // onDestroy clears these extras, so each new activity instance sets its own.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Null when the application is not a GeneratedComponentOwner.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // requireNonNull throws if the superclass returns no factory. Hilt's factory asks
        // AppComponent.getHiltInternalFactoryFactory() for the view models it builds.
        return DefaultViewModelFactories.getActivityFactory(this, Objects.requireNonNull(defaultFactory));
    }

    // Lazily creates the component manager with double-checked locking
    public final ActivityComponentManager componentManager() {
        // componentCache is volatile, so the unlocked first read never sees a partly built
        // manager.
        if (this.componentCache == null) {
            synchronized (this.componentLock) {
                if (this.componentCache == null) {
                    this.componentCache = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentCache;
    }
}
