// Plain stand-in for the Google UMP SDK's ConsentInformation (user-messaging-platform is not
// served). UserMessagingPlatform's instance reports consent as not required.
package com.google.android.ump;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * The UMP SDK's ConsentInformation also declares reset(), which clears the stored consent state;
 * this stub declares no reset().
 */
public interface ConsentInformation {
    void requestConsentInfoUpdate(@NonNull Activity activity, @NonNull ConsentRequestParameters params,
            @NonNull OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
            @NonNull OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener);

    boolean canRequestAds();

    @ConsentStatus
    int getConsentStatus();

    boolean isConsentFormAvailable();

    @NonNull
    PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus();

    @interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    enum PrivacyOptionsRequirementStatus {
        UNKNOWN,
        NOT_REQUIRED,
        REQUIRED
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(@NonNull FormError formError);
    }
}
