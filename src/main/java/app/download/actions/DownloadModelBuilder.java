/*
 * Turns a URL picked up in the web view into a download entry for MainActivity, or shows an
 * interstitial ad, with one suspend-block class covering every mode chosen by kind. A caller
 * builds an instance, create copies it for a new continuation while keeping every field, and
 * invoke then runs the copy's invokeSuspend at once with Unit. Kinds 0, 2 and 3 build a file name
 * and format, wrap the URL in a one-element list inside a DownloadDataModel, dismiss the shared
 * ProgressDialogHelper dialog while the activity is alive, log an event and pass the model to
 * MainActivity.addDownloadToList. Kind 1 does no work, and kind 4 sets the shared AppUtils
 * full-screen flag, shows the static interstitial ad and attaches an InterstitialCallback.
 */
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
 * Kinds 0 to 3 turn a URL from the web fragment into a single-entry DownloadDataModel for
 * MainActivity. Kind 4 shows an interstitial ad. The fields site and thumbnail hold strings
 * for kinds 0 to 3 but Function0 callbacks for kind 4, so the casts follow kind.
 */
public final class DownloadModelBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in create, invoke and invokeSuspend; create passes 0 to 3 through and
     * turns any other value into 4.
     */
    public final int kind;
    /**
     * A WebFragment for kinds 0 to 3 and an InterstitialAdHelper for kind 4; each branch casts it,
     * so a mismatch throws ClassCastException only when the block runs.
     */
    public final Object fragment;
    /**
     * For kinds 0 to 3 this is the media URL placed in the model; kind 4 passes it unchanged to
     * InterstitialCallback.
     */
    public final String url;
    /**
     * Only kind 0's file name and kind 4's callback read the title; kinds 2 and 3 ignore it.
     */
    public final String title;
    /**
     * For kinds 0 to 3 this site string becomes the model's first argument and the start of kinds
     * 2 and 3's names; for kind 4 it is the first Function0 given to the callback.
     */
    public final Object site;
    /**
     * Kinds 0 and 2 put this string into the model; kind 3 puts the URL in that slot instead and
     * never reads it.
     */
    public final Object thumbnail;

    /**
     * The scope argument obj is ignored and only the continuation is new. The string casts for
     * kinds 0 to 3 run here, so a wrongly typed site or thumbnail fails at copy time.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                String siteName = (String) this.site;
                String thumbnailUrl = (String) this.thumbnail;
                return new DownloadModelBuilder((WebFragment) this.fragment, this.url, this.title, siteName, thumbnailUrl, continuation, 0);
            case 1:
                String siteName1 = (String) this.site;
                String thumbnailUrl1 = (String) this.thumbnail;
                return new DownloadModelBuilder((WebFragment) this.fragment, this.url, this.title, siteName1, thumbnailUrl1, continuation, 1);
            case 2:
                String siteName2 = (String) this.site;
                String thumbnailUrl2 = (String) this.thumbnail;
                return new DownloadModelBuilder((WebFragment) this.fragment, this.url, this.title, siteName2, thumbnailUrl2, continuation, 2);
            case 3:
                String siteName3 = (String) this.site;
                String thumbnailUrl3 = (String) this.thumbnail;
                return new DownloadModelBuilder((WebFragment) this.fragment, this.url, this.title, siteName3, thumbnailUrl3, continuation, 3);
            // Any kind other than 0 to 3 is rebuilt as kind 4 with the ad helper and both
            // callbacks.
            default:
                Function0 onDismiss = (Function0) this.site;
                Function0 onFail = (Function0) this.thumbnail;
                return new DownloadModelBuilder((InterstitialAdHelper) this.fragment, this.url, this.title, onDismiss, onFail, continuation, 4);
        }
    }

    /**
     * Every branch makes a copy through create, runs it immediately and returns Unit whatever
     * invokeSuspend returned. No branch of invokeSuspend suspends, so all the work finishes inside
     * this call. obj must be a CoroutineScope and obj2 a Continuation, or the casts throw.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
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

    /**
     * Arity 2 matches Function2. Fields are stored as given; their types are checked only by the
     * casts in create and invokeSuspend.
     */
    public DownloadModelBuilder(Object fragment, String url, String title, Object site, Object thumbnail, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = fragment;
        this.url = url;
        this.title = title;
        this.site = site;
        this.thumbnail = thumbnail;
    }

    /**
     * Every branch first calls throwOnFailure, so a failure result passed in is rethrown before
     * any UI work. The three fields are read once here and cast inside each branch.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        String format = null;
        Dialog dialog;
        Dialog dialog2;
        boolean isVideo;
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object thumbnail = this.thumbnail;
        Object site = this.site;
        Object owner = this.fragment;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(obj);
                WebFragment webFragment = (WebFragment) owner;
                String siteName = (String) site;
                // The name is title, site and current time in milliseconds joined by underscores.
                // For example, title "t" and site "x" at 1234 ms give "t_x_1234". Names differ
                // unless built in the same millisecond.
                String name = this.title + "_" + siteName + "_" + System.currentTimeMillis();
                String url = this.url;
                // The MIME lookup returns null for unknown extensions, which leaves format null.
                // For example, a URL ending in .mp4 maps to video/mp4, and substringAfter gives
                // mp4. A MIME type with no slash would be kept whole, because it is also the
                // fallback argument.
                String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(url);
                if (fileExtensionFromUrl != null) {
                    String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
                    if (mimeTypeFromExtension != null) {
                        format = StringsKt.substringAfter(mimeTypeFromExtension, "/", mimeTypeFromExtension);
                    }
                }
                // Kind 0 labels its single entry 360 and uses an empty format when no MIME type
                // was found, where kind 2 falls back to mp4.
                DownloadDataUrlsModel downloadDataUrlsModel = new DownloadDataUrlsModel(url, "360", "", format == null ? "" : format, "");
                // The model takes the site name, the built name, the thumbnail string, a list
                // holding the one URL entry, and the URL again as its last argument; the empty
                // strings and 0L fill the other slots.
                DownloadDataModel downloadDataModel = new DownloadDataModel(siteName, name, "", (String) thumbnail, 0L, "", CollectionsKt.arrayListOf(new DownloadDataUrlsModel[]{downloadDataUrlsModel}), url);
                // getActivity is null once the fragment is detached; then nothing is dismissed,
                // logged or added, and the model is dropped.
                Activity activity = webFragment.getActivity();
                if (activity != null) {
                    try {
                        // Dismissal is skipped for a finishing or destroyed activity, and an
                        // IllegalArgumentException from dismiss is swallowed so the entry is still
                        // added.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            dialog = ProgressDialogHelper.dialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    } catch (IllegalArgumentException unused) {
                    }
                    // The host must be MainActivity. The cast comes after logEvent, so the event
                    // is recorded even if the cast throws.
                    webFragment.logEvent("nine_gag_download");
                    ((MainActivity) activity).addDownloadToList(downloadDataModel);
                }
                return unit;
            // Kind 1 only checks the result and returns Unit; it builds no model and shows
            // nothing.
            case 1:
                ResultKt.throwOnFailure(obj);
                ((WebFragment) owner).getClass();
                return unit;
            case 2:
                ResultKt.throwOnFailure(obj);
                WebFragment webFragment2 = (WebFragment) owner;
                String siteName2 = (String) site;
                // The name has no title here, only site and time. For example, site "x" at 1234
                // ms gives "x_1234".
                String name2 = siteName2 + "_" + System.currentTimeMillis();
                String url2 = this.url;
                String fileExtensionFromUrl2 = MimeTypeMap.getFileExtensionFromUrl(url2);
                if (fileExtensionFromUrl2 != null) {
                    String mimeTypeFromExtension2 = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl2);
                    if (mimeTypeFromExtension2 != null) {
                        format = StringsKt.substringAfter(mimeTypeFromExtension2, "/", mimeTypeFromExtension2);
                    }
                }
                // Kind 2 labels the entry HD and assumes mp4 when the extension gives no MIME
                // type.
                DownloadDataUrlsModel downloadDataUrlsModel2 = new DownloadDataUrlsModel(url2, "HD", "", format == null ? "mp4" : format, "");
                DownloadDataModel downloadDataModel2 = new DownloadDataModel(siteName2, name2, "", (String) thumbnail, 0L, "", CollectionsKt.arrayListOf(new DownloadDataUrlsModel[]{downloadDataUrlsModel2}), url2);
                // The same guarded dismissal and hand-off to MainActivity as kind 0, logged under
                // a different event name.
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
                WebFragment webFragment3 = (WebFragment) owner;
                String siteName3 = (String) site;
                webFragment3.getClass();
                // The contains check is case-sensitive. An empty URL, or one containing blob such
                // as a blob: URL that points at data held by the page, takes the toast path and no
                // model is built.
                if (this.url.length() <= 0 || StringsKt.contains(this.url, "blob", false)) {
                    // Unlike the other branches, this path uses requireActivity, which throws
                    // IllegalStateException when the fragment is detached.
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
                    // The message comes from a string resource and is shown as a short toast,
                    // duration 0.
                    String string = webFragment3.getString(2132017590);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Toast.makeText(webFragment3.requireContext(), string, 0).show();
                } else {
                    // As in kind 2, the name is the site and the time only. For example, site x at
                    // 1234 ms gives x_1234.
                    String name3 = siteName3 + "_" + System.currentTimeMillis();
                    // Case-insensitive: any URL containing mp4 counts as video, and anything else
                    // is treated as a jpeg. For example, a URL ending clip.MP4 gives mp4, and one
                    // ending photo.webp gives jpeg.
                    isVideo = StringsKt.contains(this.url, "mp4", true);
                    String url3 = this.url;
                    String type = isVideo ? "mp4" : "jpeg";
                    // type fills both the second and the fourth slot, which kinds 0 and 2 use for
                    // the quality label and the format; the third slot gets a fixed 1080x1080.
                    DownloadDataUrlsModel downloadDataUrlsModel3 = new DownloadDataUrlsModel(url3, type, "1080x1080", type, "");
                    String url4 = this.url;
                    // The URL itself fills the thumbnail slot, so the media link also serves as
                    // the preview.
                    DownloadDataModel downloadDataModel3 = new DownloadDataModel(siteName3, name3, "", url4, 0L, "", CollectionsKt.arrayListOf(new DownloadDataUrlsModel[]{downloadDataUrlsModel3}), url4);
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
            // Reached by kind 4 and by any kind that create maps to it. The shared flag is set
            // before the null check, so it is true after this branch even when no ad is loaded.
            default:
                ResultKt.throwOnFailure(obj);
                AppUtils.fullScreenAdShowing = true;
                InterstitialAdHelper interstitialAdHelper = (InterstitialAdHelper) owner;
                InterstitialAd interstitialAd = InterstitialAdHelper.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(interstitialAdHelper.activity);
                }
                // The static ad is read again after show is called. The callback gets the helper,
                // url, title and the two Function0 values held in site and thumbnail.
                InterstitialAd interstitialAd2 = InterstitialAdHelper.interstitialAd;
                if (interstitialAd2 != null) {
                    interstitialAd2.setFullScreenContentCallback(new InterstitialCallback(interstitialAdHelper, this.url, this.title, (Function0) site, (Function0) thumbnail));
                }
                return unit;
        }
    }
}
