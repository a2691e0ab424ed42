/*
 * Handles the action key of a link field: it trims the text, sends it on according to kind, and
 * clears focus. Empty input returns false, so the event is left unconsumed for default handling.
 */
package app.download.actions;

import android.view.KeyEvent;
import android.widget.TextView;

import app.callbacks.LambdaDispatcher;
import app.home.HomeFragment;

import com.cytadex.videodownloader.fragmentUi.web.WebFragment;

/**
 * The keyboard's action key in a link field. Kind 0 is the browser's address field: the text is
 * loaded as a URL or searched for, as a shared link is (LambdaDispatcher kind 4). Kind 1 is the
 * home screen's field: the text goes to handleWebsiteClick, as a tap on a site tile does. Empty text
 * does nothing.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object fragment;

    public SearchEditorActionListener(Object fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // A hardware Enter key reports down and up: only the down press acts
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        // Because of the trim, a field holding only spaces counts as empty.
        String text = view.getText().toString().trim();
        if (text.length() == 0) {
            return false;
        }
        switch (this.kind) {
            case 0:
                new LambdaDispatcher((WebFragment) this.fragment, 4).invoke(text);
                break;
            // Any kind other than 0 takes the home path, so the stored object must be a
            // HomeFragment or the cast throws.
            default:
                ((HomeFragment) this.fragment).handleWebsiteClick(text);
                break;
        }
        view.clearFocus();
        return true;
    }
}
