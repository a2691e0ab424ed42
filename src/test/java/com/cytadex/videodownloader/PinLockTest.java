/*
 * Tests the PIN lock by navigating straight to pinFragment with openPin, typing keys through
 * press, which idles after each click, and reading TestApp.prefs. The PIN and its three answers
 * are stored there as strings under pin, pinQuestionOne, pinQuestionTwo and pinQuestionThree. The
 * first test sets a new PIN and its answers. The others first seed prefs with storePin, then check
 * a wrong and a right PIN, recovery through a chosen question, and the back arrows. pick drives
 * the question popup kept in the static LanguageList.pinPopup, which tearDown nulls so that no
 * test sees an earlier test's popup.
 */
package com.cytadex.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.fragmentUi.privateFolder.PinFragment;
import com.cytadex.videodownloader.fragmentUi.privateFolder.PinQuestionFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.util.LanguageList;
import keypad.PinKeypadBinding;

/**
 * Issue 9: the PIN lock, its security questions and the private folder, through MainActivity and
 * the navigation graph (nothing in the app leads to the PIN screen, so the tests open its
 * destination).
 */
@RunWith(RobolectricTestRunner.class)
public class PinLockTest {

    @After
    public void tearDown() {
        // The popup is static, so without this the next test's assertions could read a popup left
        // by this one.
        LanguageList.pinPopup = null;
    }

