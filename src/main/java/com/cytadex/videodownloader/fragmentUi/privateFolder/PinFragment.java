/*
 * Drives a four-digit PIN entry screen. onCreateView inflates the layout and builds PinBinding by
 * looking up each required view, and throws a NullPointerException naming the first one it cannot
 * find. onViewCreated then reads the stored "pin" preference, shows txtForgot only when a PIN
 * exists, gives each keypad key, the back image and txtForgot to PinClickListener with its own
 * integer code, and registers a back-press callback. addDigit grows enteredDigits and refreshes
 * the dots through updateDots; at four entries it either passes enteredPin on as a new PIN or
 * checks it against the stored one. onAttach fills sharePref and onCreateView fills binding, so
 * both must run before onViewCreated and addDigit.
 */
package com.cytadex.videodownloader.fragmentUi.privateFolder;

import androidx.navigation.fragment.NavHostFragment;

import keypad.PinKeypadBinding;

import kotlin.jvm.internal.Intrinsics;
import app.trending.BackPressAction;

import androidx.core.content.res.ResourcesCompat;

import androidx.core.os.BundleKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.FragmentActivity;
import androidx.activity.OnBackPressedDispatcher;
import java.util.ArrayList;

import kotlin.Pair;

import prefs.PreferenceStore;

import databinding.PinBinding;

import base.BaseFragment;
import pin.PinClickListener;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.NavBackStackEntry;

public final class PinFragment extends BaseFragment {

    /**
     * Holds one entry per accepted key press. Only its size is used here: it picks how many dots
     * are coloured and detects the fourth entry. It is emptied after a wrong PIN.
     */
    public final ArrayList enteredDigits = new ArrayList();
    /**
     * Set by onCreateView; onViewCreated and updateDots use it without a null check, so they must
     * not run before it.
     */
    public PinBinding binding;

    /**
     * This is the value compared with the stored "pin" preference and passed as the navigation
     * argument. This class only reads it, and resets it to empty after a mismatch.
     */
    public String enteredPin = "";
    /**
     * Created in onViewCreated and registered with the view lifecycle owner.
     */
    public BackPressAction onBackPressedCallback;
    /**
     * Created in onAttach; if it is still null when read, an UninitializedPropertyAccessException
     * naming it is thrown.
     */
    public PreferenceStore sharePref;

