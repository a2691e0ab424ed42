/*
 * Shows a screen whose only wired control is a back image, which goes to ClickActionListener with
 * code 9. A BackPressAction with code 22 handles system back presses. onCreateView inflates the
 * layout, requires the back image and one LinearLayout, and keeps the root and back image in
 * PrivateFolderBinding. onViewCreated needs that binding and throws
 * UninitializedPropertyAccessException if it was never set.
 */
package com.cytadex.videodownloader.fragmentUi.privateFolder;

import kotlin.jvm.internal.Intrinsics;
import app.trending.BackPressAction;
import app.trending.ClickActionListener;

import holder.PrivateFolderBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.FragmentActivity;
import androidx.activity.OnBackPressedDispatcher;
import base.BaseFragment;

public final class PrivateFolderFragment extends BaseFragment {
    /**
     * Set only in onCreateView, after both required views are found.
     */
    public PrivateFolderBinding binding;

    public BackPressAction onBackPressedCallback;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        PrivateFolderBinding currentBinding = binding;
        if (currentBinding != null) {
            currentBinding.imgBack.setOnClickListener(new ClickActionListener(this, 9));
            // Registered against the view lifecycle owner, so it is removed when the view is
            // destroyed and a new one is added on the next onViewCreated.
            this.onBackPressedCallback = new BackPressAction(this, 22);

            FragmentActivity activity = getActivity();
            // With no activity or no dispatcher, the system back button is not intercepted and the
            // method returns quietly.
            if (activity != null) {
                OnBackPressedDispatcher ofd = activity.getOnBackPressedDispatcher();
                if (ofd != null) {
                    ofd.addCallback(getViewLifecycleOwner(), this.onBackPressedCallback);
                    return;
                }
                return;
            }
            return;
        }
        // Reached only if onCreateView did not assign binding before this call.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent. The container argument is unused, and the fragment manager
        // attaches the returned root.
        View rootView = getLayoutInflater().inflate(2131558487, null, false);
        int missingId = 2131362220;
        ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, 2131362220);
        if (imgBack != null) {
            missingId = 2131362789;
            // Only checked for presence; PrivateFolderBinding keeps just the root and imgBack.
            if (((LinearLayout) ViewBindings.findChildViewById(rootView, 2131362789)) != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                this.binding = new PrivateFolderBinding(constraintLayout, imgBack);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                return constraintLayout;
            }
        }
        // missingId names whichever of the two required views was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
