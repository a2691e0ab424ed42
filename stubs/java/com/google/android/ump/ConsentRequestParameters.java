// Plain stand-in for the Google UMP SDK's ConsentRequestParameters: the Builder makes plain
// parameters, which the stand-in does not read.
package com.google.android.ump;

import androidx.annotation.NonNull;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public Builder() {
        }

        @NonNull
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
