/*
 * Builds the loading screen's view binding and supplies the dependency component, wrapped context
 * and view-model factory, in the same way as the home screen base. Either onAttach overload calls
 * ensureContextWrapper and then bindViews. bindViews runs once per instance: it inflates
 * fragment_loading through the main activity's inflater and stores a FragmentLoadingBinding in the
 * subclass. bindViews casts this to VideoFragment, so that is the only subclass it works with.
 * Here both onAttach overloads are final, so subclasses cannot add work to either of them.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.activity.MainActivity;

import base.BaseFragment;
import dagger.hilt.internal.Preconditions;
import app.di.SharedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.viewbinding.FragmentLoadingBinding;

public abstract class BaseLoadingFragment extends BaseFragment implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before lookups begin, so any later call returns at once, even one that follows a failed
     * pass.
     */
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    @Override
    public final Object generatedComponent() {
        // Double-checked so at most one FragmentComponentManager is created. The field is volatile so
        // other threads see it fully built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Sets the wrapper and the getContext flag together on first call; later calls keep both
     * values even if the host changes.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns null before the first attach, because the flag is still false then; afterwards it
     * returns the stored wrapper.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The component must implement both LoadingFragmentComponent and SharedComponent, and the
     * inflating activity must be a MainActivity.
     */
    public final void bindViews() {
        if (injected) return;
        injected = true;

        LoadingFragmentComponent component = (LoadingFragmentComponent) this.generatedComponent();
        VideoFragment target = (VideoFragment) this;
        SharedComponent sharedComponent = (SharedComponent) component;

        View root = ((MainActivity) sharedComponent.appComponent.baseInjectActivity).getLayoutInflater().inflate(R.layout.fragment_loading, null, false);
        int id;
        // Runs once; a break leaves id naming the missing view for the exception below.
        do {
            id = R.id.conIntr;
            LinearLayout conIntr = (LinearLayout) ViewBindings.findChildViewById(root, R.id.conIntr);
            if (conIntr == null) break;
            id = R.id.llSkipBg;
            LinearLayout llSkipBg = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llSkipBg);
            if (llSkipBg == null) break;
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progressBar);
            if (progressBar == null) break;
            id = R.id.viewPagerIntro;
            ViewPager2 viewPagerIntro = (ViewPager2) ViewBindings.findChildViewById(root, R.id.viewPagerIntro);
            if (viewPagerIntro == null) break;
            // llSkipBg must be present for binding to succeed but is not passed to the binding;
            // the root must be a ConstraintLayout.
            target.binding = new FragmentLoadingBinding((ConstraintLayout) root, conIntr, progressBar, viewPagerIntro);
            return;
        } while (false);
        // getResourceName throws Resources.NotFoundException if id has no resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        bindViews();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Fails when an already wrapped fragment is attached to a different activity; on first attach
     * the wrapper is null and the check passes.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        bindViews();
    }
}
