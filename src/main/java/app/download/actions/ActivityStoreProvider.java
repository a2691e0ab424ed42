package app.download.actions;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.cytadex.videodownloader.fragmentUi.web.WebFragment;

/**
 * Supplies the activity's ViewModel store (kind 0), default creation extras (kind 1) or default
 * factory (any other kind), so these view models are scoped to the activity rather than the
 * fragment. requireActivity throws if the fragment is detached.
 */
public final class ActivityStoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final WebFragment fragment;

    public ActivityStoreProvider(WebFragment webFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = webFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
