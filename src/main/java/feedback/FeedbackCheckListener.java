/*
 * Restyles one of six feedback issue checkboxes whenever its checked state changes. Each listener
 * instance is built with the hosting fragment and an index, and onCheckedChanged uses that index
 * to pick the checkbox from the fragment's binding. A checked box gets an accent background tint
 * with white text, and an unchecked one gets a white tint with black text. The fragment's binding
 * is read on every call, so the listener must only fire while that binding is assigned; otherwise
 * a Kotlin uninitialized-property exception naming "binding" is thrown.
 */
package feedback;

import kotlin.jvm.internal.Intrinsics;

import databinding.FeedbackBinding;

import androidx.core.content.res.ResourcesCompat;

import android.content.res.ColorStateList;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.fragmentUi.feedback.FeedbackFragment;

/**
 * Carries no state beyond its two final fields; all six boxes share this class and differ only in
 * the index each instance is given.
 */
public final class FeedbackCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the checkbox. Values 0 to 4 map to the first through fifth boxes, and every other
     * value, including negatives and anything above 4, falls through to the sixth.
     */
    public final int index;
    /**
     * Host whose binding supplies the checkbox and whose resources supply the colours; the binding
     * is read from it afresh on each change and is never cached here.
     */
    public final FeedbackFragment fragment;

    /**
     * Argument order is fragment first, index second, which is the reverse of the field
     * declaration order.
     */
    public FeedbackCheckListener(FeedbackFragment feedbackFragment, int index) {
        this.index = index;
        this.fragment = feedbackFragment;
    }

    /**
     * The view argument is ignored. The target comes from the index and the fragment's binding,
     * not from the button that fired, so an instance attached to a different box still restyles
     * the box its index names.
     */
    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // Example: index 2 with isChecked true reaches case 2 and gives thirdIssueBox an accent
        // tint with white text; the same instance with isChecked false sets a white tint with
        // black text.
        switch (this.index) {
            case 0: {
                FeedbackFragment host = this.fragment;
                // Tint and text colour always change together so the label stays readable on the
                // new background: white text on accent, black text on white.
                if (isChecked) {
                    // A null binding means the fragment's lateinit property was never assigned;
                    // this is reported by throwing rather than silently skipped.
                    FeedbackBinding feedbackBinding = host.binding;
                    if (feedbackBinding != null) {
                        ((CheckBox) feedbackBinding.firstIssueBox).setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(host.getResources(), R.color.accent, null)));
                        // The binding is fetched and null-checked again before the second write
                        // rather than reused, so each property write has its own guard.
                        FeedbackBinding feedbackBinding2 = host.binding;
                        if (feedbackBinding2 != null) {
                            ((CheckBox) feedbackBinding2.firstIssueBox).setTextColor(ResourcesCompat.getColor(host.getResources(), R.color.white, null));
                        } else {
                            // Intrinsics.throwUninitializedProperty always throws, so the
                            // following throw null is never reached and only tells the compiler
                            // that this branch ends.
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else {
                    // Unchecking restores the default look. Because each branch sets both tint and
                    // text colour, the result depends only on the latest isChecked value and not
                    // on earlier calls.
                    FeedbackBinding feedbackBinding3 = host.binding;
                    if (feedbackBinding3 != null) {
                        ((CheckBox) feedbackBinding3.firstIssueBox).setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(host.getResources(), R.color.white, null)));
                        FeedbackBinding feedbackBinding4 = host.binding;
                        if (feedbackBinding4 != null) {
                            ((CheckBox) feedbackBinding4.firstIssueBox).setTextColor(ResourcesCompat.getColor(host.getResources(), R.color.black, null));
                        } else {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                }
                // Each case returns, so control never falls through into the next box's case.
                return;
            }
            // Same pattern as case 0, applied to secondIssueBox.
            case 1: {
                FeedbackFragment host = this.fragment;
                if (isChecked) {
                    // ResourcesCompat.getColor is given a null theme, so the colour resource is
                    // resolved without theme attributes, once for each state change.
                    FeedbackBinding feedbackBinding5 = host.binding;
                    if (feedbackBinding5 != null) {
                        ((CheckBox) feedbackBinding5.secondIssueBox).setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(host.getResources(), R.color.accent, null)));
                        FeedbackBinding feedbackBinding6 = host.binding;
                        if (feedbackBinding6 != null) {
                            ((CheckBox) feedbackBinding6.secondIssueBox).setTextColor(ResourcesCompat.getColor(host.getResources(), R.color.white, null));
                        } else {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else {
                    FeedbackBinding feedbackBinding7 = host.binding;
                    if (feedbackBinding7 != null) {
                        ((CheckBox) feedbackBinding7.secondIssueBox).setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(host.getResources(), R.color.white, null)));
                        FeedbackBinding feedbackBinding8 = host.binding;
                        if (feedbackBinding8 != null) {
                            ((CheckBox) feedbackBinding8.secondIssueBox).setTextColor(ResourcesCompat.getColor(host.getResources(), R.color.black, null));
                        } else {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                }
                return;
            }
            // Index 2 applies the same colour pairs to thirdIssueBox.
            case 2: {
                FeedbackFragment host = this.fragment;
                if (isChecked) {
                    FeedbackBinding feedbackBinding9 = host.binding;
                    if (feedbackBinding9 != null) {
                        ((CheckBox) feedbackBinding9.thirdIssueBox).setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(host.getResources(), R.color.accent, null)));
                        FeedbackBinding feedbackBinding10 = host.binding;
                        if (feedbackBinding10 != null) {
                            ((CheckBox) feedbackBinding10.thirdIssueBox).setTextColor(ResourcesCompat.getColor(host.getResources(), R.color.white, null));
                        } else {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else {
                    FeedbackBinding feedbackBinding11 = host.binding;
                    if (feedbackBinding11 != null) {
                        ((CheckBox) feedbackBinding11.thirdIssueBox).setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(host.getResources(), R.color.white, null)));
                        FeedbackBinding feedbackBinding12 = host.binding;
                        if (feedbackBinding12 != null) {
                            ((CheckBox) feedbackBinding12.thirdIssueBox).setTextColor(ResourcesCompat.getColor(host.getResources(), R.color.black, null));
                        } else {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                }
                return;
            }
            // Index 3 applies them to fourthIssueBox.
            case 3: {
                FeedbackFragment host = this.fragment;
                if (isChecked) {
                    FeedbackBinding feedbackBinding13 = host.binding;
                    if (feedbackBinding13 != null) {
                        ((CheckBox) feedbackBinding13.fourthIssueBox).setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(host.getResources(), R.color.accent, null)));
                        FeedbackBinding feedbackBinding14 = host.binding;
                        if (feedbackBinding14 != null) {
                            ((CheckBox) feedbackBinding14.fourthIssueBox).setTextColor(ResourcesCompat.getColor(host.getResources(), R.color.white, null));
                        } else {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else {
                    FeedbackBinding feedbackBinding15 = host.binding;
                    if (feedbackBinding15 != null) {
                        ((CheckBox) feedbackBinding15.fourthIssueBox).setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(host.getResources(), R.color.white, null)));
                        FeedbackBinding feedbackBinding16 = host.binding;
                        if (feedbackBinding16 != null) {
                            ((CheckBox) feedbackBinding16.fourthIssueBox).setTextColor(ResourcesCompat.getColor(host.getResources(), R.color.black, null));
                        } else {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                }
                return;
            }
            // Index 4 applies them to fifthIssueBox, the last explicitly numbered case.
            case 4: {
                FeedbackFragment host = this.fragment;
                if (isChecked) {
                    FeedbackBinding feedbackBinding17 = host.binding;
                    if (feedbackBinding17 != null) {
                        ((CheckBox) feedbackBinding17.fifthIssueBox).setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(host.getResources(), R.color.accent, null)));
                        FeedbackBinding feedbackBinding18 = host.binding;
                        if (feedbackBinding18 != null) {
                            ((CheckBox) feedbackBinding18.fifthIssueBox).setTextColor(ResourcesCompat.getColor(host.getResources(), R.color.white, null));
                        } else {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else {
                    FeedbackBinding feedbackBinding19 = host.binding;
                    if (feedbackBinding19 != null) {
                        ((CheckBox) feedbackBinding19.fifthIssueBox).setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(host.getResources(), R.color.white, null)));
                        FeedbackBinding feedbackBinding20 = host.binding;
                        if (feedbackBinding20 != null) {
                            ((CheckBox) feedbackBinding20.fifthIssueBox).setTextColor(ResourcesCompat.getColor(host.getResources(), R.color.black, null));
                        } else {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                }
                return;
            }
            // Handles every index outside 0 to 4, so 5, 7 or -1 all restyle sixthIssueBox.
            default: {
                FeedbackFragment host = this.fragment;
                if (isChecked) {
                    FeedbackBinding feedbackBinding21 = host.binding;
                    if (feedbackBinding21 != null) {
                        ((CheckBox) feedbackBinding21.sixthIssueBox).setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(host.getResources(), R.color.accent, null)));
                        FeedbackBinding feedbackBinding22 = host.binding;
                        if (feedbackBinding22 != null) {
                            ((CheckBox) feedbackBinding22.sixthIssueBox).setTextColor(ResourcesCompat.getColor(host.getResources(), R.color.white, null));
                        } else {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else {
                    // Resetting mirrors the other cases: white tint and black text.
                    FeedbackBinding feedbackBinding23 = host.binding;
                    if (feedbackBinding23 != null) {
                        ((CheckBox) feedbackBinding23.sixthIssueBox).setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(host.getResources(), R.color.white, null)));
                        FeedbackBinding feedbackBinding24 = host.binding;
                        if (feedbackBinding24 != null) {
                            ((CheckBox) feedbackBinding24.sixthIssueBox).setTextColor(ResourcesCompat.getColor(host.getResources(), R.color.black, null));
                        } else {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                }
                return;
            }
        }
    }
}
