/*
 * Drives the home screen: ad slots, a pager of site tiles, a search field, action buttons and
 * navigation to the download, browser and trending screens. The base class binds the views during
 * attach, so this class's onAttach can fill the banner and native ad slots right away.
 * onCreateView then returns the already-bound root. onViewCreated builds the site list and wires
 * the listeners. Taps and pasted links go through handleWebsiteClick, which maps a keyword or URL
 * to a destination. Every navigation first checks that the current destination is homeFragment.
 * onResume resets the status bar colour, checks the clipboard and consumes the static
 * pendingTrendingSearch flag.
 */
package app.home;

import app.actions.ProviderFactory;
import app.ads.BannerAdLoader;
import app.ads.InterstitialAdHelper;
import app.ads.NativeAdSection;
import app.viewmodel.SharedViewModel;
import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;
import app.callbacks.LambdaDispatcher;
import kotlin.jvm.internal.Reflection;
import androidx.core.content.ContextCompat;
import app.core.AppUtils;
import kotlinx.coroutines.BuildersKt;
import app.databinding.FragmentHomeBinding;
import app.download.actions.SearchEditorActionListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavBackStackEntry;
import app.state.SubscriptionManager;
import kotlin.text.StringsKt;
import app.ui.dispatch.DispatchingSuspendLambda;
import androidx.fragment.app.FragmentViewModelLazyKt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.nativead.NativeAd;
import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.model.websites.WebSiteModel;

import java.util.ArrayList;
import java.util.HashMap;

public final class HomeFragment extends BaseHomeFragment {

    /**
     * Static, so any code can set it before this screen resumes; the next onResume clears it and
     * opens trending once.
     */
    public static boolean pendingTrendingSearch;
    public FragmentHomeBinding binding;
    /**
     * Assigned in onViewCreated; it is read only after that assignment.
     */
    public SitesPagerAdapter webViewPagerAdapter;
    /**
     * Both lazies build their value on first access from a ProviderFactory with the given code.
     */
    public final Lazy mainScopeLazy;
    public final Lazy mainHandlerLazy;

