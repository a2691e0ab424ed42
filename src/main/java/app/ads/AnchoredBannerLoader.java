/*
 * Loads an anchored adaptive banner into a caller-supplied container, or hides that container when
 * ads are not allowed. The banner is sized to the full width of the default display. The caller's
 * loading text is shown while the request runs, and a NativeAdEventListener receives the banner's
 * events afterwards. The activity given at construction supplies the context, window manager and
 * AdView.
 */
package app.ads;

import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import kotlin.jvm.internal.Intrinsics;
import app.state.SubscriptionManager;
import utils.AdUtils;

public final class AnchoredBannerLoader {

    public final FragmentActivity activity;

    public AnchoredBannerLoader(FragmentActivity activity) {
        this.activity = activity;
    }

    public final void loadAnchoredBanner(final String adId, final TextView loadingText, final FrameLayout adContainer, final ConstraintLayout containerLayout, final String eventPrefix) {
        FragmentActivity activity = this.activity;
        // Ads are requested only when AdUtils permits them and the user is not a subscriber;
        // otherwise the whole container layout is hidden.
        if (AdUtils.canShowAds(activity) && !SubscriptionManager.isPro) {
            AdUtils.setVisible(loadingText, true);
            // Clearing the container first means a repeated call replaces the previous banner
            // instead of adding a second one beside it.
            adContainer.removeAllViews();
            BaseAdView adView = new AdView(activity);
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float adWidthPixels = outMetrics.widthPixels;

            // The width is converted from pixels to density-independent units and truncated; for
            // example, 1080 px at density 2.75 gives 392.7, passed as 392.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (adWidthPixels / density));
            Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc…AdaptiveBannerAdSize(...)");
            adView.setAdSize(adSize);
            adView.setAdUnitId(adId);
            AdRequest adRequest = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");
            adView.loadAd(adRequest);
            adContainer.addView(adView);
            // The trailing 0 is the variant flag for this loader; the collapsible loader passes 1
            // to the same listener type.
            adView.setAdListener(new NativeAdEventListener(this, eventPrefix, containerLayout, loadingText, 0));
        } else {
            AdUtils.setVisible(containerLayout, false);
        }
    }
}
