package app.download.actions;

import kotlinx.coroutines.CoroutineScope;
import android.app.Activity;
import android.app.Dialog;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.ads.InterstitialAdHelper;
import app.ads.InterstitialCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.core.AppUtils;
import app.download.ProgressDialogHelper;

import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.fragmentUi.web.WebFragment;
import com.cytadex.videodownloader.model.downloads.DownloadDataModel;
import com.cytadex.videodownloader.model.downloads.DownloadDataUrlsModel;

import kotlin.text.StringsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Labels 0 to 3 turn a URL from the web fragment into a single-entry DownloadDataModel for
 * MainActivity. Label 4 shows an interstitial ad. The fields label and description hold strings
 * for labels 0 to 3 but Function0 callbacks for label 4, so the casts follow $labelData.
 */
public final class DownloadModelBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $labelData;
    public final Object fragment;
    public final String url;
    public final String title;
    public final Object label;
    public final Object description;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.$labelData) {
            case 0:
                String obj2 = (String) this.label;
                String obj3 = (String) this.description;
                return new DownloadModelBuilder((WebFragment) this.fragment, this.url, this.title, obj2, obj3, continuation, 0);
            case 1:
                String obj4 = (String) this.label;
                String obj5 = (String) this.description;
                return new DownloadModelBuilder((WebFragment) this.fragment, this.url, this.title, obj4, obj5, continuation, 1);
            case 2:
                String obj6 = (String) this.label;
                String obj7 = (String) this.description;
                return new DownloadModelBuilder((WebFragment) this.fragment, this.url, this.title, obj6, obj7, continuation, 2);
            case 3:
                String obj8 = (String) this.label;
                String obj9 = (String) this.description;
                return new DownloadModelBuilder((WebFragment) this.fragment, this.url, this.title, obj8, obj9, continuation, 3);
            // Any label other than 0 to 3 is rebuilt as label 4 with the ad helper and both
            // callbacks.
            default:
                Function0 obj10 = (Function0) this.label;
                Function0 obj11 = (Function0) this.description;
                return new DownloadModelBuilder((InterstitialAdHelper) this.fragment, this.url, this.title, obj10, obj11, continuation, 4);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$labelData) {
            case 0: {
                DownloadModelBuilder downloadModelBuilder = (DownloadModelBuilder) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                downloadModelBuilder.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                DownloadModelBuilder downloadModelBuilder = (DownloadModelBuilder) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                downloadModelBuilder.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                DownloadModelBuilder downloadModelBuilder = (DownloadModelBuilder) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                downloadModelBuilder.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                DownloadModelBuilder downloadModelBuilder = (DownloadModelBuilder) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                downloadModelBuilder.invokeSuspend(unit);
                return unit;
            }
            default: {
                DownloadModelBuilder downloadModelBuilder = (DownloadModelBuilder) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                downloadModelBuilder.invokeSuspend(unit);
                return unit;
            }
        }
    }

    public DownloadModelBuilder(Object obj, String str, String str2, Object obj2, Object obj3, Continuation continuation, int i) {
        super(2, continuation);
        this.$labelData = i;
        this.fragment = obj;
        this.url = str;
        this.title = str2;
        this.label = obj2;
        this.description = obj3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String substringAfter$default = null;
        Dialog dialog;
        Dialog dialog2;
        boolean contains$default;
        Unit unit = Unit.INSTANCE;
        int i = this.$labelData;
        Object obj2 = this.description;
        Object obj3 = this.label;
        Object obj4 = this.fragment;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(obj);
                WebFragment webFragment = (WebFragment) obj4;
                String str = (String) obj3;
                // The name is title, label and current time in milliseconds joined by underscores.
                // For example, title "t" and label "x" at 1234 ms give "t_x_1234". Names differ
                // unless built in the same millisecond.
                String concat = this.title + "_" + str + "_" + System.currentTimeMillis();
                String str2 = this.url;
                // The format is the MIME subtype of the URL's extension: a URL ending in .mp4 maps
                // to video/mp4, giving "mp4". If either lookup returns null, the format falls back
                // to "" in this branch.
                String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(str2);
                if (fileExtensionFromUrl != null) {
                    String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
                    if (mimeTypeFromExtension != null) {
                        substringAfter$default = StringsKt.substringAfter(mimeTypeFromExtension, "/", mimeTypeFromExtension);
                    }
                }
                // Quality is fixed at "360" here and at "HD" in branch 2.
                DownloadDataUrlsModel downloadDataUrlsModel = new DownloadDataUrlsModel(str2, "360", "", substringAfter$default == null ? "" : substringAfter$default, "");
                DownloadDataModel downloadDataModel = new DownloadDataModel(str, concat, "", (String) obj2, 0L, "", CollectionsKt.arrayListOf(new DownloadDataUrlsModel[]{downloadDataUrlsModel}), str2);
                // With no activity attached, the model is built but not added. With one, the
                // dialog is dismissed, an event is recorded and the model is added. The activity
                // must be a MainActivity.
                Activity activity = webFragment.getActivity();
                if (activity != null) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            dialog = ProgressDialogHelper.dialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    } catch (IllegalArgumentException unused) {
                    }
                    webFragment.logEvent("nine_gag_download");
                    ((MainActivity) activity).addDownloadToList(downloadDataModel);
                }
                return unit;
            // Only rethrows a failure. getClass throws if the fragment is null.
            case 1:
                ResultKt.throwOnFailure(obj);
                ((WebFragment) obj4).getClass();
                return unit;
            case 2:
                ResultKt.throwOnFailure(obj);
                WebFragment webFragment2 = (WebFragment) obj4;
                String str3 = (String) obj3;
                // The name has no title here, only label and time. For example, label "x" at 1234
                // ms gives "x_1234".
                String concat2 = str3 + "_" + System.currentTimeMillis();
                String str4 = this.url;
                String fileExtensionFromUrl2 = MimeTypeMap.getFileExtensionFromUrl(str4);
                if (fileExtensionFromUrl2 != null) {
                    String mimeTypeFromExtension2 = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl2);
                    if (mimeTypeFromExtension2 != null) {
                        substringAfter$default = StringsKt.substringAfter(mimeTypeFromExtension2, "/", mimeTypeFromExtension2);
                    }
                }
                // When the MIME lookup fails, the format falls back to "mp4" instead of "".
                DownloadDataUrlsModel downloadDataUrlsModel2 = new DownloadDataUrlsModel(str4, "HD", "", substringAfter$default == null ? "mp4" : substringAfter$default, "");
                DownloadDataModel downloadDataModel2 = new DownloadDataModel(str3, concat2, "", (String) obj2, 0L, "", CollectionsKt.arrayListOf(new DownloadDataUrlsModel[]{downloadDataUrlsModel2}), str4);
                Activity activity2 = webFragment2.getActivity();
                if (activity2 != null) {
                    try {
                        if (!activity2.isFinishing() && !activity2.isDestroyed()) {
                            dialog2 = ProgressDialogHelper.dialog;
                            if (dialog2 != null) {
                                dialog2.dismiss();
                            }
                        }
                    } catch (IllegalArgumentException unused2) {
                    }
                    webFragment2.logEvent("facebook_download");
                    ((MainActivity) activity2).addDownloadToList(downloadDataModel2);
                }
                return unit;
            case 3:
                ResultKt.throwOnFailure(obj);
                WebFragment webFragment3 = (WebFragment) obj4;
                String str5 = (String) obj3;
                webFragment3.getClass();
                // Empty URLs, and URLs containing "blob" (matched case-sensitively), are rejected.
                // The dialog is dismissed and a message is shown instead.
                if (this.url.length() <= 0 || StringsKt.contains(this.url, "blob", false)) {
                    // requireActivity throws if the fragment is detached. The accepting path below
                    // skips silently when getActivity returns null.
                    FragmentActivity activity3 = webFragment3.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity3, "requireActivity(...)");
                    try {
                        if (!activity3.isFinishing() && !activity3.isDestroyed()) {
                            Dialog dialog3 = ProgressDialogHelper.dialog;
                            if (dialog3 != null) {
                                dialog3.dismiss();
                            }
                        }
                    } catch (IllegalArgumentException unused3) {
                    }
                    String string = webFragment3.getString(2132017590);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Toast.makeText(webFragment3.requireContext(), string, 0).show();
                } else {
                    String concat3 = str5 + "_" + System.currentTimeMillis();
                    // The type comes from the URL text alone. "mp4" anywhere in it, ignoring case,
                    // gives "mp4", and otherwise "jpeg". That value fills both quality and format,
                    // and the size is fixed at "1080x1080".
                    contains$default = StringsKt.contains(this.url, "mp4", true);
                    String str6 = this.url;
                    String valueOf = contains$default ? "mp4" : "jpeg";
                    DownloadDataUrlsModel downloadDataUrlsModel3 = new DownloadDataUrlsModel(str6, valueOf, "1080x1080", valueOf, "");
                    String str7 = this.url;
                    // The URL fills both the fourth and the last slot. Branches 0 and 2 put
                    // description in the fourth slot.
                    DownloadDataModel downloadDataModel3 = new DownloadDataModel(str5, concat3, "", str7, 0L, "", CollectionsKt.arrayListOf(new DownloadDataUrlsModel[]{downloadDataUrlsModel3}), str7);
                    Activity activity4 = webFragment3.getActivity();
                    if (activity4 != null) {
                        try {
                            if (!activity4.isFinishing() && !activity4.isDestroyed()) {
                                Dialog dialog4 = ProgressDialogHelper.dialog;
                                if (dialog4 != null) {
                                    dialog4.dismiss();
                                }
                            }
                        } catch (IllegalArgumentException unused4) {
                        }
                        webFragment3.logEvent("instagram_download");
                        ((MainActivity) activity4).addDownloadToList(downloadDataModel3);
                    }
                }
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                // This branch sets the flag whether or not an ad is loaded. The static ad field is
                // read twice, so a null at either read skips only that step.
                AppUtils.fullScreenAdShowing = true;
                InterstitialAdHelper interstitialAdHelper = (InterstitialAdHelper) obj4;
                InterstitialAd interstitialAd = InterstitialAdHelper.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(interstitialAdHelper.activity);
                }
                InterstitialAd interstitialAd2 = InterstitialAdHelper.interstitialAd;
                if (interstitialAd2 != null) {
                    interstitialAd2.setFullScreenContentCallback(new InterstitialCallback(interstitialAdHelper, this.url, this.title, (Function0) obj3, (Function0) obj2));
                }
                return unit;
        }
    }
}
