package app.activity.handlers;

import binding.FragmentHolder;
import callbacks.ClassReference;
import components.GeneratedComponentOwner;
import androidx.appcompat.app.AppCompatActivity;
import app.di.AppComponent;
import androidx.lifecycle.viewmodel.CreationExtras;
import factories.InjectingViewModelFactory;
import factories.ViewModelFactoryEntryPoint;
import helpers.ProviderPair;
import holders.ComponentHolder;
import managers.ActivityEntryPoint;
import managers.ComponentManager;
import modules.ViewModelComponent;
import state.ContextAwareCallback;
import utils.AdUtils;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cytadex.videodownloader.activity.MainActivity;

import java.util.Objects;

/**
 * Activity base that builds its injection component lazily and wraps the default view model
 * factory in an injecting one.
 */
public abstract class BaseInjectActivity extends AppCompatActivity implements GeneratedComponentOwner {
    public volatile ComponentManager componentCache;
    public final Object componentLock;
    public boolean isInjected;
    public ComponentHolder componentHolder;

    public BaseInjectActivity() {
        MainActivity host;

        // The appcompat provider and the restore step (kind 1) are queued before the injection
        // step (kind 0).
        registryOwner.registry.registerProvider("androidx:appcompat", new ContextAwareCallback(host = (MainActivity) this));
        addStartupTask(new ActivityStartupTask(host, 1));
        this.componentLock = new Object();
        // Starts false so the queued injection step runs once.
        this.isInjected = false;
        addStartupTask(new ActivityStartupTask(host, 0));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application owns a generated component. Otherwise
        // componentHolder stays null, and onDestroy allows for that.
        if (getApplication() instanceof GeneratedComponentOwner) {
            ComponentManager retainedManager = (ComponentManager) componentManager().activity;
            ActivityEntryPoint entryPoint = (ActivityEntryPoint) ComponentManager.viewModelProvider(retainedManager.storeOwner, (BaseInjectActivity) retainedManager.activity).get(ClassReference.of(ActivityEntryPoint.class));
            this.componentHolder = entryPoint.holder;
            // onDestroy clears these extras, so each new activity instance sets its own.
            if (this.componentHolder.extras == null) {
                this.componentHolder.extras = (CreationExtras) getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Null when the application is not a GeneratedComponentOwner.
        if (this.componentHolder != null) {
            this.componentHolder.extras = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        ProviderPair entryPointPair = ((AppComponent) (ViewModelFactoryEntryPoint) AdUtils.getEntryPoint(ViewModelFactoryEntryPoint.class, this)).createWorkerFactory();
        // requireNonNull throws if the superclass returns no factory.
        return new InjectingViewModelFactory((ViewModelComponent) entryPointPair.viewModelComponent, Objects.requireNonNull(defaultFactory), (FragmentHolder) entryPointPair.holder);
    }

    // Lazily creates the component manager with double-checked locking
    public final ComponentManager componentManager() {
        // componentCache is volatile, so the unlocked first read never sees a partly built
        // manager.
        if (this.componentCache == null) {
            synchronized (this.componentLock) {
                if (this.componentCache == null) {
                    this.componentCache = new ComponentManager(this, 0);
                }
            }
        }

        return this.componentCache;
    }
}
