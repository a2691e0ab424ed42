/*
 * Application base class that owns the application component manager. onCreate makes the manager
 * produce its component once, before the platform's own onCreate runs.
 */
package app.di;

import android.app.Application;

import app.builders.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import com.cytadex.videodownloader.MyApplication;

public abstract class BaseApplication extends Application implements GeneratedComponentManager {
    /**
     * Guards onCreate so the component lookup and cast run only once per instance.
     */
    public boolean injected = false;
    /**
     * The manager is given a ComponentSupplier made from this application and the number 5, and
     * obtains the component through it.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier(this, 5));

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ApplicationInjector injector = (ApplicationInjector) this.componentManager.generatedComponent();
            // This cast throws ClassCastException for any subclass other than MyApplication.
            MyApplication application = (MyApplication) this;
            // fails fast when no component was built
            injector.getClass();
        }
        super.onCreate();
    }
}
