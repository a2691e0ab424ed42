// Plain stand-in for the Google UMP SDK's FormError: an error code and message. The stand-in's
// consent calls never fail, so it makes none.
package com.google.android.ump;

import androidx.annotation.NonNull;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, @NonNull String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @NonNull
    public String getMessage() {
        return message;
    }
}
