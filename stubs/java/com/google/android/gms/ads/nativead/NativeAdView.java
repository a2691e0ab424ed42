// Plain stand-in for the Google Mobile Ads SDK's NativeAdView: a FrameLayout that holds the asset
// views registered on it and the NativeAd set on it. getNativeAd is not in the SDK; it lets Kotlin
// code write `adView.nativeAd = ad`.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View advertiserView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(@NonNull Context context) {
        super(context);
    }

    public NativeAdView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Nullable
    public final View getHeadlineView() {
        return headlineView;
    }

    public final void setHeadlineView(@Nullable View view) {
        headlineView = view;
    }

    @Nullable
    public final View getBodyView() {
        return bodyView;
    }

    public final void setBodyView(@Nullable View view) {
        bodyView = view;
    }

    @Nullable
    public final View getCallToActionView() {
        return callToActionView;
    }

    public final void setCallToActionView(@Nullable View view) {
        callToActionView = view;
    }

    @Nullable
    public final View getIconView() {
        return iconView;
    }

    public final void setIconView(@Nullable View view) {
        iconView = view;
    }

    @Nullable
    public final View getAdvertiserView() {
        return advertiserView;
    }

    public final void setAdvertiserView(@Nullable View view) {
        advertiserView = view;
    }

    @Nullable
    public final MediaView getMediaView() {
        return mediaView;
    }

    public final void setMediaView(@Nullable MediaView view) {
        mediaView = view;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * The ad is only stored here; the SDK also binds it to the registered asset views to track
     * clicks and impressions.
     */
    public void setNativeAd(@NonNull NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
