/*
 * Coroutine body for a captured Throwable on a WebFragment: it dismisses the shared progress
 * dialog and, when the error message contains "timeout", shows a short toast from a string
 * resource. Both kinds run the same steps. create copies the captured fragment and error into a
 * new instance, and invoke runs that copy with Unit. invokeSuspend returns Unit when the fragment
 * has an activity and null otherwise.
 */
package app.download.actions;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.cytadex.videodownloader.fragmentUi.web.WebFragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.download.ProgressDialogHelper;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;

public final class WebErrorSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final WebFragment fragment;
    public final Throwable error;

    public WebErrorSuspendLambda(WebFragment webFragment, Throwable error, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = webFragment;
        this.error = error;
    }

    /**
     * One new instance per start, carrying the same fragment and error.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new WebErrorSuspendLambda(this.fragment, this.error, continuation, 0);
            default:
                return new WebErrorSuspendLambda(this.fragment, this.error, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuationArg) {
        switch (this.kind) {
            case 0:
                return ((WebErrorSuspendLambda) create((CoroutineScope) scope, (Continuation) continuationArg)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((WebErrorSuspendLambda) create((CoroutineScope) scope, (Continuation) continuationArg)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        switch (this.kind) {
            case 0: {
                // Rethrows a failure result before touching the dialog or showing a toast.
                ResultKt.throwOnFailure(obj);
                Fragment fragment = this.fragment;
                Activity activity = fragment.getActivity();
                // No activity means a detached fragment: no dialog work, no toast, and null is
                // returned.
                if (activity != null) {
                    try {
                        // Dismiss only while the activity is alive; the IllegalArgumentException
                        // from a detached dialog window is swallowed.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            Dialog dialog = ProgressDialogHelper.dialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    } catch (IllegalArgumentException unused) {
                    }
                    String message = this.error.getMessage();
                    // The test is case-sensitive: "Read timeout" shows the toast and "Timeout"
                    // does not; a null message shows nothing.
                    if (message != null && StringsKt.contains(message, "timeout", false)) {
                        String string = fragment.getString(2132017665);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        // The activity check above means the fragment is attached here, so
                        // requireContext has a context to return.
                        Toast.makeText(fragment.requireContext(), string, 0).show();
                    }
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                Fragment fragment = this.fragment;
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            Dialog dialog = ProgressDialogHelper.dialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    } catch (IllegalArgumentException unused) {
                    }
                    // Same case-sensitive message test as kind 0.
                    String message = this.error.getMessage();
                    if (message != null && StringsKt.contains(message, "timeout", false)) {
                        String string = fragment.getString(2132017665);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        Toast.makeText(fragment.requireContext(), string, 0).show();
                    }
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                return unit;
            }
        }
    }
}
