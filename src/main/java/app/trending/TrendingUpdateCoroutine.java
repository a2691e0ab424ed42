package app.trending;

import K8.C_2;
import K8.H_2;
import K8.p0_2;
import K8.w_2;
import K8.x_2;
import K8.z_2;

import app.trending2.ChoiceListAdapter;
import app.trending2.TrendingAdapter;

import base.BaseFragment;

import bindings.LanguageBinding;

import app.core.AppUtils;

import app.download.ProgressDialogHelper;

import app.videolist.VideoAdapter;

import app.home.DownloadFragment;
import app.home.HomeFragment;

import inputdialog.DialogBinding;

import app.ads.NativeAdSection;

import app.state.SubscriptionManager;

import utils.AdUtils;

import watchlater.WatchLaterItem;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.r_2;
import androidx.lifecycle.u_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.T_2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.fragmentUi.trending.TrendingFragment;
import com.cytadex.videodownloader.fragmentUi.watchLater.WatchLaterFragment;
import com.cytadex.videodownloader.model.downloads.DownloadDataModel;
import com.cytadex.videodownloader.retrofit.videosModel.GetVideosModel;
import com.cytadex.videodownloader.retrofit.videosModel.Result;
import com.cytadex.videodownloader.retrofit.videosModel.Thumbnail;
import com.cytadex.videodownloader.retrofit.videosModel.VideoData;
import com.cytadex.videodownloader.retrofit.videosModel.VideoDataX;

import f0.i0_2;

import j0.j;

import m8.s_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import l8.y_2;

import x0.A_2;

import app.ads.callbacks.l_2;
import app.ads.callbacks.p_2;

/**
 * One class carries fifteen suspend bodies, chosen by caseIndex: 0 to 13 each have a body, and
 * every other value runs the default body. The types that receiver and argument must hold depend
 * on caseIndex, and a mismatch fails with ClassCastException in create or invokeSuspend.
 */
public final class TrendingUpdateCoroutine extends r8.h_2 implements p_2 {
    public final int caseIndex;
    public Object receiver;        // primer argumento del coroutine
    public final Object argument;   // segundo argumento (adapter, data, etc.)

