/*
 * Keeps the three views of one row as they were passed in, and hands the row back as the binding's
 * root.
 */
package app.helpers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of menu_item (a search engine row), built by ChoiceListAdapter. */
public final class MenuItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView label;

    /** kind is the adapter's own tag for this binding; it changes nothing. */
    public MenuItemBinding(LinearLayout root, ImageView icon, TextView label, int kind) {
        // The views are stored as given, with no lookup or null check.
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
