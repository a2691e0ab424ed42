package app.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
/**
 * Owner suppliers for createViewModelLazy. Mode 0 returns the activity's ViewModelStore, mode 1
 * its creation extras, and any other mode getDefaultViewModelProviderFactory(). requireActivity throws IllegalStateException if
 * this runs while the fragment is detached.
 */
public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final int mode;
    public final Fragment fragment;

    public ViewModelStoreLambda(Fragment fragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
