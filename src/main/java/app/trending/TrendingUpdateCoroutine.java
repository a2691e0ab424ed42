/*
 * Holds nine short coroutine bodies for several fragments, picked by caseIndex, and each body
 * reads its inputs from the receiver and argument fields. A caller builds an instance with those
 * two values; invoke then calls create to copy them into a fresh instance bound to the new
 * continuation and runs invokeSuspend with Unit. No body suspends, so each runs straight through,
 * submitting lists to adapters, toggling views, dismissing dialogs or navigating. Case 3 and the
 * default body share the static MainActivity.cachedUrls and videoIndex, case 8 uses
 * ProgressDialogHelper.dialog, and case 13 reads DownloadFragment.downloadSpeed.
 */
package app.trending;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import app.trending2.ChoiceListAdapter;
import app.trending2.TrendingAdapter;

import base.BaseFragment;

import views.TrendingBinding;

import app.core.AppUtils;

import app.download.ProgressDialogHelper;

import app.videolist.VideoAdapter;

import app.home.DownloadFragment;
import app.home.HomeFragment;

import app.binding.DialogRenameBinding;

import app.ads.NativeAdSection;

import app.state.SubscriptionManager;

import utils.AdUtils;

import com.cytadex.videodownloader.database.webWatchLater.WatchLater;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AsyncListDiffer;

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


