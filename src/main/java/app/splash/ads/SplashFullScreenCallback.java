/*
 * Reacts to the lifecycle of the splash interstitial. On impression, dismissal or failure to show,
 * it dismisses the shared progress dialog if the activity is still alive and clears the fragment's
 * interstitialAd. onComplete runs on impression or failure, not on dismissal, so the splash flow
 * continues as soon as the ad is seen rather than after it closes. Dismissal and failure clear
 * AppUtils.fullScreenAdShowing, but only dismissal records the close time in the two timestamp
 * fields.
 */
package app.splash.ads;

import kotlin.jvm.internal.Intrinsics;

import app.ads.InterstitialAdHelper;
import kotlin.jvm.functions.Function0;
import app.core.AppUtils;
import app.download.ProgressDialogHelper;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.cytadex.videodownloader.fragmentUi.splash.SplashFragment;

import java.util.Calendar;

public final class SplashFullScreenCallback extends FullScreenContentCallback {
    public final FragmentActivity activity;
    public final SplashFragment fragment;
    public final Function0 onComplete;

    public SplashFullScreenCallback(FragmentActivity activity, SplashFragment fragment, Function0 onComplete) {
        super();
        this.activity = activity;
        this.fragment = fragment;
        this.onComplete = onComplete;
    }
    
    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        Log.i("splashInterstitial", "onAdClicked: ");
    }
    
    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "activity");

        try {
            // Dismissing is skipped when the activity is finishing or destroyed. The
            // IllegalArgumentException that dismissing a dialog with a detached window can raise
            // is swallowed below.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                Dialog dialog = ProgressDialogHelper.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        } catch (IllegalArgumentException ignored) {
        }

        this.fragment.interstitialAd = null;
        AppUtils.fullScreenAdShowing = false;
        // Each timestamp comes from its own Calendar call, so the two values can differ by a
        // millisecond or so.
        InterstitialAdHelper.lastShownMillis = Calendar.getInstance().getTimeInMillis();
        AppUtils.lastFullScreenAdClosedMillis = Calendar.getInstance().getTimeInMillis();
        Log.i("splashInterstitial", "onAdDismissedFullScreenContent: ");
    }
    
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        super.onAdFailedToShowFullScreenContent(error);
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "activity");

        try {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                Dialog dialog = ProgressDialogHelper.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        } catch (IllegalArgumentException ignored) {
        }

        this.fragment.interstitialAd = null;
        // Only fullScreenAdShowing (ad showing) is reset here. The timestamps stay unchanged because no ad was seen.
        AppUtils.fullScreenAdShowing = false;
        Log.i("splashInterstitial", "onAdFailedToShowFullScreenContent: " + error.getMessage());
        // Called last, after the fragment field and flag are reset, so the continuation sees no ad
        // pending.
        this.onComplete.invoke();
    }
    
    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "activity");

        try {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                Dialog dialog = ProgressDialogHelper.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        } catch (IllegalArgumentException ignored) {
        }

        // The ad is cleared at impression so it cannot be shown again. fullScreenAdShowing stays as it was
        // until dismissal.
        this.fragment.interstitialAd = null;
        Log.i("splashInterstitial", "onAdImpression: ");
        // onComplete can therefore run while the ad is still on screen; the later dismissal only
        // resets the flag and timestamps.
        this.onComplete.invoke();
    }
    
    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        Log.i("splashInterstitial", "onAdShowedFullScreenContent: ");
    }
}
