/*
 * Shows a screen of eight category check boxes, an action button and an optional native ad.
 * onCreateView inflates the layout, finds every required child view and builds the binding.
 * onViewCreated then reads that binding to load or hide the ad, attach a listener to the button
 * and to each box, and register a back-press callback. The binding field is the state every method
 * shares, so getBinding and checkSelection only work after onCreateView has set it. Each box's
 * CheckedChangeListener gets this fragment and that box's index, from 0 for the first box to 7 for
 * the eighth.
 */
package com.cytadex.videodownloader.fragmentUi.selectCategory;

import app.trending.BackPressAction;

import kotlin.jvm.internal.Intrinsics;

import app.graphics.FragmentSelectCategoryBinding;

import app.ads.NativeAdSection;

import app.core.AppUtils;

import app.trending.ClickActionListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;

import prefs.PreferenceStore;
import base.BaseFragment;
import app.category.CheckedChangeListener;

/**
 * All state lives in three public fields that are filled in while the view is created, not in a
 * constructor.
 */
public final class SelectCategoryFragment extends BaseFragment {
    /**
     * Set only by onCreateView; until then it is null, and each guarded read throws
     * UninitializedPropertyAccessException through Intrinsics.
     */
    public FragmentSelectCategoryBinding binding;
    /**
     * Built again from requireContext() on each onViewCreated, so a recreated view gets a new
     * store; requireContext throws if the fragment is not attached.
     */
    public PreferenceStore sharePref;


    /**
     * Replaced on every onViewCreated and registered with the activity's dispatcher against the
     * view's lifecycle.
     */
    public BackPressAction onBackPressedCallback;

