/*
 * Wraps one category chip whose layout is a single TextView. root and content point at that same
 * view, and getRoot returns it for the adapter to attach.
 */
package app.common;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of list_item (a trending category chip), whose root is the label itself: root, name and
 * content are that one TextView.
 */
public final class ListItemBinding implements ViewBinding {
    public final TextView root;
    public final TextView name;
    public final TextView content;

    /** kind is the adapter's own tag for this binding; it changes nothing. */
    public ListItemBinding(int kind, TextView root, TextView name) {
        this.root = root;
        this.name = name;
        this.content = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
