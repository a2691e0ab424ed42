package app.trending;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelStore;

import com.cytadex.videodownloader.fragmentUi.trending.TrendingFragment;

/**
 * Supplies values from the host activity, chosen by kind: 0 gives its ViewModelStore, 1 its
 * default creation extras, and any other value its getDefaultViewModelProviderFactory(). Every call needs the fragment to be
 * attached, because requireActivity throws IllegalStateException otherwise.
 */
public final class TrendingOwnerProvider extends Lambda implements Function0 {
        public final TrendingFragment fragment;
        public final int kind;

        public TrendingOwnerProvider(TrendingFragment fragment, int kind) {
            super(0);
            this.fragment = fragment;
            this.kind = kind;
        }

        @Override
        public final Object invoke() {
            TrendingFragment fragment = this.fragment;

            switch (this.kind) {
                case 0:
                    // ViewModelStore de la actividad contenedora
                    ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                    return viewModelStore;

                case 1:
                    // Extras de creación por defecto de la actividad
                    return fragment.requireActivity().getDefaultViewModelCreationExtras();

                default:
                    return fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
    }
