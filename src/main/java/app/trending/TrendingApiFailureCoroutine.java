package app.trending;

import kotlin.jvm.internal.Intrinsics;

import K8.w_2;

import android.widget.Toast;

import com.cytadex.videodownloader.fragmentUi.trending.TrendingFragment;

import l8.y_2;

import app.ads.callbacks.p_2;

/**
 * Two bodies, chosen by index: 0 handles a failed category request, and any other value handles a
 * failed videos request. create rebuilds every non-zero index as 1.
 */
public final class TrendingApiFailureCoroutine extends r8.h_2 implements p_2 {
    public final int index;
    public final TrendingFragment fragment;

    public TrendingApiFailureCoroutine(int index, TrendingFragment fragment, p8.c_2 completion) {
        super(2, completion);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final p8.c_2 create(Object value, p8.c_2 completion) {
        if (this.index == 0) {
            return new TrendingApiFailureCoroutine(0, this.fragment, completion);
        } else {
            return new TrendingApiFailureCoroutine(1, this.fragment, completion);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        if (this.index == 0) {
            TrendingApiFailureCoroutine coro0 = (TrendingApiFailureCoroutine) create((w_2) p1, (p8.c_2) p2);
            return coro0.invokeSuspend(y_2.a);
        } else {
            TrendingApiFailureCoroutine coro1 = (TrendingApiFailureCoroutine) create((w_2) p1, (p8.c_2) p2);
            return coro1.invokeSuspend(y_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y_2 unit = y_2.a;
        TrendingFragment frag = this.fragment;

        // Shows a short toast, then runs handleBack. onBackPressedCallback must be set before this
        // runs; otherwise this branch never completes normally.
        if (this.index == 0) {
            l8.a_2.e(result);
            frag.logEvent("category_api_failed_trending");
            String msg = frag.getString(2132017665);
            Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
            Toast.makeText(frag.requireContext(), msg, 0).show();
            BackPressAction handler = frag.onBackPressedCallback;
            if (handler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onBackPressedCallback");
                throw null;
            }
            handler.handleBack();
        } else {
            // Segunda lambda: solo loguea evento "videos_api_failed_trending"
            l8.a_2.e(result);
            frag.logEvent("videos_api_failed_trending");
        }

        return unit;
    }
}
