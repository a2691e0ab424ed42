/*
 * Looks up the feedback form's views once, so the screen reads them as fields. inflate builds the
 * layout with no parent and hands the root to the private constructor, which does every
 * findViewById. The cast in inflate requires the layout's top element to be a ConstraintLayout,
 * and any id the layout lacks leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cytadex.videodownloader.R;

/** Binding of fragment_feedback. */
public final class FeedbackBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The boxes are named in layout order, and FeedbackFragment's listener indices 0 to 5 follow
     * that same order, from firstIssueBox to sixthIssueBox.
     */
    public final CheckBox firstIssueBox;
    public final CheckBox secondIssueBox;
    public final CheckBox thirdIssueBox;
    public final CheckBox fourthIssueBox;
    public final CheckBox fifthIssueBox;
    public final CheckBox sixthIssueBox;
    public final EditText descriptionInput;
    public final TextView backButton;
    public final TextView submitButton;

    private FeedbackBinding(ConstraintLayout root) {
        this.root = root;
        firstIssueBox = root.findViewById(R.id.firstIssueBox);
        secondIssueBox = root.findViewById(R.id.secondIssueBox);
        thirdIssueBox = root.findViewById(R.id.thirdIssueBox);
        fourthIssueBox = root.findViewById(R.id.fourthIssueBox);
        fifthIssueBox = root.findViewById(R.id.fifthIssueBox);
        sixthIssueBox = root.findViewById(R.id.sixthIssueBox);
        descriptionInput = root.findViewById(R.id.descriptionInput);
        backButton = root.findViewById(R.id.backButton);
        submitButton = root.findViewById(R.id.submitButton);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FeedbackBinding inflate(LayoutInflater inflater) {
        return new FeedbackBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_feedback, null, false));
    }
}
