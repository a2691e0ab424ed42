/*
 * Runs an in-app browser that loads a typed address or a search for typed text, and lets the shown
 * page hand video links back to Java for download. onCreateView inflates the layout and builds the
 * WebBinding that every other method reads through binding. onViewCreated then claims the static
 * shared-link receiver, may wipe stored web data, loads the start page from the "openWebsite"
 * argument, and wires the buttons, URL field and back-press callback. loadWebsite configures the
 * WebView, exposes this fragment to page script as "javaScript" and installs the clients. The
 * injectScript text calls back into getJavaScriptData, which starts a WebVideoLoader on an IO
 * coroutine. onDestroyView destroys the WebView and hands the receiver back only if this fragment
 * still owns it.
 */
package com.cytadex.videodownloader.fragmentUi.web;

import app.trending.BackPressAction;

import app.callbacks.LambdaDispatcher;
import app.actions.DispatchFunction1;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;

import app.download.DownloadConfig;

import app.download.actions.ActivityStoreProvider;
import app.download.actions.HiltWebFragmentBase;
import app.download.actions.ScriptWebViewClient;
import app.download.actions.SearchEditorActionListener;
import app.download.actions.WebProgressClient;
import app.download.actions.WebVideoLoader;
import app.download.actions.WebViewClickListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.viewmodel.SharedViewModel;

import kotlin.text.StringsKt;

import binding.WebBinding;

import prefs.PreferenceStore;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import com.cytadex.videodownloader.R;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Per-instance state lives in the fields below; the only state shared across instances is
 * DownloadConfig's static sharedLinkReceiver and adLoaded, which this class reads and replaces.
 */
public final class WebFragment extends HiltWebFragmentBase {

