/*
 * Wraps the floating promo's views. inflate builds the layout under the given parent and looks up
 * the close control, the banner and the text by id, and the constructor only stores them. Root,
 * close and banner are kept as plain View, so any view type in the layout fits them, but only
 * adText can take text without a cast.
 */
package com.cytadex.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cytadex.videodownloader.R;

/** Binding of layout_home_bottom_ad: the main screen's floating promo with its countdown. */
public final class LayoutHomeBottomAdBinding implements ViewBinding {
    public final View root;
    public final View close;
    public final View banner;
    public final TextView adText;

    public LayoutHomeBottomAdBinding(View root, View close, View banner, TextView adText) {
        this.root = root;
        this.close = close;
        this.banner = banner;
        this.adText = adText;
    }

    public static LayoutHomeBottomAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_home_bottom_ad, parent, attachToParent);
        return new LayoutHomeBottomAdBinding(root, root.findViewById(R.id.close), root.findViewById(R.id.banner), root.findViewById(R.id.adText));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
