// Plain stand-in for the Google Mobile Ads SDK's InitializationStatus, handed to the
// initialization listener; the stand-in has no adapters to report.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