    // Adds a download button next to each video on the page; a click reports the video to getJavaScriptData.
    public final String injectScript="javascript:try {var ij=document.querySelectorAll(\"video\");\n" +
            "    for(var f=0;f<ij.length;f++)\n" +
            "    {try {\n" +
            "      var dbutton=ij[f].parentNode.parentNode.parentNode.parentNode.parentNode.parentNode.querySelector(\"#download-button-video\") != null;" +
            "     if(!dbutton){" +
            "      var DOM_img = document.createElement(\"img\");\n" +
            "      var baseuri=ij[f].baseURI;" +
            "      var videourl=ij[f].src;" +
            "      DOM_img.style.height=\"40px\";\n" +
            "      DOM_img.style.width=\"40px\";\n" +
            "      DOM_img.style.zIndex=7;\n" +
            "      DOM_img.bottom=10;\n" +
            "      DOM_img.name=baseuri.toString();\n" +
            "      DOM_img.longDesc=videourl.toString();\n" +
            "      DOM_img.id=\"download-button-video\";\n" +
            "      DOM_img.style.position=\"relative\";\n" +
            "      DOM_img.style.marginLeft=\"10px\";\n" +
            "      DOM_img.style.marginTop=\"10px\";\n" +
            "      DOM_img.src =\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADwAAAA8CAYAAAA6/NlyAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAVBSURBVHgB5ZtBbBtFFIb/maQuEgSZExKnFRzKoUmNxAUJiY1EiLnQREhcWolUPUC5JBEiN3DdYwHVuUA5oObQXpBQWk4pRdiVED1QCTfpgR6APSFxK2qRmjTx9L1Zb22vdzfr9c7Gbj7J8e5m48nvmXnz3pu3AoZQlp3HWM6GEBYUjkCgQJfz9LJ8tzr0e4fe70KoW2g0ari/XRdO7S4MIJAiWuSzuXkoQUJhox8UavQZV7AlLos/1hykRCqC1eE3SeBIqW+RoQ2QeLVTFrd/qqFP+hJsXGg3NPzVotj48TISkkiwerlo4YC6kKFQ3z+AFTwU5SRDXaJH1MT0PHKN3/dMLCMwh5yqqvGpOfRI7B52DdLBEh0uYJBQqIiNq4txb48luCm2SocFDCZ1suazcYb4roL1fKXhg+71c9BwSPTkbqIjBQ+RWA8HcvMVUQ93WqKNVk6tYnjEMhYaB6uqYOfDbggVTNb4HAZ3zkZRwI42roEEDmlt7oW8gOFmUaxfrfgvdvWwnrdClmCKY7PAL9+7r1PHYZCS1uKje0gfUCzWggleeB5Y+gAYe9p9fUiCX52AIfLaG/TRIViNvzWjvRhTBIkzJ5gnrK0OF+32S509LMQ5mOSff7uv3fkLRhGqY3o+FqwjH9NL0M114OuLrfMfrgHVX2EUXy8/ttJqfLqaWUDA85e59z8ygeJp8rcn+VALbnpUf+NJRm4+xx6YO6RzagZZcegl4MzHQKVk1mD5aeR0lDeqTxSOppvdCoGXpcpn7jsz+Rrw9vvBxixtlHiD36T2O7Oau4debIn1YNFZwMaLtEpsj2bnL489E++aKXZytoSUNvYLlCOXOkm+XxA4QlZa5LFfUChIUm1h/5AXFOgrpA2vtd+ebXlUvcLLFLug7HqmTM956VicOpZcLMNL19EpmMCM4N/W0Tc3U/iMAMwIvkRbPxdXkRgeyu1RVYqwYAcm+PybZHPwzp/Ap1/CEA4JVsk2nnmOvjPV7Sq2c/Z8bwE+G6uTS+irzSho452Dh1tIko797iu34Xv33QAgKLblayc/ad0bhSc2LEZmsd7n8L3cZq8I/MeORx1J8ASwL8zLUBha9FJ0ROSJjbqH2/Ha5PdEvazq5FoqB6aJ6j2+tnAmmxCxIWsSI1s1ZEGY6IWya6iyYPRBXeqNJ66hyAJtgb9onbM1NrTedsF5LdLqZjyEuk4/bGRB9Qbw+rvucVZJPIYrguA5HnKrgixhoVmKZaTQhTBacKbDei/Qw9ndKG+5lkqUkZQs0jT9BCNt2ka9A3F7rUbJ+FrshB5bXW8t5OiIHRBTsNjjs61zbiv+MuawNu9ktONX/E0IZSMOV661tju9+Dcrfr4R/16lOip8OqIl/U3EncuXVs1vhAXBPXs+ZiQlsOKv2usOD0fEiVgBBVvZ9z5yw7gsvCQvC8JtxmvPoSxll10KLnmYmOZtCbNbp6ZR4oTYWFvxXw5MADRrI5YxvCwHiWXCMx5y8zRHFxg+6tRhoeWRoYK1MyK3eE/VwfDgkEc1G3VDZE7LFS2GRTSLnfQ8qjB2TeLpD9CiB3p4192SwxSKS9sh683GbB6DxTLbm6j6ynZ63gZX48W5ZmWMhT2FfQVRDqq2iyLZIwCFooVG4zT9eYJMWgqwN0gOUpwh7Ke/hzx0IZuu7bKQBfrpFurVtmCgV1J6jKdo62Fu9DGe/oR6pPuglh7qaqZZJGOjH/SDWuI65INKXIMUB2O1O7pYZvupAmTDpt7hKoN8cy/a8t3qaAOkKD8uaFOA08aUSU1TZDuPACEL2075iGaRAAAAAElFTkSuQmCC\";\n" +
            "      DOM_img.addEventListener(\"click\",function(){" +
            "       var title=document.title;" +
            "      javaScript.getJavaScriptData(this.longDesc,title,\"instagram\",\"\")});\n" +
            "      ij[f].parentNode.parentNode.parentNode.parentNode.parentNode.parentNode.appendChild(DOM_img);\n" +
            "       \n" +
            "    }"+
            "} catch (error) {}}} catch (error) {}" +
            "try {var ij=document.getElementsByClassName(\"_aagv\");\n" +
            "    for(var f=0;f<ij.length;f++)\n" +
            "    {\n" +
            "      var dbutton=ij[f].querySelector(\"#download-button\") != null;" +
            "     if(!dbutton){" +
            "      var DOM_img = document.createElement(\"img\");\n" +
            "      var baseuri=ij[f].childNodes[0].baseURI;" +
            "      var videourl=ij[f].childNodes[0].src;" +
            "      DOM_img.style.height=\"40px\";\n" +
            "      DOM_img.style.width=\"40px\";\n" +
            "      DOM_img.style.zIndex=7;\n" +
            "      DOM_img.bottom=10;\n" +
            "      DOM_img.name=baseuri.toString();\n" +
            "      DOM_img.longDesc=videourl.toString();\n" +
            "      DOM_img.id=\"download-button\";\n" +
            "      DOM_img.style.position=\"relative\";\n" +
            "      DOM_img.style.marginLeft=\"10px\";\n" +
            "      DOM_img.style.marginTop=\"10px\";\n" +
            "      DOM_img.src =\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADwAAAA8CAYAAAA6/NlyAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAVBSURBVHgB5ZtBbBtFFIb/maQuEgSZExKnFRzKoUmNxAUJiY1EiLnQREhcWolUPUC5JBEiN3DdYwHVuUA5oObQXpBQWk4pRdiVED1QCTfpgR6APSFxK2qRmjTx9L1Zb22vdzfr9c7Gbj7J8e5m48nvmXnz3pu3AoZQlp3HWM6GEBYUjkCgQJfz9LJ8tzr0e4fe70KoW2g0ari/XRdO7S4MIJAiWuSzuXkoQUJhox8UavQZV7AlLos/1hykRCqC1eE3SeBIqW+RoQ2QeLVTFrd/qqFP+hJsXGg3NPzVotj48TISkkiwerlo4YC6kKFQ3z+AFTwU5SRDXaJH1MT0PHKN3/dMLCMwh5yqqvGpOfRI7B52DdLBEh0uYJBQqIiNq4txb48luCm2SocFDCZ1suazcYb4roL1fKXhg+71c9BwSPTkbqIjBQ+RWA8HcvMVUQ93WqKNVk6tYnjEMhYaB6uqYOfDbggVTNb4HAZ3zkZRwI42roEEDmlt7oW8gOFmUaxfrfgvdvWwnrdClmCKY7PAL9+7r1PHYZCS1uKje0gfUCzWggleeB5Y+gAYe9p9fUiCX52AIfLaG/TRIViNvzWjvRhTBIkzJ5gnrK0OF+32S509LMQ5mOSff7uv3fkLRhGqY3o+FqwjH9NL0M114OuLrfMfrgHVX2EUXy8/ttJqfLqaWUDA85e59z8ygeJp8rcn+VALbnpUf+NJRm4+xx6YO6RzagZZcegl4MzHQKVk1mD5aeR0lDeqTxSOppvdCoGXpcpn7jsz+Rrw9vvBxixtlHiD36T2O7Oau4debIn1YNFZwMaLtEpsj2bnL489E++aKXZytoSUNvYLlCOXOkm+XxA4QlZa5LFfUChIUm1h/5AXFOgrpA2vtd+ebXlUvcLLFLug7HqmTM956VicOpZcLMNL19EpmMCM4N/W0Tc3U/iMAMwIvkRbPxdXkRgeyu1RVYqwYAcm+PybZHPwzp/Ap1/CEA4JVsk2nnmOvjPV7Sq2c/Z8bwE+G6uTS+irzSho452Dh1tIko797iu34Xv33QAgKLblayc/ad0bhSc2LEZmsd7n8L3cZq8I/MeORx1J8ASwL8zLUBha9FJ0ROSJjbqH2/Ha5PdEvazq5FoqB6aJ6j2+tnAmmxCxIWsSI1s1ZEGY6IWya6iyYPRBXeqNJ66hyAJtgb9onbM1NrTedsF5LdLqZjyEuk4/bGRB9Qbw+rvucVZJPIYrguA5HnKrgixhoVmKZaTQhTBacKbDei/Qw9ndKG+5lkqUkZQs0jT9BCNt2ka9A3F7rUbJ+FrshB5bXW8t5OiIHRBTsNjjs61zbiv+MuawNu9ktONX/E0IZSMOV661tju9+Dcrfr4R/16lOip8OqIl/U3EncuXVs1vhAXBPXs+ZiQlsOKv2usOD0fEiVgBBVvZ9z5yw7gsvCQvC8JtxmvPoSxll10KLnmYmOZtCbNbp6ZR4oTYWFvxXw5MADRrI5YxvCwHiWXCMx5y8zRHFxg+6tRhoeWRoYK1MyK3eE/VwfDgkEc1G3VDZE7LFS2GRTSLnfQ8qjB2TeLpD9CiB3p4192SwxSKS9sh683GbB6DxTLbm6j6ynZ63gZX48W5ZmWMhT2FfQVRDqq2iyLZIwCFooVG4zT9eYJMWgqwN0gOUpwh7Ke/hzx0IZuu7bKQBfrpFurVtmCgV1J6jKdo62Fu9DGe/oR6pPuglh7qaqZZJGOjH/SDWuI65INKXIMUB2O1O7pYZvupAmTDpt7hKoN8cy/a8t3qaAOkKD8uaFOA08aUSU1TZDuPACEL2075iGaRAAAAAElFTkSuQmCC\";\n" +
            "      DOM_img.addEventListener(\"click\",function(){" +
            "       var title=document.title;" +
            "      javaScript.getJavaScriptData(this.longDesc,title,\"instagram\",\"\")});" +
            "\n" +
            "      ij[f].appendChild(DOM_img);\n" +
            "       \n" +
            "    }"+
            "}} catch (error) {}" +
            "try {var ij=document.getElementsByClassName(\"KL4Bh\");\n" +
            "    for(var f=0;f<ij.length;f++)\n" +
            "    {\n" +
            "      var dbutton=ij[f].querySelector(\"#download-button\") != null;" +
            "     if(!dbutton){" +
            "      var DOM_img = document.createElement(\"img\");\n" +
            "      var baseuri=ij[f].childNodes[0].baseURI;" +
            "      var videourl=ij[f].childNodes[0].src;" +
            "      DOM_img.style.height=\"40px\";\n" +
            "      DOM_img.style.width=\"40px\";\n" +
            "      DOM_img.style.zIndex=7;\n" +
            "      DOM_img.bottom=10;\n" +
            "      DOM_img.name=baseuri.toString();\n" +
            "      DOM_img.longDesc=videourl.toString();\n" +
            "      DOM_img.id=\"download-button\";\n" +
            "      DOM_img.style.position=\"relative\";\n" +
            "      DOM_img.style.marginLeft=\"10px\";\n" +
            "      DOM_img.style.marginTop=\"10px\";\n" +
            "      DOM_img.src =\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADwAAAA8CAYAAAA6/NlyAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAVBSURBVHgB5ZtBbBtFFIb/maQuEgSZExKnFRzKoUmNxAUJiY1EiLnQREhcWolUPUC5JBEiN3DdYwHVuUA5oObQXpBQWk4pRdiVED1QCTfpgR6APSFxK2qRmjTx9L1Zb22vdzfr9c7Gbj7J8e5m48nvmXnz3pu3AoZQlp3HWM6GEBYUjkCgQJfz9LJ8tzr0e4fe70KoW2g0ari/XRdO7S4MIJAiWuSzuXkoQUJhox8UavQZV7AlLos/1hykRCqC1eE3SeBIqW+RoQ2QeLVTFrd/qqFP+hJsXGg3NPzVotj48TISkkiwerlo4YC6kKFQ3z+AFTwU5SRDXaJH1MT0PHKN3/dMLCMwh5yqqvGpOfRI7B52DdLBEh0uYJBQqIiNq4txb48luCm2SocFDCZ1suazcYb4roL1fKXhg+71c9BwSPTkbqIjBQ+RWA8HcvMVUQ93WqKNVk6tYnjEMhYaB6uqYOfDbggVTNb4HAZ3zkZRwI42roEEDmlt7oW8gOFmUaxfrfgvdvWwnrdClmCKY7PAL9+7r1PHYZCS1uKje0gfUCzWggleeB5Y+gAYe9p9fUiCX52AIfLaG/TRIViNvzWjvRhTBIkzJ5gnrK0OF+32S509LMQ5mOSff7uv3fkLRhGqY3o+FqwjH9NL0M114OuLrfMfrgHVX2EUXy8/ttJqfLqaWUDA85e59z8ygeJp8rcn+VALbnpUf+NJRm4+xx6YO6RzagZZcegl4MzHQKVk1mD5aeR0lDeqTxSOppvdCoGXpcpn7jsz+Rrw9vvBxixtlHiD36T2O7Oau4debIn1YNFZwMaLtEpsj2bnL489E++aKXZytoSUNvYLlCOXOkm+XxA4QlZa5LFfUChIUm1h/5AXFOgrpA2vtd+ebXlUvcLLFLug7HqmTM956VicOpZcLMNL19EpmMCM4N/W0Tc3U/iMAMwIvkRbPxdXkRgeyu1RVYqwYAcm+PybZHPwzp/Ap1/CEA4JVsk2nnmOvjPV7Sq2c/Z8bwE+G6uTS+irzSho452Dh1tIko797iu34Xv33QAgKLblayc/ad0bhSc2LEZmsd7n8L3cZq8I/MeORx1J8ASwL8zLUBha9FJ0ROSJjbqH2/Ha5PdEvazq5FoqB6aJ6j2+tnAmmxCxIWsSI1s1ZEGY6IWya6iyYPRBXeqNJ66hyAJtgb9onbM1NrTedsF5LdLqZjyEuk4/bGRB9Qbw+rvucVZJPIYrguA5HnKrgixhoVmKZaTQhTBacKbDei/Qw9ndKG+5lkqUkZQs0jT9BCNt2ka9A3F7rUbJ+FrshB5bXW8t5OiIHRBTsNjjs61zbiv+MuawNu9ktONX/E0IZSMOV661tju9+Dcrfr4R/16lOip8OqIl/U3EncuXVs1vhAXBPXs+ZiQlsOKv2usOD0fEiVgBBVvZ9z5yw7gsvCQvC8JtxmvPoSxll10KLnmYmOZtCbNbp6ZR4oTYWFvxXw5MADRrI5YxvCwHiWXCMx5y8zRHFxg+6tRhoeWRoYK1MyK3eE/VwfDgkEc1G3VDZE7LFS2GRTSLnfQ8qjB2TeLpD9CiB3p4192SwxSKS9sh683GbB6DxTLbm6j6ynZ63gZX48W5ZmWMhT2FfQVRDqq2iyLZIwCFooVG4zT9eYJMWgqwN0gOUpwh7Ke/hzx0IZuu7bKQBfrpFurVtmCgV1J6jKdo62Fu9DGe/oR6pPuglh7qaqZZJGOjH/SDWuI65INKXIMUB2O1O7pYZvupAmTDpt7hKoN8cy/a8t3qaAOkKD8uaFOA08aUSU1TZDuPACEL2075iGaRAAAAAElFTkSuQmCC\";\n" +
            "      DOM_img.addEventListener(\"click\",function(){" +
            "       var title=document.title;" +
            "      javaScript.getJavaScriptData(this.longDesc,title,\"instagram\",\"\")});" +
            "\n" +
            "      ij[f].appendChild(DOM_img);\n" +
            "       \n" +
            "    }"+
            "}} catch (error) {}" +
            "try {var ij=document.querySelectorAll(\"video\");\n" +
            "    for(var f=0;f<ij.length;f++)\n" +
            "    {try {\n" +
            "      var dbutton=ij[f].parentNode.parentNode.parentNode.parentNode.parentNode.childNodes[1].childNodes[0].querySelector(\"#download-button-new\") != null;" +
            "     if(!dbutton){" +
            "      var DOM_img = document.createElement(\"img\");\n" +
            "      var baseuri=ij[f].baseURI;" +
            "      var videourl=ij[f].src;" +
            "      DOM_img.style.height=\"40px\";\n" +
            "      DOM_img.style.width=\"40px\";\n" +
            "      DOM_img.style.zIndex=7;\n" +
            "      DOM_img.bottom=10;\n" +
            "      DOM_img.name=baseuri.toString();\n" +
            "      DOM_img.longDesc=videourl.toString();\n" +
            "      DOM_img.id=\"download-button-new\";\n" +
            "      DOM_img.style.position=\"absolute\";\n" +
            "      DOM_img.style.marginLeft=\"10px\";\n" +
            "      DOM_img.style.marginBottom=\"200px\";\n" +
            "      DOM_img.src =\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADwAAAA8CAYAAAA6/NlyAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAVBSURBVHgB5ZtBbBtFFIb/maQuEgSZExKnFRzKoUmNxAUJiY1EiLnQREhcWolUPUC5JBEiN3DdYwHVuUA5oObQXpBQWk4pRdiVED1QCTfpgR6APSFxK2qRmjTx9L1Zb22vdzfr9c7Gbj7J8e5m48nvmXnz3pu3AoZQlp3HWM6GEBYUjkCgQJfz9LJ8tzr0e4fe70KoW2g0ari/XRdO7S4MIJAiWuSzuXkoQUJhox8UavQZV7AlLos/1hykRCqC1eE3SeBIqW+RoQ2QeLVTFrd/qqFP+hJsXGg3NPzVotj48TISkkiwerlo4YC6kKFQ3z+AFTwU5SRDXaJH1MT0PHKN3/dMLCMwh5yqqvGpOfRI7B52DdLBEh0uYJBQqIiNq4txb48luCm2SocFDCZ1suazcYb4roL1fKXhg+71c9BwSPTkbqIjBQ+RWA8HcvMVUQ93WqKNVk6tYnjEMhYaB6uqYOfDbggVTNb4HAZ3zkZRwI42roEEDmlt7oW8gOFmUaxfrfgvdvWwnrdClmCKY7PAL9+7r1PHYZCS1uKje0gfUCzWggleeB5Y+gAYe9p9fUiCX52AIfLaG/TRIViNvzWjvRhTBIkzJ5gnrK0OF+32S509LMQ5mOSff7uv3fkLRhGqY3o+FqwjH9NL0M114OuLrfMfrgHVX2EUXy8/ttJqfLqaWUDA85e59z8ygeJp8rcn+VALbnpUf+NJRm4+xx6YO6RzagZZcegl4MzHQKVk1mD5aeR0lDeqTxSOppvdCoGXpcpn7jsz+Rrw9vvBxixtlHiD36T2O7Oau4debIn1YNFZwMaLtEpsj2bnL489E++aKXZytoSUNvYLlCOXOkm+XxA4QlZa5LFfUChIUm1h/5AXFOgrpA2vtd+ebXlUvcLLFLug7HqmTM956VicOpZcLMNL19EpmMCM4N/W0Tc3U/iMAMwIvkRbPxdXkRgeyu1RVYqwYAcm+PybZHPwzp/Ap1/CEA4JVsk2nnmOvjPV7Sq2c/Z8bwE+G6uTS+irzSho452Dh1tIko797iu34Xv33QAgKLblayc/ad0bhSc2LEZmsd7n8L3cZq8I/MeORx1J8ASwL8zLUBha9FJ0ROSJjbqH2/Ha5PdEvazq5FoqB6aJ6j2+tnAmmxCxIWsSI1s1ZEGY6IWya6iyYPRBXeqNJ66hyAJtgb9onbM1NrTedsF5LdLqZjyEuk4/bGRB9Qbw+rvucVZJPIYrguA5HnKrgixhoVmKZaTQhTBacKbDei/Qw9ndKG+5lkqUkZQs0jT9BCNt2ka9A3F7rUbJ+FrshB5bXW8t5OiIHRBTsNjjs61zbiv+MuawNu9ktONX/E0IZSMOV661tju9+Dcrfr4R/16lOip8OqIl/U3EncuXVs1vhAXBPXs+ZiQlsOKv2usOD0fEiVgBBVvZ9z5yw7gsvCQvC8JtxmvPoSxll10KLnmYmOZtCbNbp6ZR4oTYWFvxXw5MADRrI5YxvCwHiWXCMx5y8zRHFxg+6tRhoeWRoYK1MyK3eE/VwfDgkEc1G3VDZE7LFS2GRTSLnfQ8qjB2TeLpD9CiB3p4192SwxSKS9sh683GbB6DxTLbm6j6ynZ63gZX48W5ZmWMhT2FfQVRDqq2iyLZIwCFooVG4zT9eYJMWgqwN0gOUpwh7Ke/hzx0IZuu7bKQBfrpFurVtmCgV1J6jKdo62Fu9DGe/oR6pPuglh7qaqZZJGOjH/SDWuI65INKXIMUB2O1O7pYZvupAmTDpt7hKoN8cy/a8t3qaAOkKD8uaFOA08aUSU1TZDuPACEL2075iGaRAAAAAElFTkSuQmCC\";\n" +
            "      DOM_img.addEventListener(\"click\",function(){" +
            "       var title=document.title;" +
            "      javaScript.getJavaScriptData(this.longDesc,title,\"instagram\",\"\")});" +
            "\n" +
            "      ij[f].parentNode.parentNode.parentNode.parentNode.parentNode.childNodes[1].childNodes[0].appendChild(DOM_img);\n" +
            "       \n" +
            "    }else{javaScript.getJavaScriptError(\"button already added\")}} catch (error) {javaScript.getJavaScriptError(error.toString())}}} catch (error) {javaScript.getJavaScriptError(error.toString())}";


