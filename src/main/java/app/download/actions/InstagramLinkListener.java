/*
 * Handles a link string for an InstagramFragment in one of two modes chosen by kind. Mode 0 sends
 * links containing "tiktok" to the fragment's handler and starts an InstagramLinkFinder on the
 * fragment's web view for links containing "instagram". Any other link in mode 0 fills the URL box
 * and clicks the download button. Other kinds only write a non-empty link into the URL field.
 */
package app.download.actions;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cytadex.videodownloader.fragmentUi.web.InstagramFragment;

import app.actions.DispatchFunction1;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import databinding.InstagramBinding;
import app.download.InstagramLinkFinder;

import kotlin.text.StringsKt;

public final class InstagramLinkListener implements Function1 {
    public final int kind;
    public final InstagramFragment fragment;

    public InstagramLinkListener(InstagramFragment instagramFragment, int kind) {
        this.kind = kind;
        this.fragment = instagramFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        String link = (String) obj;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(link, "it");
                try {
                    // Tested before "instagram", so a link containing both words goes to the
                    // tiktok handler; both tests ignore case.
                    if (StringsKt.contains(link, "tiktok", true)) {
                        this.fragment.handleTikTokLink(link);
                        break;
                    } else if (StringsKt.contains(link, "instagram", true)) {
                        // Without an activity this branch does nothing, and the call still returns
                        // unit.
                        FragmentActivity activity = this.fragment.getActivity();
                        if (activity != null) {
                            InstagramFragment instagramFragment = this.fragment;
                            InstagramBinding instagramBinding = instagramFragment.binding;
                            if (instagramBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The finder gets the web view, the activity, the link and a
                            // DispatchFunction1 built with 5, and it is started right away.
                            new InstagramLinkFinder((WebView) instagramBinding.webView, activity, link, new DispatchFunction1(5)).start();
                            break;
                        }
                    } else {
                        // Same steps as the plain-link path in FacebookLinkListener: clear, set,
                        // then click, reading binding again before each step.
                        InstagramBinding bindingForClear = this.fragment.binding;
                        if (bindingForClear == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((EditText) bindingForClear.urlEditText).setText("");
                        InstagramBinding bindingForText = this.fragment.binding;
                        if (bindingForText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((EditText) bindingForText.urlEditText).setText(link);
                        InstagramBinding bindingForClick = this.fragment.binding;
                        if (bindingForClick == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) bindingForClick.downloadButton).performClick();
                        break;
                    }
                } catch (Exception unused) {
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(link, "it");
                // An empty link is ignored without feedback.
                if (link.length() > 0) {
                    this.fragment.setUrlText(link);
                    break;
                }
                break;
        }
        return unit;
    }
}
