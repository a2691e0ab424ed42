/*
 * Loads an inline adaptive banner into a layout that holds a shimmer placeholder and an ad frame,
 * and logs its events to Firebase Analytics. loadBanner checks whether ads may be shown, then
 * styles the layout and builds the AdView, its size and its request. It then attaches a
 * BannerAdListener, which reports events back through logEvent. The analytics instance is set
 * inside loadBanner, so logEvent records nothing until loadBanner has taken the ad-showing branch
 * at least once.
 */
package app.ads;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowMetrics;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.actions.DispatchFunction1;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.state.SubscriptionManager;
import utils.AdUtils;
import com.cytadex.videodownloader.R;

public final class BannerAdLoader {
    /**
     * Stays null until loadBanner reaches its ad-showing branch; logEvent checks for null and
     * skips logging while it is null.
     */
    public FirebaseAnalytics analytics;
    public final FragmentActivity activity;
    public final String eventPrefix;

    public BannerAdLoader(FragmentActivity activity, String eventPrefix) {
        this.activity = activity;
        this.eventPrefix = eventPrefix;
    }

    public static void loadBanner(final BannerAdLoader helper, final ConstraintLayout binding, final String adId) {
        // This function object is handed to BannerAdListener, which invokes it with the AdView on
        // success or with null on failure.
        final Function1 bannerCallback = new DispatchFunction1(7);
        FragmentActivity activity = helper.activity;
        if (AdUtils.canShowAds(activity) && !SubscriptionManager.isPro) {
            binding.setBackgroundColor(ContextCompat.getColor(activity, 2131099676));
            // setPadding takes raw pixels, so the vertical padding is 10 px on every screen
            // density.
            binding.setPadding(binding.getPaddingLeft(), 10, binding.getPaddingRight(), 10);
            helper.analytics = FirebaseAnalytics.getInstance(activity);
            AdUtils.setVisible(binding, true);
            final ShimmerFrameLayout shimmerLayout = binding.findViewById(R.id.shimmerLayout);
            final FrameLayout adContainer = binding.findViewById(R.id.adContainer);
            // Any exception thrown while clearing old views is ignored, so loading continues with
            // a fresh AdView.
            try {
                adContainer.removeAllViews();
            } catch (Exception e) {
            }
            AdView adView = new AdView(activity);
            adContainer.addView(adView);
            adView.setAdUnitId(adId);

            // An empty extras bundle is attached to the request.
            Bundle extras = new Bundle();
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");

            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            float density = displayMetrics.density;

            int adWidth;
            // On API 30 and newer the width is taken from the current window bounds; on older
            // versions the full display width from the resource metrics is used.
            if (Build.VERSION.SDK_INT >= 30) {
                WindowMetrics currentWindowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                Intrinsics.checkNotNullExpressionValue(currentWindowMetrics, "getCurrentWindowMetrics(...)");
                adWidth = currentWindowMetrics.getBounds().width();
            } else {
                adWidth = displayMetrics.widthPixels;
            }
            // The width in dp is truncated, and the height is capped at the medium rectangle's
            // height; for example, a 1080 px window at density 2.625 gives 411 dp.
            AdSize inlineAdaptiveBannerAdSize = AdSize.getInlineAdaptiveBannerAdSize((int) (adWidth / density), AdSize.MEDIUM_RECTANGLE.getHeight());
            Intrinsics.checkNotNullExpressionValue(inlineAdaptiveBannerAdSize, "getInlineAdaptiveBannerAdSize(...)");
            adView.setAdSize(inlineAdaptiveBannerAdSize);
            adView.loadAd(adRequest);

            adView.setAdListener(new BannerAdListener(helper, bannerCallback, binding, adView, shimmerLayout, adContainer));
        } else {
            AdUtils.setVisible(binding, false);
        }
    }

    /**
     * The event name is the prefix, an underscore and the method; for example, prefix "home" with
     * "banr_load" gives "home_banr_load", and the method is also sent as a parameter. Any
     * exception is swallowed.
     */
    public final void logEvent(String method) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("method", method);
            FirebaseAnalytics analytics = this.analytics;
            if (analytics != null) {
                String eventName = this.eventPrefix + "_" + method;
                analytics.logEvent(eventName, bundle);
            }
        } catch (Exception e) {
        }
    }
}
