package binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

/** Binding of fragment_web (the in-app browser); WebFragment finds the views and builds it. */
public final class WebBinding implements ViewBinding {
    /**
     * Holds the browser screen's views: the URL field, the back and bookmark buttons, the page
     * progress bar and the WebView. The root is a LinearLayout.
     */
    public final LinearLayout root;
    /**
     * This field holds the address the user types or the page currently shown.
     */
    public final EditText urlEditText;
    public final ImageView backButton;
    // The bookmark button (imgBookmark)
    public final ImageView bookmarkButton;
    public final ProgressBar progressBar;
    /**
     * The WebView belongs to this layout. The binding only holds a reference to it and never
     * destroys it.
     */
    public final WebView webView;

    /**
     * The constructor stores its arguments as given, in the order the fields are declared.
     */
    public WebBinding(LinearLayout root, EditText urlEditText, ImageView backButton, ImageView bookmarkButton, ProgressBar progressBar, WebView webView) {
        this.root = root;
        this.urlEditText = urlEditText;
        this.backButton = backButton;
        this.bookmarkButton = bookmarkButton;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