    /**
     * Returns the binding or throws. The throw null is never reached, because the Intrinsics call
     * always throws first; it keeps every path ending in a return or a throw.
     */
    private FragmentSelectCategoryBinding getBinding() {
        FragmentSelectCategoryBinding categoryBinding = this.binding;
        if (categoryBinding != null) {
            return categoryBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    // Walks the category boxes in order; the outcome is not acted on.
    public final void checkSelection() {

        // Each of the eight steps re-reads the field and throws if it is still null, so a call
        // made before onCreateView fails on the first step.
        FragmentSelectCategoryBinding categoryBinding = this.binding;
        if (categoryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Stops at the first checked box. For example, with only the third box checked, the first
        // two reads are false, the third returns, and the last five boxes are never read.
        if (((CheckBox) categoryBinding.firstCategoryBox).isChecked()) {
            return;
        }
        FragmentSelectCategoryBinding categoryBinding2 = this.binding;
        if (categoryBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (((CheckBox) categoryBinding2.secondCategoryBox).isChecked()) {
            return;
        }
        FragmentSelectCategoryBinding categoryBinding3 = this.binding;
        if (categoryBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (((CheckBox) categoryBinding3.thirdCategoryBox).isChecked()) {
            return;
        }
        FragmentSelectCategoryBinding categoryBinding4 = this.binding;
        if (categoryBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (((CheckBox) categoryBinding4.fourthCategoryBox).isChecked()) {
            return;
        }
        FragmentSelectCategoryBinding categoryBinding5 = this.binding;
        if (categoryBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (((CheckBox) categoryBinding5.fifthCategoryBox).isChecked()) {
            return;
        }
        FragmentSelectCategoryBinding categoryBinding6 = this.binding;
        if (categoryBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (((CheckBox) categoryBinding6.sixthCategoryBox).isChecked()) {
            return;
        }
        FragmentSelectCategoryBinding categoryBinding7 = this.binding;
        if (categoryBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (((CheckBox) categoryBinding7.seventhCategoryBox).isChecked()) {
            return;
        }
        FragmentSelectCategoryBinding categoryBinding8 = this.binding;
        if (categoryBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((CheckBox) categoryBinding8.eighthCategoryBox).isChecked();
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the fragment manager, not this call,
     * adds the returned view to the container.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fails at once on a null inflater, although the layout is inflated through
        // getLayoutInflater() rather than through this argument.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = getLayoutInflater().inflate(2131558488, null, false);
        // missingId always holds the ID of the view being looked up. When a lookup returns null, the
        // exception below names that exact view.
        int missingId = 2131361962;
        // Each lookup runs only if the one before it found its view, so the chain stops at the
        // first missing ID and falls through to the throw at the end.
        CheckBox firstCategoryBox = (CheckBox) ViewBindings.findChildViewById(rootView, 2131361962);
        if (firstCategoryBox != null) {
            missingId = 2131361963;
            CheckBox secondCategoryBox = (CheckBox) ViewBindings.findChildViewById(rootView, 2131361963);
            if (secondCategoryBox != null) {
                missingId = 2131361964;
                CheckBox thirdCategoryBox = (CheckBox) ViewBindings.findChildViewById(rootView, 2131361964);
                if (thirdCategoryBox != null) {
                    missingId = 2131361965;
                    CheckBox fourthCategoryBox = (CheckBox) ViewBindings.findChildViewById(rootView, 2131361965);
                    if (fourthCategoryBox != null) {
                        missingId = 2131361966;
                        CheckBox fifthCategoryBox = (CheckBox) ViewBindings.findChildViewById(rootView, 2131361966);
                        if (fifthCategoryBox != null) {
                            missingId = 2131361967;
                            CheckBox sixthCategoryBox = (CheckBox) ViewBindings.findChildViewById(rootView, 2131361967);
                            if (sixthCategoryBox != null) {
                                missingId = 2131361968;
                                CheckBox seventhCategoryBox = (CheckBox) ViewBindings.findChildViewById(rootView, 2131361968);
                                if (seventhCategoryBox != null) {
                                    missingId = 2131361969;
                                    CheckBox eighthCategoryBox = (CheckBox) ViewBindings.findChildViewById(rootView, 2131361969);
                                    if (eighthCategoryBox != null) {
                                        missingId = 2131361996;
                                        ConstraintLayout adContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361996);
                                        if (adContainer != null) {
                                            missingId = 2131362152;
                                            FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362152);
                                            if (adFrame != null) {
                                                missingId = 2131362664;
                                                // The scroll view, the linear layout on the next
                                                // step and the last text view are only checked for
                                                // presence; none of the three is passed to the
                                                // binding.
                                                if (((ScrollView) ViewBindings.findChildViewById(rootView, 2131362664)) != null) {
                                                    missingId = 2131362789;
                                                    if (((LinearLayout) ViewBindings.findChildViewById(rootView, 2131362789)) != null) {
                                                        missingId = 2131362852;
                                                        TextView adLoadingText = (TextView) ViewBindings.findChildViewById(rootView, 2131362852);
                                                        if (adLoadingText != null) {
                                                            missingId = 2131362858;
                                                            TextView actionButton = (TextView) ViewBindings.findChildViewById(rootView, 2131362858);
                                                            if (actionButton != null) {
                                                                missingId = 2131362884;
                                                                if (((TextView) ViewBindings.findChildViewById(rootView, 2131362884)) != null) {
                                                                    // The layout's root must be a ConstraintLayout; any
                                                                    // other root type fails here with a
                                                                    // ClassCastException.
                                                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                                                    // Arguments go in this order: the root, the eight
                                                                    // boxes, then the ad container, ad frame, loading
                                                                    // text and action button. getBinding, checkSelection
                                                                    // and onViewCreated read these fields.
                                                                    this.binding = new FragmentSelectCategoryBinding(root, firstCategoryBox, secondCategoryBox, thirdCategoryBox, fourthCategoryBox, fifthCategoryBox, sixthCategoryBox, seventhCategoryBox, eighthCategoryBox, adContainer, adFrame, adLoadingText, actionButton);
                                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                    return root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with missingId still holding that view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Runs after onCreateView has returned a view, so the binding is set and every getBinding call
     * below returns it instead of throwing.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The store is created here, so code that reads sharePref sees null until the first view
        // has been created.
        sharePref = new PreferenceStore(requireContext());

        // If the flag is set but there is no host activity, neither branch changes the ad
        // container, and it keeps the visibility from the layout.
        boolean showCategoryAd = AppUtils.adEnabledC;
        if (showCategoryAd){
            FragmentActivity activity = getActivity();
            if (activity!=null){
                NativeAdSection nativeAdSection = new NativeAdSection(activity);
                // Hands NativeAdSection the loading text, frame and container from the binding,
                // together with values from AppUtils and the label "category"; how the ad fills
                // those views is decided inside NativeAdSection.
                nativeAdSection.loadAd(AppUtils.adUnitIdLowerW,
                        (TextView) getBinding().adLoadingText,
                        AppUtils.sectionIdP,
                        AppUtils.accentColorP,
                        AppUtils.backgroundColorC,
                        (FrameLayout) getBinding().adFrame,
                        (ConstraintLayout) getBinding().adContainer,
                        "category"
                );
            }
        }
        else {
            ((ConstraintLayout) getBinding().adContainer).setVisibility(View.GONE);
        }

        ((TextView) getBinding().actionButton).setOnClickListener(new ClickActionListener(this, 10));

        ((CheckBox) getBinding().firstCategoryBox).setOnCheckedChangeListener(new CheckedChangeListener(this, 0));

        ((CheckBox) getBinding().secondCategoryBox).setOnCheckedChangeListener(new CheckedChangeListener(this, 1));

        ((CheckBox) getBinding().thirdCategoryBox).setOnCheckedChangeListener(new CheckedChangeListener(this, 2));

        ((CheckBox) getBinding().fourthCategoryBox).setOnCheckedChangeListener(new CheckedChangeListener(this, 3));

        ((CheckBox) getBinding().fifthCategoryBox).setOnCheckedChangeListener(new CheckedChangeListener(this, 4));

        ((CheckBox) getBinding().sixthCategoryBox).setOnCheckedChangeListener(new CheckedChangeListener(this, 5));

        ((CheckBox) getBinding().seventhCategoryBox).setOnCheckedChangeListener(new CheckedChangeListener(this, 6));

        ((CheckBox) getBinding().eighthCategoryBox).setOnCheckedChangeListener(new CheckedChangeListener(this, 7));

        // A new callback is made on each view creation. Because it is registered against
        // getViewLifecycleOwner, the dispatcher drops it when this view is destroyed, so a
        // recreated view does not leave an earlier callback behind.
        onBackPressedCallback = new BackPressAction(this, 23);
        // getActivity() returns null once the fragment is detached; in that case the callback is
        // created but never registered.
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "getViewLifecycleOwner(...)");
                BackPressAction onBackPressedCallback = this.onBackPressedCallback;
                // On this path the field was assigned a few steps above, so the check passes; the
                // else branch throws the same way getBinding does.
                if (onBackPressedCallback != null) {
                    onBackPressedDispatcher.addCallback(lifecycleOwner, onBackPressedCallback);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onBackPressedCallback");
                    throw null;
                }
            }
        }
    }
}
