/*
 * Holds the views of the home tab so the fragment reaches them by field. These include the ad
 * holders with their shimmer placeholders, the searchField and etSearch inputs, the action row
 * with its button, text and icon, and the ivCrossTiktokHome and ivGoTiktokHome icons. It also
 * holds the WebView and a ViewPager. The constructor only stores what it is given, and getRoot
 * returns the ConstraintLayout root.
 */
package app.databinding;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding of fragment_home (the home tab). searchField is the link field (web search on its IME
 * action, download through actionButton); webView is the hidden page for the Instagram step.
 */
public final class FragmentHomeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainerHome;
    public final ConstraintLayout bannerContainer;
    public final AppCompatButton actionButton;
    /**
     * nativeAdContainer, shimmerNativeSmall and nativeAdView each have a counterpart with the
     * suffix 2. Code that fills one ad slot has to use the matching set of three.
     */
    public final ConstraintLayout nativeAdContainer;
    public final ConstraintLayout nativeAdContainer2;
    public final TextView searchField;
    public final EditText etSearch;
    public final FrameLayout shimmerNativeSmall;
    public final FrameLayout shimmerNativeSmall2;
    public final ImageView ivCrossTiktokHome;
    public final ImageView ivGoTiktokHome;
    public final ImageView homeActionIcon;
    public final ImageView premiumIcon;
    public final TextView nativeAdView;
    public final TextView nativeAdView2;
    public final TextView actionText;
    public final ConstraintLayout actionLayout;
    /**
     * InstagramLinkFinder turns on JavaScript and DOM storage for this view and loads its page
     * here. The view must therefore stay in the layout even while it is hidden.
     */
    public final WebView webView;
    public final ViewPager webViewPager;

    /**
     * Takes the views in field order and stores them exactly as given; none is checked for null.
     */
    public FragmentHomeBinding(ConstraintLayout root, FrameLayout adContainerHome, ConstraintLayout bannerContainer, AppCompatButton actionButton, ConstraintLayout nativeAdContainer, ConstraintLayout nativeAdContainer2, TextView searchField, EditText etSearch, FrameLayout shimmerNativeSmall, FrameLayout shimmerNativeSmall2, ImageView ivCrossTiktokHome, ImageView ivGoTiktokHome, ImageView homeActionIcon, ImageView premiumIcon, TextView nativeAdView, TextView nativeAdView2, TextView actionText, ConstraintLayout actionLayout, WebView webView, ViewPager webViewPager) {
        this.root = root;
        this.adContainerHome = adContainerHome;
        this.bannerContainer = bannerContainer;
        this.actionButton = actionButton;
        this.nativeAdContainer = nativeAdContainer;
        this.nativeAdContainer2 = nativeAdContainer2;
        this.searchField = searchField;
        this.etSearch = etSearch;
        this.shimmerNativeSmall = shimmerNativeSmall;
        this.shimmerNativeSmall2 = shimmerNativeSmall2;
        this.ivCrossTiktokHome = ivCrossTiktokHome;
        this.ivGoTiktokHome = ivGoTiktokHome;
        this.homeActionIcon = homeActionIcon;
        this.premiumIcon = premiumIcon;
        this.nativeAdView = nativeAdView;
        this.nativeAdView2 = nativeAdView2;
        this.actionText = actionText;
        this.actionLayout = actionLayout;
        this.webView = webView;
        this.webViewPager = webViewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
