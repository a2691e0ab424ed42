/*
 * Shows a full-screen video pager for the list held in MainActivity, with a title, back and
 * watch-later buttons and an optional banner area. onCreateView builds the binding, and every
 * later step reads it, so nothing else may run before onCreateView. onViewCreated creates the
 * VideoAdapter, places the pager on the selected index, sets the title and wires the clicks, the
 * banner and back handling. The ExoPlayer cast from adapter.extra is the state the lifecycle
 * methods share: onResume and onPause toggle its play-when-ready flag through setPlayWhenReady,
 * and onDestroyView stops and releases it and resets MainActivity.videoIndex.
 */
package com.cytadex.videodownloader.fragmentUi.viewVideo;

import app.language.FragmentViewVideoBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import base.BaseFragment;
import app.home.ViewModelStoreLambda;
import app.ui.base.ClickAction;

import app.videolist.VideoAdapter;

import app.ads.AnchoredBannerLoader;

import androidx.viewpager2.widget.CompositePageTransformer;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.trending.BackPressAction;

import app.viewmodel.SharedViewModel;

import kotlin.Lazy;

import app.core.AppUtils;

import com.google.android.exoplayer2.ExoPlayer;

import app.ui.dispatch.PageCallbackDispatcher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.retrofit.videosModel.Result;

import androidx.activity.OnBackPressedDispatcher;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

/**
 * Full-screen pager over MainActivity.cachedUrls that opens at MainActivity.videoIndex. A
 * videoIndex of -1 means nothing is selected. In that case the pager gets no adapter and no
 * player is touched.
 */
