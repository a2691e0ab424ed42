/*
 * Runs a four-page how-to pager with a dots indicator, next and previous controls, a close button
 * and an optional native ad. onCreateView binds the required views. onViewCreated switches the
 * status bar to transparent, then loads or hides the ad depending on AppUtils.adEnabled. It next
 * refills pageImages and hands them to IntroPagerAdapter, and finally attaches the indicator,
 * page-change listener, click listeners and back-press callback. onDestroyView restores a solid
 * status bar color. The host activity must be MainActivity, because both lifecycle methods cast to
 * it.
 */
package com.cytadex.videodownloader.fragmentUi.howToDownload;

import app.trending.BackPressAction;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBindings;

import app.pager.PageChangeListener;

import app.download.click.IntroPagerAdapter;

import app.ads.NativeAdSection;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.cytadex.videodownloader.activity.MainActivity;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.activity.OnBackPressedDispatcher;

import base.BaseFragment;

import app.core.AppUtils;

import java.util.ArrayList;

import howto.HowToClickListener;

public final class HowToDownloadFragment extends BaseFragment {
    public int pageIndex;
    /**
     * Set in onCreateView. Every later read throws UninitializedPropertyAccessException naming
     * "binding" if it is still null.
     */
    public bindings.HowToDownloadBinding binding;
    /**
     * Replaced in every onViewCreated and tied to the view lifecycle through the back-press
     * dispatcher.
     */
    public BackPressAction onBackPressedCallback;
    /**
     * A raw list of Integer drawable resource IDs, one per page. It is shared with the pager
     * adapter built in onViewCreated.
     */
    public final ArrayList pageImages = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with a null parent and attachToRoot false, so the container argument plays no
        // part. The fragment machinery attaches the returned root.
        View view = getLayoutInflater().inflate(2131558479, (ViewGroup) null, false);

