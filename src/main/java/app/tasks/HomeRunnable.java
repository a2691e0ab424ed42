/*
 * Carries a link and the home fragment to the main thread; when run, it puts that text in the link
 * field whatever value kind holds.
 */
package app.tasks;

import app.home.HomeFragment;

/**
 * Posted by the home fragment's handler (LambdaDispatcher kind 25, 600 ms after a link was found on
 * the clipboard). Kind 7 puts the link into the home link field, ready for the download button.
 */
public final class HomeRunnable implements Runnable {
    public final int kind;
    public final HomeFragment fragment;
    public final String text;

    public HomeRunnable(int kind, HomeFragment fragment, String text) {
        this.kind = kind;
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void run() {
        // Kind 7 is the only kind
        fragment.getBinding().searchField.setText(text);
    }
}
