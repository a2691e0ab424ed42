// Plain stand-in for the Google Mobile Ads SDK's AdActivity (the activity full-screen ads run in).
// The stand-in shows no full-screen ad, so it is never started; the code only checks for it.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
