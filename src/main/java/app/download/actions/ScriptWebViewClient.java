/*
 * A WebViewClient whose behaviour depends on an integer type, with an owner object cast to match
 * that type. With type 0 the owner is a WebFragment. The client then drives the fragment's
 * progress bar and address field, refuses non-web schemes, and on each loaded resource injects
 * site-specific JavaScript that adds download buttons to the page. Those buttons call
 * javaScript.getJavaScriptData with a link, title, source label and thumbnail, and send script
 * errors to javaScript.getJavaScriptError. With type 1 the owner is an InstagramLinkFinder: after
 * the page finishes, a delayed script submits the owner's url into the page's form and reports
 * paired download links and thumbnails through window.Android.onDownloadLinksFound. Any other type
 * gets only the base WebViewClient behaviour.
 */
package app.download.actions;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import binding.WebBinding;
import kotlin.jvm.internal.Intrinsics;
import app.download.InstagramLinkFinder;
import kotlin.random.Random;
import app.tasks.DispatchTask;
import kotlin.text.StringsKt;

import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.fragmentUi.web.WebFragment;

/**
 * Every override switches on type first, so one instance keeps a single mode for its whole life.
 * The owner is cast on each use, so a type that does not match the owner's class fails with
 * ClassCastException only when a callback for that type runs.
 */
public final class ScriptWebViewClient extends WebViewClient {
    /**
     * 0 pairs with a WebFragment owner and 1 with an InstagramLinkFinder owner; any other value
     * selects only base-class behaviour.
     */
    public final int type;
    /**
     * Declared as Object so both owner kinds fit; each branch casts it to the class its type
     * expects.
     */
    public final Object owner;

