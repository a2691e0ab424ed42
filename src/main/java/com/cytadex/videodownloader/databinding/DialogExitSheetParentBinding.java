/*
 * Looks up the exit sheet's views by id on an already inflated root and keeps them as fields. The
 * sheet has a native ad area, four menu entries each made of a container, an icon and a label, two
 * row containers, two labels and a cancel view. bind is the only way to build it.
 */
package com.cytadex.videodownloader.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cytadex.videodownloader.R;

/** Binding of dialog_exit_sheet_parent: the exit sheet (native ad, four trending videos, exit). */
public final class DialogExitSheetParentBinding implements ViewBinding {
    /**
     * Fields declared as plain View can hold any view type from the layout. Code that needs a
     * specific type must cast them.
     */
    public final View root;
    public final View frameLayout2;
    public final FrameLayout nativeAdContainer;
    public final ConstraintLayout nativeBackParent;
    /**
     * This text sits in the native ad area.
     */
    public final TextView adBtnSt;
    /**
     * Each menu entry is kept as three views: the clickable container, its icon and its label.
     */
    public final View instagramMenu;
    public final ImageView instagramMenuIcon;
    public final TextView instagramMenuTV;
    public final View twitterMenu;
    public final ImageView twitterMenuIcon;
    public final TextView twitterMenuTV;
    public final View networkMenu;
    public final ImageView networkMenuIcon;
    public final TextView networkMenuTV;
    public final View facebookMenu;
    public final ImageView facebookMenuIcon;
    public final TextView facebookMenuTV;
    /**
     * menuRow1 and row2 are the two containers that hold the menu entries.
     */
    public final View menuRow1;
    public final View row2;
    public final View recentLabel;
    public final View browseLabel;
    /**
     * cancel is the view that closes the sheet.
     */
    public final View cancel;

    /**
     * Each field is found with findViewById. An id the layout lacks leaves its field null without
     * an error, and a typed field whose view has another type throws ClassCastException here.
     */
    private DialogExitSheetParentBinding(View root) {
        this.root = root;
        frameLayout2 = root.findViewById(R.id.frameLayout2);
        nativeAdContainer = root.findViewById(R.id.nativeAdContainer);
        nativeBackParent = root.findViewById(R.id.nativeBackParent);
        adBtnSt = root.findViewById(R.id.adBtnSt);
        instagramMenu = root.findViewById(R.id.instagramMenu);
        instagramMenuIcon = root.findViewById(R.id.instagramMenuIcon);
        instagramMenuTV = root.findViewById(R.id.instagramMenuTV);
        twitterMenu = root.findViewById(R.id.twitterMenu);
        twitterMenuIcon = root.findViewById(R.id.twitterMenuIcon);
        twitterMenuTV = root.findViewById(R.id.twitterMenuTV);
        networkMenu = root.findViewById(R.id.networkMenu);
        networkMenuIcon = root.findViewById(R.id.networkMenuIcon);
        networkMenuTV = root.findViewById(R.id.networkMenuTV);
        facebookMenu = root.findViewById(R.id.facebookMenu);
        facebookMenuIcon = root.findViewById(R.id.facebookMenuIcon);
        facebookMenuTV = root.findViewById(R.id.facebookMenuTV);
        menuRow1 = root.findViewById(R.id.menuRow1);
        row2 = root.findViewById(R.id.row2);
        recentLabel = root.findViewById(R.id.recentLabel);
        browseLabel = root.findViewById(R.id.browseLabel);
        cancel = root.findViewById(R.id.cancel);
    }

    /**
     * The root must already be inflated; bind inflates nothing and attaches nothing.
     */
    public static DialogExitSheetParentBinding bind(View root) {
        return new DialogExitSheetParentBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
