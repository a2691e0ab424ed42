/*
 * Runs one of two coroutine bodies, chosen by index, when a trending-screen API call fails. Index
 * 0 logs a category failure event, shows a short toast from a string resource and then calls the
 * fragment's back-press callback. Index 1 only logs a videos failure event. invoke calls create to
 * copy the index and fragment into a fresh instance bound to the new continuation, then runs
 * invokeSuspend on it at once with Unit.
 */
package app.trending;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import android.widget.Toast;

import com.cytadex.videodownloader.fragmentUi.trending.TrendingFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class TrendingApiFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int index;
    public final TrendingFragment fragment;

    public TrendingApiFailureCoroutine(int index, TrendingFragment fragment, Continuation completion) {
        super(2, completion);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored. Any index other than 0 becomes 1, which matches
        // invokeSuspend, where every non-zero index takes the videos branch.
        if (this.index == 0) {
            return new TrendingApiFailureCoroutine(0, this.fragment, completion);
        } else {
            return new TrendingApiFailureCoroutine(1, this.fragment, completion);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        if (this.index == 0) {
            TrendingApiFailureCoroutine coroutine = (TrendingApiFailureCoroutine) create((CoroutineScope) p1, (Continuation) p2);
            return coroutine.invokeSuspend(Unit.INSTANCE);
        } else {
            TrendingApiFailureCoroutine coroutine = (TrendingApiFailureCoroutine) create((CoroutineScope) p1, (Continuation) p2);
            return coroutine.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        TrendingFragment fragment = this.fragment;

        if (this.index == 0) {
            // A failed resume value is rethrown before any UI work, so no event is logged in that
            // case.
            ResultKt.throwOnFailure(result);
            fragment.logEvent("category_api_failed_trending");
            String msg = fragment.getString(2132017665);
            Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
            // requireContext throws IllegalStateException if the fragment is no longer attached,
            // and the back action is then skipped.
            Toast.makeText(fragment.requireContext(), msg, Toast.LENGTH_SHORT).show();
            BackPressAction callback = fragment.onBackPressedCallback;
            // If the callback was never assigned, this throws UninitializedPropertyAccessException
            // after the toast has already been shown.
            if (callback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onBackPressedCallback");
                throw null;
            }
            callback.handleBack();
        } else {
            // Segunda lambda: solo loguea evento "videos_api_failed_trending"
            ResultKt.throwOnFailure(result);
            fragment.logEvent("videos_api_failed_trending");
        }

        return unit;
    }
}