    /**
     * Nothing is checked here, so a mismatch between owner and type shows up later, in the first
     * callback that casts the owner.
     */
    public ScriptWebViewClient(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    private static String escapeJsString(String value) {
        // A null value gives null back; the caller concatenates the result into the script, where
        // it appears as the text null.
        if (value == null) {
            return null;
        }
        // The capacity is only a starting size; each escaped char adds six chars instead of one.
        StringBuilder sb = new StringBuilder(value.length());
        // The string is walked one UTF-16 char at a time, not by code point.
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // The allowed set holds the characters a typical URL uses, so an ordinary link stays
            // readable in the script. The double quote and the backslash are not in it, so both
            // are always escaped.
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || "-._~:/?#[]@!$&()*+,;=%".indexOf(c) >= 0) {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                // A char is 16 bits, so its hex form has at most four digits and this loop only
                // pads and never truncates. Characters outside the basic plane arrive as two
                // surrogate chars; each is escaped separately, and JavaScript joins the two
                // escapes back into one character.
                for (int p = hex.length(); p < 4; p++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        return sb.toString();
    }

    /**
     * Decides whether the WebView may load a navigation target itself; returning true cancels that
     * load.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (this.type) {
            case 0:
                // String.valueOf turns a missing request or URI into the text "null", so the
                // checks below never receive a null string.
                String url = String.valueOf(request != null ? request.getUrl() : null);
                // The match ignores case, so "YouTube" or "YOU TUBE" also show the dialog. The
                // check only shows the dialog; on its own it does not stop the navigation.
                if (StringsKt.contains(url, "youtube", true) || StringsKt.contains(url, "you tube", true)) {
                    // getActivity returns null while the fragment is detached, and then the dialog
                    // is skipped. The cast assumes the host activity is MainActivity.
                    FragmentActivity activity = ((WebFragment) owner).getActivity();
                    if (activity != null) {
                        ((MainActivity) activity).showConfirmDialog();
                    }
                }
                return (URLUtil.isNetworkUrl(url) || URLUtil.isJavaScriptUrl(url) || URLUtil.isAboutUrl(url) || URLUtil.isDataUrl(url) || URLUtil.isFileUrl(url)) ? false : true;
            default:
                // Types other than 0 keep the base decision.
                return super.shouldOverrideUrlLoading(view, request);
        }

    }

    /**
     * Runs for every resource a page requests, so the injection below repeats many times per page.
     * Most scripts cope with this by looking for an element with id download-button before adding
     * one. The dailymotion script instead reassigns window.onload each time, which replaces the
     * earlier handler rather than adding another.
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        switch (this.type) {
            case 0:
                // Cast once for the whole branch; the binding is read again before every loadUrl,
                // and a null binding throws on each of those paths.
                WebFragment webFragment = (WebFragment) this.owner;
                // The base call always comes before any injection.
                super.onLoadResource(view, url);
                // A null url skips all injection, and the method ends at the return below.
                if (url != null) {
                    // The host checks run in a fixed order: dailymotion, vimeo, 9gag, reddit,
                    // facebook, instagram. Each matched branch ends the method, so a URL
                    // containing several of these names gets only the first matching script.
                    if (StringsKt.contains(url, "dailymotion", true)) {
                        WebBinding fragmentBinding = webFragment.binding;
                        // The script replaces window.onload. When the load event fires, it adds a
                        // 40px image next to every iframe, inside the iframe's parent. Every
                        // button reports doc[0].baseURI, taken from the first iframe, together
                        // with the page title, so all buttons on a page send the same link.
                        if (fragmentBinding != null) {
                            ((WebView) fragmentBinding.webView).loadUrl(
                                    "javascript:window.onload = function() {try{var doc = document.querySelectorAll(\"iframe\");\n" +
                                            "for(var i=0; i< doc.length; i++) {\n" +
                                            "    var img_btn = document.createElement(\"img\");\n" +
                                            "    img_btn.style.height=\"40px\";\n" +
                                            "    img_btn.style.width=\"40px\";\n" +
                                            "    img_btn.style.position=\"absolute\";\n" +
                                            "    img_btn.style.marginLeft=\"-20%\";\n" +
                                            "    img_btn.style.marginTop=\"80px\";\n" +
                                            "    img_btn.src =\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADwAAAA8CAYAAAA6/NlyAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAVBSURBVHgB5ZtBbBtFFIb/maQuEgSZExKnFRzKoUmNxAUJiY1EiLnQREhcWolUPUC5JBEiN3DdYwHVuUA5oObQXpBQWk4pRdiVED1QCTfpgR6APSFxK2qRmjTx9L1Zb22vdzfr9c7Gbj7J8e5m48nvmXnz3pu3AoZQlp3HWM6GEBYUjkCgQJfz9LJ8tzr0e4fe70KoW2g0ari/XRdO7S4MIJAiWuSzuXkoQUJhox8UavQZV7AlLos/1hykRCqC1eE3SeBIqW+RoQ2QeLVTFrd/qqFP+hJsXGg3NPzVotj48TISkkiwerlo4YC6kKFQ3z+AFTwU5SRDXaJH1MT0PHKN3/dMLCMwh5yqqvGpOfRI7B52DdLBEh0uYJBQqIiNq4txb48luCm2SocFDCZ1suazcYb4roL1fKXhg+71c9BwSPTkbqIjBQ+RWA8HcvMVUQ93WqKNVk6tYnjEMhYaB6uqYOfDbggVTNb4HAZ3zkZRwI42roEEDmlt7oW8gOFmUaxfrfgvdvWwnrdClmCKY7PAL9+7r1PHYZCS1uKje0gfUCzWggleeB5Y+gAYe9p9fUiCX52AIfLaG/TRIViNvzWjvRhTBIkzJ5gnrK0OF+32S509LMQ5mOSff7uv3fkLRhGqY3o+FqwjH9NL0M114OuLrfMfrgHVX2EUXy8/ttJqfLqaWUDA85e59z8ygeJp8rcn+VALbnpUf+NJRm4+xx6YO6RzagZZcegl4MzHQKVk1mD5aeR0lDeqTxSOppvdCoGXpcpn7jsz+Rrw9vvBxixtlHiD36T2O7Oau4debIn1YNFZwMaLtEpsj2bnL489E++aKXZytoSUNvYLlCOXOkm+XxA4QlZa5LFfUChIUm1h/5AXFOgrpA2vtd+ebXlUvcLLFLug7HqmTM956VicOpZcLMNL19EpmMCM4N/W0Tc3U/iMAMwIvkRbPxdXkRgeyu1RVYqwYAcm+PybZHPwzp/Ap1/CEA4JVsk2nnmOvjPV7Sq2c/Z8bwE+G6uTS+irzSho452Dh1tIko797iu34Xv33QAgKLblayc/ad0bhSc2LEZmsd7n8L3cZq8I/MeORx1J8ASwL8zLUBha9FJ0ROSJjbqH2/Ha5PdEvazq5FoqB6aJ6j2+tnAmmxCxIWsSI1s1ZEGY6IWya6iyYPRBXeqNJ66hyAJtgb9onbM1NrTedsF5LdLqZjyEuk4/bGRB9Qbw+rvucVZJPIYrguA5HnKrgixhoVmKZaTQhTBacKbDei/Qw9ndKG+5lkqUkZQs0jT9BCNt2ka9A3F7rUbJ+FrshB5bXW8t5OiIHRBTsNjjs61zbiv+MuawNu9ktONX/E0IZSMOV661tju9+Dcrfr4R/16lOip8OqIl/U3EncuXVs1vhAXBPXs+ZiQlsOKv2usOD0fEiVgBBVvZ9z5yw7gsvCQvC8JtxmvPoSxll10KLnmYmOZtCbNbp6ZR4oTYWFvxXw5MADRrI5YxvCwHiWXCMx5y8zRHFxg+6tRhoeWRoYK1MyK3eE/VwfDgkEc1G3VDZE7LFS2GRTSLnfQ8qjB2TeLpD9CiB3p4192SwxSKS9sh683GbB6DxTLbm6j6ynZ63gZX48W5ZmWMhT2FfQVRDqq2iyLZIwCFooVG4zT9eYJMWgqwN0gOUpwh7Ke/hzx0IZuu7bKQBfrpFurVtmCgV1J6jKdo62Fu9DGe/oR6pPuglh7qaqZZJGOjH/SDWuI65INKXIMUB2O1O7pYZvupAmTDpt7hKoN8cy/a8t3qaAOkKD8uaFOA08aUSU1TZDuPACEL2075iGaRAAAAAElFTkSuQmCC\";\n" +
                                            "    img_btn.addEventListener(\"click\", function() {\n" +
                                            "        var baseLink = doc[0].baseURI;\n" +
                                            "        var title = document.title;\n" +
                                            "        javaScript.getJavaScriptData(baseLink.toString(), title.toString(),\"Dailymotion\", \"\")    });\n" +
                                            "    doc[i].parentNode.appendChild(img_btn);\n" +
                                            "    doc[i].parentNode.style.display=\"inline-block\";\n" +
                                            "}} catch (error) {   javaScript.getJavaScriptError(error.toString())}};");
                        } else {
                            // A missing binding throws Kotlin's
                            // UninitializedPropertyAccessException naming binding.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            // Never reached, because the call above always throws; it only ends
                            // this path for Java's flow analysis.
                            throw null;
                        }
                    } else {
                        // The match ignores case, like the other host checks.
                        if (StringsKt.contains(url, "vimeo", true)) {
                            WebBinding fragmentBinding2 = webFragment.binding;
                            // The handler runs on each scroll and reaches one element through a
                            // fixed child-index path under the first clip_wrapper; if that path is
                            // missing, the error goes to getJavaScriptError. The download-button
                            // lookup keeps the button from being added twice. A click sends that
                            // element's base URI and, as the title, the alt text of a sibling
                            // node.
                            if (fragmentBinding2 != null) {
                                ((WebView) fragmentBinding2.webView).loadUrl("javascript:window.onscroll = function() {try{var doc = document.getElementsByClassName(\"clip_wrapper\")[0].childNodes[5].childNodes[3];\n" +
                                        "var downloadButton = doc.querySelector(\"#download-button\");\n" +
                                        "if (downloadButton == null) {\n" +
                                        "    var img_btn = document.createElement(\"img\");\n" +
                                        "    img_btn.id = \"download-button\";\n" +
                                        "    img_btn.style.height = \"40px\";\n" +
                                        "    img_btn.style.width = \"40px\";\n" +
                                        "    img_btn.style.position = \"relative\";\n" +
                                        "    img_btn.style.marginLeft = \"310px\";\n" +
                                        "    img_btn.style.marginTop = \"60px\";\n" +
                                        "    img_btn.style.zIndex = 50;\n" +
                                        "    img_btn.src = \"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADwAAAA8CAYAAAA6/NlyAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAVBSURBVHgB5ZtBbBtFFIb/maQuEgSZExKnFRzKoUmNxAUJiY1EiLnQREhcWolUPUC5JBEiN3DdYwHVuUA5oObQXpBQWk4pRdiVED1QCTfpgR6APSFxK2qRmjTx9L1Zb22vdzfr9c7Gbj7J8e5m48nvmXnz3pu3AoZQlp3HWM6GEBYUjkCgQJfz9LJ8tzr0e4fe70KoW2g0ari/XRdO7S4MIJAiWuSzuXkoQUJhox8UavQZV7AlLos/1hykRCqC1eE3SeBIqW+RoQ2QeLVTFrd/qqFP+hJsXGg3NPzVotj48TISkkiwerlo4YC6kKFQ3z+AFTwU5SRDXaJH1MT0PHKN3/dMLCMwh5yqqvGpOfRI7B52DdLBEh0uYJBQqIiNq4txb48luCm2SocFDCZ1suazcYb4roL1fKXhg+71c9BwSPTkbqIjBQ+RWA8HcvMVUQ93WqKNVk6tYnjEMhYaB6uqYOfDbggVTNb4HAZ3zkZRwI42roEEDmlt7oW8gOFmUaxfrfgvdvWwnrdClmCKY7PAL9+7r1PHYZCS1uKje0gfUCzWggleeB5Y+gAYe9p9fUiCX52AIfLaG/TRIViNvzWjvRhTBIkzJ5gnrK0OF+32S509LMQ5mOSff7uv3fkLRhGqY3o+FqwjH9NL0M114OuLrfMfrgHVX2EUXy8/ttJqfLqaWUDA85e59z8ygeJp8rcn+VALbnpUf+NJRm4+xx6YO6RzagZZcegl4MzHQKVk1mD5aeR0lDeqTxSOppvdCoGXpcpn7jsz+Rrw9vvBxixtlHiD36T2O7Oau4debIn1YNFZwMaLtEpsj2bnL489E++aKXZytoSUNvYLlCOXOkm+XxA4QlZa5LFfUChIUm1h/5AXFOgrpA2vtd+ebXlUvcLLFLug7HqmTM956VicOpZcLMNL19EpmMCM4N/W0Tc3U/iMAMwIvkRbPxdXkRgeyu1RVYqwYAcm+PybZHPwzp/Ap1/CEA4JVsk2nnmOvjPV7Sq2c/Z8bwE+G6uTS+irzSho452Dh1tIko797iu34Xv33QAgKLblayc/ad0bhSc2LEZmsd7n8L3cZq8I/MeORx1J8ASwL8zLUBha9FJ0ROSJjbqH2/Ha5PdEvazq5FoqB6aJ6j2+tnAmmxCxIWsSI1s1ZEGY6IWya6iyYPRBXeqNJ66hyAJtgb9onbM1NrTedsF5LdLqZjyEuk4/bGRB9Qbw+rvucVZJPIYrguA5HnKrgixhoVmKZaTQhTBacKbDei/Qw9ndKG+5lkqUkZQs0jT9BCNt2ka9A3F7rUbJ+FrshB5bXW8t5OiIHRBTsNjjs61zbiv+MuawNu9ktONX/E0IZSMOV661tju9+Dcrfr4R/16lOip8OqIl/U3EncuXVs1vhAXBPXs+ZiQlsOKv2usOD0fEiVgBBVvZ9z5yw7gsvCQvC8JtxmvPoSxll10KLnmYmOZtCbNbp6ZR4oTYWFvxXw5MADRrI5YxvCwHiWXCMx5y8zRHFxg+6tRhoeWRoYK1MyK3eE/VwfDgkEc1G3VDZE7LFS2GRTSLnfQ8qjB2TeLpD9CiB3p4192SwxSKS9sh683GbB6DxTLbm6j6ynZ63gZX48W5ZmWMhT2FfQVRDqq2iyLZIwCFooVG4zT9eYJMWgqwN0gOUpwh7Ke/hzx0IZuu7bKQBfrpFurVtmCgV1J6jKdo62Fu9DGe/oR6pPuglh7qaqZZJGOjH/SDWuI65INKXIMUB2O1O7pYZvupAmTDpt7hKoN8cy/a8t3qaAOkKD8uaFOA08aUSU1TZDuPACEL2075iGaRAAAAAElFTkSuQmCC\";\n" +
                                        "    img_btn.addEventListener(\"click\", function() {\n" +
                                        "        var baseLink = doc.baseURI;\n" +
                                        "        var title = doc.parentNode.childNodes[1].alt;\n" +
                                        "        javaScript.getJavaScriptData(baseLink.toString(), title.toString(), \"Vimeo\", \"\")    });\n" +
                                        "    doc.appendChild(img_btn);\n" +
                                        "    doc.style.display = \"inline-block\";\n" +
                                        "}} catch (error) {   javaScript.getJavaScriptError(error.toString())}}");

                                // Scroll by one pixel so the onscroll handler above runs
                                WebBinding fragmentBinding3 = webFragment.binding;
                                // The scroll is issued only after the handler has been assigned,
                                // so the one-pixel move finds the handler already in place.
                                if (fragmentBinding3 != null) {
                                    ((WebView) fragmentBinding3.webView).loadUrl("javascript:" + "try{window.scrollBy(0, 1);} catch(error) {   javaScript.getJavaScriptError(error.toString())}");
                                    // Returning here skips the remaining host checks.
                                    return;
                                }
                                // Same failure as above if the binding has become null between the
                                // two reads.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Unlike the vimeo and reddit branches, no scroll is forced after this
                        // script, so buttons appear only once the user scrolls.
                        if (StringsKt.contains(url, "9gag", true)) {
                            WebBinding fragmentBinding4 = webFragment.binding;
                            // Each scroll makes two passes. Every video and every picture gets a
                            // button appended to its third ancestor, unless that ancestor already
                            // holds one. The title, media link and thumbnail are read when the
                            // button is created and stored in the image's title, longDesc and name
                            // properties. The click handler reads them back through this rather
                            // than the loop index, which has moved on by the time of the click.
                            // Pictures send their own src as both link and thumbnail.
                            if (fragmentBinding4 != null) {
                                ((WebView) fragmentBinding4.webView).loadUrl("javascript:window.onscroll = function() {try{var docVideo = document.querySelectorAll(\"video\");\n" +
                                        "for(var i=0; i<docVideo.length; i++){\n" +
                                        "    var downloadButton = docVideo[i].parentNode.parentNode.parentNode.querySelector(\"#download-button\");\n" +
                                        "    if (downloadButton == null) {\n" +
                                        "        var img_btn = document.createElement(\"img\");\n" +
                                        "        img_btn.id = \"download-button\";\n" +
                                        "        img_btn.style.height = \"40px\";\n" +
                                        "        img_btn.style.width = \"40px\";\n" +
                                        "        img_btn.style.zIndex = 50;\n" +
                                        "        img_btn.style.marginLeft = \"180px\";\n" +
                                        "        img_btn.style.marginTop = \"10px\";\n" +
                                        "        img_btn.style.marginBottom = \"5px\";\n" +
                                        "        img_btn.title = docVideo[i].parentNode.parentNode.parentNode.parentNode.childNodes[0].childNodes[2].text;\n" +
                                        "        img_btn.longDesc = docVideo[i].childNodes[3].src;\n" +
                                        "        img_btn.name = docVideo[i].poster;\n" +
                                        "        img_btn.src = \"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADwAAAA8CAYAAAA6/NlyAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAVBSURBVHgB5ZtBbBtFFIb/maQuEgSZExKnFRzKoUmNxAUJiY1EiLnQREhcWolUPUC5JBEiN3DdYwHVuUA5oObQXpBQWk4pRdiVED1QCTfpgR6APSFxK2qRmjTx9L1Zb22vdzfr9c7Gbj7J8e5m48nvmXnz3pu3AoZQlp3HWM6GEBYUjkCgQJfz9LJ8tzr0e4fe70KoW2g0ari/XRdO7S4MIJAiWuSzuXkoQUJhox8UavQZV7AlLos/1hykRCqC1eE3SeBIqW+RoQ2QeLVTFrd/qqFP+hJsXGg3NPzVotj48TISkkiwerlo4YC6kKFQ3z+AFTwU5SRDXaJH1MT0PHKN3/dMLCMwh5yqqvGpOfRI7B52DdLBEh0uYJBQqIiNq4txb48luCm2SocFDCZ1suazcYb4roL1fKXhg+71c9BwSPTkbqIjBQ+RWA8HcvMVUQ93WqKNVk6tYnjEMhYaB6uqYOfDbggVTNb4HAZ3zkZRwI42roEEDmlt7oW8gOFmUaxfrfgvdvWwnrdClmCKY7PAL9+7r1PHYZCS1uKje0gfUCzWggleeB5Y+gAYe9p9fUiCX52AIfLaG/TRIViNvzWjvRhTBIkzJ5gnrK0OF+32S509LMQ5mOSff7uv3fkLRhGqY3o+FqwjH9NL0M114OuLrfMfrgHVX2EUXy8/ttJqfLqaWUDA85e59z8ygeJp8rcn+VALbnpUf+NJRm4+xx6YO6RzagZZcegl4MzHQKVk1mD5aeR0lDeqTxSOppvdCoGXpcpn7jsz+Rrw9vvBxixtlHiD36T2O7Oau4debIn1YNFZwMaLtEpsj2bnL489E++aKXZytoSUNvYLlCOXOkm+XxA4QlZa5LFfUChIUm1h/5AXFOgrpA2vtd+ebXlUvcLLFLug7HqmTM956VicOpZcLMNL19EpmMCM4N/W0Tc3U/iMAMwIvkRbPxdXkRgeyu1RVYqwYAcm+PybZHPwzp/Ap1/CEA4JVsk2nnmOvjPV7Sq2c/Z8bwE+G6uTS+irzSho452Dh1tIko797iu34Xv33QAgKLblayc/ad0bhSc2LEZmsd7n8L3cZq8I/MeORx1J8ASwL8zLUBha9FJ0ROSJjbqH2/Ha5PdEvazq5FoqB6aJ6j2+tnAmmxCxIWsSI1s1ZEGY6IWya6iyYPRBXeqNJ66hyAJtgb9onbM1NrTedsF5LdLqZjyEuk4/bGRB9Qbw+rvucVZJPIYrguA5HnKrgixhoVmKZaTQhTBacKbDei/Qw9ndKG+5lkqUkZQs0jT9BCNt2ka9A3F7rUbJ+FrshB5bXW8t5OiIHRBTsNjjs61zbiv+MuawNu9ktONX/E0IZSMOV661tju9+Dcrfr4R/16lOip8OqIl/U3EncuXVs1vhAXBPXs+ZiQlsOKv2usOD0fEiVgBBVvZ9z5yw7gsvCQvC8JtxmvPoSxll10KLnmYmOZtCbNbp6ZR4oTYWFvxXw5MADRrI5YxvCwHiWXCMx5y8zRHFxg+6tRhoeWRoYK1MyK3eE/VwfDgkEc1G3VDZE7LFS2GRTSLnfQ8qjB2TeLpD9CiB3p4192SwxSKS9sh683GbB6DxTLbm6j6ynZ63gZX48W5ZmWMhT2FfQVRDqq2iyLZIwCFooVG4zT9eYJMWgqwN0gOUpwh7Ke/hzx0IZuu7bKQBfrpFurVtmCgV1J6jKdo62Fu9DGe/oR6pPuglh7qaqZZJGOjH/SDWuI65INKXIMUB2O1O7pYZvupAmTDpt7hKoN8cy/a8t3qaAOkKD8uaFOA08aUSU1TZDuPACEL2075iGaRAAAAAElFTkSuQmCC\";\n" +
                                        "        img_btn.addEventListener(\"click\", function() {\n" +
                                        "            var videoTitle = this.title;\n" +
                                        "            var videoBaseLink = this.longDesc;\n" +
                                        "            var videoThumbnail = this.name;\n" +
                                        "            javaScript.getJavaScriptData(videoBaseLink.toString(), videoTitle.toString(), \"9gag\", videoThumbnail.toString());\n" +
                                        "        });\n" +
                                        "        docVideo[i].parentNode.parentNode.parentNode.appendChild(img_btn);\n" +
                                        "    }\n" +
                                        "}\n" +
                                        "var docPicture = document.querySelectorAll(\"picture\");\n" +
                                        "for(var j=0; j<docPicture.length; j++){\n" +
                                        "    var downloadButton = docPicture[j].parentNode.parentNode.parentNode.querySelector(\"#download-button\");\n" +
                                        "    if (downloadButton == null) {\n" +
                                        "        var img_btn = document.createElement(\"img\");\n" +
                                        "        img_btn.id = \"download-button\";\n" +
                                        "        img_btn.style.height = \"40px\";\n" +
                                        "        img_btn.style.width = \"40px\";\n" +
                                        "        img_btn.style.zIndex = 50;\n" +
                                        "        img_btn.style.marginLeft = \"180px\";\n" +
                                        "        img_btn.style.marginTop = \"10px\";\n" +
                                        "        img_btn.style.marginBottom = \"5px\";\n" +
                                        "        img_btn.title = docPicture[j].childNodes[1].alt;\n" +
                                        "        img_btn.longDesc = docPicture[j].childNodes[1].src;\n" +
                                        "        img_btn.src = \"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADwAAAA8CAYAAAA6/NlyAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAVBSURBVHgB5ZtBbBtFFIb/maQuEgSZExKnFRzKoUmNxAUJiY1EiLnQREhcWolUPUC5JBEiN3DdYwHVuUA5oObQXpBQWk4pRdiVED1QCTfpgR6APSFxK2qRmjTx9L1Zb22vdzfr9c7Gbj7J8e5m48nvmXnz3pu3AoZQlp3HWM6GEBYUjkCgQJfz9LJ8tzr0e4fe70KoW2g0ari/XRdO7S4MIJAiWuSzuXkoQUJhox8UavQZV7AlLos/1hykRCqC1eE3SeBIqW+RoQ2QeLVTFrd/qqFP+hJsXGg3NPzVotj48TISkkiwerlo4YC6kKFQ3z+AFTwU5SRDXaJH1MT0PHKN3/dMLCMwh5yqqvGpOfRI7B52DdLBEh0uYJBQqIiNq4txb48luCm2SocFDCZ1suazcYb4roL1fKXhg+71c9BwSPTkbqIjBQ+RWA8HcvMVUQ93WqKNVk6tYnjEMhYaB6uqYOfDbggVTNb4HAZ3zkZRwI42roEEDmlt7oW8gOFmUaxfrfgvdvWwnrdClmCKY7PAL9+7r1PHYZCS1uKje0gfUCzWggleeB5Y+gAYe9p9fUiCX52AIfLaG/TRIViNvzWjvRhTBIkzJ5gnrK0OF+32S509LMQ5mOSff7uv3fkLRhGqY3o+FqwjH9NL0M114OuLrfMfrgHVX2EUXy8/ttJqfLqaWUDA85e59z8ygeJp8rcn+VALbnpUf+NJRm4+xx6YO6RzagZZcegl4MzHQKVk1mD5aeR0lDeqTxSOppvdCoGXpcpn7jsz+Rrw9vvBxixtlHiD36T2O7Oau4debIn1YNFZwMaLtEpsj2bnL489E++aKXZytoSUNvYLlCOXOkm+XxA4QlZa5LFfUChIUm1h/5AXFOgrpA2vtd+ebXlUvcLLFLug7HqmTM956VicOpZcLMNL19EpmMCM4N/W0Tc3U/iMAMwIvkRbPxdXkRgeyu1RVYqwYAcm+PybZHPwzp/Ap1/CEA4JVsk2nnmOvjPV7Sq2c/Z8bwE+G6uTS+irzSho452Dh1tIko797iu34Xv33QAgKLblayc/ad0bhSc2LEZmsd7n8L3cZq8I/MeORx1J8ASwL8zLUBha9FJ0ROSJjbqH2/Ha5PdEvazq5FoqB6aJ6j2+tnAmmxCxIWsSI1s1ZEGY6IWya6iyYPRBXeqNJ66hyAJtgb9onbM1NrTedsF5LdLqZjyEuk4/bGRB9Qbw+rvucVZJPIYrguA5HnKrgixhoVmKZaTQhTBacKbDei/Qw9ndKG+5lkqUkZQs0jT9BCNt2ka9A3F7rUbJ+FrshB5bXW8t5OiIHRBTsNjjs61zbiv+MuawNu9ktONX/E0IZSMOV661tju9+Dcrfr4R/16lOip8OqIl/U3EncuXVs1vhAXBPXs+ZiQlsOKv2usOD0fEiVgBBVvZ9z5yw7gsvCQvC8JtxmvPoSxll10KLnmYmOZtCbNbp6ZR4oTYWFvxXw5MADRrI5YxvCwHiWXCMx5y8zRHFxg+6tRhoeWRoYK1MyK3eE/VwfDgkEc1G3VDZE7LFS2GRTSLnfQ8qjB2TeLpD9CiB3p4192SwxSKS9sh683GbB6DxTLbm6j6ynZ63gZX48W5ZmWMhT2FfQVRDqq2iyLZIwCFooVG4zT9eYJMWgqwN0gOUpwh7Ke/hzx0IZuu7bKQBfrpFurVtmCgV1J6jKdo62Fu9DGe/oR6pPuglh7qaqZZJGOjH/SDWuI65INKXIMUB2O1O7pYZvupAmTDpt7hKoN8cy/a8t3qaAOkKD8uaFOA08aUSU1TZDuPACEL2075iGaRAAAAAElFTkSuQmCC\";\n" +
                                        "        img_btn.addEventListener(\"click\", function() {\n" +
                                        "            var imageTitle = this.title;\n" +
                                        "            var imageBaseLink = this.longDesc;\n" +
                                        "            javaScript.getJavaScriptData(imageBaseLink.toString(), imageTitle.toString(), \"9gag\", imageBaseLink.toString());\n" +
                                        "        });\n" +
                                        "        docPicture[j].parentNode.parentNode.parentNode.appendChild(img_btn);\n" +
                                        "    }\n" +
                                        "}} catch(error){   javaScript.getJavaScriptError(error.toString())}}");
                                // Ends the method once the 9gag script is queued.
                                return;
                            }
                            // Reached only when the binding is null.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The match ignores case; this branch follows the same inject-then-scroll
                        // pattern as the vimeo one.
                        if (StringsKt.contains(url, "reddit", true)) {
                            WebBinding fragmentBinding5 = webFragment.binding;
                            // For each voting box, a button is added only when a node at a fixed
                            // path in the same post exists. The title and post link come from the
                            // first link in that section. The preview is read from one nested
                            // node's src; when that is undefined, it is read one level deeper,
                            // which covers posts where the image sits inside an extra wrapper. A
                            // click sends the link, title, "Reddit" and that preview.
                            if (fragmentBinding5 != null) {
                                ((WebView) fragmentBinding5.webView).loadUrl("javascript:window.onscroll = function() {try{var doc = document.getElementsByClassName(\"VotingBox PostFooter__votingBox \");\n" +
                                        "for (var i = 0; i < doc.length; i++) {\n" +
                                        "    var addButton = doc[i].parentNode.parentNode.parentNode.childNodes[2].childNodes[1];\n" +
                                        "    if (addButton != undefined) {\n" +
                                        "     var downloadButton  = doc[i].querySelector(\"#download-button\");\n" +
                                        "        if (downloadButton == null) {\n" +
                                        "            var img_btn = document.createElement(\"img\");\n" +
                                        "            img_btn.height = 30;\n" +
                                        "            img_btn.width = 30;\n" +
                                        "            img_btn.id = \"download-button\";\n" +
                                        "            img_btn.style.position = \"absolute\";\n" +
                                        "            img_btn.style.marginTop = \"2px\";\n" +
                                        "            img_btn.style.marginBottom = \"20px\";\n" +
                                        "            img_btn.style.marginRight = \"0px\";\n" +
                                        "            img_btn.style.marginLeft = \"200px\";\n" +
                                        "            img_btn.zIndex = 10;\n" +
                                        "            img_btn.style.zIndex = 10;\n" +
                                        "            img_btn.src = \"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADwAAAA8CAYAAAA6/NlyAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAVBSURBVHgB5ZtBbBtFFIb/maQuEgSZExKnFRzKoUmNxAUJiY1EiLnQREhcWolUPUC5JBEiN3DdYwHVuUA5oObQXpBQWk4pRdiVED1QCTfpgR6APSFxK2qRmjTx9L1Zb22vdzfr9c7Gbj7J8e5m48nvmXnz3pu3AoZQlp3HWM6GEBYUjkCgQJfz9LJ8tzr0e4fe70KoW2g0ari/XRdO7S4MIJAiWuSzuXkoQUJhox8UavQZV7AlLos/1hykRCqC1eE3SeBIqW+RoQ2QeLVTFrd/qqFP+hJsXGg3NPzVotj48TISkkiwerlo4YC6kKFQ3z+AFTwU5SRDXaJH1MT0PHKN3/dMLCMwh5yqqvGpOfRI7B52DdLBEh0uYJBQqIiNq4txb48luCm2SocFDCZ1suazcYb4roL1fKXhg+71c9BwSPTkbqIjBQ+RWA8HcvMVUQ93WqKNVk6tYnjEMhYaB6uqYOfDbggVTNb4HAZ3zkZRwI42roEEDmlt7oW8gOFmUaxfrfgvdvWwnrdClmCKY7PAL9+7r1PHYZCS1uKje0gfUCzWggleeB5Y+gAYe9p9fUiCX52AIfLaG/TRIViNvzWjvRhTBIkzJ5gnrK0OF+32S509LMQ5mOSff7uv3fkLRhGqY3o+FqwjH9NL0M114OuLrfMfrgHVX2EUXy8/ttJqfLqaWUDA85e59z8ygeJp8rcn+VALbnpUf+NJRm4+xx6YO6RzagZZcegl4MzHQKVk1mD5aeR0lDeqTxSOppvdCoGXpcpn7jsz+Rrw9vvBxixtlHiD36T2O7Oau4debIn1YNFZwMaLtEpsj2bnL489E++aKXZytoSUNvYLlCOXOkm+XxA4QlZa5LFfUChIUm1h/5AXFOgrpA2vtd+ebXlUvcLLFLug7HqmTM956VicOpZcLMNL19EpmMCM4N/W0Tc3U/iMAMwIvkRbPxdXkRgeyu1RVYqwYAcm+PybZHPwzp/Ap1/CEA4JVsk2nnmOvjPV7Sq2c/Z8bwE+G6uTS+irzSho452Dh1tIko797iu34Xv33QAgKLblayc/ad0bhSc2LEZmsd7n8L3cZq8I/MeORx1J8ASwL8zLUBha9FJ0ROSJjbqH2/Ha5PdEvazq5FoqB6aJ6j2+tnAmmxCxIWsSI1s1ZEGY6IWya6iyYPRBXeqNJ66hyAJtgb9onbM1NrTedsF5LdLqZjyEuk4/bGRB9Qbw+rvucVZJPIYrguA5HnKrgixhoVmKZaTQhTBacKbDei/Qw9ndKG+5lkqUkZQs0jT9BCNt2ka9A3F7rUbJ+FrshB5bXW8t5OiIHRBTsNjjs61zbiv+MuawNu9ktONX/E0IZSMOV661tju9+Dcrfr4R/16lOip8OqIl/U3EncuXVs1vhAXBPXs+ZiQlsOKv2usOD0fEiVgBBVvZ9z5yw7gsvCQvC8JtxmvPoSxll10KLnmYmOZtCbNbp6ZR4oTYWFvxXw5MADRrI5YxvCwHiWXCMx5y8zRHFxg+6tRhoeWRoYK1MyK3eE/VwfDgkEc1G3VDZE7LFS2GRTSLnfQ8qjB2TeLpD9CiB3p4192SwxSKS9sh683GbB6DxTLbm6j6ynZ63gZX48W5ZmWMhT2FfQVRDqq2iyLZIwCFooVG4zT9eYJMWgqwN0gOUpwh7Ke/hzx0IZuu7bKQBfrpFurVtmCgV1J6jKdo62Fu9DGe/oR6pPuglh7qaqZZJGOjH/SDWuI65INKXIMUB2O1O7pYZvupAmTDpt7hKoN8cy/a8t3qaAOkKD8uaFOA08aUSU1TZDuPACEL2075iGaRAAAAAElFTkSuQmCC\";\n" +
                                        "            img_btn.title = doc[i].parentNode.parentNode.parentNode.childNodes[2].childNodes[0].childNodes[0].text;\n" +
                                        "            img_btn.longDesc = doc[i].parentNode.parentNode.parentNode.childNodes[2].childNodes[0].childNodes[0].href;\n" +
                                        "            var previewLink = \"\";\n" +
                                        "            var isImage = doc[i].parentNode.parentNode.parentNode.childNodes[2].childNodes[1].childNodes[0].childNodes[0].childNodes[0].src;\n" +
                                        "            if (isImage == undefined) {\n" +
                                        "                previewLink = doc[i].parentNode.parentNode.parentNode.childNodes[2].childNodes[1].childNodes[0].childNodes[0].childNodes[0].childNodes[0].src;\n" +
                                        "            }else{\n" +
                                        "                previewLink = doc[i].parentNode.parentNode.parentNode.childNodes[2].childNodes[1].childNodes[0].childNodes[0].childNodes[0].src;\n" +
                                        "            }\n" +
                                        "            img_btn.name = previewLink;\n" +
                                        "            img_btn.addEventListener(\"click\",function() {\n" +
                                        "                var postLink = this.longDesc.toString();\n" +
                                        "                var title = this.title.toString();\n" +
                                        "                var thumbnail = this.name.toString();\n" +
                                        "                javaScript.getJavaScriptData(postLink, title, \"Reddit\", thumbnail);\n" +
                                        "            });\n" +
                                        "            doc[i].appendChild(img_btn);\n" +
                                        "            doc[i].style.display=\"inline-block\";\n" +
                                        "        }\n" +
                                        "    }\n" +
                                        "}} catch (error) {   javaScript.getJavaScriptError(error.toString())}}");

                                // Scroll by one pixel so the onscroll handler above runs
                                WebBinding fragmentBinding6 = webFragment.binding;
                                // The same one-pixel scroll as in the vimeo branch, issued after
                                // the handler is set so buttons appear without waiting for the
                                // user.
                                if (fragmentBinding6 != null) {
                                    ((WebView) fragmentBinding6.webView).loadUrl("javascript:" + "try{window.scrollBy(0, 1);} catch(error) {   javaScript.getJavaScriptError(error.toString())}");
                                    return;
                                }
                                // Reached only when the binding became null between the two reads.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The match ignores case; this check runs only when none of the earlier
                        // host names matched.
                        if (StringsKt.contains(url, "facebook", true)) {
                            WebBinding fragmentBinding7 = webFragment.binding;
                            // Runs immediately instead of on scroll. Only elements with class "img
                            // contain" whose src includes "sid" get a button. The link sent is the
                            // parent's data-video-url, or the image src when that attribute is
                            // absent; it goes out as both link and thumbnail, with an empty title.
                            // stopPropagation keeps the click from reaching the page's own
                            // handlers on enclosing elements.
                            if (fragmentBinding7 != null) {
                                ((WebView) fragmentBinding7.webView).loadUrl("javascript:(function() {\n" +
                                        "            var elements = document.getElementsByClassName(\"img contain\");\n" +
                                        "            if (elements.length > 0) {\n" +
                                        "                try {\n" +
                                        "                    for (var i = 0; i < elements.length; i++) {\n" +
                                        "                    \n" +
                                        "                        var parentNode = elements[i].parentNode;\n" +
                                        "                        var dbuttonExists = parentNode.querySelector(\"#download-button\") != null;\n" +
                                        "                        if (!dbuttonExists) {\n" +
                                        "                            var imageSrc = elements[i].getAttribute(\"src\");\n" +
                                        "                            if(imageSrc.includes(\"sid\")){\n" +
                                        "                                console.log(\"Image Source: \" + imageSrc);\n" +
                                        "                                var dataUrl = parentNode.getAttribute(\"data-video-url\")||imageSrc;\n" +
                                        "                                var downloadButton = document.createElement(\"img\");\n" +
                                        "                                downloadButton.id = \"download-button\";\n" +
                                        "                                downloadButton.src = \"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADwAAAA8CAYAAAA6/NlyAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAVBSURBVHgB5ZtBbBtFFIb/maQuEgSZExKnFRzKoUmNxAUJiY1EiLnQREhcWolUPUC5JBEiN3DdYwHVuUA5oObQXpBQWk4pRdiVED1QCTfpgR6APSFxK2qRmjTx9L1Zb22vdzfr9c7Gbj7J8e5m48nvmXnz3pu3AoZQlp3HWM6GEBYUjkCgQJfz9LJ8tzr0e4fe70KoW2g0ari/XRdO7S4MIJAiWuSzuXkoQUJhox8UavQZV7AlLos/1hykRCqC1eE3SeBIqW+RoQ2QeLVTFrd/qqFP+hJsXGg3NPzVotj48TISkkiwerlo4YC6kKFQ3z+AFTwU5SRDXaJH1MT0PHKN3/dMLCMwh5yqqvGpOfRI7B52DdLBEh0uYJBQqIiNq4txb48luCm2SocFDCZ1suazcYb4roL1fKXhg+71c9BwSPTkbqIjBQ+RWA8HcvMVUQ93WqKNVk6tYnjEMhYaB6uqYOfDbggVTNb4HAZ3zkZRwI42roEEDmlt7oW8gOFmUaxfrfgvdvWwnrdClmCKY7PAL9+7r1PHYZCS1uKje0gfUCzWggleeB5Y+gAYe9p9fUiCX52AIfLaG/TRIViNvzWjvRhTBIkzJ5gnrK0OF+32S509LMQ5mOSff7uv3fkLRhGqY3o+FqwjH9NL0M114OuLrfMfrgHVX2EUXy8/ttJqfLqaWUDA85e59z8ygeJp8rcn+VALbnpUf+NJRm4+xx6YO6RzagZZcegl4MzHQKVk1mD5aeR0lDeqTxSOppvdCoGXpcpn7jsz+Rrw9vvBxixtlHiD36T2O7Oau4debIn1YNFZwMaLtEpsj2bnL489E++aKXZytoSUNvYLlCOXOkm+XxA4QlZa5LFfUChIUm1h/5AXFOgrpA2vtd+ebXlUvcLLFLug7HqmTM956VicOpZcLMNL19EpmMCM4N/W0Tc3U/iMAMwIvkRbPxdXkRgeyu1RVYqwYAcm+PybZHPwzp/Ap1/CEA4JVsk2nnmOvjPV7Sq2c/Z8bwE+G6uTS+irzSho452Dh1tIko797iu34Xv33QAgKLblayc/ad0bhSc2LEZmsd7n8L3cZq8I/MeORx1J8ASwL8zLUBha9FJ0ROSJjbqH2/Ha5PdEvazq5FoqB6aJ6j2+tnAmmxCxIWsSI1s1ZEGY6IWya6iyYPRBXeqNJ66hyAJtgb9onbM1NrTedsF5LdLqZjyEuk4/bGRB9Qbw+rvucVZJPIYrguA5HnKrgixhoVmKZaTQhTBacKbDei/Qw9ndKG+5lkqUkZQs0jT9BCNt2ka9A3F7rUbJ+FrshB5bXW8t5OiIHRBTsNjjs61zbiv+MuawNu9ktONX/E0IZSMOV661tju9+Dcrfr4R/16lOip8OqIl/U3EncuXVs1vhAXBPXs+ZiQlsOKv2usOD0fEiVgBBVvZ9z5yw7gsvCQvC8JtxmvPoSxll10KLnmYmOZtCbNbp6ZR4oTYWFvxXw5MADRrI5YxvCwHiWXCMx5y8zRHFxg+6tRhoeWRoYK1MyK3eE/VwfDgkEc1G3VDZE7LFS2GRTSLnfQ8qjB2TeLpD9CiB3p4192SwxSKS9sh683GbB6DxTLbm6j6ynZ63gZX48W5ZmWMhT2FfQVRDqq2iyLZIwCFooVG4zT9eYJMWgqwN0gOUpwh7Ke/hzx0IZuu7bKQBfrpFurVtmCgV1J6jKdo62Fu9DGe/oR6pPuglh7qaqZZJGOjH/SDWuI65INKXIMUB2O1O7pYZvupAmTDpt7hKoN8cy/a8t3qaAOkKD8uaFOA08aUSU1TZDuPACEL2075iGaRAAAAAElFTkSuQmCC\";\n" +
                                        "                                downloadButton.width = 40;\n" +
                                        "                                downloadButton.height = 40;\n" +
                                        "                                downloadButton.name = dataUrl;\n" +
                                        "                                downloadButton.longDesc = dataUrl;\n" +
                                        "                                downloadButton.style.position = \"absolute\";\n" +
                                        "                                downloadButton.style.marginLeft = \"15px\";\n" +
                                        "                                downloadButton.style.marginTop = \"40px\";\n" +
                                        "                                downloadButton.style.zIndex = \"10\";\n" +
                                        "                                downloadButton.style.pointerEvents = \"auto\";\n" +
                                        "                                downloadButton.addEventListener(\"click\", function(event) {\n" +
                                        "                                    event.stopPropagation();\n" +
                                        "                                    var title = document.title;\n" +
                                        "                                    javaScript.getJavaScriptData(this.name, \"\", \"Facebook\", this.longDesc);\n" +
                                        "                                });\n" +
                                        "                                parentNode.appendChild(downloadButton);\n" +
                                        "                            }\n" +
                                        "                        }\n" +
                                        "                    }\n" +
                                        "                } catch (error) {\n" +
                                        "                    javaScript.getJavaScriptError(error.toString());\n" +
                                        "                }\n" +
                                        "            }\n" +
                                        "          \n" +
                                        "    })();");
                                // A one-pixel scroll follows here too, as in the vimeo and reddit
                                // branches, even though this script sets no onscroll handler.
                                WebBinding fragmentBinding8 = webFragment.binding;
                                if (fragmentBinding8 != null) {
                                    ((WebView) fragmentBinding8.webView).loadUrl("javascript:" + "try{   window.scrollBy(0, 1);} catch(error) {   javaScript.getJavaScriptError(error.toString())}");
                                    return;
                                }
                                // Reached only when the binding is null at the second read.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Last host check; when it fails as well, the method falls through to the
                        // return below with nothing injected.
                        if (StringsKt.contains(url, "instagram", true)) {
                            WebBinding fragmentBinding9 = webFragment.binding;
                            // The script text comes from the fragment's injectScript field, so
                            // WebFragment decides what runs on these pages.
                            if (fragmentBinding9 != null) {
                                ((WebView) fragmentBinding9.webView).loadUrl(webFragment.injectScript);
                                return;
                            } else {
                                // A null binding throws here, just as in the other branches.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                }
                // Reached when url is null, after the dailymotion branch, or when no host name
                // matched.
                return;
            default:
                // Other types only call the base method.
                super.onLoadResource(view, url);
                return;
        }

    }


    @Override
    public void onPageFinished(WebView view, String url) {
        switch (this.type) {
            case 0:
                // For type 0, the load has ended, so the progress bar is hidden before the base
                // call.
                WebBinding fragmentBinding3 = ((WebFragment) owner).binding;
                if (fragmentBinding3 != null) {
                    View progressBar = (ProgressBar) fragmentBinding3.progressBar;
                    // checkNotNullExpressionValue throws if the view is null, naming progressBar.
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                    // Paired with the VISIBLE set in onPageStarted, so the bar shows only between
                    // the start and end of a load.
                    progressBar.setVisibility(View.GONE);
                    // The base call runs after the bar is hidden.
                    super.onPageFinished(view, url);
                    if (url != null) {
                        StringsKt.contains(url, "instagram", true);
                    }
                    return;
                }
                // A null binding throws before the base method runs.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Type 1 scrapes the finished page using the owner's url. Results are paired by index
            // up to the shorter of the two lists: three download links and two thumbnails give two
            // pairs. A pair missing either attribute is dropped. An empty result only logs an
            // error, and onDownloadLinksFound is not called.
            case 1:
                super.onPageFinished(view, url);
                // trimIndent strips the shared indentation and the blank first and last lines. The
                // script puts the escaped url into input.form__input and fires bubbling input and
                // change events so the page's listeners register the value. It then waits 500 to
                // 2000 ms, and another 1000 to 3000 ms, before clicking button.form__submit. After
                // the click it polls every 500 ms while either the download anchors or the media
                // images are absent. If the field or the button is missing at the start, it only
                // logs an error.
                String script = StringsKt.trimIndent(
                        "\n                        (function() {\n" +
                                "                            function simulatePaste(inputElement, text, callback) {\n" +
                                "                                inputElement.value = text;\n" +
                                "                                var inputEvent = new Event('input', { bubbles: true });\n" +
                                "                                var changeEvent = new Event('change', { bubbles: true });\n" +
                                "                                inputElement.dispatchEvent(inputEvent);\n" +
                                "                                inputElement.dispatchEvent(changeEvent);\n" +
                                "                                setTimeout(callback, Math.random() * 1500 + 500);\n" +
                                "                            }\n" +
                                "                        \n" +
                                "                            function simulateClick(buttonElement) {\n" +
                                "                                var clickEvent = new MouseEvent('click', {\n" +
                                "                                    bubbles: true,\n" +
                                "                                    cancelable: true,\n" +
                                "                                    view: window\n" +
                                "                                });\n" +
                                "                                buttonElement.dispatchEvent(clickEvent);\n" +
                                "                            }\n" +
                                "                        \n" +
                                "                            var inputField = document.querySelector('input.form__input');\n" +
                                "                            var submitButton = document.querySelector('button.form__submit');\n" +
                                "                        \n" +
                                "                            if (inputField && submitButton) {\n" +
                                "                                simulatePaste(inputField, \"" +
                        escapeJsString(((InstagramLinkFinder) owner).url) +
                        "\", function() {\n" +
                                "                                    setTimeout(function() {\n" +
                                "                                        simulateClick(submitButton);\n" +
                                "                        \n" +
                                "                                        // Wait and collect all download links and thumbnails\n" +
                                "                                        (function waitForMediaContent() {\n" +
                                "                                            var downloadButtons = document.querySelectorAll('a.button.button--filled.button__download');\n" +
                                "                                            var thumbnails = document.querySelectorAll('img.media-content__image');\n" +
                                "                        \n" +
                                "                                            if (downloadButtons.length > 0 && thumbnails.length > 0) {\n" +
                                "                                                var results = [];\n" +
                                "                        \n" +
                                "                                                for (var i = 0; i < Math.min(downloadButtons.length, thumbnails.length); i++) {\n" +
                                "                                                    var downloadLink = downloadButtons[i].getAttribute('href');\n" +
                                "                                                    var thumbnail = thumbnails[i].getAttribute('src');\n" +
                                "                        \n" +
                                "                                                    if (downloadLink && thumbnail) {\n" +
                                "                                                        results.push({ link: downloadLink, thumb: thumbnail });\n" +
                                "                                                    }\n" +
                                "                                                }\n" +
                                "                        \n" +
                                "                                                if (results.length > 0) {\n" +
                                "                                                    window.Android.onDownloadLinksFound(JSON.stringify(results));\n" +
                                "                                                } else {\n" +
                                "                                                    console.error(\"No valid download link + thumbnail pairs found.\");\n" +
                                "                                                }\n" +
                                "                                            } else {\n" +
                                "                                                setTimeout(waitForMediaContent, 500); // Retry every 500ms\n" +
                                "                                            }\n" +
                                "                                        })();\n" +
                                "                                    }, Math.random() * 2000 + 1000);\n" +
                                "                                });\n" +
                                "                            } else {\n" +
                                "                                console.error('Input field or button not found.');\n" +
                                "                            }\n" +
                                "                        })();\n" +
                                "                        ");
                // The script is not run at once: it is posted to the main thread after a random
                // delay from 1500 ms up to but not including 3000 ms, since nextLong excludes its
                // upper bound. The WebView and the script go to a DispatchTask built with selector
                // 6. Every finished page load in this mode schedules another run.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(6, view, script), Random.Default.nextLong(1500L, 3000L));
                return;
            default:
                // Other types keep the base behaviour.
                super.onPageFinished(view, url);
                return;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (this.type) {
            case 0:
                // Cast once; the binding is read again before the address field is updated.
                WebFragment webFragment = (WebFragment) owner;
                WebBinding fragmentBinding8 = webFragment.binding;
                if (fragmentBinding8 != null) {
                    // Made visible at every load start and hidden again in onPageFinished.
                    View progressBar = (ProgressBar) fragmentBinding8.progressBar;
                    // Throws, naming progressBar, if the view is null.
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                    progressBar.setVisibility(View.VISIBLE);
                    // about:blank loads leave the address field as it was, so it keeps showing the
                    // last real address. String.valueOf turns a null url into "null", which passes
                    // this check.
                    if (!StringsKt.contains(String.valueOf(url), "about:blank", true)) {
                        WebBinding fragmentBinding9 = webFragment.binding;
                        if (fragmentBinding9 != null) {
                            ((EditText) fragmentBinding9.urlEditText).setText(url);
                        } else {
                            // The binding is read a second time, so it can also fail here.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // The base call comes after the UI updates.
                    super.onPageStarted(view, url, favicon);
                    return;
                }
                // Reached when the binding is null at the first read; the progress bar is then
                // left unchanged.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // Other types only call the base method.
                super.onPageStarted(view, url, favicon);
                return;
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (this.type) {
            // Type 1 logs load errors under the tag WebViewScraper; every type still runs the base
            // handling first.
            case 1:
                super.onReceivedError(view, request, error);
                // A null error produces "Error loading page: null". The log neither stops the load
                // nor tells the owner, so the scheduled script still runs after onPageFinished.
                Log.e("WebViewScraper", "Error loading page: " + (error != null ? error.getDescription() : null));
                return;
            default:
                super.onReceivedError(view, request, error);
                return;
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // Every type returns the base result, so no mode handles a lost renderer itself.
        switch (this.type) {
            default:
                return super.onRenderProcessGone(view, detail);
        }
    }
}
