/*
 * Loads a collapsible anchored adaptive banner into a caller-supplied container, or hides the
 * container when ads are not allowed. It follows the same steps as the anchored loader, with one
 * difference: the request carries an AdMob network extra that asks for a collapsible banner
 * anchored at the bottom. Events then go to a NativeAdEventListener created with the collapsible
 * variant flag. The activity given at construction supplies the context, window manager and
 * AdView.
 */
package app.ads;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import kotlin.jvm.internal.Intrinsics;
import app.state.SubscriptionManager;
import utils.AdUtils;

public final class CollapsibleBannerLoader {
    public final FragmentActivity activity;

    public CollapsibleBannerLoader(FragmentActivity activity) {
        this.activity = activity;
    }

    public final void loadCollapsibleBanner(final String adId, final TextView loadingText, final FrameLayout adContainer, final ConstraintLayout containerLayout, final String eventPrefix) {
        FragmentActivity activity = this.activity;
        // The same gate as the other banners applies: ads must be allowed and the user must not be
        // a subscriber; otherwise only the container is hidden.
        if (AdUtils.canShowAds(activity) && !SubscriptionManager.isPro) {
            AdUtils.setVisible(loadingText, true);
            adContainer.removeAllViews();
            BaseAdView adView = new AdView(activity);
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float adWidthPixels = outMetrics.widthPixels;
            // The display width is turned into truncated dp; for example, 720 px at density 2.0
            // gives 360.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (adWidthPixels / density));
            Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc…AdaptiveBannerAdSize(...)");
            adView.setAdSize(adSize);
            adView.setAdUnitId(adId);

            Bundle extras = new Bundle();
            // The "collapsible" extra with value "bottom" is what separates this request from a
            // plain anchored banner; it is passed through the AdMob adapter's network extras.
            extras.putString("collapsible", "bottom");
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");
            adView.loadAd(adRequest);
            adContainer.addView(adView);
            // The variant flag is 1 here, against 0 in the anchored loader, so the shared listener
            // can tell the two banner kinds apart.
            adView.setAdListener(new NativeAdEventListener(this, eventPrefix, containerLayout, loadingText, 1));
        } else {
            AdUtils.setVisible(containerLayout, false);
        }
    }
}
