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

import com.bumptech.glide.c_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.activity.MainActivity;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import base.BaseFragment;
import app.checks.Preconditions;
import app.data.AppComponent;
import app.databinding.FragmentHomeBinding;
import app.di.SharedComponent;
import app.generated.GeneratedComponentOwner;
import app.managers.ComponentManager;
import app.managers.FragmentContextWrapper;
import app.nav.Navigation;
import app.utils.ContextUtils;

/**
 * Base for HomeFragment. It supplies the generated component, a wrapped Context, and an inflater
 * tied to that wrapper. It also fills HomeFragment.binding once when the fragment attaches.
 * bindViews casts this to HomeFragment, so no other subclass can attach.
 */
public abstract class BaseHomeFragment extends BaseFragment implements GeneratedComponentOwner {

    /**
     * volatile, so the double-checked creation in generatedComponent hands a fully built manager
     * to other threads.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public FragmentContextWrapper contextWrapper;
    public boolean needsContextInjection;

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock for the fast path and again inside it, so concurrent
        // callers create at most one ComponentManager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Builds the wrapper only once. Later calls keep the first wrapper and the
     * needsContextInjection flag computed with it.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            needsContextInjection = ContextUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, with no base context and no flag set, this returns null as the framework
        // getter does, rather than wrapping a null context.
        if (super.getContext() == null && !needsContextInjection) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Navigation.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs at most once per instance. injected is set before any work, so if a lookup throws, a
     * later attach does not retry.
     */
    public final void bindViews() {
        if (injected) return;
        injected = true;

        HomeFragmentComponent component = (HomeFragmentComponent) this.generatedComponent();
        HomeFragment target = (HomeFragment) this;
        SharedComponent componentImpl = (SharedComponent) component;
        AppComponent dataModuleImpl = componentImpl.dataModule;

        // Inflated with no parent and attachToRoot false. This root is what the binding receives.
        View root = ((MainActivity) componentImpl.component.activity).getLayoutInflater().inflate(R.layout.fragment_home, null, false);
        // id tracks the view being looked up, so the exception after the loop can name the one
        // that was missing.
        int id;
        // do/while(false) works as a breakable block: any missing view breaks out to the throw,
        // and success returns before it.
        do {
            id = 2131361907;
            FrameLayout adContainerHome = (FrameLayout) c_2.r(2131361907, root);
            if (adContainerHome == null) break;
            id = 2131361928;
            ConstraintLayout bannerContainer = (ConstraintLayout) c_2.r(2131361928, root);
            if (bannerContainer == null) break;
            id = 2131361948;
            AppCompatButton actionButton = (AppCompatButton) c_2.r(2131361948, root);
            if (actionButton == null) break;
            id = 2131361996;
            ConstraintLayout nativeAdContainer = (ConstraintLayout) c_2.r(2131361996, root);
            if (nativeAdContainer == null) break;
            id = 2131361997;
            ConstraintLayout nativeAdContainer2 = (ConstraintLayout) c_2.r(2131361997, root);
            if (nativeAdContainer2 == null) break;
            id = 2131362033;
            DotsIndicator dotsIndicator = (DotsIndicator) c_2.r(2131362033, root);
            if (dotsIndicator == null) break;
            id = 2131362065;
            TextView searchField = (TextView) c_2.r(2131362065, root);
            if (searchField == null) break;
            id = 2131362066;
            EditText etSearch = (EditText) c_2.r(2131362066, root);
            if (etSearch == null) break;
            id = 2131362152;
            FrameLayout shimmerNativeSmall = (FrameLayout) c_2.r(2131362152, root);
            if (shimmerNativeSmall == null) break;
            id = 2131362153;
            FrameLayout shimmerNativeSmall2 = (FrameLayout) c_2.r(2131362153, root);
            if (shimmerNativeSmall2 == null) break;
            id = 2131362229;
            ImageView ivCrossTiktokHome = (ImageView) c_2.r(2131362229, root);
            if (ivCrossTiktokHome == null) break;
            id = 2131362237;
            ImageView ivGoTiktokHome = (ImageView) c_2.r(2131362237, root);
            if (ivGoTiktokHome == null) break;
            id = 2131362242;
            ImageView homeActionIcon = (ImageView) c_2.r(2131362242, root);
            if (homeActionIcon == null) break;
            id = 2131362251;
            ImageView premiumIcon = (ImageView) c_2.r(2131362251, root);
            if (premiumIcon == null) break;
            id = 2131362288;
            LinearLayout llHome = (LinearLayout) c_2.r(2131362288, root);
            if (llHome == null) break;
            id = 2131362630;
            RecyclerView rvDownloadsContinue = (RecyclerView) c_2.r(2131362630, root);
            if (rvDownloadsContinue == null) break;
            id = 2131362649;
            RecyclerView rvVideosContinue = (RecyclerView) c_2.r(2131362649, root);
            if (rvVideosContinue == null) break;
            id = 2131362684;
            ShimmerFrameLayout shimmerAdsBelow = (ShimmerFrameLayout) c_2.r(2131362684, root);
            if (shimmerAdsBelow == null) break;
            id = 2131362685;
            ShimmerFrameLayout shimmerExitAd = (ShimmerFrameLayout) c_2.r(2131362685, root);
            if (shimmerExitAd == null) break;
            id = 2131362686;
            ShimmerFrameLayout smTiktak = (ShimmerFrameLayout) c_2.r(2131362686, root);
            if (smTiktak == null) break;
            id = 2131362792;
            ConstraintLayout tiktakContainerHome = (ConstraintLayout) c_2.r(2131362792, root);
            if (tiktakContainerHome == null) break;
            id = 2131362852;
            TextView nativeAdView = (TextView) c_2.r(2131362852, root);
            if (nativeAdView == null) break;
            id = 2131362853;
            TextView nativeAdView2 = (TextView) c_2.r(2131362853, root);
            if (nativeAdView2 == null) break;
            id = 2131362868;
            TextView tvMessage = (TextView) c_2.r(2131362868, root);
            if (tvMessage == null) break;
            id = 2131362883;
            TextView actionText = (TextView) c_2.r(2131362883, root);
            if (actionText == null) break;
            id = 2131362906;
            TextView tvMyFavs = (TextView) c_2.r(2131362906, root);
            if (tvMyFavs == null) break;
            id = 2131362927;
            ConstraintLayout actionLayout = (ConstraintLayout) c_2.r(2131362927, root);
            if (actionLayout == null) break;
            id = 2131362940;
            WebView webView = (WebView) c_2.r(2131362940, root);
            if (webView == null) break;
            id = 2131362941;
            ViewPager webViewPager = (ViewPager) c_2.r(2131362941, root);
            if (webViewPager == null) break;
            // Some views checked above are not passed to the binding. They are still required,
            // because a missing one breaks to the throw.
            target.binding = new FragmentHomeBinding((ConstraintLayout) root, adContainerHome, bannerContainer, actionButton, nativeAdContainer, nativeAdContainer2, searchField, etSearch, shimmerNativeSmall, shimmerNativeSmall2, ivCrossTiktokHome, ivGoTiktokHome, homeActionIcon, premiumIcon, nativeAdView, nativeAdView2, actionText, actionLayout, webView, webViewPager);
            return;
        } while (false);
        // Reached only when a lookup returned null. getResourceName turns the stored id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onAttach(Context context) {
        // When the host is an activity, super.onAttach(context) also calls onAttach(Activity). The
        // state check and binding therefore run there first, and the two calls below do nothing.
        super.onAttach(context);
        ensureContextWrapper();
        bindViews();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflaters obtained from this fragment carry a FragmentContextWrapper, so views built
        // with them see the wrapped context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    /**
     * Rejects attaching to a different activity. The wrapper built on first attach stays bound to
     * that activity, so a retained instance would keep a stale context.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // On a repeat attach to the same activity, both calls do nothing: the wrapper and the
        // injected flag are already set.
        ensureContextWrapper();
        bindViews();
    }
}
