/*
 * Provides the dependency-injection setup for the splash fragment. It lazily creates a
 * FragmentComponentManager, wraps the fragment's context so lookups resolve through that
 * component, and runs injection once on first attach. Both onAttach overloads share the injected
 * flag, so whichever runs first does the injection and the other skips it. getContext,
 * onGetLayoutInflater and the default ViewModel factory all go through the component rather than
 * the raw fragment. The concrete instance must be a SplashFragment, since attach casts this to
 * that type.
 */
package app.splash.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.SharedComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.cytadex.videodownloader.fragmentUi.splash.SplashFragment;

import base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check skip the lock once it
        // is set, and the second check inside the lock stops two threads from each creating a
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            // The wrapper is built only once, from the context present at the first call, and
            // later calls leave both fields unchanged even if the fragment is attached again.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same base context and decides whether getContext keeps
            // returning the wrapper after detach.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless disableGetContextFix is set. In that case the wrapper
        // built on the first attach is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform factory so that ViewModels requested through the default factory are
        // created through the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // The flag is set before the component is fetched, so a later attach call through either
        // overload skips this block.
        if (!injected) {
            injected = true;
            // These casts throw ClassCastException if the component or this fragment is not of the
            // expected type.
            SplashFragmentInjector injector = (SplashFragmentInjector) generatedComponent();
            SplashFragment fragment = (SplashFragment) this;
            ((SharedComponent) injector).fragment.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone whose context is wrapped with this fragment, so views inflated through
        // it see the component context and not the bare activity context.
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Once a wrapper exists, it must resolve to the same activity passed in here; otherwise an
        // IllegalStateException with the message below is thrown.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            SplashFragmentInjector injector = (SplashFragmentInjector) generatedComponent();
            SplashFragment fragment = (SplashFragment) this;
            ((SharedComponent) injector).fragment.getClass();
        }
    }
}
