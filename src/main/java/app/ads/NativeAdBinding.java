/*
 * Holds the views of a native ad row; root and nativeAdView arrive as separate constructor
 * arguments, so getRoot returns root while ad assets are bound through nativeAdView.
 */
package app.ads;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/** Binding of item_ad (a native ad row of the Video tab), whose root is the NativeAdView. */
public final class NativeAdBinding implements ViewBinding {
    public final NativeAdView root;
    public final NativeAdView nativeAdView;

    public NativeAdBinding(NativeAdView root, NativeAdView nativeAdView) {
        this.root = root;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
