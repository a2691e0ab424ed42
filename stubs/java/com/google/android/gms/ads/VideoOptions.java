// Plain stand-in for the Google Mobile Ads SDK's VideoOptions: the options are accepted;
// the stand-in's blank ads have no video.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        public Builder() {
        }

        /**
         * Ignored here; the SDK keeps the flag in the built options.
         */
        @NonNull
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        @NonNull
        public Builder setCustomControlsRequested(boolean customControlsRequested) {
            return this;
        }

        @NonNull
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
