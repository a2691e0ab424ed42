/*
 * Builds and attaches the home screen's view binding and supplies the fragment's dependency
 * component, wrapped context and view-model factory. Either onAttach overload first calls
 * ensureContextWrapper and then bindViews. bindViews runs its body once per instance: it gets the
 * component, inflates fragment_home with the main activity's inflater, looks up each required
 * child view and stores a FragmentHomeBinding in the HomeFragment subclass. generatedComponent,
 * getContext and onGetLayoutInflater share componentManager and contextWrapper, which are set once
 * and then kept for the fragment's life. Because bindViews casts this to HomeFragment,
 * HomeFragment is the only subclass it works with.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.activity.MainActivity;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import base.BaseFragment;
import dagger.hilt.internal.Preconditions;
import app.databinding.FragmentHomeBinding;
import app.di.SharedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class BaseHomeFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * Created on first use by generatedComponent and never replaced; volatile so a thread that
     * reads it non-null also sees it fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true before any lookup starts, so a second onAttach call, or a failed first pass that
     * threw, returns at once instead of inflating again.
     */
    public boolean injected = false;
    /**
     * Wrapped host context returned by getContext and checked by onAttach(Activity); null until
     * the first attach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Only meaningful after ensureContextWrapper has run; it stays false before that, so
     * getContext returns null while the fragment has never been attached.
     */
    public boolean disableGetContextFix;

    /**
     * bindViews casts the component returned here to both HomeFragmentComponent and
     * SharedComponent, so the manager must produce one that implements both.
     */
    @Override
    public final Object generatedComponent() {
        // Checked once without the lock for the fast path and again inside it, so concurrent
        // callers create at most one FragmentComponentManager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Builds the wrapper only once. Later calls keep the first wrapper and the
     * disableGetContextFix flag computed with it.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Runs from onAttach after super.onAttach, so super.getContext() is the new host; the
            // wrapper and the flag on the next line are read from the same context.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * With no host context this returns null unless the fix is disabled, in which case the stored
     * wrapper is still returned. Before the first attach the flag is false, so the result is null.
     * After the fragment has been attached, it is the wrapper rather than the raw host.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Hands DefaultViewModelFactories the framework's default factory, so view models built
     * through this fragment's default factory go through the wrapping factory first.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds the binding outside the usual onCreateView inflation, at attach time, so the binding
     * exists before any lifecycle callback that reads it.
     */
    public final void bindViews() {
        if (injected) return;
        injected = true;

        // The activity used for inflation comes from the shared component's appComponent, not from
        // the fragment's own host.
        HomeFragmentComponent component = (HomeFragmentComponent) this.generatedComponent();
        HomeFragment target = (HomeFragment) this;
        SharedComponent sharedComponent = (SharedComponent) component;

        // Inflated without a parent, so the root's layout params come only from the layout file;
        // the held activity must be a MainActivity or the cast fails.
        View root = ((MainActivity) sharedComponent.appComponent.baseInjectActivity).getLayoutInflater().inflate(R.layout.fragment_home, null, false);
        // Holds the id being looked up, so the exception after the loop can name the first view
        // that is missing.
        int id;
        // The do/while(false) body runs once. Any break jumps to the throw with id still naming
        // the failed lookup; a full pass stores the binding and returns.
        do {
            id = 2131361907;
            FrameLayout adContainerHome = (FrameLayout) ViewBindings.findChildViewById(root, 2131361907);
            if (adContainerHome == null) break;
            id = 2131361928;
            ConstraintLayout bannerContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131361928);
            if (bannerContainer == null) break;
            id = 2131361948;
            AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(root, 2131361948);
            if (actionButton == null) break;
            id = 2131361996;
            ConstraintLayout nativeAdContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131361996);
            if (nativeAdContainer == null) break;
            id = 2131361997;
            ConstraintLayout nativeAdContainer2 = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131361997);
            if (nativeAdContainer2 == null) break;
            id = 2131362033;
            // Lookups such as this one, llHome, both RecyclerViews and the extra shimmer layouts
            // must exist for binding to succeed, yet their results are not passed to the binding.
            DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(root, 2131362033);
            if (dotsIndicator == null) break;
            id = 2131362065;
            TextView searchField = (TextView) ViewBindings.findChildViewById(root, 2131362065);
            if (searchField == null) break;
            id = 2131362066;
            EditText etSearch = (EditText) ViewBindings.findChildViewById(root, 2131362066);
            if (etSearch == null) break;
            id = 2131362152;
            FrameLayout shimmerNativeSmall = (FrameLayout) ViewBindings.findChildViewById(root, 2131362152);
            if (shimmerNativeSmall == null) break;
            id = 2131362153;
            FrameLayout shimmerNativeSmall2 = (FrameLayout) ViewBindings.findChildViewById(root, 2131362153);
            if (shimmerNativeSmall2 == null) break;
            id = 2131362229;
            ImageView ivCrossTiktokHome = (ImageView) ViewBindings.findChildViewById(root, 2131362229);
            if (ivCrossTiktokHome == null) break;
            id = 2131362237;
            ImageView ivGoTiktokHome = (ImageView) ViewBindings.findChildViewById(root, 2131362237);
            if (ivGoTiktokHome == null) break;
            id = 2131362242;
            ImageView homeActionIcon = (ImageView) ViewBindings.findChildViewById(root, 2131362242);
            if (homeActionIcon == null) break;
            id = 2131362251;
            ImageView premiumIcon = (ImageView) ViewBindings.findChildViewById(root, 2131362251);
            if (premiumIcon == null) break;
            id = 2131362288;
            LinearLayout llHome = (LinearLayout) ViewBindings.findChildViewById(root, 2131362288);
            if (llHome == null) break;
            id = 2131362630;
            RecyclerView rvDownloadsContinue = (RecyclerView) ViewBindings.findChildViewById(root, 2131362630);
            if (rvDownloadsContinue == null) break;
            id = 2131362649;
            RecyclerView rvVideosContinue = (RecyclerView) ViewBindings.findChildViewById(root, 2131362649);
            if (rvVideosContinue == null) break;
            id = 2131362684;
            ShimmerFrameLayout shimmerAdsBelow = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, 2131362684);
            if (shimmerAdsBelow == null) break;
            id = 2131362685;
            ShimmerFrameLayout shimmerExitAd = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, 2131362685);
            if (shimmerExitAd == null) break;
            id = 2131362686;
            ShimmerFrameLayout smTiktak = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, 2131362686);
            if (smTiktak == null) break;
            id = 2131362792;
            ConstraintLayout tiktakContainerHome = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131362792);
            if (tiktakContainerHome == null) break;
            id = 2131362852;
            TextView nativeAdView = (TextView) ViewBindings.findChildViewById(root, 2131362852);
            if (nativeAdView == null) break;
            id = 2131362853;
            TextView nativeAdView2 = (TextView) ViewBindings.findChildViewById(root, 2131362853);
            if (nativeAdView2 == null) break;
            id = 2131362868;
            TextView tvMessage = (TextView) ViewBindings.findChildViewById(root, 2131362868);
            if (tvMessage == null) break;
            id = 2131362883;
            TextView actionText = (TextView) ViewBindings.findChildViewById(root, 2131362883);
            if (actionText == null) break;
            id = 2131362906;
            TextView tvMyFavs = (TextView) ViewBindings.findChildViewById(root, 2131362906);
            if (tvMyFavs == null) break;
            id = 2131362927;
            ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131362927);
            if (actionLayout == null) break;
            id = 2131362940;
            WebView webView = (WebView) ViewBindings.findChildViewById(root, 2131362940);
            if (webView == null) break;
            id = 2131362941;
            ViewPager webViewPager = (ViewPager) ViewBindings.findChildViewById(root, 2131362941);
            if (webViewPager == null) break;
            // The root is cast to ConstraintLayout, so the layout's top element must be one; the
            // other views are passed in the binding constructor's parameter order.
            target.binding = new FragmentHomeBinding((ConstraintLayout) root, adContainerHome, bannerContainer, actionButton, nativeAdContainer, nativeAdContainer2, searchField, etSearch, shimmerNativeSmall, shimmerNativeSmall2, ivCrossTiktokHome, ivGoTiktokHome, homeActionIcon, premiumIcon, nativeAdView, nativeAdView2, actionText, actionLayout, webView, webViewPager);
            return;
        } while (false);
        // getResourceName turns the numeric id into its resource name for the message; it throws
        // Resources.NotFoundException if id is not a known resource.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    /**
     * Not final, unlike the Activity overload, so HomeFragment overrides it; after super returns
     * there, the binding is already filled in and ready for ad setup.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before binding so that getContext gives the wrapped context from
        // here on.
        ensureContextWrapper();
        bindViews();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflaters obtained from this fragment carry a ContextWrapper, so views built
        // with them see the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * On first attach the wrapper is null and the check passes. A later attach to a different
     * activity fails the check, because the kept wrapper would still point at the old host.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Both steps are no-ops when the other overload has already run them, thanks to the null
        // check and the injected flag.
        ensureContextWrapper();
        bindViews();
    }
}
