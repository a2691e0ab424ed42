/*
 * Holds the views of one language row so the adapter reaches the card, its inner layout, the icon
 * and the name label through fields instead of looking each one up by id.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Binding of item_language (one row of the language list); LanguageAdapter looks the views up. */
public final class ItemLanguageBinding implements ViewBinding {
    public final CardView root;
    public final LinearLayout itemLayout;
    public final ImageView iconView;
    public final TextView nameView;

    public ItemLanguageBinding(CardView root, LinearLayout itemLayout, ImageView iconView, TextView nameView) {
        this.root = root;
        this.itemLayout = itemLayout;
        this.iconView = iconView;
        this.nameView = nameView;
    }

    /**
     * getRoot returns the CardView type itself, so callers get the card without a cast.
     */
    @Override
    public CardView getRoot() {
        return root;
    }
}
