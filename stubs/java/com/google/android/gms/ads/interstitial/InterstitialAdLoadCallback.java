// Plain stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback (see AdLoadCallback).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
