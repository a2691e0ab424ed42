/*
 * Handles the two buttons of the feedback screen, chosen by the action code given at construction.
 * Action 0 logs a named event through the fragment and hands the back press to the fragment's
 * back-press callback. Any other action logs a submit event and stops with a toast when no issue
 * box is ticked and the description is blank. Otherwise it builds a plain-text report from the
 * ticked boxes' labels and the description, then opens an email chooser with that report as the
 * body. All widget access goes through the fragment's lateinit binding, which must be set before a
 * click arrives.
 */
package feedback;

import app.trending.BackPressAction;

import kotlin.jvm.internal.Intrinsics;

import databinding.FeedbackBinding;

import kotlin.text.StringsKt;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.fragmentUi.feedback.FeedbackFragment;

/**
 * One class serves both buttons. The action value alone decides the path, and the clicked view is
 * not consulted.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    /**
     * 0 means back; every other value, not just 1, means submit.
     */
    public final int action;
    /**
     * Supplies the binding, strings, context, event logging and activity launching for both paths.
     */
    public final FeedbackFragment fragment;

    public FeedbackClickListener(FeedbackFragment feedbackFragment, int action) {
        this.action = action;
        this.fragment = feedbackFragment;
    }

    /**
     * Ends after the back handler runs, after the blank-input toast, or after the chooser launch
     * attempt. It throws if the binding or the back callback was never assigned.
     */
    @Override
    public final void onClick(View it) {
        // Final email text. Both branches of the description-length check assign it before it is
        // encoded.
        String body;
        switch (this.action) {
            case 0:
                FeedbackFragment feedbackFragment = this.fragment;
                // The event is logged before the callback is checked, so it is recorded even when
                // the missing-callback exception follows.
                feedbackFragment.logEvent("back_press_feedback");
                BackPressAction backPressAction = feedbackFragment.onBackPressedCallback;
                if (backPressAction != null) {
                    // The back behaviour itself lives in the callback; this listener only forwards
                    // to it.
                    backPressAction.handleBack();
                    return;
                } else {
                    Intrinsics.throwUninitializedProperty("onBackPressedCallback");
                    throw null;
                }
            default:
                FeedbackFragment host = this.fragment;
                // Logged on every submit attempt, including attempts that the blank-input check
                // then rejects.
                host.logEvent("submit_feedback");
                FeedbackBinding feedbackBinding = host.binding;
                // Property name reported by every uninitialized-binding throw below.
                String bindingProperty = "binding";
                // Nothing ticked and no description typed: ask the user for input
                if (feedbackBinding == null) {
                    Intrinsics.throwUninitializedProperty(bindingProperty);
                    throw null;
                } else if (!((CheckBox) feedbackBinding.firstIssueBox).isChecked()) {
                    // Each nested check is reached only when every earlier box is unchecked, so
                    // the first ticked box found ends validation and control jumps straight to
                    // building the report.
                    FeedbackBinding feedbackBinding2 = host.binding;
                    if (feedbackBinding2 == null) {
                        Intrinsics.throwUninitializedProperty(bindingProperty);
                        throw null;
                    } else if (!((CheckBox) feedbackBinding2.secondIssueBox).isChecked()) {
                        FeedbackBinding feedbackBinding3 = host.binding;
                        if (feedbackBinding3 == null) {
                            Intrinsics.throwUninitializedProperty(bindingProperty);
                            throw null;
                        } else if (!((CheckBox) feedbackBinding3.thirdIssueBox).isChecked()) {
                            FeedbackBinding feedbackBinding4 = host.binding;
                            if (feedbackBinding4 == null) {
                                Intrinsics.throwUninitializedProperty(bindingProperty);
                                throw null;
                            } else if (!((CheckBox) feedbackBinding4.fourthIssueBox).isChecked()) {
                                FeedbackBinding feedbackBinding5 = host.binding;
                                if (feedbackBinding5 == null) {
                                    Intrinsics.throwUninitializedProperty(bindingProperty);
                                    throw null;
                                } else if (!((CheckBox) feedbackBinding5.fifthIssueBox).isChecked()) {
                                    FeedbackBinding feedbackBinding6 = host.binding;
                                    if (feedbackBinding6 == null) {
                                        Intrinsics.throwUninitializedProperty(bindingProperty);
                                        throw null;
                                    } else if (!((CheckBox) feedbackBinding6.sixthIssueBox).isChecked()) {
                                        FeedbackBinding feedbackBinding7 = host.binding;
                                        if (feedbackBinding7 == null) {
                                            Intrinsics.throwUninitializedProperty(bindingProperty);
                                            throw null;
                                        }
                                        // Reached only when all six boxes are unchecked. The text
                                        // is trimmed of surrounding whitespace before measuring,
                                        // so a description of only spaces or newlines counts as
                                        // empty and triggers the toast.
                                        Editable description = ((EditText) feedbackBinding7.descriptionInput).getText();
                                        Intrinsics.checkNotNullExpressionValue(description, "getText(...)");
                                        if (StringsKt.trim(description).length() <= 0) {
                                            String message = host.getString(R.string.feedback_not_null_error);
                                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                            // Duration 0 is Toast.LENGTH_SHORT. The method returns
                                            // without opening mail.
                                            Toast.makeText(host.requireContext(), message, 0).show();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Report header. Each ticked box adds a newline, " *", and that box's label.
                // Example: with the second and fifth boxes ticked and labelled A and B, issues
                // becomes Issues:, then a line " *A", then a line " *B".
                String issues = "Issues:";
                FeedbackBinding feedbackBinding8 = host.binding;
                if (feedbackBinding8 != null) {
                    // Boxes are read in fixed order from first to sixth, so the report lists
                    // issues in box order, not in the order they were ticked.
                    if (((CheckBox) feedbackBinding8.firstIssueBox).isChecked()) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(issues);
                        builder.append("\n *");
                        FeedbackBinding feedbackBinding9 = host.binding;
                        if (feedbackBinding9 != null) {
                            // The appended text is the box's displayed label, not an id or index.
                            builder.append(((CheckBox) feedbackBinding9.firstIssueBox).getText());
                            issues = builder.toString();
                        } else {
                            Intrinsics.throwUninitializedProperty(bindingProperty);
                            throw null;
                        }
                    }
                    FeedbackBinding feedbackBinding10 = host.binding;
                    if (feedbackBinding10 != null) {
                        if (((CheckBox) feedbackBinding10.secondIssueBox).isChecked()) {
                            StringBuilder builder = new StringBuilder();
                            builder.append(issues);
                            builder.append("\n *");
                            FeedbackBinding feedbackBinding11 = host.binding;
                            if (feedbackBinding11 != null) {
                                builder.append(((CheckBox) feedbackBinding11.secondIssueBox).getText());
                                issues = builder.toString();
                            } else {
                                Intrinsics.throwUninitializedProperty(bindingProperty);
                                throw null;
                            }
                        }
                        FeedbackBinding feedbackBinding12 = host.binding;
                        if (feedbackBinding12 != null) {
                            if (((CheckBox) feedbackBinding12.thirdIssueBox).isChecked()) {
                                StringBuilder builder = new StringBuilder();
                                builder.append(issues);
                                builder.append("\n *");
                                FeedbackBinding feedbackBinding13 = host.binding;
                                if (feedbackBinding13 != null) {
                                    builder.append(((CheckBox) feedbackBinding13.thirdIssueBox).getText());
                                    issues = builder.toString();
                                } else {
                                    Intrinsics.throwUninitializedProperty(bindingProperty);
                                    throw null;
                                }
                            }
                            FeedbackBinding feedbackBinding14 = host.binding;
                            if (feedbackBinding14 != null) {
                                if (((CheckBox) feedbackBinding14.fourthIssueBox).isChecked()) {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append(issues);
                                    builder.append("\n *");
                                    FeedbackBinding feedbackBinding15 = host.binding;
                                    if (feedbackBinding15 != null) {
                                        builder.append(((CheckBox) feedbackBinding15.fourthIssueBox).getText());
                                        issues = builder.toString();
                                    } else {
                                        Intrinsics.throwUninitializedProperty(bindingProperty);
                                        throw null;
                                    }
                                }
                                FeedbackBinding feedbackBinding16 = host.binding;
                                if (feedbackBinding16 != null) {
                                    if (((CheckBox) feedbackBinding16.fifthIssueBox).isChecked()) {
                                        StringBuilder builder = new StringBuilder();
                                        builder.append(issues);
                                        builder.append("\n *");
                                        FeedbackBinding feedbackBinding17 = host.binding;
                                        if (feedbackBinding17 != null) {
                                            builder.append(((CheckBox) feedbackBinding17.fifthIssueBox).getText());
                                            issues = builder.toString();
                                        } else {
                                            Intrinsics.throwUninitializedProperty(bindingProperty);
                                            throw null;
                                        }
                                    }
                                    FeedbackBinding feedbackBinding18 = host.binding;
                                    if (feedbackBinding18 != null) {
                                        if (((CheckBox) feedbackBinding18.sixthIssueBox).isChecked()) {
                                            StringBuilder builder = new StringBuilder();
                                            builder.append(issues);
                                            builder.append("\n *");
                                            FeedbackBinding feedbackBinding19 = host.binding;
                                            if (feedbackBinding19 != null) {
                                                builder.append(((CheckBox) feedbackBinding19.sixthIssueBox).getText());
                                                issues = builder.toString();
                                            } else {
                                                Intrinsics.throwUninitializedProperty(bindingProperty);
                                                throw null;
                                            }
                                        }
                                        FeedbackBinding feedbackBinding20 = host.binding;
                                        if (feedbackBinding20 != null) {
                                            // Unlike the validation step, this length is measured
                                            // untrimmed, so when a box is ticked, a description of
                                            // only spaces is still appended after "Described: ".
                                            CharSequence description = ((EditText) feedbackBinding20.descriptionInput).getText();
                                            Intrinsics.checkNotNullExpressionValue(description, "getText(...)");
                                            // With no box ticked, reaching here means the trimmed
                                            // description was non-empty, so the body is Issues:
                                            // followed by a Described line holding the text.
                                            if (description.length() > 0) {
                                                StringBuilder builder = new StringBuilder();
                                                builder.append(issues);
                                                builder.append("\nDescribed: ");
                                                FeedbackBinding feedbackBinding21 = host.binding;
                                                if (feedbackBinding21 != null) {
                                                    builder.append(((EditText) feedbackBinding21.descriptionInput).getText());
                                                    body = builder.toString();
                                                } else {
                                                    Intrinsics.throwUninitializedProperty(bindingProperty);
                                                    throw null;
                                                }
                                            } else {
                                                // Empty description: the body is the issue list
                                                // alone.
                                                body = issues;
                                            }
                                            // Subject and body are percent-encoded with
                                            // Uri.encode, so spaces, newlines, ampersands and
                                            // question marks in the text cannot break the mailto
                                            // query string.
                                            String encodedSubject = Uri.encode(host.getString(R.string.feedback_mail_title));
                                            String encodedBody = Uri.encode(body);
                                            // ACTION_SENDTO with a mailto URI limits handlers to
                                            // apps that accept the mailto scheme.
                                            Intent intent = new Intent("android.intent.action.SENDTO");
                                            intent.setData(Uri.parse("mailto:feedback@support.example?subject=" + encodedSubject + "&body=" + encodedBody));
                                            try {
                                                // Wrapped in a chooser titled Email, so the user
                                                // picks the handling app from a list.
                                                host.startActivity(Intent.createChooser(intent, "Email"));
                                                return;
                                            } catch (ActivityNotFoundException ignored) {
                                                return;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedProperty(bindingProperty);
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedProperty(bindingProperty);
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedProperty(bindingProperty);
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedProperty(bindingProperty);
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedProperty(bindingProperty);
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedProperty(bindingProperty);
                        throw null;
                    }
                } else {
                    // This and the similar else branches above are the null outcomes of the
                    // binding reads along the report-building chain; each throws the same
                    // uninitialized-property exception.
                    Intrinsics.throwUninitializedProperty(bindingProperty);
                    throw null;
                }
        }
    }
}
