/*
 * Holds the Facebook entry screen's views, each looked up once by id when bind wraps the screen's
 * root view. Callers read the fields directly. Nothing here refreshes them, so they keep pointing
 * at views under the root that was given to bind.
 */
package viewbinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cytadex.videodownloader.R;

/** Binding of facebook (the Facebook entry screen). */
public final class FacebookBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText urlEditText;
    public final TextView downloadButton;
    public final TextView goButton;
    public final TextView openAppButton;
    public final LinearLayout helpLayout;
    public final ConstraintLayout bannerAdLayout;
    public final TextView adLoadingText;
    public final FrameLayout nativeAdFrame;
    public final ConstraintLayout nativeAdLayout;

    private FacebookBinding(ConstraintLayout root) {
        this.root = root;
        // findViewById returns null for an id missing from this layout, so a field can end up null
        // without any error here.
        urlEditText = root.findViewById(R.id.urlEditText);
        downloadButton = root.findViewById(R.id.downloadButton);
        goButton = root.findViewById(R.id.goButton);
        openAppButton = root.findViewById(R.id.openAppButton);
        helpLayout = root.findViewById(R.id.helpLayout);
        bannerAdLayout = root.findViewById(R.id.bannerAdLayout);
        adLoadingText = root.findViewById(R.id.adLoadingText);
        nativeAdFrame = root.findViewById(R.id.nativeAdFrame);
        nativeAdLayout = root.findViewById(R.id.nativeAdLayout);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FacebookBinding bind(View view) {
        // The cast needs the root to be a ConstraintLayout; any other view throws
        // ClassCastException.
        return new FacebookBinding((ConstraintLayout) view);
    }
}
