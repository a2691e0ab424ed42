// Plain stand-in for the Google Mobile Ads SDK's ResponseInfo (a LoadAdError constructor argument);
// the stand-in has no ad response to describe.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private ResponseInfo() {
    }
}
