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

import com.bumptech.glide.c_2;
import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.activity.MainActivity;

import base.BaseFragment;
import app.checks.Preconditions;
import app.data.AppComponent;
import app.di.SharedComponent;
import app.generated.GeneratedComponentOwner;
import app.managers.ComponentManager;
import app.managers.FragmentContextWrapper;
import app.nav.Navigation;
import app.utils.ContextUtils;
import app.viewbinding.FragmentLoadingBinding;

/**
 * Same component, context and attach handling as BaseHomeFragment, here for the loading layout.
 * bindViews casts this to VideoFragment, so a subclass that is not a VideoFragment fails with
 * ClassCastException at attach.
 */
public abstract class BaseLoadingFragment extends BaseFragment implements GeneratedComponentOwner {

    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public FragmentContextWrapper contextWrapper;
    public boolean needsContextInjection;

    @Override
    public final Object generatedComponent() {
        // Double-checked so at most one ComponentManager is created. The field is volatile so
        // other threads see it fully built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            needsContextInjection = ContextUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless the flag was already set, matching the framework
        // getter.
        if (super.getContext() == null && !needsContextInjection) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Navigation.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs once per instance. injected is set first, so a failed lookup is not retried on a later
     * attach.
     */
    public final void bindViews() {
        if (injected) return;
        injected = true;

        LoadingFragmentComponent component = (LoadingFragmentComponent) this.generatedComponent();
        VideoFragment target = (VideoFragment) this;
        SharedComponent componentImpl = (SharedComponent) component;
        AppComponent dataModuleImpl = componentImpl.dataModule;

        View root = ((MainActivity) componentImpl.component.activity).getLayoutInflater().inflate(R.layout.fragment_loading, null, false);
        int id;
        // Breakable block: a null lookup breaks out with id naming the missing view. Success
        // returns before the throw.
        do {
            id = R.id.conIntr;
            LinearLayout conIntr = (LinearLayout) c_2.r(R.id.conIntr, root);
            if (conIntr == null) break;
            id = R.id.llSkipBg;
            LinearLayout llSkipBg = (LinearLayout) c_2.r(R.id.llSkipBg, root);
            if (llSkipBg == null) break;
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) c_2.r(R.id.progressBar, root);
            if (progressBar == null) break;
            id = R.id.viewPagerIntro;
            ViewPager2 viewPagerIntro = (ViewPager2) c_2.r(R.id.viewPagerIntro, root);
            if (viewPagerIntro == null) break;
            // llSkipBg must exist for the checks above to pass, but it is not handed to the
            // binding.
            target.binding = new FragmentLoadingBinding((ConstraintLayout) root, conIntr, progressBar, viewPagerIntro);
            return;
        } while (false);
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass call also dispatches onAttach(Activity) when hosted by an activity, so
        // the calls below are normally no-ops.
        super.onAttach(context);
        ensureContextWrapper();
        bindViews();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = contextWrapper;
        // A second attach must target the same activity the wrapper was first built for.
        Preconditions.checkState(
                wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        bindViews();
    }
}
