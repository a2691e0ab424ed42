/*
 * Shows one of two panels, depending on whether a non-empty "pin" preference is stored, and gives
 * the back image, the question text and the submit text to PinQuestionClickListener, each with its
 * own code. onCreateView inflates the layout and builds FragmentPinQuestionBinding, throwing a
 * NullPointerException that names the first missing view. onViewCreated then reads the preference
 * through getSharePref, switches the panels and registers a BackPressAction on the view lifecycle.
 * sharePref is filled in onAttach and binding in onCreateView, and both must happen before
 * onViewCreated.
 */
package com.cytadex.videodownloader.fragmentUi.privateFolder;

import kotlin.jvm.internal.Intrinsics;
import app.download.PinQuestionClickListener;
import app.trending.BackPressAction;

import app.databinding.FragmentPinQuestionBinding;

import prefs.PreferenceStore;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.FragmentActivity;
import androidx.activity.OnBackPressedDispatcher;
import base.BaseFragment;

public final class PinQuestionFragment extends BaseFragment {
    /**
     * Set in onCreateView; onViewCreated uses it without a null check.
     */
    public FragmentPinQuestionBinding binding;
    public BackPressAction onBackPressedCallback;
    /**
     * Read through getSharePref, so a missing value fails with an error that names it.
     */
    public PreferenceStore sharePref;

    /**
     * Returns the store set in onAttach. Called any earlier, it throws
     * UninitializedPropertyAccessException naming sharePref, and the throw null after that is
     * never reached.
     */
    public final PreferenceStore getSharePref() {
        PreferenceStore preferenceStore = sharePref;
        if (preferenceStore != null) {
            return preferenceStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharePref");
        throw null;
    }

    // The app's preference store, which the screen's injecting base used to supply
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here, so any call to getSharePref before the fragment is attached fails.
        sharePref = new PreferenceStore(context);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        SharedPreferences prefs = getSharePref().preferences;
        String emptyPin = "";
        String savedPin = prefs.getString("pin", emptyPin);
        // Null is treated like an empty string, so a missing PIN and an empty PIN both select the
        // new-PIN panel.
        if (savedPin == null) {
            savedPin = emptyPin;
        }
        // Exactly one panel is visible, and GONE also frees the hidden panel's space. Example: a
        // stored "" shows newPinLayout; any non-empty value shows existingPinLayout.
        if (savedPin.length() == 0) {
            binding.newPinLayout.setVisibility(View.VISIBLE);
            binding.existingPinLayout.setVisibility(View.GONE);
        } else {
            binding.existingPinLayout.setVisibility(View.VISIBLE);
            binding.newPinLayout.setVisibility(View.GONE);
        }
        // Codes 3, 4 and 5 pick the action inside the shared listener, so each view's behaviour
        // depends on its code.
        binding.imgBack.setOnClickListener(new PinQuestionClickListener(this, 3));
        binding.questionText.setOnClickListener(new PinQuestionClickListener(this, 4));
        binding.txtSubmit.setOnClickListener(new PinQuestionClickListener(this, 5));
        // Code 21 picks what BackPressAction does on a system back press. It is registered against
        // the view lifecycle owner, so it is removed along with the view.
        this.onBackPressedCallback = new BackPressAction(this, 21);
        FragmentActivity fragmentActivity = getActivity();
        // Without an activity or a dispatcher, back presses are not intercepted and no error is
        // raised.
        if (fragmentActivity != null) {
            OnBackPressedDispatcher ofd = fragmentActivity.getOnBackPressedDispatcher();
            if (ofd != null) {
                ofd.addCallback(getViewLifecycleOwner(), this.onBackPressedCallback);
                return;
            }
            return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent. The fragment manager attaches the returned root, and the
        // container argument is unused.
        View rootView = getLayoutInflater().inflate(2131558485, null, false);
        // missingId tracks the id being looked up so the exception names the missing view.
        int missingId = 2131362069;
        EditText etAnswer1 = (EditText) ViewBindings.findChildViewById(rootView, 2131362069);
        if (etAnswer1 != null) {
            missingId = 2131362070;
            EditText etAnswer2 = (EditText) ViewBindings.findChildViewById(rootView, 2131362070);
            if (etAnswer2 != null) {
                missingId = 2131362071;
                EditText etAnswer3 = (EditText) ViewBindings.findChildViewById(rootView, 2131362071);
                if (etAnswer3 != null) {
                    missingId = 2131362072;
                    EditText etAnswer4 = (EditText) ViewBindings.findChildViewById(rootView, 2131362072);
                    if (etAnswer4 != null) {
                        missingId = 2131362219;
                        ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, 2131362219);
                        if (imgBack != null) {
                            missingId = 2131362280;
                            LinearLayout newPinLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362280);
                            if (newPinLayout != null) {
                                missingId = 2131362289;
                                LinearLayout existingPinLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362289);
                                if (existingPinLayout != null) {
                                    missingId = 2131362789;
                                    // Checked only for presence; it is not part of
                                    // FragmentPinQuestionBinding.
                                    if (((LinearLayout) ViewBindings.findChildViewById(rootView, 2131362789)) != null) {
                                        missingId = 2131362829;
                                        TextView txtSubmit = (TextView) ViewBindings.findChildViewById(rootView, 2131362829);
                                        if (txtSubmit != null) {
                                            missingId = 2131362876;
                                            TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131362876);
                                            if (txtTitle != null) {
                                                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                                // The argument order must match the FragmentPinQuestionBinding
                                                // constructor: four answer fields, back, the two
                                                // layouts, submit, title.
                                                this.binding = new FragmentPinQuestionBinding(constraintLayout, etAnswer1, etAnswer2, etAnswer3, etAnswer4, imgBack, newPinLayout, existingPinLayout, txtSubmit, txtTitle);
                                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                                return constraintLayout;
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
        // Reached from any failed lookup, with missingId holding the id that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

}