    @Test
    public void firstPinWalksThroughTheQuestionsToThePrivateFolder() {
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            PinFragment pin = openPin(activity);
            // With no stored PIN there is nothing to recover, so Forgot is hidden.
            assertEquals(View.GONE, pin.binding.txtForgot.getVisibility());
            PinKeypadBinding keys = pin.binding.keypad;
            // 1 2 9, backspace, 3 0: the PIN is 1230
            press(keys.keyOne, keys.keyTwo, keys.keyNine, keys.keyBackspace, keys.keyThree);
            assertEquals(R.id.pinFragment, destination(activity));
            // filled and empty build the same kind of filter the screen sets, with the same colour
            // and mode, so each dot's state can be compared by value.
            assertEquals(filled(activity), pin.binding.dot3.getColorFilter());
            assertEquals(empty(activity), pin.binding.dot4.getColorFilter());
            // The fourth digit completes 1230 and moves to the question screen with that PIN as
            // its argument.
            press(keys.keyZero);

            assertEquals(R.id.pinQuestionFragment, destination(activity));
            PinQuestionFragment questions = (PinQuestionFragment) TestApp.screen(activity);
            assertEquals("1230", questions.getArguments().getString("pin"));
            assertEquals(View.VISIBLE, questions.binding.newPinLayout.getVisibility());
            assertEquals(View.GONE, questions.binding.existingPinLayout.getVisibility());

            // The three answers are required
            ((EditText) questions.binding.questionTwo).setText("pizza");
            questions.binding.txtSubmit.performClick();
            TestApp.idle();
            assertEquals(R.id.pinQuestionFragment, destination(activity));
            assertEquals(activity.getString(R.string.field_required), ((EditText) questions.binding.questionOne).getError());
            assertNull(((EditText) questions.binding.questionTwo).getError());
            assertEquals(activity.getString(R.string.field_required), ((EditText) questions.binding.questionThree).getError());
            // Nothing is written to prefs until all three answers are given.
            assertFalse(TestApp.prefs().contains("pin"));

            ((EditText) questions.binding.questionOne).setText("Hill School");
            ((EditText) questions.binding.questionThree).setText("Leeds");
            questions.binding.txtSubmit.performClick();
            TestApp.idle();
            // With all three answers the PIN and answers are saved under their keys and the
            // private folder opens.
            assertEquals(R.id.privateFolderFragment, destination(activity));
            SharedPreferences prefs = TestApp.prefs();
            assertEquals("1230", prefs.getString("pin", null));
            assertEquals("Hill School", prefs.getString("pinQuestionOne", null));
            assertEquals("pizza", prefs.getString("pinQuestionTwo", null));
            assertEquals("Leeds", prefs.getString("pinQuestionThree", null));

            // The PIN and question screens are gone from the back stack: back leaves for the host
            activity.findViewById(R.id.ivBackPrivate).performClick();
            TestApp.idle();
            assertEquals(R.id.homeFragment, destination(activity));
        }
    }

    @Test
    public void theStoredPinOpensTheFolderAndAWrongOneIsRefused() {
        storePin();
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            PinFragment pin = openPin(activity);
            // A stored PIN makes Forgot visible.
            assertEquals(View.VISIBLE, pin.binding.txtForgot.getVisibility());
            PinKeypadBinding keys = pin.binding.keypad;
            // 4567 does not match 8901: the screen stays, shows a toast and clears the first dot.
            press(keys.keyFour, keys.keyFive, keys.keySix, keys.keySeven);
            assertEquals(R.id.pinFragment, destination(activity));
            assertEquals("Invalid PIN", ShadowToast.getTextOfLatestToast());
            assertEquals(empty(activity), pin.binding.dot1.getColorFilter());

            // The refused entry is gone: the next four keys are a fresh PIN
            press(keys.keyEight, keys.keyNine, keys.keyZero, keys.keyOne);
            // 8901 matches the stored PIN and opens the folder.
            assertEquals(R.id.privateFolderFragment, destination(activity));
            activity.getOnBackPressedDispatcher().onBackPressed();
            TestApp.idle();
            assertEquals(R.id.homeFragment, destination(activity));
        }
    }

    @Test
    public void recoveryWithTheRightAnswerClearsThePinAndAWrongOneIsRefused() {
        storePin();
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            openPin(activity).binding.txtForgot.performClick();
            TestApp.idle();
            assertEquals(R.id.pinQuestionFragment, destination(activity));
            PinQuestionFragment questions = (PinQuestionFragment) TestApp.screen(activity);
            assertEquals(View.VISIBLE, questions.binding.existingPinLayout.getVisibility());
            assertEquals(View.GONE, questions.binding.newPinLayout.getVisibility());

            // Question two from the popup; the answer to another question does not count
            pick(questions, R.id.question_two, R.string.pin_question_two);
            EditText answer = (EditText) questions.binding.answerInput;
            answer.setText("Hill School");
            questions.binding.txtSubmit.performClick();
            TestApp.idle();
            assertEquals("Invalid Answer", answer.getError());
            assertEquals(R.id.pinQuestionFragment, destination(activity));
            assertEquals("8901", TestApp.prefs().getString("pin", null));

            // answerInput still holds "Hill School", so switching to question one makes the same
            // text the right answer.
            pick(questions, R.id.question_one, R.string.pin_question_one);
            questions.binding.txtSubmit.performClick();
            TestApp.idle();
            assertEquals(R.id.pinFragment, destination(activity));
            SharedPreferences prefs = TestApp.prefs();
            for (String key : new String[] {"pin", "pinQuestionOne", "pinQuestionTwo", "pinQuestionThree"}) {
                // Recovery sets all four keys to empty strings instead of removing them; a removed
                // key would read as the null default and fail.
                assertEquals(key, "", prefs.getString(key, null));
            }
            // A PIN screen with nothing to recover
            assertEquals(View.GONE, ((PinFragment) TestApp.screen(activity)).binding.txtForgot.getVisibility());
        }
    }

    @Test
    public void theThirdQuestionIsCheckedAgainstItsOwnAnswer() {
        storePin();
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            openPin(activity).binding.txtForgot.performClick();
            TestApp.idle();
            PinQuestionFragment questions = (PinQuestionFragment) TestApp.screen(activity);
            pick(questions, R.id.question_three, R.string.pin_question_three);
            ((EditText) questions.binding.answerInput).setText("Leeds");
            questions.binding.txtSubmit.performClick();
            TestApp.idle();
            assertEquals(R.id.pinFragment, destination(activity));
            assertEquals("", TestApp.prefs().getString("pin", null));
        }
    }

    @Test
    public void theBackArrowsLeaveThePinScreens() {
        storePin();
        try (ActivityController<MainActivity> controller = TestApp.launchHome()) {
            MainActivity activity = controller.get();
            // The PIN screen's back arrow returns to home.
            openPin(activity).binding.imgBack.performClick();
            TestApp.idle();
            assertEquals(R.id.homeFragment, destination(activity));
            // "Forgot" leaves the PIN screen behind: back from the questions is back on the host
            openPin(activity).binding.txtForgot.performClick();
            TestApp.idle();
            ((PinQuestionFragment) TestApp.screen(activity)).binding.imgBack.performClick();
            TestApp.idle();
            assertEquals(R.id.homeFragment, destination(activity));
        }
    }

    /** A PIN and its answers, as the question screen stores them. */
    private static void storePin() {
        // commit writes synchronously, so the values are in place before the activity launches and
        // reads them.
        TestApp.prefs().edit().putString("pin", "8901").putString("pinQuestionOne", "Hill School")
                .putString("pinQuestionTwo", "pizza").putString("pinQuestionThree", "Leeds").commit();
    }

    static PinFragment openPin(MainActivity activity) {
        // Nothing in the app leads to the PIN screen, so the test navigates to its destination
        // directly.
        TestApp.nav(activity).navigate(R.id.pinFragment);
        TestApp.idle();
        return (PinFragment) TestApp.screen(activity);
    }

    static void press(View... keys) {
        for (View key : keys) {
            key.performClick();
            TestApp.idle();
        }
    }

    /** Opens the question popup from the question text and picks one. */
    static void pick(PinQuestionFragment questions, int entry, int question) {
        questions.binding.questionText.performClick();
        TestApp.idle();
        assertTrue(LanguageList.pinPopup.isShowing());
        // Clicking an entry must close the popup and put that question's text in questionText.
        LanguageList.pinPopup.getContentView().findViewById(entry).performClick();
        TestApp.idle();
        assertFalse(LanguageList.pinPopup.isShowing());
        assertEquals(questions.getString(question), ((TextView) questions.binding.questionText).getText().toString());
    }

    private static int destination(MainActivity activity) {
        return TestApp.nav(activity).getCurrentDestination().getId();
    }

    private static android.graphics.ColorFilter filled(MainActivity activity) {
        // The fill colour and SRC_ATOP mode must match what the screen applies, or the equality
        // checks fail even when the dot is filled.
        return new android.graphics.PorterDuffColorFilter(activity.getColor(R.color.pin_dot_filled), android.graphics.PorterDuff.Mode.SRC_ATOP);
    }

    private static android.graphics.ColorFilter empty(MainActivity activity) {
        return new android.graphics.PorterDuffColorFilter(activity.getColor(R.color.pin_dot_empty), android.graphics.PorterDuff.Mode.SRC_ATOP);
    }
}
