/*
 * Carries on the download flow once a permission prompt answers. It gets the granted flag as a
 * boxed Boolean and always returns Unit. Kind 0 follows the notification prompt and any other kind
 * follows the storage prompt. The two branches do the same work and differ only in the
 * MainActivityCallback kind they pass to the interstitial. On grant it may show the download
 * interstitial and then starts the selected quality; on denial it only shows a toast.
 */
package app.activity.handlers;

import app.actions.ProviderFactory;
import app.download.click.QualityListAdapter;
import app.ads.InterstitialAdHelper;
import kotlin.jvm.internal.Intrinsics;
import app.core.AppUtils;
import kotlin.jvm.functions.Function1;
import helpers.DownloadHelper;
import app.viewmodel.SharedViewModel;

import android.widget.Toast;

import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.model.downloads.DownloadDataModel;

import kotlin.Unit;

public final class DownloadPermissionCallback implements Function1 {
    public final int kind;
    public final MainActivity activity;
    public final QualityListAdapter downloadOptions;
    public final DownloadDataModel downloadModel;

    public DownloadPermissionCallback(MainActivity activity, QualityListAdapter downloadOptions, DownloadDataModel downloadModel, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.downloadOptions = downloadOptions;
        this.downloadModel = downloadModel;
    }

    // Receives the permission result and starts the download when it was granted
    @Override
    public final Object invoke(Object granted) {
        int kind = this.kind;
        Object result = Unit.INSTANCE;
        DownloadDataModel downloadModel = this.downloadModel;
        QualityListAdapter downloadOptions = this.downloadOptions;
        MainActivity activity = this.activity;
        // Unboxing throws NullPointerException if the listener passes null, and ClassCastException
        // if it passes something other than a Boolean.
        boolean isGranted = ((Boolean) granted).booleanValue();
        switch (kind) {
            case 0: {
                if (isGranted) {
                    // downloadAdEnabled is a static switch on AppUtils; when it is false the
                    // download starts with no ad.
                    if (AppUtils.downloadAdEnabled) {
                        InterstitialAdHelper adHelper = new InterstitialAdHelper(activity);
                        String adId = activity.getString(R.string.main_interstitial_id);
                        // Throws if getString returned null, so showAd never gets a null ad unit
                        // id.
                        Intrinsics.checkNotNullExpressionValue(adId, "getString(...)");
                        // Callback kind 2 asks the activity for an in-app review.
                        adHelper.showAd(adId, "download_dialog", new ProviderFactory(10), new MainActivityCallback(activity, 2));
                    }
                    // A selection of -1 means no quality row is chosen; the ad may still run, but
                    // no download or toast follows.
                    if (downloadOptions.selectedPosition != -1) {
                        // The selected row index is passed as the position to start.
                        DownloadHelper.startDownload(activity, (SharedViewModel) activity.viewModel.getValue(), downloadModel, downloadOptions.selectedPosition);
                        Toast.makeText(activity, activity.getString(R.string.toast_downloading_started), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, activity.getString(R.string.perm_store_denied), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                if (isGranted) {
                    if (AppUtils.downloadAdEnabled) {
                        InterstitialAdHelper adHelper = new InterstitialAdHelper(activity);
                        String adId = activity.getString(R.string.main_interstitial_id);
                        Intrinsics.checkNotNullExpressionValue(adId, "getString(...)");
                        // Same as kind 0 except that the ad callback is kind 3, which also
                        // requests an in-app review.
                        adHelper.showAd(adId, "download_dialog", new ProviderFactory(10), new MainActivityCallback(activity, 3));
                    }
                    if (downloadOptions.selectedPosition != -1) {
                        DownloadHelper.startDownload(activity, (SharedViewModel) activity.viewModel.getValue(), downloadModel, downloadOptions.selectedPosition);
                        Toast.makeText(activity, activity.getString(R.string.toast_downloading_started), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, activity.getString(R.string.perm_store_denied), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }

        return result;
    }
}
