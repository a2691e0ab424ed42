/*
 * Shows short UI feedback for the web fragment, chosen by kind. Kind 0 shows a progress message
 * through ProgressDialogHelper, and kinds 1 to 4 each show a toast from a string resource. Kinds 5
 * and 6 dismiss the shared ProgressDialogHelper.dialog, the same static dialog the download
 * actions dismiss, and then show a toast. invoke copies the block through create and runs
 * invokeSuspend straight away; no branch suspends, so the work ends within that call.
 */
package app.download.actions;

import kotlinx.coroutines.CoroutineScope;
import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.download.ProgressDialogHelper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.cytadex.videodownloader.fragmentUi.web.WebFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
/**
 * One suspend block serving seven UI messages, chosen by kind. Every copy made by create
 * keeps the kind, so a copy always runs the same branch as the instance it was made from.
 */
public final class WebMessageAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Values 0 to 6 reach invokeSuspend; create decides how other values are mapped.
     */
    public final int kind;
    /**
     * Supplies the activity, the context and the strings for every branch; all of them are read
     * only in invokeSuspend.
     */
    public final WebFragment fragment;

    /**
     * Arity 2 matches Function2; kind is stored as given, and only create narrows it to 0 to 6.
     */
    public WebMessageAction(WebFragment webFragment, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = webFragment;
    }

    /**
     * The scope argument obj is ignored; only the fragment and the kind carry over to the copy.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Kinds 0 to 5 map to themselves. Any other value, including a negative one, becomes 6,
        // which invokeSuspend handles in its default branch.
        switch (this.kind) {
            case 0:
                return new WebMessageAction(this.fragment, continuation, 0);
            case 1:
                return new WebMessageAction(this.fragment, continuation, 1);
            case 2:
                return new WebMessageAction(this.fragment, continuation, 2);
            case 3:
                return new WebMessageAction(this.fragment, continuation, 3);
            case 4:
                return new WebMessageAction(this.fragment, continuation, 4);
            case 5:
                return new WebMessageAction(this.fragment, continuation, 5);
            default:
                return new WebMessageAction(this.fragment, continuation, 6);
        }
    }

    /**
     * Kinds 0 to 4 discard invokeSuspend's result and return Unit. Kind 5 and the default return
     * it directly, so they give null when the fragment has no activity.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0: {
                WebMessageAction webMessageAction = (WebMessageAction) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                webMessageAction.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                WebMessageAction webMessageAction = (WebMessageAction) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                webMessageAction.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                WebMessageAction webMessageAction = (WebMessageAction) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                webMessageAction.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                WebMessageAction webMessageAction = (WebMessageAction) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                webMessageAction.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                WebMessageAction webMessageAction = (WebMessageAction) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                webMessageAction.invokeSuspend(unit);
                return unit;
            }
            case 5:
                return ((WebMessageAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((WebMessageAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Every branch calls throwOnFailure first, so a failure result is rethrown before any dialog
     * or toast.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Dialog dialog;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        WebFragment webFragment = this.fragment;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // requireActivity throws IllegalStateException if the fragment is detached; the
                // progress message needs a live activity to show in.
                FragmentActivity fragmentActivity = webFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity(...)");
                String string = webFragment.getString(2132017639);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ProgressDialogHelper.showProgressMessage(fragmentActivity, string);
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                // Kinds 1 and 2 show a short toast from different resources; requireContext throws
                // if the fragment is detached.
                Toast.makeText(webFragment.requireContext(), webFragment.getString(2132017586), 0).show();
                return unit;
            case 2:
                ResultKt.throwOnFailure(obj);
                Toast.makeText(webFragment.requireContext(), webFragment.getString(2132017665), 0).show();
                return unit;
            case 3:
                ResultKt.throwOnFailure(obj);
                // Kinds 3 and 4 differ only in the resource shown, and both show a short toast.
                String string2 = webFragment.getString(2132017186);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                WebFragment webFragment2 = webFragment;
                Intrinsics.checkNotNullParameter(webFragment2, "<this>");
                Toast.makeText(webFragment2.requireContext(), string2, 0).show();
                return unit;
            case 4:
                ResultKt.throwOnFailure(obj);
                String string3 = webFragment.getString(2132017192);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                WebFragment webFragment3 = webFragment;
                Intrinsics.checkNotNullParameter(webFragment3, "<this>");
                Toast.makeText(webFragment3.requireContext(), string3, 0).show();
                return unit;
            case 5:
                ResultKt.throwOnFailure(obj);
                // Unlike kinds 0 to 4, this branch uses getActivity: a detached fragment skips
                // both the dismissal and the toast, and the branch returns null instead of Unit.
                Activity activity = webFragment.getActivity();
                if (activity != null) {
                    try {
                        // Dismissal is skipped for a finishing or destroyed activity, and an
                        // IllegalArgumentException from dismiss is ignored so the toast still
                        // shows.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            dialog = ProgressDialogHelper.dialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    } catch (IllegalArgumentException unused) {
                    }
                    // The toast uses the same resource as kind 2, shown after the dialog is gone.
                    String string4 = webFragment.getString(2132017665);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    WebFragment webFragment4 = webFragment;
                    Intrinsics.checkNotNullParameter(webFragment4, "<this>");
                    Toast.makeText(webFragment4.requireContext(), string4, 0).show();
                    return unit;
                }
                return null;
            // Reached by kind 6, which create assigns to every kind outside 0 to 5; it behaves the
            // same as kind 5.
            default:
                ResultKt.throwOnFailure(obj);
                Activity activity2 = webFragment.getActivity();
                if (activity2 != null) {
                    try {
                        if (!activity2.isFinishing() && !activity2.isDestroyed()) {
                            dialog = ProgressDialogHelper.dialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    } catch (IllegalArgumentException unused2) {
                    }
                    String string5 = webFragment.getString(2132017665);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    WebFragment webFragment5 = webFragment;
                    Intrinsics.checkNotNullParameter(webFragment5, "<this>");
                    Toast.makeText(webFragment5.requireContext(), string5, 0).show();
                    return unit;
                }
                return null;
        }
    }
}
