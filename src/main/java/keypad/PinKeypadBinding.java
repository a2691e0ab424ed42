/*
 * Holds the PIN keypad's eleven key views: ten digit labels and a backspace image. It has no root
 * of its own and does not implement ViewBinding.
 */
package keypad;

import android.widget.ImageView;
import android.widget.TextView;

/** Binding of the PIN keypad (included in fragment_pin). */
public final class PinKeypadBinding {
    public final ImageView keyBackspace;
    public final TextView keyEight;
    public final TextView keyFive;
    public final TextView keyFour;
    public final TextView keyNine;
    public final TextView keyOne;
    public final TextView keySeven;
    public final TextView keySix;
    public final TextView keyThree;
    public final TextView keyTwo;
    public final TextView keyZero;

    /**
     * The parameters come in alphabetical order of their names, not in digit order, and ten of
     * them share the TextView type. A swapped pair therefore compiles and shows up only as wrong
     * keys.
     */
    public PinKeypadBinding(ImageView keyBackspace, TextView keyEight, TextView keyFive, TextView keyFour, TextView keyNine, TextView keyOne, TextView keySeven, TextView keySix, TextView keyThree, TextView keyTwo, TextView keyZero) {
        this.keyBackspace = keyBackspace;
        this.keyEight = keyEight;
        this.keyFive = keyFive;
        this.keyFour = keyFour;
        this.keyNine = keyNine;
        this.keyOne = keyOne;
        this.keySeven = keySeven;
        this.keySix = keySix;
        this.keyThree = keyThree;
        this.keyTwo = keyTwo;
        this.keyZero = keyZero;
    }
}
