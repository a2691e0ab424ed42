// Plain stand-in for the Google Mobile Ads SDK's NativeAd: a blank ad with empty texts, no icon and
// no media content.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    public NativeAd() {
    }

    /**
     * Gives empty text here and never null, unlike SDK ads, whose assets may be missing.
     */
    @Nullable
    public String getHeadline() {
        return "";
    }

    @Nullable
    public String getBody() {
        return "";
    }

    @Nullable
    public String getCallToAction() {
        return "";
    }

    @Nullable
    public Image getIcon() {
        return null;
    }

    @Nullable
    public MediaContent getMediaContent() {
        return null;
    }

    public void destroy() {
    }

    public abstract static class Image {
        @Nullable
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }
}
