/*
 * Holds the bookmark screen's views: the header buttons, the title and the list. inflate builds it
 * from fragment_bookmark and the constructor finds each view by id.
 */
package com.cytadex.videodownloader.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cytadex.videodownloader.R;

/** Binding of fragment_bookmark (the bookmark screen). */
public final class FragmentBookmarkBinding implements ViewBinding {
    /**
     * The root is a LinearLayout. Inflating a layout whose root is another type fails in inflate's
     * cast.
     */
    public final LinearLayout root;
    public final ImageView btnBack;
    public final ImageView btnDelete;
    public final ImageView btnSelectAll;
    public final RecyclerView listRecyclerView;
    /**
     * The header title. During selection it shows the number of selected rows.
     */
    public final TextView tvTitle;

    /**
     * The constructor is private, so inflate is the only way to build this binding. Missing ids
     * leave their fields null.
     */
    private FragmentBookmarkBinding(LinearLayout root) {
        this.root = root;
        btnBack = root.findViewById(R.id.btnBack);
        btnDelete = root.findViewById(R.id.btnDelete);
        btnSelectAll = root.findViewById(R.id.btnSelectAll);
        listRecyclerView = root.findViewById(R.id.listRecyclerView);
        tvTitle = root.findViewById(R.id.tvTitle);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentBookmarkBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached. The fragment returns the root
        // from onCreateView, and the container then attaches it.
        return new FragmentBookmarkBinding((LinearLayout) inflater.inflate(R.layout.fragment_bookmark, null, false));
    }
}
