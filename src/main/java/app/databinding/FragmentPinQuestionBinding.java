/*
 * Holds the PIN question screen. newPinLayout carries the three answer fields, and
 * existingPinLayout carries questionText with the single answerInput, alongside a back icon and a
 * submit label. Code that reads answers has to read the fields of whichever layout is shown.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_pin_question: three answers for a new PIN, or the chosen question and one
 * answer to reset an existing PIN.
 */
public final class FragmentPinQuestionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText questionOne;
    public final EditText questionTwo;
    public final EditText questionThree;
    /**
     * answerInput is the only input of the reset path and is separate from questionOne to
     * questionThree.
     */
    public final EditText answerInput;
    public final ImageView imgBack;
    public final LinearLayout newPinLayout;
    public final LinearLayout existingPinLayout;
    /**
     * The submit control is a TextView, so its action comes entirely from the click listener set
     * on it.
     */
    public final TextView txtSubmit;
    public final TextView questionText;

    public FragmentPinQuestionBinding(ConstraintLayout root, EditText questionOne, EditText questionTwo, EditText questionThree, EditText answerInput, ImageView imgBack, LinearLayout newPinLayout, LinearLayout existingPinLayout, TextView txtSubmit, TextView questionText) {
        this.root = root;
        this.questionOne = questionOne;
        this.questionTwo = questionTwo;
        this.questionThree = questionThree;
        this.answerInput = answerInput;
        this.imgBack = imgBack;
        this.newPinLayout = newPinLayout;
        this.existingPinLayout = existingPinLayout;
        this.txtSubmit = txtSubmit;
        this.questionText = questionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
