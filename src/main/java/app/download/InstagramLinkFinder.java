/*
 * Holds the state one lookup needs and starts it. start reads the page address, turns on
 * JavaScript and DOM storage, and registers the bridge as the page's Android object. It then sets
 * the script-running client and only afterwards loads the page.
 */
package app.download;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.webkit.WebView;

import app.download.actions.ScriptWebViewClient;

import kotlin.jvm.functions.Function1;

/**
 * Finds the download links of an Instagram post through a third-party downloader page loaded in a
 * hidden WebView: ScriptWebViewClient kind 1 types url into the page and clicks its button, and
 * InstagramLinkBridge hands the links found to callback as one DownloadDataModel. The page address
 * is not part of the app: it is read from the system property below, and with none set nothing is
 * loaded.
 */
public final class InstagramLinkFinder {
    public static final String PAGE_PROPERTY = "videodownloader.instagram.page";

    public final WebView webView;
    public final Activity activity;
    public final String url;
    // The post link, which becomes the model's postUrl
    public final String referer;
    public final Function1 callback;

    public InstagramLinkFinder(WebView webView, Activity activity, String url, Function1 callback) {
        this.webView = webView;
        this.activity = activity;
        this.url = url;
        this.referer = url;
        this.callback = callback;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public final void start() {
        String page = System.getProperty(PAGE_PROPERTY);
        // An empty property counts the same as a missing one, and in either case callback is never
        // called.
        if (page == null || page.isEmpty()) {
            Log.w("WebViewScraper", "No downloader page set in " + PAGE_PROPERTY);
            return;
        }
        // These settings, the bridge and the client must all be in place before loadUrl. The
        // page's scripts and the client's page callbacks rely on them from the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new InstagramLinkBridge(this), "Android");
        webView.setWebViewClient(new ScriptWebViewClient(this, 1));
        webView.loadUrl(page);
    }
}
