/*
 * Shows a blocking, non-cancelable loading dialog over an activity and keeps it in a static field
 * so other code can dismiss it later. An empty message falls back to a default string, and a cross
 * button appears only when the load has failed; the supplied failure handler is wired to it.
 */
package app.download;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.actions.ProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.dialogs.DialogContract;

import app.trending.ClickActionListener;

import com.cytadex.videodownloader.R;

public final class ProgressDialogHelper  implements DialogContract {
    /**
     * Holds the most recently created dialog; each showProgress call overwrites it, so dismissing
     * through this field reaches only the newest one.
     */
    public static Dialog dialog;
    // The activity of a helper instance (DispatchFunction0 case 9 reads it)
    public Activity activity;

    public static void showProgress(Activity activity, String message, boolean loadFailed, Function0 failLoadHandler) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Nothing is created or shown for a finishing or destroyed activity, and the static field
        // then keeps its previous value.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog = new Dialog(activity);
            if (dialog != null) {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
            if (dialog != null) {
                dialog.setContentView(2131558521);
            }
            Window window = dialog != null ? dialog.getWindow() : null;
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            if (dialog != null) {
                // Back presses and outside touches do not close it, so it has to be dismissed in
                // code.
                dialog.setCancelable(false);
            }
            TextView messageTextView = dialog != null ? (TextView) dialog.findViewById(2131362854) : null;
            ImageView crossButton = dialog != null ? (ImageView) dialog.findViewById(R.id.cross_loading_bar) : null;
            // e.g. "" shows the default string resource, while "Saving" shows "Saving".
            if (message.length() > 0) {
                if (messageTextView != null) {
                    messageTextView.setText(message);
                }
            } else if (messageTextView != null) {
                messageTextView.setText(activity.getString(2132017639));
            }
            if (loadFailed) {
                if (crossButton != null) {
                    crossButton.setVisibility(View.VISIBLE);
                }
            } else if (crossButton != null) {
                crossButton.setVisibility(View.GONE);
            }

            // Show the dialog
            if (dialog != null) {
                dialog.show();
            }
            if (crossButton != null) {
                // The listener is set after show() and is attached even when the cross is hidden.
                crossButton.setOnClickListener(new ClickActionListener(failLoadHandler, 5));
            }
        }
    }

    /**
     * Plain case with the cross hidden, passing a ProviderFactory(9) as the handler behind it.
     */
    public static void showProgressMessage(Activity activity, String message) {
        showProgress(activity, message, false, new ProviderFactory(9));
    }
}