public final class ViewVideoFragment extends BaseFragment {
    /**
     * Assigned only in onCreateView, and only once every required view was found. Each later read
     * checks it and throws UninitializedPropertyAccessException if it is still unset.
     */
    public FragmentViewVideoBinding binding;
    /**
     * Stays null when no video is selected or the cached list is empty. setPlayWhenReady and
     * onDestroyView then leave the player alone.
     */
    public VideoAdapter adapter;
    /**
     * Set to MainActivity.videoIndex when the pager is built in onViewCreated, so it matches the
     * page the pager opens on.
     */
    public int selectedPosition;
    /**
     * Rebuilt in each onViewCreated and registered against the view's lifecycle owner, which ties
     * its lifetime to the current view rather than to the fragment.
     */
    public BackPressAction onBackPressedCallback;
    /**
     * Lazy: the SharedViewModel is looked up only on the first getValue call, using the three
     * providers passed here.
     */
    public final Lazy<SharedViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class),  new ViewModelStoreLambda(this, 0),  new ViewModelStoreLambda(this, 1),  new ViewModelStoreLambda(this, 2));

    /**
     * Applies start to the player cast from adapter.extra and does nothing when there is no
     * adapter or extra holds no player. True lets playback run once the player is ready, and false
     * pauses it without releasing anything. onResume passes true and onPause passes false.
     */
    public final void setPlayWhenReady(boolean start) {
        if (adapter != null) {
            if (start) {
                ExoPlayer player = (ExoPlayer) adapter.extra;
                if (player != null) {
                    player.setPlayWhenReady(true);
                }
                ExoPlayer player2 = (ExoPlayer) adapter.extra;
                if (player2 != null) {
                    player2.setPlayWhenReady(true);
                }
            } else {
                ExoPlayer player3 = (ExoPlayer) adapter.extra;
                if (player3 != null) {
                    player3.setPlayWhenReady(false);
                }
                ExoPlayer player4 = (ExoPlayer) adapter.extra;
                if (player4 != null) {
                    player4.setPlayWhenReady(false);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater argument is only null-checked, because the fragment's own getLayoutInflater
        // does the inflating.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and attachToRoot false, so the container argument is not used
        // and the root is not attached to anything here.
        View rootView = getLayoutInflater().inflate( R.layout.fragment_view_video , null, false);
        

        // missingId always holds the ID of the view about to be looked up. The first null result drops out
        // of the chain, and the exception below names that ID. Each missingId assignment therefore has to
        // stay ahead of its own lookup.
        int missingId = R.id.adLayout;
        ConstraintLayout adLayoutLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.adLayout);
        if (adLayoutLayout != null) {
            missingId = R.id.bannerAdContainer;
            FrameLayout bannerAdContainerFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.bannerAdContainer);
            if (bannerAdContainerFrameLayout != null) {
                missingId = R.id.backImageView;
                ImageView backImageViewImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.backImageView);
                if (backImageViewImageView != null) {
                    missingId = R.id.ivWatchLater;
                    ImageView ivWatchLaterImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivWatchLater);
                    if (ivWatchLaterImageView != null) {
                        missingId = R.id.mainLayout;
                        // Only checked for presence; not kept in the binding
                        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.mainLayout) != null) {
                            missingId = R.id.tvAd;
                            TextView tvAdTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAd);
                            if (tvAdTextView != null) {
                                missingId = R.id.tvTitle;
                                TextView tvTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                if (tvTitleTextView != null) {
                                    missingId = R.id.videoViewPager;
                                    ViewPager2 videoViewPagerViewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.videoViewPager);
                                    if (videoViewPagerViewPager2 != null) {
                                        // The cast requires the layout's root element to be a
                                        // ConstraintLayout, otherwise it throws
                                        // ClassCastException.
                                        ConstraintLayout root = (ConstraintLayout) rootView;
                                        // Built only after every lookup above succeeded, so the
                                        // binding is never half-filled with null views.
                                        binding = new FragmentViewVideoBinding(root,
                                                        adLayoutLayout, bannerAdContainerFrameLayout, backImageViewImageView, ivWatchLaterImageView, tvAdTextView, tvTitleTextView, videoViewPagerViewPager2);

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
        // Reached only when a lookup returned null. For example, if tvTitle is absent, missingId
        // holds R.id.tvTitle and the message ends with that view's full resource name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override 
    public void onDestroyView() {
        // The fragment's own teardown runs before the player is released.
        super.onDestroyView();
        // Skipped when no adapter was built, which also leaves videoIndex as it was. The player
        // is stopped before it is released. extra is then cleared, so later setPlayWhenReady calls
        // find no player and skip it.
        if (adapter != null) {
            ExoPlayer player = (ExoPlayer) adapter.extra;
            if (player != null) {
                player.stop();
            }
            VideoAdapter currentAdapter = adapter;
            if (currentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            ExoPlayer player2 = (ExoPlayer) currentAdapter.extra;
            if (player2 != null) {
                // A released ExoPlayer cannot be prepared or played again, so the instance must
                // not be reused after this point.
                player2.release();
            }
            VideoAdapter videoAdapter = adapter;
            if (videoAdapter != null) {
                videoAdapter.extra = null;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // Clears the selection, so the next onViewCreated skips the pager until videoIndex is
            // set again.
            MainActivity.videoIndex = -1;
        }
    }

    @Override 
    public void onPause() {
        super.onPause();
        // Keeps playback from running while the fragment is not in the foreground, and onResume
        // undoes it. With no player in extra this does nothing.
        setPlayWhenReady(false);
    }

    @Override 
    public void onResume() {
        super.onResume();
        // Resumes playback on return. On the first resume after onViewCreated it applies to
        // whatever player the adapter has placed in extra by then.
        setPlayWhenReady(true);
    }

    @Override 
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Boolean canShowWatchIcon = null;
        // Bundle.getBoolean returns false when the key is absent. With no arguments at all,
        // canShowWatchIcon stays null, so the icon shows only when the arguments carry
        // canShowWatchIcon set to true.
        Bundle arguments = getArguments();
        if (arguments != null) {
            canShowWatchIcon = Boolean.valueOf(arguments.getBoolean("canShowWatchIcon"));
        }
        // 0 is View.VISIBLE. The else branch uses 8, View.GONE, which hides the icon and also
        // drops its layout space.
        if (canShowWatchIcon != null && canShowWatchIcon) {
            FragmentViewVideoBinding viewVideoBinding = binding;
            if (viewVideoBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) viewVideoBinding.ivWatchLater).setVisibility(0);
        } else {
            FragmentViewVideoBinding viewVideoBinding2 = binding;
            if (viewVideoBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) viewVideoBinding2.ivWatchLater).setVisibility(8);
        }
        // videoIndex must be a valid index into cachedUrls, or arrayList.get below throws
        // IndexOutOfBoundsException. An empty list leaves adapter null and the pager without
        // pages.
        if (MainActivity.videoIndex != -1) {
            // The adapter is built over MainActivity.cachedUrls, and the same list supplies the
            // title below, so both read the same entries.
            final ArrayList arrayList = MainActivity.cachedUrls;
            if (!arrayList.isEmpty()) {
                VideoAdapter videoAdapter = new VideoAdapter(this, arrayList);
                adapter = videoAdapter;
                FragmentViewVideoBinding viewVideoBinding3 = binding;
                if (viewVideoBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager2) viewVideoBinding3.videoViewPager).setAdapter(videoAdapter);
                FragmentViewVideoBinding viewVideoBinding4 = binding;
                if (viewVideoBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager2) viewVideoBinding4.videoViewPager).setPageTransformer(new CompositePageTransformer());
                FragmentViewVideoBinding viewVideoBinding5 = binding;
                if (viewVideoBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager2) viewVideoBinding5.videoViewPager).setCurrentItem(MainActivity.videoIndex, false);
                FragmentViewVideoBinding viewVideoBinding6 = binding;
                if (viewVideoBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) viewVideoBinding6.tvTitle).setText(((Result) arrayList.get(MainActivity.videoIndex)).getTitle());
                // The page callback below misses this first page, so the selection starts here.
                selectedPosition = MainActivity.videoIndex;
                FragmentViewVideoBinding viewVideoBinding7 = binding;
                if (viewVideoBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewPager2 viewPager2 = (ViewPager2) viewVideoBinding7.videoViewPager;
                // Registered last, after the starting title and selectedPosition are in place.
                final PageCallbackDispatcher pageChangeCallback = new PageCallbackDispatcher(this, 1);
                // Registers the page change callback with the pager
                viewPager2.registerOnPageChangeCallback(pageChangeCallback);
            }
        }
        FragmentViewVideoBinding viewVideoBinding8 = binding;
        if (viewVideoBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) viewVideoBinding8.backImageView).setOnClickListener(new ClickAction(this, 0));
        FragmentViewVideoBinding viewVideoBinding9 = binding;
        if (viewVideoBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) viewVideoBinding9.ivWatchLater).setOnClickListener(new ClickAction(this, 1));
        // The banner needs both the flag and an attached activity. If the flag is on but
        // getActivity returns null, nothing is loaded and adLayout keeps the visibility it has in
        // the layout.
        if (AppUtils.bannerAdEnabled) {
            FragmentActivity ctx = getActivity();
            if (ctx != null) {
                AnchoredBannerLoader anchoredBannerLoader = new AnchoredBannerLoader(ctx);
                String adUnitId = AppUtils.bannerAdUnitId;
                FragmentViewVideoBinding viewVideoBinding10 = binding;
                if (viewVideoBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = (TextView) viewVideoBinding10.tvAd;
                FragmentViewVideoBinding binding11 = binding;
                if (binding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout frameLayout = (FrameLayout) binding11.bannerAdContainer;
                FragmentViewVideoBinding binding12 = binding;
                if (binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The loader gets the unit id from AppUtils, the tvAd label, the bannerAdContainer
                // frame, the adLayout wrapper and the tag string video_view.
                anchoredBannerLoader.loadAnchoredBanner(adUnitId, textView, frameLayout, (ConstraintLayout) binding12.adLayout , "video_view");

            }
        } else {
            // With banners off, adLayout is set to GONE (8), so the ad area takes no space on
            // screen.
            FragmentViewVideoBinding viewVideoBinding11 = binding;
            if (viewVideoBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ConstraintLayout) viewVideoBinding11.adLayout).setVisibility(8);
        }
        // A fresh callback for each created view. Because addCallback below binds it to the view's
        // lifecycle owner, the dispatcher removes it when the view is destroyed, and a recreated
        // view does not stack duplicates.
        onBackPressedCallback = new BackPressAction(this, 2);
        // getActivity returns null when the fragment is not attached, and then no back-press
        // callback is registered.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                BackPressAction backPressAction = onBackPressedCallback;
                if (backPressAction == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onBackPressedCallback");
                    throw null;
                }
                onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressAction);
            }
        }
    }

}
