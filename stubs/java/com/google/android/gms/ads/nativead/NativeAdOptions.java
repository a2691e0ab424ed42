// Plain stand-in for the Google Mobile Ads SDK's NativeAdOptions: the options are accepted; the
// stand-in's blank ads have no media.
package com.google.android.gms.ads.nativead;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    public static final int NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT = 3;

    private NativeAdOptions() {
    }

    public static final class Builder {
        public Builder() {
        }

        /**
         * The ratio is ignored here; the SDK requests media in that shape.
         */
        @NonNull
        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            return this;
        }

        @NonNull
        public Builder setVideoOptions(@NonNull VideoOptions videoOptions) {
            return this;
        }

        @NonNull
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
