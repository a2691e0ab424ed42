// Plain stand-in for the Google Mobile Ads SDK's AdView: a banner view (see BaseAdView).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

public final class AdView extends BaseAdView {
    public AdView(@NonNull Context context) {
        super(context, null);
    }

    public AdView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }
}
