/*
 * Adds Hilt injection to a web fragment. It lazily builds a FragmentComponentManager, wraps the
 * fragment's context with it, and on the first attach fills WebFragment.sharePref from the
 * generated component. Both onAttach overloads run the same one-time injection, guarded by
 * injectionDone. getContext and onGetLayoutInflater hand out the wrapped context, so views and
 * lookups reach the component. Because the class casts itself to WebFragment, a subclass that is
 * not a WebFragment fails with a ClassCastException on attach.
 */
package app.download.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytadex.videodownloader.fragmentUi.web.WebFragment;

import app.di.SharedComponent;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltWebFragmentBase extends BaseFragment implements GeneratedComponentManager {

    /**
     * Created once from the base context on first use, and null until then.
     */
    public ContextWrapper componentContext;
    /**
     * Read from FragmentGetContextFix; when false, getContext reports null while the base context
     * is null.
     */
    public boolean getContextFixDisabled;
    /**
     * Set before injecting, so repeated onAttach calls, or both overloads running, inject at most
     * once.
     */
    public boolean injectionDone = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Double-checked locking on a volatile field, so only one FragmentComponentManager is ever created
     * even with concurrent callers.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initComponentManager() {
        // Runs its body only once; later calls keep the first wrapper.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a fragment without a base context reports null; otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initComponentManager();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt-aware factories create view models, with the default factory as fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            WebFragmentInjector injector = (WebFragmentInjector) generatedComponent();
            WebFragment fragment = (WebFragment) this;
            fragment.sharePref = ((SharedComponent) injector).appComponent.createRepository();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a context that wraps the component, so inflated views can
        // reach it.
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A null wrapper means this is the first attach; otherwise the wrapper must belong to this
        // same activity, or checkState throws an IllegalStateException with the given message.
        boolean isSameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(isSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            WebFragmentInjector injector = (WebFragmentInjector) generatedComponent();
            WebFragment fragment = (WebFragment) this;
            fragment.sharePref = ((SharedComponent) injector).appComponent.createRepository();
        }
    }
}
