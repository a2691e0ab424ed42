// Plain stand-in for the Google Mobile Ads SDK's MediaContent (a native ad's video or image);
// the stand-in's blank ads carry none.
package com.google.android.gms.ads;

public interface MediaContent {
}