    public TrendingUpdateCoroutine(Object receiver, Object argument, p8.c_2 completion, int caseIdx) {
        super(2, completion);
        this.caseIndex = caseIdx;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * This constructor leaves receiver unset; for cases 2, 5, 7, 9 and 10, create fills it
     * afterwards with the value it is passed.
     */
    public TrendingUpdateCoroutine(Object argument, p8.c_2 completion, int caseIdx) {
        // Constructor para coroutines de primer/único argumento
        super(2, completion);
        this.caseIndex = caseIdx;
        this.argument = argument;
    }
    /**
     * Always case 4. The function must also be an r8.h_2, or the cast throws ClassCastException.
     */
    public TrendingUpdateCoroutine(p_2 function, p8.c_2 completion) {
        super(2, completion);
        this.caseIndex = 4;
        this.argument = (r8.h_2) function;
    }

    @Override
    public final p8.c_2 create(Object value, p8.c_2 completion) {
        switch (this.caseIndex) {
            case 0:
                return new TrendingUpdateCoroutine((TrendingFragment) this.receiver, (ArrayList) this.argument, completion, 0);
            case 1:
                return new TrendingUpdateCoroutine((TrendingFragment) this.receiver, (GetVideosModel) this.argument, completion, 1);
            case 2:
                TrendingUpdateCoroutine coro2 = new TrendingUpdateCoroutine((F0.f_2) this.argument, completion, 2);
                coro2.receiver = value;
                return coro2;
            case 3:
                return new TrendingUpdateCoroutine((WatchLaterFragment) this.receiver, (WatchLaterItem) this.argument, completion, 3);
            case 4:
                TrendingUpdateCoroutine coro4 = new TrendingUpdateCoroutine((p_2) (r8.h_2) this.argument, completion);
                coro4.receiver = value;
                return coro4;
            case 5:
                TrendingUpdateCoroutine coro5 = new TrendingUpdateCoroutine((A0.n_2) this.argument, completion, 5);
                coro5.receiver = value;
                return coro5;
            case 6:
                return new TrendingUpdateCoroutine((String) this.receiver, (l_2) this.argument, completion, 6);
            case 7:
                TrendingUpdateCoroutine coro7 = new TrendingUpdateCoroutine((u_2) this.argument, completion, 7);
                coro7.receiver = value;
                return coro7;
            case 8:
                return new TrendingUpdateCoroutine((BaseFragment) this.receiver, (DownloadDataModel) this.argument, completion, 8);
            case 9:
                TrendingUpdateCoroutine coro9 = new TrendingUpdateCoroutine((i0_2) this.argument, completion, 9);
                coro9.receiver = value;
                return coro9;
            case 10:
                TrendingUpdateCoroutine coro10 = new TrendingUpdateCoroutine((Set) this.argument, completion, 10);
                coro10.receiver = value;
                return coro10;
            case 11:
                return new TrendingUpdateCoroutine((DialogBinding) this.receiver, (DownloadFragment) this.argument, completion, 11);
            case 12:
                return new TrendingUpdateCoroutine((AlertDialog) this.receiver, (DownloadFragment) this.argument, completion, 12);
            case 13:
                return new TrendingUpdateCoroutine((DownloadFragment) this.receiver, (List) this.argument, completion, 13);
            default:
                return new TrendingUpdateCoroutine((Result) this.receiver, (HomeFragment) this.argument, completion, 14);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0: {
                TrendingUpdateCoroutine coro0 = (TrendingUpdateCoroutine) create((w_2) p1, (p8.c_2) p2);
                y_2 unit0 = y_2.a;
                coro0.invokeSuspend(unit0);
                return unit0;
            }
            case 1: {
                TrendingUpdateCoroutine coro1 = (TrendingUpdateCoroutine) create((w_2) p1, (p8.c_2) p2);
                y_2 unit1 = y_2.a;
                coro1.invokeSuspend(unit1);
                return unit1;
            }
            case 2: {
                TrendingUpdateCoroutine coro2 = (TrendingUpdateCoroutine) create((w_2) p1, (p8.c_2) p2);
                coro2.invokeSuspend(y_2.a);
                throw null;
            }
            case 3: {
                TrendingUpdateCoroutine coro3 = (TrendingUpdateCoroutine) create((w_2) p1, (p8.c_2) p2);
                y_2 unit3 = y_2.a;
                coro3.invokeSuspend(unit3);
                return unit3;
            }
            case 4: {
                TrendingUpdateCoroutine coro4 = (TrendingUpdateCoroutine) create((w_2) p1, (p8.c_2) p2);
                return coro4.invokeSuspend(y_2.a);
            }
            case 5: {
                TrendingUpdateCoroutine coro5 = (TrendingUpdateCoroutine) create((w_2) p1, (p8.c_2) p2);
                return coro5.invokeSuspend(y_2.a);
            }
            case 6: {
                TrendingUpdateCoroutine coro6 = (TrendingUpdateCoroutine) create((w_2) p1, (p8.c_2) p2);
                y_2 unit6 = y_2.a;
                coro6.invokeSuspend(unit6);
                return unit6;
            }
            case 7: {
                TrendingUpdateCoroutine coro7 = (TrendingUpdateCoroutine) create((w_2) p1, (p8.c_2) p2);
                y_2 unit7 = y_2.a;
                coro7.invokeSuspend(unit7);
                return unit7;
            }
            case 8: {
                TrendingUpdateCoroutine coro8 = (TrendingUpdateCoroutine) create((w_2) p1, (p8.c_2) p2);
                return coro8.invokeSuspend(y_2.a);
            }
            case 9: {
                TrendingUpdateCoroutine coro9 = (TrendingUpdateCoroutine) create((i0_2) p1, (p8.c_2) p2);
                return coro9.invokeSuspend(y_2.a);
            }
            case 10: {
                TrendingUpdateCoroutine coro10 = (TrendingUpdateCoroutine) create((k0.b_2) p1, (p8.c_2) p2);
                return coro10.invokeSuspend(y_2.a);
            }
            case 11: {
                TrendingUpdateCoroutine coro11 = (TrendingUpdateCoroutine) create((w_2) p1, (p8.c_2) p2);
                y_2 unit11 = y_2.a;
                coro11.invokeSuspend(unit11);
                return unit11;
            }
            case 12: {
                TrendingUpdateCoroutine coro12 = (TrendingUpdateCoroutine) create((w_2) p1, (p8.c_2) p2);
                y_2 unit12 = y_2.a;
                coro12.invokeSuspend(unit12);
                return unit12;
            }
            case 13: {
                TrendingUpdateCoroutine coro13 = (TrendingUpdateCoroutine) create((w_2) p1, (p8.c_2) p2);
                return coro13.invokeSuspend(y_2.a);
            }
            default: {
                TrendingUpdateCoroutine coro15 = (TrendingUpdateCoroutine) create((w_2) p1, (p8.c_2) p2);
                y_2 unit15 = y_2.a;
                coro15.invokeSuspend(unit15);
                return unit15;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Case 8 replaces this with null when the fragment has no activity, and case 13 replaces
        // it with the fragment's activity when ads are enabled.
        Object unitResult = y_2.a; // Valor devuelto salvo en los casos que devuelven otro resultado

        // Cada índice corresponde a una lambda suspendida distinta.
        try {
            switch (this.caseIndex) {
                case 0:
                    l8.a_2.e(result);
                    TrendingFragment trendingFragment0 = (TrendingFragment) this.receiver;
                    trendingFragment0.logEvent("category_api_loaded_trending");
                    ArrayList originalCategories = (ArrayList) this.argument;
                    // The differ gets its own copy, so it never holds the same list instance as
                    // the captured argument.
                    ArrayList newCategories = new ArrayList<>(originalCategories);
                    ChoiceListAdapter categoryAdapter = trendingFragment0.categoryAdapter;
                    // The adapter must exist before this body runs; the else branch never
                    // completes normally.
                    if (categoryAdapter != null) {
                        categoryAdapter.differ.b(newCategories);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                        throw null;
                    }
                    return unitResult;

                case 1:
                    l8.a_2.e(result);
                    GetVideosModel apiResponse = (GetVideosModel) this.argument;
                    TrendingFragment trendingFragment1 = (TrendingFragment) this.receiver;
                    trendingFragment1.logEvent("videos_api_loaded_trending");
                    Collection collection = (Collection) apiResponse.getResults();
                    // As in case 0, the results are copied into a new list before they reach the
                    // differ.
                    ArrayList resultsArray = new ArrayList<>(collection);
                    TrendingAdapter secondaryAdapter = trendingFragment1.trendingAdapter;
                    if (secondaryAdapter != null) {
                        secondaryAdapter.differ.b(resultsArray);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("trendingAdapter");
                        throw null;
                    }
                    LanguageBinding binding1 = trendingFragment1.binding;
                    if (binding1 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The shimmer is hidden only after the adapter has the results, and the list
                    // is shown last. Binding is read again before each step, and every read is
                    // checked.
                    ShimmerFrameLayout shimmer = (ShimmerFrameLayout) binding1.shimmerTrending;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shimmer, "shimmerTrending");
                    shimmer.setVisibility(8);
                    LanguageBinding binding2 = trendingFragment1.binding;
                    if (binding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ShimmerFrameLayout) binding2.shimmerTrending).b();
                    LanguageBinding binding3 = trendingFragment1.binding;
                    if (binding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = (RecyclerView) binding3.rvTrending;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "rvTrending");
                    recyclerView.setVisibility(0);
                    return unitResult;

                case 2:
                    l8.a_2.e(result);
                    w_2 collectScope = (w_2) this.receiver;
                    throw null;

                case 3:
                    WatchLaterItem item = (WatchLaterItem) this.argument;
                    l8.a_2.e(result);
                    WatchLaterFragment watchLaterFragment = (WatchLaterFragment) this.receiver;
                    x0.w_2 navBackStackEntry = a.a_2.m(watchLaterFragment).b.f();

                    // Navigation happens only while the current destination has this id, so a
                    // trigger that arrives after the user has left does nothing.
                    if (navBackStackEntry != null && navBackStackEntry.b.b == 2131362938) {
                        Result result0;
                        ArrayList cachedUrls0 = MainActivity.cachedUrls;
                        String str3 = item.url;
                        int id2 = item.id;
                        String str4 = item.title;
                        // The item id is used both as the thumbnail's first and last argument, and
                        // again for all three ids in VideoDataX.
                        Thumbnail thumbnail0 = new Thumbnail(id2, str3, id2);

                        int id4 = item.id;
                        VideoDataX videoDataX0 = new VideoDataX(false, id4, id4, id4);

                        VideoData videoData0 = new VideoData(thumbnail0, videoDataX0);

                        s_2 emptyList0 = s_2.a;

                        result0 = new Result(str3, emptyList0, emptyList0, "", id2, true, false, emptyList0, str4, videoData0, "");

                        // indexOf relies on Result.equals, so this rebuilt Result matches a cached
                        // entry only if that equality holds; if nothing matches, dialogIndex is
                        // set to -1.
                        int i22 = cachedUrls0.indexOf(result0);
                        MainActivity.dialogIndex = i22;

                        A_2 navController2 = a.a_2.m(watchLaterFragment);

                        Boolean bool2 = Boolean.FALSE;
                        // Here the destination gets canShowWatchIcon false; the default case
                        // passes true.
                        l8.i_2 pairBool2 = new l8.i_2("canShowWatchIcon", bool2);

                        navController2.a(2131361893, W1.a_2.I(pairBool2), null);
                    }
                    return unitResult;

                case 4:
                    l8.a_2.e(result);
                    // hContext0 is checked with A8.l_2.c before the cast to p8.e_2, and the same
                    // interceptor is then put into the new context.
                    p8.h_2 coroutineContext0 = ((w_2) this.receiver).g();
                    p8.d_2 continuationKey0 = p8.d_2.a;
                    p8.f_2 hContext0 = coroutineContext0.l(continuationKey0);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(hContext0);
                    p8.e_2 interceptor0 = (p8.e_2) hContext0;
                    Object blockingResult = interceptor0;

                    K8.n_2 eventLoop = z_2.a();
                    r8.h_2 block = (r8.h_2) this.argument;
                    D0.a_2 boundBlock = new D0.a_2(eventLoop, (p_2) block, null);

                    p8.h_2 newContext = z_2.j(p8.i_2.a, interceptor0, true);

                    // Añade el dispatcher por defecto si el contexto no tiene interceptor
                    R8.e_2 defaultDispatcher = H_2.a;
                    p8.h_2 finalContext = newContext != defaultDispatcher && newContext.l(continuationKey0) == null
                            ? newContext.f(defaultDispatcher) : newContext;

                    K8.a_2 blockingCoroutine = new C_2(finalContext, true, 1);
                    // The block starts with x_2.UNDISPATCHED before the wait loop, so it has
                    // already begun running when the loop first checks eventLoop.J().
                    blockingCoroutine.a0(x_2.UNDISPATCHED, blockingCoroutine, boundBlock);

                    // Reintenta mientras el bloqueo sea interrumpido
                    while (!eventLoop.J()) {
                        try {
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            // The first value z_2.v returns ends the body. Only when eventLoop.J()
                            // is already true does the body return eventLoop.z() instead.
                            blockingResult = z_2.v(interceptor0, new C7.c_2(eventLoop, null, 3));
                        } catch (InterruptedException ignored4) {
                            continue;
                        }
                        return blockingResult;
                    }

                    blockingResult = eventLoop.z();
                    return blockingResult;

                case 5:
                    l8.a_2.e(result);
                    w_2 capturedScope = (w_2) this.receiver;
                    p8.h_2 coroutineContext1 = capturedScope.g();
                    A0.n_2 action = (A0.n_2) this.argument;

                    try {

                        if (false) {
                            throw (InterruptedException) null;
                        }
                        p0_2 joinState = new p0_2();

                        joinState.f = z_2.q(z_2.n(coroutineContext1), true, joinState);

                        AtomicIntegerFieldUpdater stateUpdater = p0_2.g;
                        // Solo continúa con el estado 0, 2 o 3
                        while (true) {
                            // Any state other than 0, 2 or 3 goes to p0_2.m and never reaches
                            // action.
                            int state = stateUpdater.get(joinState);
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    p0_2.m(state);
                                    throw null;
                                }
                            } else if (!stateUpdater.compareAndSet(joinState, state, 0)) {
                                continue;
                            }
                            try {
                                // Whatever the action returns comes back from invokeSuspend, and
                                // case 5's invoke passes it on to the caller.
                                return action.invoke();
                            } finally {
                                // Runs whether the action returns or throws, so joinState.l()
                                // always follows the action.
                                joinState.l();
                            }
                        }

                    } catch (InterruptedException e) {
                        // The InterruptedException is kept as the cause, so callers see a
                        // cancellation that still carries the original interrupt.
                        CancellationException cancellationException0 = new CancellationException("Blocking call was interrupted due to parent cancellation");
                        cancellationException0.initCause(e);
                        throw cancellationException0;
                    }

                case 6:
                    l_2 liveDataCallback = (l_2) this.argument;
                    l8.a_2.e(result);
                    String tweetId = (String) this.receiver;
                    // A null id yields an empty string. A non-numeric id makes Long.parseLong
                    // throw NumberFormatException, which reaches the caller unchanged. The value
                    // is raised by 1000 before formatting: "5000" becomes 6000.
                    if (tweetId != null) {
                        liveDataCallback.invoke(AdUtils.formatTimestamp(Long.parseLong(tweetId) + 1000L));
                    } else {
                        liveDataCallback.invoke("");
                    }
                    return unitResult;

                case 7:
                    l8.a_2.e(result);
                    w_2 invokeScope7 = (w_2) this.receiver;
                    u_2 source0 = (u_2) this.argument;
                    r_2 lifecycle0 = source0.a;

                    // lifecycle0.a(source0) is called only when the state is at or after
                    // INITIALIZED. An earlier state takes the z_2.f branch on the scope's context
                    // instead.
                    if (lifecycle0.b().compareTo(androidx.lifecycle.q_2.INITIALIZED) < 0) {
                        z_2.f(invokeScope7.g(), null);
                    } else {
                        lifecycle0.a(source0);
                    }
                    return unitResult;

                case 8:
                    l8.a_2.e(result);
                    BaseFragment fragment = (BaseFragment) this.receiver;
                    Activity activity = fragment.getActivity();
                    // Without an activity, nothing is logged, the model is not added and the body
                    // returns null.
                    if (activity != null) {
                        DownloadDataModel model0 = (DownloadDataModel) this.argument;
                        try {
                            // The dialog is dismissed only while the activity is neither finishing
                            // nor destroyed. An IllegalArgumentException from dismiss is
                            // swallowed, so the download is still added.
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                Dialog dialog0 = ProgressDialogHelper.dialog;
                                if (dialog0 != null) {
                                    dialog0.dismiss();
                                }
                            }
                        } catch (final IllegalArgumentException ignored) {
                        }

                        fragment.logEvent("tik_tok_download");
                        ((MainActivity) activity).addDownloadToList(model0);
                    } else {
                        unitResult = null;
                    }
                    return unitResult;

                case 9:
                    l8.a_2.e(result);
                    i0_2 thisLatest = (i0_2) this.receiver;
                    i0_2 otherInstalled = (i0_2) this.argument;
                    // True only when thisLatest is an f0.e_2 and its a is at most the other's a.
                    // For example, 3 against 5 gives true, and 6 against 5 gives false.
                    boolean isUpdateAvailable = (thisLatest instanceof f0.e_2) && thisLatest.a <= otherInstalled.a;
                    return isUpdateAvailable;

                case 10:
                    l8.a_2.e(result);
                    k0.b_2 editor10 = (k0.b_2) this.receiver;

                    Iterable iterable0 = editor10.a().keySet();
                    // Only the a field of each key reaches the list, so membership below compares
                    // those values, not the key objects.
                    int collectionSize0 = m8.l_2.M(iterable0, 10);
                    ArrayList arrayList0 = new ArrayList(collectionSize0);

                    for (k0.e_2 obj11 : (Iterable<k0.e_2>) iterable0) {
                        arrayList0.add(obj11.a);
                    }

                    Set disabledExtensions = (Set) this.argument;
                    boolean isAnyDisabled = false;

                    // Verdadero si alguna clave del conjunto falta en la lista
                    if (disabledExtensions != j.a) {
                        if (disabledExtensions == null || !disabledExtensions.isEmpty()) {
                            Iterator keyIterator = disabledExtensions.iterator();
                            do {
                                if (!keyIterator.hasNext()) {
                                    return isAnyDisabled;
                                }
                            } while (arrayList0.contains((String) keyIterator.next()));
                            isAnyDisabled = true;
                        }
                    } else {
                        isAnyDisabled = true;
                    }

                    return isAnyDisabled;

                case 11:
                    l8.a_2.e(result);
                    DialogBinding dialogBinding = (DialogBinding) this.receiver;
                    DownloadFragment downloadFragment11 = (DownloadFragment) this.argument;
                    EditText editText28 = (EditText) dialogBinding.input;
                    String errorText28 = downloadFragment11.getString(2132017388);
                    editText28.setError(errorText28);
                    return unitResult;

                case 12:
                    l8.a_2.e(result);
                    AlertDialog dialog12 = (AlertDialog) this.receiver;
                    DownloadFragment fragment12 = (DownloadFragment) this.argument;
                    // The dialog is closed before the fragment's callback runs.
                    dialog12.dismiss();
                    fragment12.onDialogDismissed();
                    return unitResult;

                case 13:
                    List items13 = (List) this.argument;
                    l8.a_2.e(result);
                    DownloadFragment fragment13 = (DownloadFragment) this.receiver;

                    // 1. Actualizar datos del adaptador
                    VideoAdapter videoAdapter13 = fragment13.adapter;
                    if (videoAdapter13 != null) {
                        ((androidx.recyclerview.widget.f_2) videoAdapter13.differ).b(items13);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }

                    // 2. Pasar el elemento actual al adaptador y refrescar la lista
                    VideoAdapter videoAdapter14 = fragment13.adapter;
                    if (videoAdapter14 != null) {
                        String str = DownloadFragment.currentItem;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<set-?>");
                        videoAdapter14.currentItem = str;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }

                    T_2 listAdapter13 = fragment13.adapter;
                    if (listAdapter13 != null) {
                        listAdapter13.notifyDataSetChanged();
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }

                    // 3. Lógica de visibilidad de la UI
                    if (!((Collection) items13).isEmpty()) {
                        AdUtils.setVisible((RecyclerView) fragment13.getBinding().recyclerView, true);
                        AdUtils.setVisible((ImageView) fragment13.getBinding().emptyImage, false);

                        // Lógica de Anuncios Nativos
                        if (AppUtils.adEnabled) {
                            // Mostrar el layout del anuncio si no es pro y hay red
                            if (!SubscriptionManager.isPro) {
                                Context context2 = fragment13.requireContext();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
                                if (AdUtils.isNetworkAvailable(context2)) {
                                    AdUtils.setVisible((ConstraintLayout) fragment13.getBinding().adLayout, true);
                                } else {
                                    AdUtils.setVisible((ConstraintLayout) fragment13.getBinding().adLayout, false);
                                }
                            } else {
                                AdUtils.setVisible((ConstraintLayout) fragment13.getBinding().adLayout, false);
                            }
                            androidx.fragment.app.H_2 activity26 = fragment13.getActivity();
                            unitResult = activity26;
                            if (activity26 != null) {
                                // The ad section is created and loaded once per fragment; later
                                // list updates reuse it and do not load again.
                                if (fragment13.nativeAdSection == null) {
                                    NativeAdSection adSection13 = new NativeAdSection(activity26);

                                    fragment13.nativeAdSection = adSection13;

                                    adSection13.loadAd(
                                            AppUtils.adUnitId,
                                            (TextView) fragment13.getBinding().adTextView,
                                            AppUtils.secondaryAdUnitId,
                                            AppUtils.accentColor,
                                            AppUtils.backgroundColor,
                                            (FrameLayout) fragment13.getBinding().adFrame,
                                            (ConstraintLayout) fragment13.getBinding().adLayout,
                                            "downloads");
                                }
                            }
                        } else {
                            AdUtils.setVisible((ConstraintLayout) fragment13.getBinding().adLayout, false);
                        }

                    } else {
                        // Lista vacía
                        ((ImageView) fragment13.getBinding().emptyImage).setVisibility(0);
                        ((RecyclerView) fragment13.getBinding().recyclerView).setVisibility(8);
                        ((ConstraintLayout) fragment13.getBinding().adLayout).setVisibility(8);
                    }
                    return unitResult;

                default:
                    l8.a_2.e(result);
                    ArrayList cachedUrls = MainActivity.cachedUrls;
                    // The cache is cleared and refilled even when the navigation below is skipped.
                    // Since the new Result is the only element, dialogIndex becomes 0.
                    cachedUrls.clear();
                    Result newManualVideo = (Result) this.receiver;
                    cachedUrls.add(newManualVideo);
                    int newIndex = cachedUrls.indexOf(newManualVideo);
                    MainActivity.dialogIndex = newIndex;

                    HomeFragment homeFragment = (HomeFragment) this.argument;

                    x0.w_2 currentEntry = a.a_2.m(homeFragment).b.f();

                    // Navigation happens only from the destination with this id.
                    if (currentEntry != null && currentEntry.b.b == 2131362181) {

                        A_2 navController = a.a_2.m(homeFragment);
                        Boolean canShowWatchIcon14 = Boolean.TRUE;
                        l8.i_2 watchIconPair14 = new l8.i_2("canShowWatchIcon", canShowWatchIcon14);
                        navController.a(2131361870, W1.a_2.I(watchIconPair14), null);
                    }

                    return unitResult;
            }

        } catch (Throwable t_error) {
            // Relanza la excepción sin declararla
            throw rethrow(t_error);
        }
    }
    /**
     * The generic cast is erased, so any Throwable, checked ones included, passes through
     * unwrapped. The return type lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
