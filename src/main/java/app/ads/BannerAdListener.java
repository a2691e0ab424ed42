/*
 * Handles the lifecycle events of one inline banner created by BannerAdLoader. It logs each event
 * through the loader's logEvent and passes the outcome to the callback. When the banner loads, the
 * shimmer placeholder is swapped for the ad. When the banner fails, the whole container is hidden.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener extends AdListener {
    public final BannerAdLoader helper;
    /**
     * The callback receives the AdView when a load succeeds and null when it fails.
     */
    public final Function1 callback;
    public final ConstraintLayout container;
    public final AdView adView;
    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout adContainer;

    public BannerAdListener(BannerAdLoader helper, Function1 callback, ConstraintLayout container, AdView adView, ShimmerFrameLayout shimmerLayout, FrameLayout adContainer) {
        this.helper = helper;
        this.callback = callback;
        this.container = container;
        this.adView = adView;
        this.shimmerLayout = shimmerLayout;
        this.adContainer = adContainer;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        // Each event is logged with a fixed suffix, which logEvent joins to the loader's prefix,
        // such as "<prefix>_banr_close".
        helper.logEvent("banr_close");
        Log.i("Expandable", "onAdClosed: ");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);
        helper.logEvent("banr_fail");
        // The callback is told of the failure before the container is hidden with GONE, so it no
        // longer takes up layout space.
        this.callback.invoke(null);
        Intrinsics.checkNotNullParameter(this.container, "<this>");
        this.container.setVisibility(View.GONE);
        Log.i("Expandable", "onAdFailedToLoad: " + loadAdError.getMessage());
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        helper.logEvent("banr_impr");
        Log.i("Expandable", "onAdImpression: ");
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        helper.logEvent("banr_load");
        // The callback gets the banner first; after that the shimmer is stopped and hidden, and
        // both the container and the ad frame are made visible.
        this.callback.invoke(this.adView);
        this.shimmerLayout.stopShimmer();
        Intrinsics.checkNotNullParameter(this.shimmerLayout, "<this>");
        this.shimmerLayout.setVisibility(View.GONE);
        Intrinsics.checkNotNullParameter(this.container, "<this>");
        this.container.setVisibility(View.VISIBLE);
        Intrinsics.checkNotNullParameter(this.adContainer, "<this>");
        this.adContainer.setVisibility(View.VISIBLE);
        Log.i("Expandable", "onAdLoaded: ");
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        helper.logEvent("banr_open");
        Log.i("Expandable", "onAdOpened: ");
    }
}
