/*
 * Starts download work from two screens. Kinds 0 and 1 launch a MediaFetchCoroutine on the IO
 * scheduler in the web fragment's lifecycle scope. Kind 2 dismisses the shared progress dialog and
 * then either routes a FragmentHolder built around the model through a permission request or, when
 * the model is null, shows an error toast. create copies an instance for a new continuation,
 * invoke runs the copy's invokeSuspend at once with Unit, and nothing here suspends.
 */
package app.download.actions;

import coroutines.CoroutineBuildersKt;
import kotlinx.coroutines.CoroutineScope;
import coroutines.Dispatchers;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import androidx.core.content.ContextCompat;
import download.PermissionResultListener;
import app.download.ProgressDialogHelper;
import kotlin.jvm.functions.Function2;
import app.home.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.fragmentUi.web.WebFragment;
import com.cytadex.videodownloader.model.downloads.DownloadDataModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import permissions.PermissionRequester;
import kotlin.ResultKt;
import kotlin.Unit;
import scheduling.DefaultIoScheduler;
import scheduling.DefaultScheduler;

/**
 * Three jobs share this class. Kinds 0 and 1 start a media fetch for a web fragment, and kind 2
 * hands a download model to the main activity. The fields activity, host and file hold strings for
 * kinds 0 and 1, but an activity, a model and a home fragment for kind 2, so every cast depends
 * on kind.
 */
public final class DownloadStartAction extends SuspendLambda implements Function2 {
    /**
     * Selects the branch; create keeps 0 and 1 and turns any other value into 2.
     */
    public final int kind;
    public final Object activity;
    public final Object host;
    public final Object file;
    /**
     * Not final, because create sets it after building a kind-2 copy. The kind-2 constructor
     * leaves it null, and the kind-2 branch of invokeSuspend never reads it.
     */
    public Object fragment;

    /**
     * The casts to WebFragment and String for kinds 0 and 1 run here, so field types that don't
     * match kind fail when the copy is made.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new DownloadStartAction((WebFragment) this.fragment, (String) this.activity, (String) this.host, (String) this.file, continuation, 0);
            case 1:
                return new DownloadStartAction((WebFragment) this.fragment, (String) this.activity, (String) this.host, (String) this.file, continuation, 1);
            // Any kind other than 0 or 1 is rebuilt as kind 2 and expects the kind-2 field
            // types. Only this copy stores the create argument in fragment, where kinds 0 and 1
            // keep the web fragment.
            default:
                final DownloadStartAction downloadStartAction = new DownloadStartAction((FragmentActivity) this.activity, (DownloadDataModel) this.host, (HomeFragment) this.file, continuation);
                downloadStartAction.fragment = obj;
                return downloadStartAction;
        }
    }

    /**
     * Each branch copies through create, runs the copy at once and returns Unit whatever
     * invokeSuspend returned; obj must be a CoroutineScope and obj2 a Continuation.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                DownloadStartAction downloadStartAction = (DownloadStartAction) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                downloadStartAction.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                DownloadStartAction downloadStartAction = (DownloadStartAction) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                downloadStartAction.invokeSuspend(unit);
                return unit;
            }
            default: {
                DownloadStartAction downloadStartAction = (DownloadStartAction) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                downloadStartAction.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Kind-2 constructor: it always sets kind to 2 and stores the activity, model and home
     * fragment in the shared Object fields.
     */
    public DownloadStartAction(FragmentActivity fragmentActivity, DownloadDataModel downloadDataModel, HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.kind = 2;
        this.activity = fragmentActivity;
        this.host = downloadDataModel;
        this.file = homeFragment;
    }

    /**
     * Kind 0 or 1 constructor. kind is stored as given, so passing 2 here would leave strings
     * where the kind-2 branch casts to FragmentActivity.
     */
    public DownloadStartAction(WebFragment webFragment, String str, String str2, String str3, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = webFragment;
        this.activity = str;
        this.host = str2;
        this.file = str3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // The strings in activity and file are passed to MediaFetchCoroutine, whose last
                // argument repeats this branch's kind.
                WebFragment webFragment = (WebFragment) this.fragment;
                // host is stored for kinds 0 and 1 but never read; only activity and file reach
                // the fetch.
                String str = (String) this.activity;
                String str3 = (String) this.file;
                webFragment.getClass();
                // The lifecycle scope cancels the fetch when the fragment's lifecycle ends, and
                // the fetch runs on the IO scheduler, not the caller's thread.
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(webFragment);
                DefaultScheduler defaultScheduler = Dispatchers.Default;
                CoroutineBuildersKt.launch$default(lifecycleScope, DefaultIoScheduler.INSTANCE, null, new MediaFetchCoroutine(webFragment, str, str3, null, 0), 2);
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                // The same as kind 0, except that MediaFetchCoroutine receives kind 1.
                WebFragment webFragment2 = (WebFragment) this.fragment;
                String str4 = (String) this.activity;
                String str6 = (String) this.file;
                webFragment2.getClass();
                LifecycleCoroutineScope lifecycleScope2 = LifecycleOwnerKt.getLifecycleScope(webFragment2);
                DefaultScheduler defaultScheduler2 = Dispatchers.Default;
                CoroutineBuildersKt.launch$default(lifecycleScope2, DefaultIoScheduler.INSTANCE, null, new MediaFetchCoroutine(webFragment2, str4, str6, null, 1), 2);
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                // activity must be a FragmentActivity here, and later also a MainActivity, or the
                // casts throw.
                Activity activity = (FragmentActivity) this.activity;
                // The dialog is dismissed only for a live activity; an IllegalArgumentException
                // from dismiss is ignored, so the model is still handled.
                try {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        Dialog dialog = ProgressDialogHelper.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                } catch (IllegalArgumentException unused) {
                }
                // A null model means nothing can be downloaded, so the home fragment's string
                // resource is shown as a short toast instead.
                DownloadDataModel downloadDataModel = (DownloadDataModel) this.host;
                if (downloadDataModel != null) {
                    Log.i("fdskjlferere", "initBindView: " + downloadDataModel.getUrlList().size());
                    MainActivity mainActivity = (MainActivity) activity;
                    // This kind-5 holder wraps the activity and the model and is passed on to
                    // whichever permission step follows.
                    FragmentHolder fragmentHolder = new FragmentHolder(5, mainActivity, downloadDataModel);
                    // Below API 33 the storage write permission must be granted first;
                    // checkSelfPermission returns 0 when it is granted. For example, on API 30
                    // without that grant a request is made with a kind-6 holder wrapping the
                    // kind-5 one. On API 33 or later, or once granted, the kind-5 holder goes
                    // straight to the notification permission request.
                    if (Build.VERSION.SDK_INT < 33 && ContextCompat.checkSelfPermission(mainActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        PermissionRequester.requestPermissions(mainActivity, "android.permission.WRITE_EXTERNAL_STORAGE", new PermissionResultListener(new FragmentHolder(6, mainActivity, fragmentHolder), 1));
                    } else {
                        MainActivity.requestNotificationPermission(mainActivity, fragmentHolder);
                    }
                } else {
                    // The text comes from the home fragment, and Fragment.getString throws
                    // IllegalStateException if that fragment is not attached.
                    String string = ((HomeFragment) this.file).getString(2132017666);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Toast.makeText(activity, string, 0).show();
                }
                return unit;
        }
    }
}
