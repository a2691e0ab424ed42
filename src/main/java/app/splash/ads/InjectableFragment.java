package app.splash.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.SharedComponent;

import navigation.Navigation;

import com.cytadex.videodownloader.fragmentUi.splash.SplashFragment;

import base.BaseFragment;

import managers.ComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentOwner;

import utils.ContextUtils;

import checks.Preconditions;

/**
 * Base for the splash fragment. It builds its component lazily and gives subclasses a wrapped
 * context.
 */
public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentOwner {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public FragmentContextWrapper componentContext;
    public boolean contextDisabled;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets later calls skip the lock, and the inner
        // check stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        // The wrapper is built once, so every later attach reuses the one made for the first host.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            contextDisabled = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless contextDisabled is set. In that case the wrapper
        // built on the first attach is still returned.
        if (super.getContext() == null && !contextDisabled) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Navigation.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // The injected flag limits the component lookup to one run, even if both onAttach
        // overloads fire.
        if (!injected) {
            injected = true;
            AppOpenManager appOpenManager = (AppOpenManager) generatedComponent();
            SplashFragment fragment = (SplashFragment) this;
            ((SharedComponent) appOpenManager).componentSaveFactory.provideSplashAnalysis();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater makes inflated views see the wrapped context rather than the raw
        // one.
        return baseLayoutInflater.cloneInContext(
                new FragmentContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContext = this.componentContext;
        // Re-attaching to a different activity fails here, because the kept wrapper still points
        // at the first one.
        Preconditions.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            AppOpenManager appOpenManager = (AppOpenManager) generatedComponent();
            SplashFragment fragment = (SplashFragment) this;
            ((SharedComponent) appOpenManager).componentSaveFactory.provideSplashAnalysis();
        }
    }
}
