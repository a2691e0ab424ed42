/*
 * Turns each PIN-screen button into a change of PinFragment's state. A digit extends enteredPin
 * and calls addDigit. Backspace trims both enteredDigits and enteredPin, then redraws the dots.
 * Forgot navigates away, and back goes through the back callback. The two entries grow and shrink
 * together, one digit at a time.
 */
package pin;

import android.view.View;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.cytadex.videodownloader.fragmentUi.privateFolder.PinFragment;

/**
 * Keys of the PIN screen: 0 back, 5 backspace, 6 "forgot"; the other codes are digit keys (7 to 12
 * are 1 to 6; 1, 2, 3 and 4 are 7, 8, 9 and 0).
 */
public final class PinClickListener implements View.OnClickListener {
    public final PinFragment fragment;
    public final int code;

    public PinClickListener(PinFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        PinFragment fragment = this.fragment;
        switch (code) {
            case 0:
                fragment.onBackPressedCallback.handleBack();
                return;
            case 5: {
                // Removes the last digit from both the count and the PIN
                int size = fragment.enteredDigits.size();
                if (size > 0) {
                    fragment.enteredDigits.remove(size - 1);
                    fragment.enteredPin = fragment.enteredPin.substring(0, fragment.enteredPin.length() - 1);
                }
                // The dots are redrawn even when nothing was removed, so backspace on an empty
                // entry just repaints zero dots.
                fragment.updateDots(fragment.enteredDigits.size());
                return;
            }
            case 6: {
                // Recovery through the security questions; the question screen sees the stored PIN
                NavBackStackEntry entry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
                // The destination check makes a second tap do nothing. The first navigation pops
                // that destination inclusively, so afterwards the current destination differs.
                if (entry != null && entry.getDestination().getId() == 2131362615) {
                    NavHostFragment.findNavController(fragment).navigate(2131361882, null, new NavOptions.Builder().setPopUpTo(2131362615, true).build());
                }
                return;
            }
            default: {
                // The digit joins the PIN, then the press is counted
                int digit = code >= 7 ? code - 6 : (code == 4 ? 0 : code + 6);
                // The digit comes from code: 9 gives 9 - 6 = 3, 2 gives 2 + 6 = 8, and 4 gives 0.
                // It is appended as one character, so enteredPin grows by exactly one.
                fragment.enteredPin = fragment.enteredPin + digit;
                fragment.addDigit();
            }
        }
    }
}
