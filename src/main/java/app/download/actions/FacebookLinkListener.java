/*
 * Handles a link string for a FacebookFragment in one of two modes chosen by kind. Mode 0 writes a
 * non-empty link into the fragment's URL field and ignores an empty one. Any other kind sends
 * links containing "tiktok" to the fragment's handler, and otherwise puts the link in the URL box
 * and presses the download button.
 */
package app.download.actions;

import android.widget.EditText;
import android.widget.TextView;

import com.cytadex.videodownloader.fragmentUi.web.FacebookFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import viewbinding.FacebookBinding;

import kotlin.Unit;

import kotlin.text.StringsKt;

public final class FacebookLinkListener implements Function1 {
    public final int kind;
    public final FacebookFragment fragment;

    public FacebookLinkListener(FacebookFragment facebookFragment, int kind) {
        this.kind = kind;
        this.fragment = facebookFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        String link = (String) obj;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(link, "it");
                if (link.length() > 0) {
                    this.fragment.setUrlText(link);
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(link, "it");
                // Any exception in this path is swallowed and the call still returns unit,
                // including the one thrown when binding is not yet set.
                try {
                    // The third argument makes the match case-insensitive, so "TikTok" and
                    // "TIKTOK" both count.
                    if (StringsKt.contains(link, "tiktok", true)) {
                        this.fragment.handleTikTokLink(link);
                        break;
                    } else {
                        FacebookBinding facebookBinding = this.fragment.binding;
                        if (facebookBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((EditText) facebookBinding.urlEditText).setText("");
                        FacebookBinding bindingForText = this.fragment.binding;
                        if (bindingForText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((EditText) bindingForText.urlEditText).setText(link);
                        FacebookBinding bindingForClick = this.fragment.binding;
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
        }
        return unit;
    }
}