    // The app's preference store, which the screen's injecting base used to supply
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every later read of the "pin" preference goes through this store, so no other method
        // here may run before onAttach.
        sharePref = new PreferenceStore(context);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        PreferenceStore preferenceStore = sharePref;
        if (preferenceStore != null) {
            SharedPreferences prefs = (SharedPreferences) preferenceStore.preferences;
            String savedPin = "";
            String storedPin = prefs.getString("pin", savedPin);
            // A null from getString is treated as empty, so a missing PIN and an empty PIN behave
            // the same.
            savedPin = storedPin == null ? "" : storedPin;
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so with no saved PIN the forgot
            // text is hidden and also takes up no space.
            if (!savedPin.isEmpty()) {
                ((TextView) binding.txtForgot).setVisibility(0);
            } else {
                ((TextView) binding.txtForgot).setVisibility(8);
            }
            ((ImageView) binding.imgBack).setOnClickListener(new PinClickListener(this, 0));
            ((PinKeypadBinding) binding.keypad).keyOne.setOnClickListener(new PinClickListener(this, 7));
            ((PinKeypadBinding) binding.keypad).keyTwo.setOnClickListener(new PinClickListener(this, 8));
            ((PinKeypadBinding) binding.keypad).keyThree.setOnClickListener(new PinClickListener(this, 9));
            ((PinKeypadBinding) binding.keypad).keyFour.setOnClickListener(new PinClickListener(this, 10));
            ((PinKeypadBinding) binding.keypad).keyFive.setOnClickListener(new PinClickListener(this, 11));
            ((PinKeypadBinding) binding.keypad).keySix.setOnClickListener(new PinClickListener(this, 12));
            ((PinKeypadBinding) binding.keypad).keySeven.setOnClickListener(new PinClickListener(this, 1));
            ((PinKeypadBinding) binding.keypad).keyEight.setOnClickListener(new PinClickListener(this, 2));
            ((PinKeypadBinding) binding.keypad).keyNine.setOnClickListener(new PinClickListener(this, 3));
            ((PinKeypadBinding) binding.keypad).keyZero.setOnClickListener(new PinClickListener(this, 4));
            ((PinKeypadBinding) binding.keypad).keyBackspace.setOnClickListener(new PinClickListener(this, 5));
            ((TextView) binding.txtForgot).setOnClickListener(new PinClickListener(this, 6));
            // Every key above shares PinClickListener and is told apart only by its integer code,
            // so changing a code changes the action that key fires. The back-press callback is
            // likewise a shared BackPressAction type, selected here by code 20.
            this.onBackPressedCallback = new BackPressAction(this, 20);
            FragmentActivity fragmentActivity = getActivity();
            // With no host activity or no dispatcher, the system back button is simply not
            // intercepted and no error is raised.
            if (fragmentActivity != null) {
                OnBackPressedDispatcher ofd = fragmentActivity.getOnBackPressedDispatcher();
                if (ofd != null) {
                    // Tying the callback to getViewLifecycleOwner rather than to the fragment
                    // removes it when the view is destroyed, so a recreated view does not leave an
                    // older callback registered.
                    ofd.addCallback(getViewLifecycleOwner(), this.onBackPressedCallback);
                }
            }
        } else {
            // Reached only when onAttach has not set sharePref. The call always throws, so the
            // throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("sharePref");
            throw null;
        }
    }

    /**
     * Records one key press and acts when the fourth one arrives. Example: with three entries, a
     * press makes the size 4 and updateDots colours all four dots; then the stored PIN is read. If
     * it is empty, the first-time path runs; otherwise enteredPin is checked against it. A fifth
     * press gives size 5, which updateDots ignores and which the size-4 check skips.
     */
    public final void addDigit() {
        // Only the list size matters, so the same marker value is stored for every press.
        Integer digit = Integer.valueOf(1);
        ArrayList digits = enteredDigits;
        digits.add(digit);
        updateDots(digits.size());
        // Shared by both uninitialized-property errors below.
        String propertyName = "sharePref";
        // A full PIN either gets saved for the first time or is checked against the stored one
        if (digits.size() == 4) {
            // The arguments follow the AndroidX NavOptions constructor order: no singleTop, no
            // restoreState, pop up to destination 2131362615 inclusive without saving its state,
            // and -1 for all four animations. As a result, 2131362615 itself leaves the back stack
            // on either navigation below.
            NavOptions navOptions = new NavOptions(false, false, 2131362615, true, false, -1, -1, -1, -1);
            PreferenceStore preferenceStore = sharePref;
            if (preferenceStore != null) {
                SharedPreferences prefs = (SharedPreferences) preferenceStore.preferences;
                String emptyPin = "";
                String savedPin = prefs.getString("pin", emptyPin);
                if (savedPin == null) {
                    savedPin = emptyPin;
                }
                // No PIN is saved yet, so the entered PIN is not stored here; it is passed to
                // destination 2131361882 as the "pin" argument.
                if (savedPin.length() == 0) {
                    NavBackStackEntry backStackEntry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
                    // Navigation happens only while the current destination is 2131362615. Once
                    // the controller has moved on, a repeated call does not navigate a second
                    // time.
                    if (backStackEntry != null && backStackEntry.getDestination().getId() == 2131362615) {
                        NavController navController = NavHostFragment.findNavController(this);
                        Pair[] pairs = new Pair[1];
                        String pin = enteredPin;
                        pairs[0] = new Pair("pin", pin);
                        navController.navigate(2131361882, BundleKt.bundleOf(pairs), navOptions);
                    }
                } else {
                    // The stored PIN is read again from the same preferences, with the same rule
                    // that null means empty.
                    PreferenceStore checkStore = sharePref;
                    if (checkStore != null) {
                        SharedPreferences checkPrefs = (SharedPreferences) checkStore.preferences;
                        String storedPin = checkPrefs.getString("pin", emptyPin);
                        if (storedPin == null) {
                            storedPin = emptyPin;
                        }
                        // This is an exact string comparison. For example, a stored "1234" against
                        // an entered "1243" takes this branch.
                        if (!storedPin.equals(enteredPin)) {
                            // A wrong PIN resets the whole entry. The list and enteredPin are
                            // emptied, and updateDots(0) puts all four dots back to colour
                            // 2131100491 before the short toast appears (0 is Toast.LENGTH_SHORT).
                            digits.clear();
                            emptyPin = "";
                            enteredPin = emptyPin;
                            updateDots(digits.size());
                            Toast.makeText(requireContext(), "Invalid PIN", 0).show();
                        } else {
                            NavBackStackEntry backStackEntry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
                            if (backStackEntry != null && backStackEntry.getDestination().getId() == 2131362615) {
                                // A match navigates to 2131361883 with no arguments, using the
                                // same pop-up options as the first-time path.
                                NavHostFragment.findNavController(this).navigate(2131361883, null, navOptions);
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                        throw null;
                    }
                }
            } else {
                // Same failure as in onViewCreated when sharePref was never set.
                Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                throw null;
            }
        }
    }

    /**
     * Tints dot1 to dot4 so that the first size dots use colour 2131100504 and the rest use
     * 2131100491. Example: size 2 tints dot1 and dot2 with 2131100504, and dot3 and dot4 with
     * 2131100491. Sizes outside 0 to 4 match no case and leave the dots as they were.
     */
    public final void updateDots(int size) {
        switch (size) {
            case 0:
                ((ImageView) binding.dot1).setColorFilter(ResourcesCompat.getColor(getResources(), 2131100491, null));
                ((ImageView) binding.dot2).setColorFilter(ResourcesCompat.getColor(getResources(), 2131100491, null));
                ((ImageView) binding.dot3).setColorFilter(ResourcesCompat.getColor(getResources(), 2131100491, null));
                ((ImageView) binding.dot4).setColorFilter(ResourcesCompat.getColor(getResources(), 2131100491, null));
                break;
            case 1:
                ((ImageView) binding.dot1).setColorFilter(ResourcesCompat.getColor(getResources(), 2131100504, null));
                ((ImageView) binding.dot2).setColorFilter(ResourcesCompat.getColor(getResources(), 2131100491, null));
                ((ImageView) binding.dot3).setColorFilter(ResourcesCompat.getColor(getResources(), 2131100491, null));
                ((ImageView) binding.dot4).setColorFilter(ResourcesCompat.getColor(getResources(), 2131100491, null));
                break;
            case 2:
                ((ImageView) binding.dot1).setColorFilter(ResourcesCompat.getColor(getResources(), 2131100504, null));
                ((ImageView) binding.dot2).setColorFilter(ResourcesCompat.getColor(getResources(), 2131100504, null));
                ((ImageView) binding.dot3).setColorFilter(ResourcesCompat.getColor(getResources(), 2131100491, null));
                ((ImageView) binding.dot4).setColorFilter(ResourcesCompat.getColor(getResources(), 2131100491, null));
                break;
            case 3:
                ((ImageView) binding.dot1).setColorFilter(ResourcesCompat.getColor(getResources(), 2131100504, null));
                ((ImageView) binding.dot2).setColorFilter(ResourcesCompat.getColor(getResources(), 2131100504, null));
                ((ImageView) binding.dot3).setColorFilter(ResourcesCompat.getColor(getResources(), 2131100504, null));
                ((ImageView) binding.dot4).setColorFilter(ResourcesCompat.getColor(getResources(), 2131100491, null));
                break;
            case 4:
                ((ImageView) binding.dot1).setColorFilter(ResourcesCompat.getColor(getResources(), 2131100504, null));
                ((ImageView) binding.dot2).setColorFilter(ResourcesCompat.getColor(getResources(), 2131100504, null));
                ((ImageView) binding.dot3).setColorFilter(ResourcesCompat.getColor(getResources(), 2131100504, null));
                ((ImageView) binding.dot4).setColorFilter(ResourcesCompat.getColor(getResources(), 2131100504, null));
                break;
        }
    }

    /**
     * Resolves each view that PinBinding and PinKeypadBinding need through a chain of nested
     * lookups. The bindings are built and the root returned only when every lookup succeeds.
     * Keypad keys are searched inside the keypad container, and every other view inside the root.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent and not attached. The returned root is added to the container
        // by the fragment manager, and the container argument is not used here.
        View rootView = getLayoutInflater().inflate(2131558484, null, false);
        // missingId always holds the id about to be looked up, so a failed lookup reports the exact
        // missing view by resource name.
        int missingId = 2131362218;
        ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, 2131362218);
        if (imgBack != null) {
            missingId = 2131362246;
            ImageView dotFour = (ImageView) ViewBindings.findChildViewById(rootView, 2131362246);
            if (dotFour != null) {
                missingId = 2131362247;
                ImageView dotOne = (ImageView) ViewBindings.findChildViewById(rootView, 2131362247);
                if (dotOne != null) {
                    missingId = 2131362248;
                    ImageView dotThree = (ImageView) ViewBindings.findChildViewById(rootView, 2131362248);
                    if (dotThree != null) {
                        missingId = 2131362249;
                        ImageView dotTwo = (ImageView) ViewBindings.findChildViewById(rootView, 2131362249);
                        if (dotTwo != null) {
                            missingId = 2131362267;
                            View keypadView = ViewBindings.findChildViewById(rootView, 2131362267);
                            if (keypadView != null) {
                                // Keypad children are looked up inside keypadView, and their ids
                                // are tracked separately in missingKeyId for the same error message.
                                int missingKeyId = 2131362213;
                                ImageView keyBackspace = (ImageView) ViewBindings.findChildViewById(keypadView, 2131362213);
                                if (keyBackspace != null) {
                                    missingKeyId = 2131362833;
                                    TextView keyEight = (TextView) ViewBindings.findChildViewById(keypadView, 2131362833);
                                    if (keyEight != null) {
                                        missingKeyId = 2131362841;
                                        TextView keyFive = (TextView) ViewBindings.findChildViewById(keypadView, 2131362841);
                                        if (keyFive != null) {
                                            missingKeyId = 2131362843;
                                            TextView keyFour = (TextView) ViewBindings.findChildViewById(keypadView, 2131362843);
                                            if (keyFour != null) {
                                                missingKeyId = 2131362859;
                                                TextView keyNine = (TextView) ViewBindings.findChildViewById(keypadView, 2131362859);
                                                if (keyNine != null) {
                                                    missingKeyId = 2131362864;
                                                    TextView keyOne = (TextView) ViewBindings.findChildViewById(keypadView, 2131362864);
                                                    if (keyOne != null) {
                                                        missingKeyId = 2131362886;
                                                        TextView keySeven = (TextView) ViewBindings.findChildViewById(keypadView, 2131362886);
                                                        if (keySeven != null) {
                                                            missingKeyId = 2131362889;
                                                            // Checked only for presence; this keypad view is not
                                                            // passed to PinKeypadBinding.
                                                            if (((TextView) ViewBindings.findChildViewById(keypadView, 2131362889)) != null) {
                                                                missingKeyId = 2131362890;
                                                                TextView keySix = (TextView) ViewBindings.findChildViewById(keypadView, 2131362890);
                                                                if (keySix != null) {
                                                                    missingKeyId = 2131362900;
                                                                    TextView keyThree = (TextView) ViewBindings.findChildViewById(keypadView, 2131362900);
                                                                    if (keyThree != null) {
                                                                        missingKeyId = 2131362907;
                                                                        TextView keyTwo = (TextView) ViewBindings.findChildViewById(keypadView, 2131362907);
                                                                        if (keyTwo != null) {
                                                                            missingKeyId = 2131362913;
                                                                            TextView keyZero = (TextView) ViewBindings.findChildViewById(keypadView, 2131362913);
                                                                            if (keyZero != null) {
                                                                                ConstraintLayout keypadLayout = (ConstraintLayout) keypadView;
                                                                                // The eleven arguments must follow the
                                                                                // PinKeypadBinding constructor order, which here
                                                                                // matches the order in which the keys were looked
                                                                                // up.
                                                                                PinKeypadBinding keypad = new PinKeypadBinding(keyBackspace, keyEight, keyFive, keyFour, keyNine, keyOne, keySeven, keySix, keyThree, keyTwo, keyZero);
                                                                                // Back to root-level lookups, so missingId is used
                                                                                // again from here on.
                                                                                missingId = 2131362287;
                                                                                // This view and the next two are checked only for
                                                                                // presence and are not kept in PinBinding.
                                                                                if (((LinearLayout) ViewBindings.findChildViewById(rootView, 2131362287)) != null) {
                                                                                    missingId = 2131362789;
                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(rootView, 2131362789)) != null) {
                                                                                        missingId = 2131362834;
                                                                                        if (((TextView) ViewBindings.findChildViewById(rootView, 2131362834)) != null) {
                                                                                            missingId = 2131362842;
                                                                                            TextView txtForgot = (TextView) ViewBindings.findChildViewById(rootView, 2131362842);
                                                                                            if (txtForgot != null) {
                                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                                                                                // The argument order must match PinBinding's
                                                                                                // constructor: root, back image, the four dots in
                                                                                                // the order they were looked up, keypad binding,
                                                                                                // forgot text.
                                                                                                this.binding = new PinBinding(constraintLayout, imgBack, dotFour, dotOne, dotThree, dotTwo, keypad, txtForgot);
                                                                                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                                                                                return constraintLayout;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                                // Reached when one of the later top-level views is
                                                                                // missing; missingId names it.
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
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
                                // Reached when a keypad child is missing; its id comes from missingKeyId,
                                // resolved through keypadView.
                                throw new NullPointerException("Missing required view with ID: ".concat(keypadView.getResources().getResourceName(missingKeyId)));
                            }
                        }
                    }
                }
            }
        }
        // Reached when the back image, one of the dots or the keypad container is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
