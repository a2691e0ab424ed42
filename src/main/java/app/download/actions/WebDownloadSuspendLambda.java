/*
 * Coroutine body that adds a download model to MainActivity's download list, dismisses the shared
 * progress dialog and logs an event for the WebFragment. Kind 0 logs and adds first, then
 * dismisses; any other kind dismisses first, then logs and adds. create copies the captured
 * fragment and model into a fresh instance for each start, and invoke runs that copy's
 * invokeSuspend with Unit.
 */
package app.download.actions;

import android.app.Activity;
import android.app.Dialog;

import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.fragmentUi.web.WebFragment;
import com.cytadex.videodownloader.model.downloads.DownloadDataModel;

import kotlin.jvm.functions.Function2;
import app.download.ProgressDialogHelper;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;
public final class WebDownloadSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final WebFragment fragment;
    public final DownloadDataModel model;

    public WebDownloadSuspendLambda(WebFragment webFragment, DownloadDataModel downloadDataModel, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = webFragment;
        this.model = downloadDataModel;
    }

    /**
     * Builds a new instance for each coroutine start, so captured state is not shared between
     * runs.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new WebDownloadSuspendLambda(this.fragment, this.model, continuation, 0);
            default:
                return new WebDownloadSuspendLambda(this.fragment, this.model, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuationArg) {
        switch (this.kind) {
            case 0:
                return ((WebDownloadSuspendLambda) create((CoroutineScope) scope, (Continuation) continuationArg)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((WebDownloadSuspendLambda) create((CoroutineScope) scope, (Continuation) continuationArg)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        Unit result = null;
        int i = this.kind;
        WebFragment webFragment = this.fragment;
        DownloadDataModel downloadDataModel = this.model;
        switch (i) {
            case 0: {
                // Rethrows if the coroutine resumed with a failure result, before any UI is
                // touched.
                ResultKt.throwOnFailure(obj);
                Activity activity = webFragment.getActivity();
                // A detached fragment has no activity; then nothing is done and null is returned
                // instead of Unit.
                if (activity != null) {
                    webFragment.logEvent("dailymotion_download");
                    ((MainActivity) activity).addDownloadToList(downloadDataModel);
                    try {
                        // The dialog is dismissed only while the activity is alive, and the
                        // IllegalArgumentException that dismiss throws for a window no longer
                        // attached is swallowed.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            // ProgressDialogHelper.dialog is a static field shared by all callers,
                            // so this dismisses whichever progress dialog is currently stored
                            // there.
                            Dialog dialog = ProgressDialogHelper.dialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    } catch (IllegalArgumentException unused) {
                    }
                    result = unit;
                }
                return result;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                Activity activity = webFragment.getActivity();
                if (activity != null) {
                    // Here the dialog is dismissed before the download is added, the reverse of
                    // kind 0.
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            Dialog dialog = ProgressDialogHelper.dialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    } catch (IllegalArgumentException unused) {
                    }
                    webFragment.logEvent("vimeo_download");
                    ((MainActivity) activity).addDownloadToList(downloadDataModel);
                    result = unit;
                }
                return result;
            }
        }
    }
}
