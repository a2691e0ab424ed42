// Plain stand-in for the Google Mobile Ads SDK's AdMobAdapter; the code only names its class when it
// adds network extras to a request, which the stand-in ignores.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
