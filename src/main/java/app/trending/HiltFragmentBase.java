/*
 * Gives the fragment a dependency-injection component and a context that carries it. The component
 * manager is created lazily under a lock, the wrapped context is built once from the platform
 * context, and injection runs on the first attach. getContext and onGetLayoutInflater both hand
 * out a wrapped context, so views inflated by the fragment see the same component.
 */
package app.trending;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytadex.videodownloader.fragmentUi.trending.TrendingFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    /**
     * Set only inside ensureContext, right after the wrapper is built, so when it is true the
     * wrapper already exists.
     */
    public boolean contextReady;
    public final Object lock = new Object();
    /**
     * Shared by both onAttach overloads, so injection happens at most once even when both are
     * called.
     */
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContext() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, with the wrapper never built, this returns null instead of wrapping a
        // null context.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            ensureContext();
            return componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models obtained through this fragment go through the
        // injection-aware factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injectionDone) {
            injectionDone = true;
            // resolves the component once; the cast checks that this is a TrendingFragment
            TrendingFragmentInjector injector = (TrendingFragmentInjector) generatedComponent();
            TrendingFragment trendingFragment = (TrendingFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Rejects a reattach to a different activity, because the wrapper built for the first
        // activity is kept and would still point at it.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContext();
        if (!injectionDone) {
            injectionDone = true;
            TrendingFragmentInjector injector = (TrendingFragmentInjector) generatedComponent();
            TrendingFragment trendingFragment = (TrendingFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
        ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(superInflater, this);
        // Cloning keeps the inflater's settings while making views inflated through it receive the
        // wrapped context.
        return superInflater.cloneInContext(wrapper);
    }
}