        // missingId always holds the ID of the lookup in progress, so the exception below names the first
        // view that was missing.
        int missingId = 2131361996;
        // Each lookup is nested inside the previous one's null check. The binding is built only
        // when all eleven views are found; otherwise the first absent one reaches the exception at
        // the end.
        ConstraintLayout adContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131361996);
        if (adContainer != null) {
            missingId = 2131362033;
            DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(view, 2131362033);
            if (dotsIndicator != null) {
                missingId = 2131362152;
                FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362152);
                if (adFrame != null) {
                    missingId = 2131362227;
                    ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, 2131362227);
                    if (ivClose != null) {
                        missingId = 2131362284;
                        LinearLayout linearNext = (LinearLayout) ViewBindings.findChildViewById(view, 2131362284);
                        if (linearNext != null) {
                            missingId = 2131362783;
                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, 2131362783);
                            if (viewPager != null) {
                                missingId = 2131362852;
                                TextView adLabel = (TextView) ViewBindings.findChildViewById(view, 2131362852);
                                if (adLabel != null) {
                                    missingId = 2131362858;
                                    TextView tvNext = (TextView) ViewBindings.findChildViewById(view, 2131362858);
                                    if (tvNext != null) {
                                        missingId = 2131362871;
                                        TextView tvPrevious = (TextView) ViewBindings.findChildViewById(view, 2131362871);
                                        if (tvPrevious != null) {
                                            missingId = 2131362897;
                                            TextView tvStartNext = (TextView) ViewBindings.findChildViewById(view, 2131362897);
                                            if (tvStartNext != null) {
                                                missingId = 2131362903;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131362903);
                                                if (textView5 != null) {
                                                    // The inflated view is the root, so the layout's top
                                                    // element must be a ConstraintLayout or this cast
                                                    // throws.
                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                    // Unlike a constructor-built binding, the fields are
                                                    // assigned one by one here. Every field read later
                                                    // in onViewCreated must be set in this block.
                                                    bindings.HowToDownloadBinding howToDownloadBinding = new bindings.HowToDownloadBinding();
                                                    howToDownloadBinding.adContainer = adContainer;
                                                    howToDownloadBinding.dotsIndicator = dotsIndicator;
                                                    howToDownloadBinding.adFrame = adFrame;
                                                    howToDownloadBinding.ivClose = ivClose;
                                                    howToDownloadBinding.linearNext = linearNext;
                                                    howToDownloadBinding.viewPager = viewPager;
                                                    howToDownloadBinding.adLabel = adLabel;
                                                    howToDownloadBinding.tvNext = tvNext;
                                                    howToDownloadBinding.tvPrevious = tvPrevious;
                                                    howToDownloadBinding.tvStartNext = tvStartNext;
                                                    this.binding = howToDownloadBinding;
                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Turns missingId into its resource name, so the error names the absent view.
        String name = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Undoes the transparent status bar set in onViewCreated, using the same color resource.
        // The MainActivity cast throws ClassCastException under any other host. When the fragment
        // is already detached, the status bar is left unchanged.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            MainActivity mainActivity = (MainActivity) activity;
            Resources resources = mainActivity.getResources();
            mainActivity.applyStatusBarColor(
                    ResourcesCompat.getColor(resources, 2131100539, (Resources.Theme) null));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            MainActivity mainActivity = (MainActivity) activity;
            Resources resources = mainActivity.getResources();
            // Must pair with the reset in onDestroyView. Without that reset, the transparent
            // status bar would remain after leaving this screen.
            mainActivity.applyTransparentStatusBar(
                    ResourcesCompat.getColor(resources, 2131100539, (Resources.Theme) null));
        }

        // A static flag is read on every view creation. If ads are enabled but the fragment has no
        // activity, nothing loads and the ad container stays visible.
        if (AppUtils.adEnabled) {
            FragmentActivity activity2 = getActivity();
            if (activity2 != null) {
                // The NativeAdSection is a local, created per view, and not kept in a field.
                NativeAdSection nativeAds = new NativeAdSection(activity2);
                String adUnitId = AppUtils.adUnitId;
                bindings.HowToDownloadBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView adLabel = (TextView) binding.adLabel;
                String sectionId = AppUtils.sectionId;
                String accentColor = AppUtils.accentColor,
                        backgroundColor = AppUtils.backgroundColor;
                bindings.HowToDownloadBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout adFrame = (FrameLayout) binding2.adFrame;
                bindings.HowToDownloadBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Hands loadAd the ad unit, the label, the section and color settings from
                // AppUtils, the frame and container to fill, and a fixed placement tag string.
                nativeAds.loadAd(adUnitId, adLabel, sectionId, accentColor, backgroundColor, adFrame,
                        (ConstraintLayout) binding3.adContainer, "tiktok");
            }
        } else {
            bindings.HowToDownloadBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ConstraintLayout) binding4.adContainer).setVisibility(8);
        }

        ArrayList images = this.pageImages;
        // Clearing first keeps the list at exactly four entries when the view is recreated.
        // Otherwise each recreation would append another four pages.
        images.clear();
        images.add(Integer.valueOf(2131231371));
        images.add(Integer.valueOf(2131231372));
        images.add(Integer.valueOf(2131231373));
        images.add(Integer.valueOf(2131231374));
        // The adapter receives the same list instance that pageImages holds, so any later change
        // to pageImages affects the adapter's data.
        IntroPagerAdapter introPagerAdapter = new IntroPagerAdapter(images);

        bindings.HowToDownloadBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ViewPager) binding.viewPager).setAdapter(introPagerAdapter);

        bindings.HowToDownloadBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        DotsIndicator dotsIndicator = (DotsIndicator) binding2.dotsIndicator;
        ViewPager viewPager = (ViewPager) binding2.viewPager;
        // Attaching links the dots to the pager, so swiping moves the highlighted dot.
        dotsIndicator.attachTo(viewPager);

        bindings.HowToDownloadBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ViewPager) binding3.viewPager).addOnPageChangeListener(new PageChangeListener(this, 1));

        bindings.HowToDownloadBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) binding4.tvNext).setOnClickListener(new HowToClickListener(this, 0));

        bindings.HowToDownloadBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) binding5.ivClose).setOnClickListener(new HowToClickListener(this, 1));

        bindings.HowToDownloadBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) binding6.tvPrevious).setOnClickListener(new HowToClickListener(this, 2));

        bindings.HowToDownloadBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) binding7.tvStartNext).setOnClickListener(new HowToClickListener(this, 3));

        // Index 13 selects this screen's back-press behavior within BackPressAction.
        this.onBackPressedCallback = new BackPressAction(this, 13);

        FragmentActivity componentActivity;
        // No callback is registered while the fragment is detached, because getActivity returns
        // null.
        if ((componentActivity = this.getActivity()) != null) {
            OnBackPressedDispatcher backPressDispatcher = componentActivity.getOnBackPressedDispatcher();
            if (backPressDispatcher != null) {
                LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                BackPressAction onBackPressedCallback = this.onBackPressedCallback;
                if (onBackPressedCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onBackPressedCallback");
                    throw null;
                }
                // Bound to the view lifecycle owner, the callback is removed automatically when
                // this view is destroyed. A recreated view registers its own new one.
                backPressDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback);
            }
        }
    }
}
