/*
 * Gathers the main screen's views so they can be reached as fields. inflate builds the layout with
 * no parent, looks up each child once by id and passes them all to the constructor, which only
 * stores them. The constructor is public, so code that already holds the views can build a binding
 * directly without inflating. getRoot hands back the top ConstraintLayout as a plain View.
 */
package com.cytadex.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cytadex.videodownloader.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding of fragment_host, the main screen (HostFragment): the top banner section, the tabs'
 * container, the bottom navigation and the floating promo banner.
 */
public final class FragmentHostBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout adContainer;
    public final TextView shimmerText;
    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout fragmentContainer;
    public final BottomNavigationView bottomNav;
    public final FrameLayout bannerContainer;

    public FragmentHostBinding(ConstraintLayout root, ConstraintLayout adContainer, TextView shimmerText, ShimmerFrameLayout shimmerLayout,
            FrameLayout fragmentContainer, BottomNavigationView bottomNav, FrameLayout bannerContainer) {
        this.root = root;
        this.adContainer = adContainer;
        this.shimmerText = shimmerText;
        this.shimmerLayout = shimmerLayout;
        this.fragmentContainer = fragmentContainer;
        this.bottomNav = bottomNav;
        this.bannerContainer = bannerContainer;
    }

    public static FragmentHostBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the tree stays detached until its owner adds it, and the
        // root's own layout attributes from the file are not applied here.
        View root = inflater.inflate(R.layout.fragment_host, null, false);
        // The cast requires a ConstraintLayout at the top of the layout; each lookup fills the
        // constructor argument in the same position, and an id the layout lacks yields a null
        // field.
        return new FragmentHostBinding((ConstraintLayout) root, root.findViewById(R.id.adContainer), root.findViewById(R.id.shimmerText),
                root.findViewById(R.id.shimmerLayout), root.findViewById(R.id.fragmentContainer), root.findViewById(R.id.bottomNav),
                root.findViewById(R.id.bannerContainer));
    }

    /**
     * The return type is View although the stored root is a ConstraintLayout; callers that need
     * the subtype read the root field.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
