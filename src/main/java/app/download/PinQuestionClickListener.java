/*
 * One click handler drives the PIN security-question screen, with the action code fixing what a
 * click does. Codes 0 to 2 come from the rows of a popup that code 4 builds and set the displayed
 * question; code 3 forwards to the fragment's back handler; any other code submits. Submitting
 * either saves three answers together with a new PIN when no PIN is stored yet, or checks one
 * answer against its saved value and, on a match, clears everything stored. The displayed question
 * text is the only state that links the popup choice to which saved answer gets checked, and the
 * popup itself lives in the shared LanguageList.pinPopup field.
 */
package app.download;

import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import prefs.PreferenceStore;
import app.databinding.FragmentPinQuestionBinding;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavOptions;

import app.trending.BackPressAction;

import app.util.LanguageList;

import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.fragmentUi.privateFolder.PinQuestionFragment;

public final class PinQuestionClickListener  implements View.OnClickListener{
    /**
     * 0, 1 and 2 select a question, 3 goes back, 4 opens the question popup, and every other value
     * submits the form.
     */
    public final int action;

    public final PinQuestionFragment pinFragment;

    public PinQuestionClickListener(PinQuestionFragment pinFragment, int action) {
        this.action = action;
        this.pinFragment = pinFragment;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            // Cases 0 to 2 differ only in the string resource shown; the submit branch compares
            // questionText with the case 0 and case 1 resources, so changing a resource here
            // without changing it there sends the check to the wrong saved answer.
            case 0:
                PopupWindow popupWindow = LanguageList.pinPopup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                PinQuestionFragment pinQuestionFragment = this.pinFragment;
                FragmentPinQuestionBinding feedbackBinding = pinQuestionFragment.binding;
                if (feedbackBinding != null) {
                    ((TextView) feedbackBinding.questionText).setText(pinQuestionFragment.getString(2132017847));
                    return;
                } else {
                    // With binding not yet set this throws UninitializedPropertyAccessException,
                    // so the throw null after it is never reached; the same pattern repeats at
                    // every binding access below.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                PopupWindow popupWindow2 = LanguageList.pinPopup;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                }
                PinQuestionFragment pinQuestionFragment2 = this.pinFragment;
                FragmentPinQuestionBinding feedbackBinding2 = pinQuestionFragment2.binding;
                if (feedbackBinding2 != null) {
                    ((TextView) feedbackBinding2.questionText).setText(pinQuestionFragment2.getString(2132017848));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // The case 2 string is never compared on submit; it reaches the third-answer check
            // because it matches neither of the other two.
            case 2:
                PopupWindow popupWindow3 = LanguageList.pinPopup;
                if (popupWindow3 != null) {
                    popupWindow3.dismiss();
                }
                PinQuestionFragment pinQuestionFragment3 = this.pinFragment;
                FragmentPinQuestionBinding feedbackBinding3 = pinQuestionFragment3.binding;
                if (feedbackBinding3 != null) {
                    ((TextView) feedbackBinding3.questionText).setText(pinQuestionFragment3.getString(2132017846));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                // Throws UninitializedPropertyAccessException if the fragment has not set its back
                // callback yet.
                BackPressAction backPressAction = this.pinFragment.onBackPressedCallback;
                if (backPressAction != null) {
                    backPressAction.handleBack();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onBackPressedCallback");
                    throw null;
                }
            case 4:
                PinQuestionFragment pinQuestionFragment4 = this.pinFragment;
                // With no host activity the click is ignored; the cast below assumes the host is
                // MainActivity and throws ClassCastException otherwise.
                FragmentActivity activity = pinQuestionFragment4.getActivity();
                if (activity != null) {
                    // A null view throws here, because the clicked view is the anchor the popup is
                    // positioned against.
                    Intrinsics.checkNotNull(view);
                    // Dismissed before the shared field is reassigned below, so a previous popup
                    // is not left on screen under the new one.
                    PopupWindow popupWindow4 = LanguageList.pinPopup;
                    if (popupWindow4 != null) {
                        popupWindow4.dismiss();
                    }
                    MainActivity mainActivity = (MainActivity) activity;
                    View root = mainActivity.getLayoutInflater().inflate(2131558647, null, false);
                    // missingViewId always holds the id of the lookup in progress (one, then
                    // three, then two), so a failed lookup is reported by the right name: if
                    // question_three is not found, the exception message carries question_three's
                    // resource name.
                    int missingViewId = R.id.question_one;
                    TextView questionOne = (TextView) ViewBindings.findChildViewById(root, R.id.question_one);
                    if (questionOne != null) {
                        missingViewId = R.id.question_three;
                        TextView questionThree = (TextView) ViewBindings.findChildViewById(root, R.id.question_three);
                        if (questionThree != null) {
                            missingViewId = R.id.question_two;
                            TextView questionTwo = (TextView) ViewBindings.findChildViewById(root, R.id.question_two);
                            if (questionTwo != null) {
                                CardView viewToShow = (CardView) root;
                                // The root CardView is wrapped in a focusable popup sized to its
                                // content (-2 is WRAP_CONTENT for width and height) and stored in
                                // the shared field, where cases 0 to 2 later dismiss it.
                                LanguageList.pinPopup = new PopupWindow(viewToShow, -2, -2, true);
                                // Each setter re-reads the shared field and null-checks it, even
                                // though it was assigned just above.
                                PopupWindow popupWindow5 = LanguageList.pinPopup;
                                if (popupWindow5 != null) {
                                    popupWindow5.setBackgroundDrawable(null);
                                }
                                PopupWindow popupWindow6 = LanguageList.pinPopup;
                                if (popupWindow6 != null) {
                                    popupWindow6.setClippingEnabled(true);
                                }
                                PopupWindow popupWindow7 = LanguageList.pinPopup;
                                if (popupWindow7 != null) {
                                    popupWindow7.setFocusable(true);
                                }
                                PopupWindow popupWindow8 = LanguageList.pinPopup;
                                if (popupWindow8 != null) {
                                    popupWindow8.setTouchable(true);
                                }
                                PopupWindow popupWindow9 = LanguageList.pinPopup;
                                if (popupWindow9 != null) {
                                    popupWindow9.setOutsideTouchable(true);
                                }
                                PopupWindow popupWindow10 = LanguageList.pinPopup;
                                if (popupWindow10 != null) {
                                    popupWindow10.setElevation(50.0f);
                                }
                                Intrinsics.checkNotNullExpressionValue(viewToShow, "getRoot(...)");
                                // Only the second element of the computed location is used, as the
                                // vertical offset below the anchor.
                                int[] location = LanguageList.getPopupLocation(view, viewToShow, mainActivity);
                                PopupWindow popupWindow11 = LanguageList.pinPopup;
                                if (popupWindow11 != null) {
                                    // The horizontal offset shifts left by dpToPx(110) and right
                                    // by half the anchor width: if dpToPx gives 220 and the anchor
                                    // is 100 px wide, the offset is -220 + 50 = -170 px.
                                    popupWindow11.showAsDropDown(view, (-LanguageList.dpToPx(110.0f, mainActivity)) + (view.getWidth() / 2), location[1]);
                                }
                                // These rows are the only place actions 0 to 2 are created; each
                                // new listener points at the same fragment, so a choice updates
                                // its questionText.
                                questionOne.setOnClickListener(new PinQuestionClickListener(pinQuestionFragment4, 0));
                                questionTwo.setOnClickListener(new PinQuestionClickListener(pinQuestionFragment4, 1));
                                questionThree.setOnClickListener(new PinQuestionClickListener(pinQuestionFragment4, 2));
                                return;
                            }
                        }
                    }
                    // Reached only when one of the three lookups returned null; the message names
                    // the view that was not found.
                    String missingId = root.getResources().getResourceName(missingViewId);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                // Reached only when getActivity returned null.
                return;
            default:
                // Submit. The mode depends on the stored "pin": empty means setup (save three
                // answers and a new pin), non-empty means recovery (check the one selected
                // answer).
                PinQuestionFragment pinQuestionFragment5 = this.pinFragment;
                // Reads go through the raw preferences field cast to SharedPreferences, while
                // writes go through PreferenceStore.putString.
                SharedPreferences sharedPreferences = (SharedPreferences) pinQuestionFragment5.getSharePref().preferences;
                String pin = sharedPreferences.getString("pin", "");
                // A null from the preferences is treated like an empty pin, so setup mode runs.
                if (pin == null) {
                    pin = "";
                }
                if (pin.length() == 0) {
                    FragmentPinQuestionBinding feedbackBinding4 = pinQuestionFragment5.binding;
                    if (feedbackBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable text = ((EditText) feedbackBinding4.questionOne).getText();
                    Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                    // All three answers must be non-empty to save; if any is empty, control falls
                    // out of these nested checks to the error pass below and nothing is written.
                    if (text.length() > 0) {
                        FragmentPinQuestionBinding feedbackBinding5 = pinQuestionFragment5.binding;
                        if (feedbackBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Editable text2 = ((EditText) feedbackBinding5.questionTwo).getText();
                        Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
                        if (text2.length() > 0) {
                            FragmentPinQuestionBinding feedbackBinding6 = pinQuestionFragment5.binding;
                            if (feedbackBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Editable text3 = ((EditText) feedbackBinding6.questionThree).getText();
                            Intrinsics.checkNotNullExpressionValue(text3, "getText(...)");
                            if (text3.length() > 0) {
                                PreferenceStore sharePref = pinQuestionFragment5.getSharePref();
                                FragmentPinQuestionBinding feedbackBinding7 = pinQuestionFragment5.binding;
                                if (feedbackBinding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Answers are saved exactly as typed, without trimming or case
                                // folding, and recovery compares with exact equality, so a saved
                                // "Blue" does not match "blue" or "Blue ".
                                sharePref.putString("pinQuestionOne", ((EditText) feedbackBinding7.questionOne).getText().toString());
                                PreferenceStore sharePref2 = pinQuestionFragment5.getSharePref();
                                FragmentPinQuestionBinding feedbackBinding8 = pinQuestionFragment5.binding;
                                if (feedbackBinding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                sharePref2.putString("pinQuestionTwo", ((EditText) feedbackBinding8.questionTwo).getText().toString());
                                PreferenceStore sharePref3 = pinQuestionFragment5.getSharePref();
                                FragmentPinQuestionBinding feedbackBinding9 = pinQuestionFragment5.binding;
                                if (feedbackBinding9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                sharePref3.putString("pinQuestionThree", ((EditText) feedbackBinding9.questionThree).getText().toString());
                                PreferenceStore sharePref4 = pinQuestionFragment5.getSharePref();
                                // The new pin arrives in the fragment arguments under "pin"; if
                                // absent, an empty string is saved, which leaves the next submit
                                // in setup mode again.
                                BaseBundle arguments = pinQuestionFragment5.getArguments();
                                String newPin = arguments != null ? arguments.getString("pin") : null;
                                if (newPin == null) {
                                    newPin = "";
                                }
                                // In this method the pin is written only after all three answers
                                // have been stored.
                                sharePref4.putString("pin", newPin);
                                // Pops back to the destination id checked just below, inclusive,
                                // with no enter, exit or pop animations (-1); the navigate call
                                // then uses a different id from the one used after a successful
                                // recovery.
                                NavOptions options = new NavOptions(false, false, 2131362616, true, false, -1, -1, -1, -1);
                                NavBackStackEntry currentEntry = NavHostFragment.findNavController(pinQuestionFragment5).getCurrentBackStackEntry();
                                // Navigation happens only while that destination is current;
                                // otherwise the values stay saved and the click ends without
                                // leaving the screen.
                                if (currentEntry != null && currentEntry.getDestination().getId() == 2131362616) {
                                    NavHostFragment.findNavController(pinQuestionFragment5).navigate(2131361885, null, options);
                                    return;
                                }
                                return;
                            }
                        }
                    }
                    // Error pass: each empty field gets the same error string resource and fields
                    // with text are left alone, so if only the second answer is empty, only
                    // questionTwo shows an error.
                    FragmentPinQuestionBinding feedbackBinding10 = pinQuestionFragment5.binding;
                    if (feedbackBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable text4 = ((EditText) feedbackBinding10.questionOne).getText();
                    Intrinsics.checkNotNullExpressionValue(text4, "getText(...)");
                    if (text4.length() == 0) {
                        FragmentPinQuestionBinding feedbackBinding11 = pinQuestionFragment5.binding;
                        if (feedbackBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((EditText) feedbackBinding11.questionOne).setError(pinQuestionFragment5.getString(2132017196));
                    }
                    FragmentPinQuestionBinding feedbackBinding12 = pinQuestionFragment5.binding;
                    if (feedbackBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable text5 = ((EditText) feedbackBinding12.questionTwo).getText();
                    Intrinsics.checkNotNullExpressionValue(text5, "getText(...)");
                    if (text5.length() == 0) {
                        FragmentPinQuestionBinding feedbackBinding13 = pinQuestionFragment5.binding;
                        if (feedbackBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((EditText) feedbackBinding13.questionTwo).setError(pinQuestionFragment5.getString(2132017196));
                    }
                    FragmentPinQuestionBinding feedbackBinding14 = pinQuestionFragment5.binding;
                    if (feedbackBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable text6 = ((EditText) feedbackBinding14.questionThree).getText();
                    Intrinsics.checkNotNullExpressionValue(text6, "getText(...)");
                    // The third field's error ends the click at once; an earlier field's error
                    // just continues to the next check.
                    if (text6.length() == 0) {
                        FragmentPinQuestionBinding feedbackBinding15 = pinQuestionFragment5.binding;
                        if (feedbackBinding15 != null) {
                            ((EditText) feedbackBinding15.questionThree).setError(pinQuestionFragment5.getString(2132017196));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return;
                }
                // Recovery mode: an empty answerInput makes the click do nothing, with no error
                // shown, by falling to the final return.
                FragmentPinQuestionBinding feedbackBinding16 = pinQuestionFragment5.binding;
                if (feedbackBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text7 = ((EditText) feedbackBinding16.answerInput).getText();
                Intrinsics.checkNotNullExpressionValue(text7, "getText(...)");
                if (text7.length() > 0) {
                    // The same pop-up options as in setup, used only after a correct answer.
                    NavOptions options2 = new NavOptions(false, false, 2131362616, true, false, -1, -1, -1, -1);
                    FragmentPinQuestionBinding feedbackBinding17 = pinQuestionFragment5.binding;
                    if (feedbackBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The displayed question picks the saved answer: the case 0 string checks
                    // pinQuestionOne, the case 1 string checks pinQuestionTwo, and any other text,
                    // including whatever the view showed before a choice was made, checks
                    // pinQuestionThree.
                    CharSequence text8 = ((TextView) feedbackBinding17.questionText).getText();
                    if (Intrinsics.areEqual(text8, pinQuestionFragment5.getString(2132017847))) {
                        FragmentPinQuestionBinding feedbackBinding18 = pinQuestionFragment5.binding;
                        if (feedbackBinding18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String answer = ((EditText) feedbackBinding18.answerInput).getText().toString();
                        SharedPreferences sharedPreferences2 = (SharedPreferences) pinQuestionFragment5.getSharePref().preferences;
                        String savedAnswer = sharedPreferences2.getString("pinQuestionOne", "");
                        // Exact, case-sensitive match; a null saved value counts as empty, and
                        // since answerInput is non-empty here, an empty saved answer can never
                        // match.
                        if (Intrinsics.areEqual(answer, savedAnswer != null ? savedAnswer : "")) {
                            NavBackStackEntry currentEntry2 = NavHostFragment.findNavController(pinQuestionFragment5).getCurrentBackStackEntry();
                            // On a match while on the expected destination, all three answers and
                            // the pin are overwritten with empty strings, so the next submit
                            // starts setup mode again; on any other destination nothing is cleared
                            // and no navigation happens.
                            if (currentEntry2 != null && currentEntry2.getDestination().getId() == 2131362616) {
                                pinQuestionFragment5.getSharePref().putString("pinQuestionOne", "");
                                pinQuestionFragment5.getSharePref().putString("pinQuestionTwo", "");
                                pinQuestionFragment5.getSharePref().putString("pinQuestionThree", "");
                                pinQuestionFragment5.getSharePref().putString("pin", "");
                                NavHostFragment.findNavController(pinQuestionFragment5).navigate(2131361884, null, options2);
                                return;
                            }
                            return;
                        }
                        // A wrong answer shows this literal text rather than a string resource,
                        // and nothing stored changes.
                        FragmentPinQuestionBinding feedbackBinding19 = pinQuestionFragment5.binding;
                        if (feedbackBinding19 != null) {
                            ((EditText) feedbackBinding19.answerInput).setError("Invalid Answer");
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else if (Intrinsics.areEqual(text8, pinQuestionFragment5.getString(2132017848))) {
                        FragmentPinQuestionBinding feedbackBinding20 = pinQuestionFragment5.binding;
                        if (feedbackBinding20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String answer2 = ((EditText) feedbackBinding20.answerInput).getText().toString();
                        SharedPreferences sharedPreferences3 = (SharedPreferences) pinQuestionFragment5.getSharePref().preferences;
                        String savedAnswer2 = sharedPreferences3.getString("pinQuestionTwo", "");
                        if (Intrinsics.areEqual(answer2, savedAnswer2 != null ? savedAnswer2 : "")) {
                            NavBackStackEntry currentEntry3 = NavHostFragment.findNavController(pinQuestionFragment5).getCurrentBackStackEntry();
                            if (currentEntry3 != null && currentEntry3.getDestination().getId() == 2131362616) {
                                pinQuestionFragment5.getSharePref().putString("pinQuestionOne", "");
                                pinQuestionFragment5.getSharePref().putString("pinQuestionTwo", "");
                                pinQuestionFragment5.getSharePref().putString("pinQuestionThree", "");
                                pinQuestionFragment5.getSharePref().putString("pin", "");
                                NavHostFragment.findNavController(pinQuestionFragment5).navigate(2131361884, null, options2);
                                return;
                            }
                            return;
                        }
                        FragmentPinQuestionBinding feedbackBinding21 = pinQuestionFragment5.binding;
                        if (feedbackBinding21 != null) {
                            ((EditText) feedbackBinding21.answerInput).setError("Invalid Answer");
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // Fallback for every other question text, checked against pinQuestionThree
                        // with the same flow.
                        FragmentPinQuestionBinding feedbackBinding22 = pinQuestionFragment5.binding;
                        if (feedbackBinding22 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String answer3 = ((EditText) feedbackBinding22.answerInput).getText().toString();
                        SharedPreferences sharedPreferences4 = (SharedPreferences) pinQuestionFragment5.getSharePref().preferences;
                        String savedAnswer3 = sharedPreferences4.getString("pinQuestionThree", "");
                        if (Intrinsics.areEqual(answer3, savedAnswer3 != null ? savedAnswer3 : "")) {
                            NavBackStackEntry currentEntry4 = NavHostFragment.findNavController(pinQuestionFragment5).getCurrentBackStackEntry();
                            if (currentEntry4 != null && currentEntry4.getDestination().getId() == 2131362616) {
                                pinQuestionFragment5.getSharePref().putString("pinQuestionOne", "");
                                pinQuestionFragment5.getSharePref().putString("pinQuestionTwo", "");
                                pinQuestionFragment5.getSharePref().putString("pinQuestionThree", "");
                                pinQuestionFragment5.getSharePref().putString("pin", "");
                                NavHostFragment.findNavController(pinQuestionFragment5).navigate(2131361884, null, options2);
                                return;
                            }
                            return;
                        }
                        FragmentPinQuestionBinding feedbackBinding23 = pinQuestionFragment5.binding;
                        if (feedbackBinding23 != null) {
                            ((EditText) feedbackBinding23.answerInput).setError("Invalid Answer");
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                // Reached when answerInput is empty.
                return;
        }
    }
}
