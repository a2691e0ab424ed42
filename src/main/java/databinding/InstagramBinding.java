/*
 * Collects the link-entry screen's views: the texts and url field, the action buttons, the help
 * panel, the ad areas and a WebView. inflate builds the layout with no parent and passes its root
 * to the private constructor, which fills each field by id in one pass. Every screen that inflates
 * this binding gets the same field set. A view absent from the inflated layout stays null, so
 * callers must not assume each field exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cytadex.videodownloader.R;

/** Binding of instagram (the Instagram entry screen, reused by the TikTok one). */
public final class InstagramBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView titleText;
    public final TextView hintText;
    public final EditText urlEditText;
    public final TextView downloadButton;
    public final TextView goButton;
    public final TextView openAppButton;
    public final LinearLayout helpLayout;
    public final ConstraintLayout bannerAdLayout;
    public final TextView adLoadingText;
    public final FrameLayout nativeAdFrame;
    public final ConstraintLayout nativeAdLayout;
    public final WebView webView;

    private InstagramBinding(ConstraintLayout root) {
        this.root = root;
        titleText = root.findViewById(R.id.titleText);
        hintText = root.findViewById(R.id.hintText);
        urlEditText = root.findViewById(R.id.urlEditText);
        downloadButton = root.findViewById(R.id.downloadButton);
        goButton = root.findViewById(R.id.goButton);
        openAppButton = root.findViewById(R.id.openAppButton);
        helpLayout = root.findViewById(R.id.helpLayout);
        bannerAdLayout = root.findViewById(R.id.bannerAdLayout);
        adLoadingText = root.findViewById(R.id.adLoadingText);
        nativeAdFrame = root.findViewById(R.id.nativeAdFrame);
        nativeAdLayout = root.findViewById(R.id.nativeAdLayout);
        webView = root.findViewById(R.id.webView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static InstagramBinding inflate(LayoutInflater inflater) {
        // The cast makes a ConstraintLayout top element a precondition; inflating also creates the
        // WebView, so it exists before any field is read.
        return new InstagramBinding((ConstraintLayout) inflater.inflate(R.layout.instagram, null, false));
    }
}
