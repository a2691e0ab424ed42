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
 * Intro screen with eight category check boxes, an action button and an optional native ad area.
 * The binding field is set in onCreateView, and any member that reads it before then throws.
 */
public final class SelectCategoryFragment extends BaseFragment {
    public FragmentSelectCategoryBinding binding;
    public PreferenceStore selectionHelper;


    public BackPressAction onBackPressedCallback;

    /**
     * Returns the binding, or throws the uninitialized-property exception if onCreateView has not
     * run yet. The throw null after that call only gives the compiler an end to the method.
     */
    private FragmentSelectCategoryBinding getBinding() {
        FragmentSelectCategoryBinding fragmentIntroBinding = this.binding;
        if (fragmentIntroBinding != null) {
            return fragmentIntroBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    // Walks the category boxes in order; the outcome is not acted on.
    public final void checkSelection() {

        // The field is read again before each box, so every step fails the same way if the binding
        // was never set.
        FragmentSelectCategoryBinding fragmentIntroBinding = this.binding;
        if (fragmentIntroBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Stops at the first checked box. Boxes after it are not read once one is found checked.
        if (((CheckBox) fragmentIntroBinding.firstCategoryBox).isChecked()) {
            return;
        }
        FragmentSelectCategoryBinding fragmentIntroBinding2 = this.binding;
        if (fragmentIntroBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (((CheckBox) fragmentIntroBinding2.secondCategoryBox).isChecked()) {
            return;
        }
        FragmentSelectCategoryBinding fragmentIntroBinding3 = this.binding;
        if (fragmentIntroBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (((CheckBox) fragmentIntroBinding3.thirdCategoryBox).isChecked()) {
            return;
        }
        FragmentSelectCategoryBinding fragmentIntroBinding4 = this.binding;
        if (fragmentIntroBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (((CheckBox) fragmentIntroBinding4.fourthCategoryBox).isChecked()) {
            return;
        }
        FragmentSelectCategoryBinding fragmentIntroBinding5 = this.binding;
        if (fragmentIntroBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (((CheckBox) fragmentIntroBinding5.fifthCategoryBox).isChecked()) {
            return;
        }
        FragmentSelectCategoryBinding fragmentIntroBinding6 = this.binding;
        if (fragmentIntroBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (((CheckBox) fragmentIntroBinding6.sixthCategoryBox).isChecked()) {
            return;
        }
        FragmentSelectCategoryBinding fragmentIntroBinding7 = this.binding;
        if (fragmentIntroBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (((CheckBox) fragmentIntroBinding7.seventhCategoryBox).isChecked()) {
            return;
        }
        FragmentSelectCategoryBinding fragmentIntroBinding8 = this.binding;
        if (fragmentIntroBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((CheckBox) fragmentIntroBinding8.eighthCategoryBox).isChecked();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and not attached. The fragment manager adds the returned root to
        // the container itself.
        View inflate = getLayoutInflater().inflate(2131558488, null, false);
        // i always holds the ID of the view being looked up. When a lookup returns null, the
        // exception below names that exact view.
        int i = 2131361962;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, 2131361962);
        if (checkBox != null) {
            i = 2131361963;
            CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(inflate, 2131361963);
            if (checkBox2 != null) {
                i = 2131361964;
                CheckBox checkBox3 = (CheckBox) ViewBindings.findChildViewById(inflate, 2131361964);
                if (checkBox3 != null) {
                    i = 2131361965;
                    CheckBox checkBox4 = (CheckBox) ViewBindings.findChildViewById(inflate, 2131361965);
                    if (checkBox4 != null) {
                        i = 2131361966;
                        CheckBox checkBox5 = (CheckBox) ViewBindings.findChildViewById(inflate, 2131361966);
                        if (checkBox5 != null) {
                            i = 2131361967;
                            CheckBox checkBox6 = (CheckBox) ViewBindings.findChildViewById(inflate, 2131361967);
                            if (checkBox6 != null) {
                                i = 2131361968;
                                CheckBox checkBox7 = (CheckBox) ViewBindings.findChildViewById(inflate, 2131361968);
                                if (checkBox7 != null) {
                                    i = 2131361969;
                                    CheckBox checkBox8 = (CheckBox) ViewBindings.findChildViewById(inflate, 2131361969);
                                    if (checkBox8 != null) {
                                        i = 2131361996;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131361996);
                                        if (constraintLayout != null) {
                                            i = 2131362152;
                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362152);
                                            if (frameLayout != null) {
                                                i = 2131362664;
                                                // The scroll view, the linear layout and the last
                                                // text view are only checked for presence. They are
                                                // not kept in the binding.
                                                if (((ScrollView) ViewBindings.findChildViewById(inflate, 2131362664)) != null) {
                                                    i = 2131362789;
                                                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362789)) != null) {
                                                        i = 2131362852;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362852);
                                                        if (textView != null) {
                                                            i = 2131362858;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362858);
                                                            if (textView2 != null) {
                                                                i = 2131362884;
                                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131362884)) != null) {
                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                                                    // The binding is assigned only after every required
                                                                    // view has been found. If any view is missing, the
                                                                    // binding stays unset and the method throws instead.
                                                                    this.binding = new FragmentSelectCategoryBinding(constraintLayout2, checkBox, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, constraintLayout, frameLayout, textView, textView2);
                                                                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
                                                                    return constraintLayout2;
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
        // Reached only when a lookup returned null, with i still holding that view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        selectionHelper = new PreferenceStore(requireContext());

        // When the flag is off, the ad container is hidden. When it is on but no activity is
        // attached, no ad is loaded and the container keeps its layout visibility.
        boolean isSVAd = AppUtils.adEnabledC;
        if (isSVAd){
            FragmentActivity activity = getActivity();
            if (activity!=null){
                NativeAdSection nativeAdSectionS = new NativeAdSection(activity);
                nativeAdSectionS.loadAd(AppUtils.adUnitIdLowerW,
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

        // The callback is registered against the view lifecycle owner, so the dispatcher drops it
        // when this view is destroyed, and a recreated view registers a new one. Nothing is
        // registered when no activity or dispatcher is available.
        onBackPressedCallback = new BackPressAction(this, 23);
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "getViewLifecycleOwner(...)");
                BackPressAction onBackPressedCallback = this.onBackPressedCallback;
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
