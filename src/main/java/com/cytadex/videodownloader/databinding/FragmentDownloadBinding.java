/*
 * Holds the views of the downloads tab as fields, each looked up once by id, so callers never
 * search the tree again. inflate is the only way to get one, because the constructor is private.
 * It inflates the layout and hands the root to the constructor, which fills every field from that
 * root.
 */
package com.cytadex.videodownloader.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cytadex.videodownloader.R;

/** Binding of fragment_download (the downloads tab). */
public final class FragmentDownloadBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final ImageView emptyImage;
    public final ConstraintLayout adLayout;
    public final TextView adTextView;
    public final FrameLayout adFrame;

    /**
     * Every lookup runs against the root given here, so an id the layout does not contain leaves
     * its field null.
     */
    private FragmentDownloadBinding(ConstraintLayout root) {
        this.root = root;
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyImage = root.findViewById(R.id.emptyImage);
        adLayout = root.findViewById(R.id.adLayout);
        adTextView = root.findViewById(R.id.adTextView);
        adFrame = root.findViewById(R.id.adFrame);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent only supplies layout params when attachToParent is false, and the cast requires the
     * layout's top element to be a ConstraintLayout.
     */
    public static FragmentDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentDownloadBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_download, parent, attachToParent));
    }
}