import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TrendingUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The bodies handled are 0, 1, 3, 6, 8, 11, 12 and 13. create turns any other value into 14,
     * which runs the default body.
     */
    public final int caseIndex;
    public Object receiver;        // primer argumento del coroutine
    public final Object argument;   // segundo argumento (adapter, data, etc.)

    /**
     * The runtime types of receiver and argument depend on caseIndex. A mismatched pair fails with
     * ClassCastException in create, before invokeSuspend runs.
     */
    public TrendingUpdateCoroutine(Object receiver, Object argument, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
    }


    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope value is ignored. Each branch re-casts the stored fields to the types its body
        // expects and passes the same index on, except the default branch, which always uses 14.
        switch (this.caseIndex) {
            case 0:
                return new TrendingUpdateCoroutine((TrendingFragment) this.receiver, (ArrayList) this.argument, completion, 0);
            case 1:
                return new TrendingUpdateCoroutine((TrendingFragment) this.receiver, (GetVideosModel) this.argument, completion, 1);
            case 3:
                return new TrendingUpdateCoroutine((WatchLaterFragment) this.receiver, (WatchLater) this.argument, completion, 3);
            case 6:
                return new TrendingUpdateCoroutine((String) this.receiver, (Function1) this.argument, completion, 6);
            case 8:
                return new TrendingUpdateCoroutine((BaseFragment) this.receiver, (DownloadDataModel) this.argument, completion, 8);
            case 11:
                return new TrendingUpdateCoroutine((DialogRenameBinding) this.receiver, (DownloadFragment) this.argument, completion, 11);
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
        // Most branches discard what invokeSuspend returns and hand back Unit.
        switch (this.caseIndex) {
            case 0: {
                TrendingUpdateCoroutine coroutine = (TrendingUpdateCoroutine) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                TrendingUpdateCoroutine coroutine = (TrendingUpdateCoroutine) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                TrendingUpdateCoroutine coroutine = (TrendingUpdateCoroutine) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                TrendingUpdateCoroutine coroutine = (TrendingUpdateCoroutine) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            // Case 8 passes on the body's own result, which is null when the fragment has no
            // activity.
            case 8: {
                TrendingUpdateCoroutine coroutine = (TrendingUpdateCoroutine) create((CoroutineScope) p1, (Continuation) p2);
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            case 11: {
                TrendingUpdateCoroutine coroutine = (TrendingUpdateCoroutine) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 12: {
                TrendingUpdateCoroutine coroutine = (TrendingUpdateCoroutine) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 13: {
                TrendingUpdateCoroutine coroutine = (TrendingUpdateCoroutine) create((CoroutineScope) p1, (Continuation) p2);
                // Case 13 passes on the body's own result, which can be the host activity or null
                // when ads are enabled.
                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                TrendingUpdateCoroutine coroutine = (TrendingUpdateCoroutine) create((CoroutineScope) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Only cases 8 and 13 overwrite this, so every other body returns Unit.
        Object unitResult = Unit.INSTANCE; // Valor devuelto salvo en los casos que devuelven otro resultado

        // Cada índice corresponde a una lambda suspendida distinta.
        try {
            switch (this.caseIndex) {
                case 0:
                    // A failed resume value is rethrown before the fragment is touched, so no
                    // event is logged for it.
                    ResultKt.throwOnFailure(result);
                    TrendingFragment trendingFragment0 = (TrendingFragment) this.receiver;
                    trendingFragment0.logEvent("category_api_loaded_trending");
                    ArrayList originalCategories = (ArrayList) this.argument;
                    // The categories are copied, so later structural changes to the caller's list
                    // don't alter the list that was submitted.
                    ArrayList newCategories = new ArrayList<>(originalCategories);
                    ChoiceListAdapter categoryAdapter = trendingFragment0.categoryAdapter;
                    // categoryAdapter is checked like a Kotlin lateinit property. If it was never
                    // set, UninitializedPropertyAccessException is thrown after the load event has
                    // already been logged.
                    if (categoryAdapter != null) {
                        categoryAdapter.differ.submitList(newCategories);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                        throw null;
                    }
                    return unitResult;

                case 1:
                    ResultKt.throwOnFailure(result);
                    GetVideosModel apiResponse = (GetVideosModel) this.argument;
                    TrendingFragment trendingFragment1 = (TrendingFragment) this.receiver;
                    trendingFragment1.logEvent("videos_api_loaded_trending");
                    // If getResults returns null, the ArrayList copy throws NullPointerException
                    // before anything is submitted.
                    Collection collection = apiResponse.getResults();
                    ArrayList resultsArray = new ArrayList<>(collection);
                    TrendingAdapter trendingAdapter = trendingFragment1.trendingAdapter;
                    if (trendingAdapter != null) {
                        trendingAdapter.differ.submitList(resultsArray);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("trendingAdapter");
                        throw null;
                    }
                    TrendingBinding binding1 = trendingFragment1.binding;
                    if (binding1 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Once the results are submitted, the shimmer is hidden with View.GONE (8) and
                    // stopped, and the list is shown with View.VISIBLE (0). binding is re-checked
                    // before each step, so an unset binding stops this sequence at the first
                    // check.
                    ShimmerFrameLayout shimmer = (ShimmerFrameLayout) binding1.shimmerLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shimmer, "shimmerTrending");
                    shimmer.setVisibility(8);
                    TrendingBinding binding2 = trendingFragment1.binding;
                    if (binding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ShimmerFrameLayout) binding2.shimmerLayout).stopShimmer();
                    TrendingBinding binding3 = trendingFragment1.binding;
                    if (binding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = (RecyclerView) binding3.trendingRecycler;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "rvTrending");
                    recyclerView.setVisibility(0);
                    return unitResult;

                case 3:
                    WatchLater item = (WatchLater) this.argument;
                    ResultKt.throwOnFailure(result);
                    WatchLaterFragment watchLaterFragment = (WatchLaterFragment) this.receiver;
                    NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(watchLaterFragment).getCurrentBackStackEntry();

                    // Navigation happens only while the current back-stack destination has this
                    // id. From any other destination, or with no back-stack entry, the body does
                    // nothing and returns Unit.
                    if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == 2131362938) {
                        Result watchLaterResult;
                        ArrayList cachedUrls0 = MainActivity.cachedUrls;
                        String watchUrl = item.watchUrl;
                        int itemId = item.id;
                        String watchTitle = item.watchTitle;
                        // The Result is rebuilt only from the item's id, URL and title. Every
                        // other field gets an empty list, an empty string or a fixed boolean.
                        Thumbnail thumbnail = new Thumbnail(itemId, watchUrl, itemId);

                        int videoId = item.id;
                        VideoDataX videoDataX = new VideoDataX(false, videoId, videoId, videoId);

                        VideoData videoData = new VideoData(thumbnail, videoDataX);

                        EmptyList emptyList = EmptyList.INSTANCE;

                        watchLaterResult = new Result(watchUrl, emptyList, emptyList, "", itemId, true, false, emptyList, watchTitle, videoData, "");

                        // indexOf relies on Result.equals, so this rebuilt Result matches a cached
                        // entry only if that equality holds; if nothing matches, videoIndex is
                        // set to -1.
                        int cachedIndex = cachedUrls0.indexOf(watchLaterResult);
                        MainActivity.videoIndex = cachedIndex;

                        NavController navController2 = NavHostFragment.findNavController(watchLaterFragment);

                        Boolean canShowWatchIcon = Boolean.FALSE;
                        Pair watchIconPair = new Pair("canShowWatchIcon", canShowWatchIcon);

                        // canShowWatchIcon is passed as false here. The default body passes true
                        // for its own navigation.
                        navController2.navigate(2131361893, BundleKt.bundleOf(watchIconPair), null);
                    }
                    return unitResult;

                case 6:
                    Function1 liveDataCallback = (Function1) this.argument;
                    ResultKt.throwOnFailure(result);
                    String secondsText = (String) this.receiver;
                    // A null id yields an empty string. A non-numeric id makes Long.parseLong
                    // throw NumberFormatException, which reaches the caller unchanged. The value is
                    // in seconds and is scaled to milliseconds before formatting: "5000" becomes
                    // 5000000.
                    if (secondsText != null) {
                        // Long multiplication wraps silently, so a seconds value above
                        // 9223372036854775 produces a wrapped millisecond value instead of an
                        // error.
                        liveDataCallback.invoke(AdUtils.formatTimestamp(Long.parseLong(secondsText) * 1000L));
                    } else {
                        liveDataCallback.invoke("");
                    }
                    return unitResult;

                case 8:
                    ResultKt.throwOnFailure(result);
                    BaseFragment fragment = (BaseFragment) this.receiver;
                    // Without an attached activity the body returns null and does nothing else:
                    // the event is not logged and the download is not added.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        DownloadDataModel downloadModel = (DownloadDataModel) this.argument;
                        try {
                            // The shared progress dialog is dismissed only while the activity is
                            // alive. An IllegalArgumentException from dismiss is swallowed so that
                            // the logging and the download still run.
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                // Only the dialog is dismissed here. The static field keeps
                                // referring to it afterwards.
                                Dialog progressDialog = ProgressDialogHelper.dialog;
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }
                        } catch (final IllegalArgumentException ignored) {
                        }

                        // The download is added after the event is logged. If the activity is not
                        // a MainActivity, the cast throws ClassCastException, which leaves the
                        // outer catch unchanged.
                        fragment.logEvent("tik_tok_download");
                        ((MainActivity) activity).addDownloadToList(downloadModel);
                    } else {
                        unitResult = null;
                    }
                    return unitResult;

                case 11:
                    ResultKt.throwOnFailure(result);
                    DialogRenameBinding dialogBinding = (DialogRenameBinding) this.receiver;
                    DownloadFragment downloadFragment11 = (DownloadFragment) this.argument;
                    // Only the error text is set on the file-name field. The dialog is not closed
                    // here.
                    EditText editText = (EditText) dialogBinding.etFileName;
                    String errorText = downloadFragment11.getString(2132017388);
                    editText.setError(errorText);
                    return unitResult;

                case 12:
                    ResultKt.throwOnFailure(result);
                    AlertDialog dialog12 = (AlertDialog) this.receiver;
                    DownloadFragment fragment12 = (DownloadFragment) this.argument;
                    // The dialog is dismissed first, and only then is the fragment told through
                    // onDialogDismissed.
                    dialog12.dismiss();
                    fragment12.onDialogDismissed();
                    return unitResult;

                case 13:
                    List items13 = (List) this.argument;
                    ResultKt.throwOnFailure(result);
                    DownloadFragment fragment13 = (DownloadFragment) this.receiver;

                    // The new items go through the adapter's AsyncListDiffer. Then the adapter's
                    // data is set to the static download speed, and notifyDataSetChanged rebinds
                    // every row, so rows pick up the new speed even when the diff finds no changed
                    // items.
                    VideoAdapter videoAdapter13 = fragment13.adapter;
                    if (videoAdapter13 != null) {
                        ((AsyncListDiffer) videoAdapter13.extra).submitList(items13);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }

                    VideoAdapter videoAdapter14 = fragment13.adapter;
                    if (videoAdapter14 != null) {
                        String str = DownloadFragment.downloadSpeed;
                        // A null download speed makes this check throw, which leaves the list
                        // submitted but the adapter not refreshed.
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<set-?>");
                        videoAdapter14.data = str;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }

                    RecyclerView.Adapter listAdapter13 = fragment13.adapter;
                    if (listAdapter13 != null) {
                        listAdapter13.notifyDataSetChanged();
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }

                    // With items present, the list is shown and the empty image hidden. The ad
                    // layout is shown only when ads are enabled, the user is not pro and a network
                    // is available; in every other case it is hidden.
                    if (!items13.isEmpty()) {
                        AdUtils.setVisible((RecyclerView) fragment13.getBinding().recyclerView, true);
                        AdUtils.setVisible((ImageView) fragment13.getBinding().emptyImage, false);

                        // Lógica de Anuncios Nativos
                        if (AppUtils.adEnabled) {
                            // Mostrar el layout del anuncio si no es pro y hay red
                            if (!SubscriptionManager.isPro) {
                                Context context = fragment13.requireContext();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                                if (AdUtils.isNetworkAvailable(context)) {
                                    AdUtils.setVisible((ConstraintLayout) fragment13.getBinding().adLayout, true);
                                } else {
                                    AdUtils.setVisible((ConstraintLayout) fragment13.getBinding().adLayout, false);
                                }
                            } else {
                                AdUtils.setVisible((ConstraintLayout) fragment13.getBinding().adLayout, false);
                            }
                            // When ads are enabled, the body's result becomes the host activity,
                            // or null if the fragment is detached. invoke returns that result to
                            // the caller.
                            FragmentActivity hostActivity = fragment13.getActivity();
                            unitResult = hostActivity;
                            if (hostActivity != null) {
                                // One NativeAdSection is created per fragment instance. Later runs
                                // keep the existing section and don't request another ad, even
                                // when the ad layout was hidden.
                                if (fragment13.nativeAdSection == null) {
                                    NativeAdSection adSection13 = new NativeAdSection(hostActivity);

                                    fragment13.nativeAdSection = adSection13;

                                    // Ad settings come from static AppUtils values, and the views
                                    // passed in are the binding's text, frame and layout. The ad
                                    // itself is loaded by NativeAdSection.
                                    adSection13.loadAd(
                                            AppUtils.adUnitId,
                                            (TextView) fragment13.getBinding().adTextView,
                                            AppUtils.sectionId,
                                            AppUtils.accentColor,
                                            AppUtils.backgroundColor,
                                            (FrameLayout) fragment13.getBinding().adFrame,
                                            (ConstraintLayout) fragment13.getBinding().adLayout,
                                            "downloads");
                                }
                            }
                        } else {
                            // With ads disabled, only the ad layout is hidden, and the result
                            // stays Unit.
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
                    ResultKt.throwOnFailure(result);
                    ArrayList cachedUrls = MainActivity.cachedUrls;
                    // The cache is cleared and refilled even when the navigation below is skipped.
                    // Since the new Result is the only element, videoIndex becomes 0.
                    cachedUrls.clear();
                    // The receiver is cast only after the cache has been cleared, so a wrong
                    // receiver type leaves the cache empty while videoIndex keeps its old value.
                    Result newManualVideo = (Result) this.receiver;
                    cachedUrls.add(newManualVideo);
                    int newIndex = cachedUrls.indexOf(newManualVideo);
                    MainActivity.videoIndex = newIndex;

                    HomeFragment homeFragment = (HomeFragment) this.argument;

                    NavBackStackEntry currentEntry = NavHostFragment.findNavController(homeFragment).getCurrentBackStackEntry();

                    // Navigation happens only while the current destination has this id, and
                    // canShowWatchIcon is passed as true.
                    if (currentEntry != null && currentEntry.getDestination().getId() == 2131362181) {

                        NavController navController = NavHostFragment.findNavController(homeFragment);
                        Boolean canShowWatchIcon14 = Boolean.TRUE;
                        Pair watchIconPair14 = new Pair("canShowWatchIcon", canShowWatchIcon14);
                        navController.navigate(2131361870, BundleKt.bundleOf(watchIconPair14), null);
                    }

                    return unitResult;
            }

        } catch (Throwable error) {
            // Relanza la excepción sin declararla
            throw rethrow(error);
        }
    }
    /**
     * Because of type erasure, the cast to T does no check, so any throwable, checked or not, is
     * rethrown unchanged without being wrapped. The RuntimeException return type only lets callers
     * write throw rethrow(error).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