    public HomeFragment() {
        // All three suppliers read from requireActivity(), so the SharedViewModel is scoped to the
        // activity and shared with other fragments in it, not to this fragment.
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class), new ViewModelStoreLambda(this, 0), new ViewModelStoreLambda(this, 1), new ViewModelStoreLambda(this, 2));
        this.mainScopeLazy = LazyKt.lazy(new ProviderFactory(21));
        this.mainHandlerLazy = LazyKt.lazy(new ProviderFactory(23));
    }

    /**
     * Throws UninitializedPropertyAccessException when called before bindViews has run during
     * attach.
     */
    public final FragmentHomeBinding getBinding() {
        FragmentHomeBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    /**
     * When sectionEnabledT is set, an interstitial is shown first and HomeActionLambda mode 1
     * navigates afterwards; with no activity, nothing happens. Otherwise it navigates at once, but
     * only from homeFragment.
     */
    public final void showTrending() {
        NavBackStackEntry navBackStackEntry;
        if (AppUtils.sectionEnabledT) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                InterstitialAdHelper adHelper = new InterstitialAdHelper(activity);
                String string = activity.getString(R.string.str_back);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                adHelper.showAd(string, "trending", new HomeActionLambda(this, 1), new ProviderFactory(22));
            }
        } else {
            navBackStackEntry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
            if (navBackStackEntry != null) {
                if (navBackStackEntry.getDestination().getId() == R.id.homeFragment) {
                    NavHostFragment.findNavController(this).navigate(R.id.action_homeFragment_to_trendingFragment, null, null);
                }
            }
        }
    }

    // "See more" under the site tiles opens the trending videos
    public final void showMore() {
        showTrending();
    }

    // The how-to guide: HomeActionLambda mode 0 opens it and swaps the how-to icons
    public final void showHowToDownload() {
        new HomeActionLambda(this, 0).invoke();
    }

    // A pasted TikTok link goes to the TikTok download screen, which shows it in its link field
    public final void downloadTikTok(String url) {
        // Passes the link under the key openWebsite, the same key handleWebsiteClick uses for the
        // browser screen.
        NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
        if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.homeFragment) {
            NavHostFragment.findNavController(this).navigate(R.id.action_homeFragment_to_tiktakDownFragment, BundleKt.bundleOf(new Pair("openWebsite", url)), null);
        }
    }

    // Any other pasted link opens in the browser screen, which offers its videos for download
    public final void startDownload(String url) {
        handleWebsiteClick(url);
    }

    /**
     * Keywords are matched ignoring case, so "FB Down" takes the same branch as "fb down". Any
     * other string, including a full URL such as a tile's link, goes to the browser screen under
     * openWebsite. A null argument throws NullPointerException.
     */
    public final void handleWebsiteClick(String website) {
        Intrinsics.checkNotNullParameter(website, "website");
        if (StringsKt.equals(website, "trending", true)) {
            this.showTrending();
        } else if (StringsKt.equals(website, "instagram down", true)) {
            this.logEvent("home_to_instagram");
            NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
            if (navBackStackEntry != null) {
                if (navBackStackEntry.getDestination().getId() == R.id.homeFragment) {
                    NavHostFragment.findNavController(this).navigate(R.id.action_homeFragment_to_instDownFragment, null, null);
                }
            }
        } else if (StringsKt.equals(website, "tiktak down", true)) {
            this.logEvent("home_to_tiktak");
            NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
            if (navBackStackEntry != null) {
                if (navBackStackEntry.getDestination().getId() == R.id.homeFragment) {
                    NavHostFragment.findNavController(this).navigate(R.id.action_homeFragment_to_tiktakDownFragment, null, null);
                }
            }
        } else if (StringsKt.equals(website, "fb down", true)) {
            this.logEvent("home_to_fb_down");
            NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
            if (navBackStackEntry != null) {
                if (navBackStackEntry.getDestination().getId() == R.id.homeFragment) {
                    NavHostFragment.findNavController(this).navigate(R.id.action_homeFragment_to_fbDownFragment, null, null);
                }
            }
        } else {
            this.logEvent("home_web_view_open");
            NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
            if (navBackStackEntry != null) {
                if (navBackStackEntry.getDestination().getId() == R.id.homeFragment) {
                    NavHostFragment.findNavController(this).navigate(R.id.action_homeFragment_to_webViewFragment, BundleKt.bundleOf(new Pair("openWebsite", website)), null);
                }
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // super binds the views, so every getBinding call below is safe even though no view has
        // been created yet.
        super.onAttach(context);
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            if (AppUtils.homeBannerEnabled) {
                // homeBannerEnabled decides between loading a banner into bannerContainer and hiding it.
                BannerAdLoader.loadBanner(new BannerAdLoader(activity, "home_frg"), this.getBinding().bannerContainer, AppUtils.adUnitIdK);
            } else {
                this.getBinding().bannerContainer.setVisibility(View.GONE);
            }
        }

        // With native ads disabled, both slots are hidden and no ad is requested.
        if (!AppUtils.adEnabledA) {
            this.getBinding().nativeAdContainer.setVisibility(View.GONE);
            this.getBinding().nativeAdContainer2.setVisibility(View.GONE);
        } else {
            FragmentActivity adActivity = this.getActivity();
            if (adActivity != null) {
                NativeAd nativeAd;
                // flagF picks which of the two native slots is used; the other is hidden, so at
                // most one is visible.
                if (AppUtils.flagF) {
                    this.getBinding().nativeAdContainer.setVisibility(View.VISIBLE);
                    this.getBinding().nativeAdContainer2.setVisibility(View.GONE);
                    // The ad preloaded by MainActivity is shown here and then cleared, so it is
                    // displayed only once. When none is waiting, a new ad is loaded into the same
                    // slot.
                    nativeAd = MainActivity.nativeAdIntro;
                    if (nativeAd != null) {
                        NativeAdSection adSection = new NativeAdSection(adActivity);
                        Intrinsics.checkNotNull(nativeAd);
                        adSection.addAdView(nativeAd, this.getBinding().nativeAdView, AppUtils.sectionIdN, AppUtils.accentColorN, AppUtils.backgroundColorA, this.getBinding().shimmerNativeSmall, this.getBinding().nativeAdContainer);
                        MainActivity.nativeAdIntro = null;
                    } else {
                        new NativeAdSection(adActivity).loadAd(AppUtils.adUnitIdLowerU, this.getBinding().nativeAdView, AppUtils.sectionIdN, AppUtils.accentColorN, AppUtils.backgroundColorA, this.getBinding().shimmerNativeSmall, this.getBinding().nativeAdContainer, "home");
                    }
                } else {
                    this.getBinding().nativeAdContainer2.setVisibility(View.VISIBLE);
                    this.getBinding().nativeAdContainer.setVisibility(View.GONE);
                    nativeAd = MainActivity.nativeAdIntro;
                    if (nativeAd != null) {
                        NativeAdSection adSection = new NativeAdSection(adActivity);
                        Intrinsics.checkNotNull(nativeAd);
                        adSection.addAdView(nativeAd, this.getBinding().nativeAdView2, AppUtils.sectionIdN, AppUtils.accentColorN, AppUtils.backgroundColorA, this.getBinding().shimmerNativeSmall2, this.getBinding().nativeAdContainer2);
                        MainActivity.nativeAdIntro = null;
                    } else {
                        new NativeAdSection(adActivity).loadAd(AppUtils.adUnitIdLowerU, this.getBinding().nativeAdView2, AppUtils.sectionIdN, AppUtils.accentColorN, AppUtils.backgroundColorA, this.getBinding().shimmerNativeSmall2, this.getBinding().nativeAdContainer2, "home");
                    }
                }
            }
        }
    }

    /**
     * Ignores the inflater and returns the root inflated at attach, so every call returns the same
     * view instance.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentActivity mainActivity = this.getActivity();
        if (mainActivity != null) {
            Window window = mainActivity.getWindow();
            if (window != null) {
                window.setStatusBarColor(ContextCompat.getColor(mainActivity, R.color.msf_homeBg));
            }
        }

        ConstraintLayout root = this.getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * While paused, the status bar uses bg_homePage; onResume, onCreateView and onViewCreated set
     * it back to msf_homeBg.
     */
    @Override
    public final void onPause() {
        super.onPause();
        FragmentActivity mainActivity = this.getActivity();
        if (mainActivity != null) {
            Window window = mainActivity.getWindow();
            if (window != null) {
                window.setStatusBarColor(ContextCompat.getColor(mainActivity, R.color.bg_homePage));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentActivity mainActivity = this.getActivity();
        if (mainActivity != null) {
            Window window = mainActivity.getWindow();
            if (window != null) {
                window.setStatusBarColor(ContextCompat.getColor(mainActivity, R.color.msf_homeBg));
            }
        }

        // The coroutine runs in the lifecycle scope, so it is cancelled when the fragment is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DispatchingSuspendLambda(14, this, 0));
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            ((MainActivity) activity).readClipboardLink(new LambdaDispatcher(this, 25));
        }
        if (HomeFragment.pendingTrendingSearch) {
            // Cleared before handling, so a later resume does not open trending again.
            HomeFragment.pendingTrendingSearch = false;
            this.handleWebsiteClick("trending");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentActivity mainActivity = this.getActivity();
        if (mainActivity != null) {
            Window window = mainActivity.getWindow();
            if (window != null) {
                window.setStatusBarColor(ContextCompat.getColor(mainActivity, R.color.msf_homeBg));
            }
        }

        super.onViewCreated(view, savedInstanceState);
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // The pager gets one page, keyed 0, holding every site tile.
        HashMap sitePages = new HashMap();

        ArrayList siteItems = new ArrayList();
        ArrayList bottomItems = new ArrayList();

        String string = context.getString(R.string.fb_reels);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The third argument is either a URL or a keyword that handleWebsiteClick recognises, such
        // as "fb down".
        siteItems.add(new WebSiteModel(string, R.drawable.fb_reels, "https://m.facebook.com/watch/"));
        String string1 = context.getString(R.string.fb_down);
        Intrinsics.checkNotNullExpressionValue(string1, "getString(...)");
        siteItems.add(new WebSiteModel(string1, R.drawable.fb_down, "fb down"));
        String string2 = context.getString(R.string.instagram_down);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        siteItems.add(new WebSiteModel(string2, R.drawable.inst_down, "instagram down"));
        String string3 = context.getString(R.string.TikTok_down);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        siteItems.add(new WebSiteModel(string3, R.drawable.tiktok_down, "tiktak down"));
        String string4 = context.getString(R.string._9gag);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        siteItems.add(new WebSiteModel(string4, R.drawable.nine_gmg, "https://9gag.com/"));
        String string5 = context.getString(R.string.dailymotion);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        siteItems.add(new WebSiteModel(string5, R.drawable.dailymotion, "https://www.dailymotion.com/"));

        sitePages.put(0, siteItems);

        this.webViewPagerAdapter = new SitesPagerAdapter(this, sitePages);
        ViewPager pager = this.getBinding().webViewPager;
        SitesPagerAdapter adapter = this.webViewPagerAdapter;
        // Cannot be null right after the assignment above; the check stops reads of the field
        // before that assignment.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webViewPagerAdapter");
            throw null;
        }
        pager.setAdapter(adapter);

        // Each HomeClickListener gets its own mode, 0 to 4, which selects what that view's click
        // does.
        this.getBinding().searchField.setOnEditorActionListener(new SearchEditorActionListener(this, 1));
        this.getBinding().actionButton.setOnClickListener(new HomeClickListener(this, 0));
        this.getBinding().homeActionIcon.setOnClickListener(new HomeClickListener(this, 1));
        this.getBinding().actionText.setOnClickListener(new HomeClickListener(this, 2));

        // Subscribers do not see the premium icon, but its click listener below is attached either
        // way.
        if (SubscriptionManager.isPro) {
            this.getBinding().premiumIcon.setVisibility(View.GONE);
        } else {
            this.getBinding().premiumIcon.setVisibility(View.VISIBLE);
        }

        this.getBinding().premiumIcon.setOnClickListener(new HomeClickListener(this, 3));
        this.getBinding().actionLayout.setOnClickListener(new HomeClickListener(this, 4));
    }
}
