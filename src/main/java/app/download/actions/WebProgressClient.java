/*
 * Passes WebView page-load events back to its WebFragment. onProgressChanged copies the load
 * percentage into the fragment's progress bar and hides it at 100. onReceivedTitle records the
 * page URL, the title and a favicon address built from the host, then launches a
 * DispatchingSuspendLambda in the fragment's lifecycle scope on the IO scheduler. Both callbacks
 * write the fragment's fields directly and need binding to be set.
 */
package app.download.actions;

import binding.WebBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.dispatch.DispatchingSuspendLambda;
import kotlin.jvm.internal.Intrinsics;

import com.cytadex.videodownloader.fragmentUi.web.WebFragment;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlin.text.StringsKt;

public final class WebProgressClient extends WebChromeClient {
    public final WebFragment fragment;

    public WebProgressClient(WebFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int newProgress) {
        // A null binding at any of the reads makes it throw UninitializedPropertyAccessException
        // instead of skipping the update.
        super.onProgressChanged(webView, newProgress);
        WebFragment webFragment = this.fragment;
        WebBinding fragmentBinding2 = webFragment.binding;
        if (fragmentBinding2 != null) {
            ((ProgressBar) fragmentBinding2.progressBar).setProgress(newProgress);
            WebBinding fragmentBinding3 = webFragment.binding;
            if (fragmentBinding3 != null) {
                // The bar is read back after setting, and only exactly 100 hides it; nothing in
                // this class makes it visible again.
                if (((ProgressBar) fragmentBinding3.progressBar).getProgress() == 100) {
                    WebBinding fragmentBinding4 = webFragment.binding;
                    if (fragmentBinding4 != null) {
                        ProgressBar progressBar = (ProgressBar) fragmentBinding4.progressBar;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                        progressBar.setVisibility(View.GONE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        // String.valueOf turns a null WebView, URL or title into the text null, so these fields
        // are never null.
        this.fragment.lastUrl = String.valueOf(webView != null ? webView.getUrl() : null);
        this.fragment.lastTitle = String.valueOf(title);
        // about:blank is matched ignoring case. lastSiteName keeps its old value when the URL is
        // blank or not valid. Otherwise the host is appended to the fixed favicon-service prefix;
        // for example, a page whose host is h ends with domain_url=h.
        if (!StringsKt.contains(String.valueOf(webView != null ? webView.getUrl() : null), "about:blank", true)) {
            if (URLUtil.isValidUrl(String.valueOf(webView != null ? webView.getUrl() : null))) {
                this.fragment.lastSiteName = Intrinsics.stringPlus("https://www.google.com/s2/favicons?sz=64&domain_url=", Uri.parse(String.valueOf(webView != null ? webView.getUrl() : null)).getHost());
            }
        }
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.fragment);
        // It launches only after the three fields above are set; kind 4 is passed to
        // DispatchingSuspendLambda.
        BuildersKt.launch(lifecycleScope, DefaultIoScheduler.INSTANCE, CoroutineStart.DEFAULT, new DispatchingSuspendLambda(4, this.fragment, 0));
    }
}
