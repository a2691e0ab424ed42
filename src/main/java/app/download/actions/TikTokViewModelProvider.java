/*
 * Returns activity-scoped view-model inputs for a TikTakFragment, chosen by kind: 0 gives the
 * activity's ViewModelStore, 1 its default creation extras, and any other kind the result of the
 * activity's q(). requireActivity throws an IllegalStateException when the fragment is not
 * attached, so the provider must only be called while it is attached.
 */
package app.download.actions;

import androidx.lifecycle.ViewModelStore;

import com.cytadex.videodownloader.fragmentUi.web.TikTakFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class TikTokViewModelProvider extends Lambda implements Function0 {
    public final int kind;
    public final TikTakFragment fragment;

    public TikTokViewModelProvider(TikTakFragment tikTakFragment, int kind) {
        // Arity 0 matches the Function0 it implements.
        super(0);
        this.kind = kind;
        this.fragment = tikTakFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().q();
        }
    }
}