    /**
     * Read only in onViewCreated, and only when the start argument is not a valid URL, to get the
     * stored search prefix; it is dereferenced without a null check, so it must be set before the
     * view is created.
     */
    public PreferenceStore sharePref;

    /**
     * Assigned in onCreateView and read by every later method, so it is null until the view
     * exists; after onDestroyView it still points at the destroyed WebView.
     */
    public WebBinding binding;
    /**
     * These three start as empty strings, and no method of this class writes them.
     */
    public String lastUrl = "";
    public String lastTitle = "";
    public String lastSiteName = "";

    /**
     * Nothing is created until value is first read; the three ActivityStoreProvider objects, told
     * apart by 0, 1 and 2, fill the store, creation-extras and factory producer parameters of
     * createViewModelLazy in that order.
     */
    public final Lazy<SharedViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(SharedViewModel.class),
            new ActivityStoreProvider(this, 0), new ActivityStoreProvider(this, 1), new ActivityStoreProvider(this, 2));
    /**
     * Built anew in each onViewCreated, so each view gets its own callback registered against that
     * view's lifecycle.
     */
    public BackPressAction onBackPressedCallback;

    /**
     * The annotation makes this callable from page script under the name given in
     * addJavascriptInterface; WebView delivers such calls on a background thread rather than the
     * main thread. The injected script always passes a fixed site label and an empty thumbnail.
     */
    @JavascriptInterface
    public final void getJavaScriptData(String postLink, String title, String siteName, String thumbnail) {
        // Builds a single log line in which the four values are separated by " ----- ". For
        // example, postLink "a", title "b", site "s" and an empty thumbnail give
        // "getJavaScriptData: a ----- b ----- s ----- ".
        StringBuilder builder = new StringBuilder();
        builder.append("getJavaScriptData: ");
        StringsKt.append(builder, postLink, " ----- ", title, " ----- ");
        builder.append(siteName);
        builder.append(" ----- ");
        builder.append(thumbnail);
        Log.i("getJavaScriptData", builder.toString());
        // A fresh scope on the IO scheduler is made for each call and is not tied to this
        // fragment's lifecycle, so destroying the view does not cancel a loader that has already
        // started. DEFAULT start schedules it at once, and WebVideoLoader carries the four values
        // as the coroutine body.
        BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(DefaultIoScheduler.INSTANCE), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new WebVideoLoader(this, siteName, postLink, title, thumbnail));
    }

    /**
     * The fourth block of injectScript calls this with "button already added" or with an error's
     * text; the body does nothing with the message.
     */
    @JavascriptInterface
    public final void getJavaScriptError(String error) {
    }

    // A TikTok link opens the TikTok screen, which shows it in its link field.
    public final void openTikTokLink(String link) {
        // Uses the same "openWebsite" key that onViewCreated reads for its own start page.
        Bundle arguments = new Bundle();
        arguments.putString("openWebsite", link);
        NavHostFragment.findNavController(this).navigate(R.id.tikTakFragment, arguments);
    }

    /**
     * Can run more than once on the same WebView, so every setting that differs between calls,
     * such as the user agent, is set on both branches.
     */
    public final void loadWebsite(String websiteUrl) {
        // logEvent comes from HiltWebFragmentBase.
        logEvent("load_web_view");
        // Script must be on before the load; both the interface calls and the injected button
        // script depend on it.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        Log.i("websiteWebViewTAG", "websiteWebView: " + websiteUrl);

        String instagramUrl = "https://www.instagram.com/reel/";
        if(StringsKt.startsWith(websiteUrl,instagramUrl,false)){
            // Sets a fixed mobile browser agent string for reel pages only.
            binding.webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android 4.0.2; en-us; Galaxy Nexus Build/ICL53F) "
                    + "AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");
        }else{
            // A null agent makes WebView fall back to its system default. Without this, a custom
            // agent set by an earlier reel load would stick to every later page.
            binding.webView.getSettings().setUserAgentString(null);
        }

        // Exposes this fragment under "javaScript", the exact name the injected script calls.
        // WebView makes a new interface visible only to pages loaded after it is added, so this
        // must come before loadUrl.
        binding.webView.addJavascriptInterface(this, "javaScript");
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Renders the WebView in a hardware layer.
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // Together with the wide viewport, this lays the page out at its declared viewport width
        // and starts zoomed out to fit the screen.
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setDisplayZoomControls(false);
        binding.webView.getSettings().setSupportZoom(true);
        binding.webView.getSettings().setDefaultTextEncodingName("utf-8");
        // Lets page media start without a tap first.
        binding.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Loading is asynchronous, so the two clients set right after this, on the same thread in
        // the same call, are in place before the load's callbacks arrive.
        binding.webView.loadUrl(websiteUrl);
        binding.webView.setWebViewClient(new ScriptWebViewClient(this, 0));
        binding.webView.setWebChromeClient(new WebProgressClient(this));
    }

    /**
     * Inflates with the fragment's own inflater, not with a parent, so the view is returned
     * unattached for the fragment to attach. Each required child is looked up in turn, and id
     * always holds the lookup that is currently in progress. For example, if the back button is
     * missing, id still holds the back-button id, and the exception names that resource.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The resource ids in this method are the generated layout and view ids.
        View view = getLayoutInflater().inflate(2131558496, null, false);
        int id = 2131362073;
        EditText urlEditText = (EditText) ViewBindings.findChildViewById(view, 2131362073);
        if (urlEditText != null) {
            id = 2131362223;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, 2131362223);
            if (backButton != null) {
                id = 2131362224;
                ImageView bookmarkButton = (ImageView) ViewBindings.findChildViewById(view, 2131362224);
                if (bookmarkButton != null) {
                    id = 2131362622;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362622);
                    if (progressBar != null) {
                        id = 2131362789;
                        // This child is required to exist but is not kept in the binding.
                        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362789) != null) {
                            id = 2131362940;
                            WebView webView = (WebView) ViewBindings.findChildViewById(view, 2131362940);
                            if (webView != null) {
                                // The inflated root must be a LinearLayout, or this cast throws.
                                LinearLayout root = (LinearLayout) view;
                                this.binding = new WebBinding(root, urlEditText, backButton, bookmarkButton, progressBar, webView);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its resource name so the message says which view the layout
        // lacks.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only the WebView is torn down here; binding is not cleared, so nothing may touch
     * binding.webView after this runs.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Stops any load in progress before the WebView is destroyed.
        binding.webView.stopLoading();
        binding.webView.destroy();
        // A shared link no longer reaches this destroyed web view: the callback goes back to its default.
        if (DownloadConfig.sharedLinkReceiver instanceof LambdaDispatcher && ((LambdaDispatcher) DownloadConfig.sharedLinkReceiver).target == this) {
            DownloadConfig.sharedLinkReceiver = new DispatchFunction1(9);
        }
    }

    /**
     * Must run after onCreateView because it reads binding throughout.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Claims the static receiver for this fragment; onDestroyView gives it back only under the
        // matching ownership check.
        DownloadConfig.sharedLinkReceiver = new LambdaDispatcher(this, 4);

        // The flag is read once and reset, so one setting of adLoaded triggers exactly one wipe.
        // The wipe removes cached files on disk, because true is passed, along with form data,
        // history and every cookie.
        if (DownloadConfig.adLoaded) {
            DownloadConfig.adLoaded = false;
            binding.webView.clearCache(true);
            binding.webView.clearFormData();
            binding.webView.clearHistory();
            // No completion callback is given, and flush writes the cookie store's current state
            // to storage.
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        }

        // Arguments may be absent and the key may be missing; in either case website stays null,
        // and no page is loaded here.
        Bundle arguments = this.getArguments();
        String website = null;
        if (arguments != null) {
            website = arguments.getString("openWebsite");
        }


        if (website != null) {

            // Shows the raw argument in the field even when a search is loaded in its place.
            binding.urlEditText.setText(website);


            if (URLUtil.isValidUrl(website)) {
                this.loadWebsite(website);
            } else {
                // The default is a video-search prefix, used when nothing is stored; the argument
                // is appended URI-encoded. For example, "funny cats" becomes the prefix followed
                // by "funny%20cats".
                String searchEngineUrl = sharePref.preferences
                        .getString("searchEngineUrl", "https://www.google.com/search?tbm=vid&q=");
                // Treats a null stored value as empty, which leads to the plain search branch
                // below rather than a null dereference.
                if (searchEngineUrl == null) {
                    searchEngineUrl = "";
                }
                // An empty stored prefix would leave only the encoded text, so a plain web-search
                // prefix is used in its place.
                if(searchEngineUrl.length()>0) {
                    this.loadWebsite(searchEngineUrl.concat(Uri.encode(website)));
                }else {
                    this.loadWebsite("https://www.google.com/search?q=".concat(Uri.encode(website)));
                }
            }
        }


        // The click listeners and the editor listener share classes and are told apart by the
        // index passed in.
        binding.backButton.setOnClickListener(new WebViewClickListener(this, 0));

        binding.bookmarkButton.setOnClickListener(new WebViewClickListener(this, 1));

        binding.urlEditText.setOnEditorActionListener(new SearchEditorActionListener(this, 0));

        // BackPressAction is told apart by index 7.
        onBackPressedCallback = new BackPressAction(this,7);

        // Registering with the view lifecycle owner means the dispatcher drops this callback when
        // the view is destroyed, so a recreated view does not stack callbacks. If no activity is
        // attached, no back handling is installed.
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
                dispatcher.addCallback(lifecycleOwner, onBackPressedCallback);
            }
        }
    }
}
