/*
 * Plays videos page by page in a ViewPager2 backed by VideoPlayerAdapter, whose player field holds
 * the ExoPlayer. onCreateView builds the binding. onViewCreated restyles the status bar, creates
 * the adapter, restores the page from the static MainActivity.playlistIndex and cachedItems, and
 * sets up the title, an optional anchored banner and a back-press callback. onResume and onPause
 * start and pause playback through setPlaying. onDestroyView puts the window styling back, stops
 * and releases the player, nulls it and resets the shared playlist state. onDestroy repeats that
 * cleanup for a player that is still present.
 */
package com.cytadex.videodownloader.fragmentUi.videoPlayer;

import app.trending.BackPressAction;

import kotlin.jvm.internal.Intrinsics;

import app.ui.dispatch.PageCallbackDispatcher;

import videoplayer.VideoPlayerAdapter;

import androidx.core.content.res.ResourcesCompat;

import app.ads.AnchoredBannerLoader;

import androidx.viewpager2.widget.CompositePageTransformer;

import app.trending.ClickActionListener;

import app.core.AppUtils;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import com.cytadex.videodownloader.activity.MainActivity;

import base.BaseFragment;
import com.google.android.exoplayer2.ExoPlayer;

import app.binding.FragmentVideoPlayerBinding;

/**
 * The adapter and binding fields are the state shared by the lifecycle methods; both are created
 * during view creation, and the player is released during teardown.
 */
public final class VideoPlayerFragment extends BaseFragment {
    /**
     * Created in onViewCreated. Its player field is what setPlaying and both teardown methods act
     * on, and each teardown method sets it to null after releasing it.
     */
    public VideoPlayerAdapter adapter;

    
    /**
     * Set only by onCreateView; getBinding throws while it is still null.
     */
    public FragmentVideoPlayerBinding binding;

    /**
     * Public, so code outside the fragment can reach the views; it throws if called before
     * onCreateView.
     */
    public final FragmentVideoPlayerBinding getBinding() {
        FragmentVideoPlayerBinding fragmentVideoPlayerBinding = this.binding;
        if (fragmentVideoPlayerBinding != null) {
            return fragmentVideoPlayerBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }


    /**
     * Replaced on each onViewCreated and tied to that view's lifecycle when it is registered.
     */
    public BackPressAction onBackPressedCallback;

    /**
     * Sets playWhenReady on the adapter's player, so playback starts or pauses as soon as the
     * player is ready. A null player, either not made yet or already released, is skipped. The
     * method throws if the adapter does not exist yet, which means before the first onViewCreated.
     */
    public final void setPlaying(boolean play) {
        VideoPlayerAdapter videoPlayerAdapter = this.adapter;
        if (videoPlayerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        if (play) {
            ExoPlayer videoPlayer = videoPlayerAdapter.player;
            if (videoPlayer != null) {
                videoPlayer.setPlayWhenReady(true);
            }
            ExoPlayer videoPlayer2 = videoPlayerAdapter.player;
            if (videoPlayer2 != null) {
                videoPlayer2.setPlayWhenReady(true);
                return;
            }
            return;
        }
        ExoPlayer videoPlayer3 = videoPlayerAdapter.player;
        if (videoPlayer3 != null) {
            videoPlayer3.setPlayWhenReady(false);
        }
        ExoPlayer videoPlayer4 = videoPlayerAdapter.player;
        if (videoPlayer4 != null) {
            videoPlayer4.setPlayWhenReady(false);
        }
    }

    /**
     * Inflates with a null parent and looks up seven required views in turn, stopping at the first
     * one that is missing.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = getLayoutInflater().inflate(2131558493, (ViewGroup) null, false);
        // missingId tracks the ID being looked up, so the exception below names the first view that is
        // missing.
        int missingId = 2131361996;
        ConstraintLayout adContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361996);
        if (adContainer != null) {
            missingId = 2131362152;
            FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362152);
            if (adFrame != null) {
                missingId = 2131362213;
                ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, 2131362213);
                if (backButton != null) {
                    missingId = 2131362789;
                    // The linear layout is only checked for presence and is not kept in the
                    // binding.
                    if (((LinearLayout) ViewBindings.findChildViewById(rootView, 2131362789)) != null) {
                        missingId = 2131362852;
                        TextView adLoadingText = (TextView) ViewBindings.findChildViewById(rootView, 2131362852);
                        if (adLoadingText != null) {
                            missingId = 2131362903;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362903);
                            if (titleText != null) {
                                missingId = 2131362925;
                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, 2131362925);
                                if (viewPager2 != null) {
                                    // Arguments go in this order: the root, ad container, ad
                                    // frame, back button, loading text, title text and pager.
                                    // getBinding and onViewCreated read these fields.
                                    this.binding = new FragmentVideoPlayerBinding((ConstraintLayout) rootView, adContainer, adFrame, backButton, adLoadingText, titleText, viewPager2);
                                    ConstraintLayout root = getBinding().root;
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        // onDestroyView normally runs first and has already nulled the player, so these null
        // checks then skip stop and release. Without an adapter onViewCreated never ran (a screen
        // restored on the back stack and destroyed unseen), so there is no player to stop.
        VideoPlayerAdapter videoPlayerAdapter = this.adapter;
        if (videoPlayerAdapter == null) {
            // The shared items are cleared and the index is set back to -1 even when there is no
            // adapter, so this path matches the reset in onDestroyView.
            MainActivity.cachedItems.clear();
            MainActivity.playlistIndex = -1;
            super.onDestroy();
            return;
        }
        ExoPlayer videoPlayer = videoPlayerAdapter.player;
        if (videoPlayer != null) {
            videoPlayer.stop();
        }
        VideoPlayerAdapter videoPlayerAdapter2 = this.adapter;
        if (videoPlayerAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        ExoPlayer videoPlayer2 = videoPlayerAdapter2.player;
        if (videoPlayer2 != null) {
            videoPlayer2.release();
        }
        VideoPlayerAdapter videoPlayerAdapter3 = this.adapter;
        if (videoPlayerAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Dropping the reference means later setPlaying calls find no player and do nothing.
        videoPlayerAdapter3.player = null;
        MainActivity.cachedItems.clear();
        MainActivity.playlistIndex = -1;
        super.onDestroy();
    }

    /**
     * Undoes the window styling from onViewCreated, then tears down the player and the shared
     * playlist state before the base class destroys the view.
     */
    @Override
    public final void onDestroyView() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            // This flag change is the same as in onViewCreated; only the system UI value and the
            // status bar color differ between the two methods.
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            // On API 26 and later this sets a different system UI value from the one onViewCreated
            // sets; below 26, both methods set 0.
            if (Build.VERSION.SDK_INT >= 26) {
                activity.getWindow().getDecorView().setSystemUiVisibility(8208);
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(0);
            }
            // Takes the status bar color from a different color resource than the one
            // onViewCreated uses, and passes no theme.
            window.setStatusBarColor(ResourcesCompat.getColor(activity.getResources(), 2131100492, (Resources.Theme) null));
        }
        // Throws if onViewCreated never ran, because only onViewCreated creates the adapter.
        VideoPlayerAdapter videoPlayerAdapter = this.adapter;
        if (videoPlayerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        ExoPlayer videoPlayer = videoPlayerAdapter.player;
        if (videoPlayer != null) {
            // stop runs before release. A released player cannot be used again, which is why the
            // field is set to null after the release.
            videoPlayer.stop();
        }
        VideoPlayerAdapter videoPlayerAdapter2 = this.adapter;
        if (videoPlayerAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        ExoPlayer videoPlayer2 = videoPlayerAdapter2.player;
        if (videoPlayer2 != null) {
            videoPlayer2.release();
        }
        VideoPlayerAdapter videoPlayerAdapter3 = this.adapter;
        if (videoPlayerAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        videoPlayerAdapter3.player = null;

        // With the list empty and the index at -1, the restore check in onViewCreated fails, so a
        // recreated view opens on the pager's first page unless these values are set again first.
        MainActivity.cachedItems.clear();
        MainActivity.playlistIndex = -1;
        super.onDestroyView();
    }

    /**
     * Pauses playback each time the fragment leaves the resumed state; onResume starts it again.
     */
    @Override
    public final void onPause() {
        super.onPause();
        setPlaying(false);
    }

    /**
     * The adapter exists by now, because onViewCreated runs before the fragment is resumed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        setPlaying(true);
    }

    /**
     * Runs after onCreateView, so the binding is set; the adapter is created here, and setPlaying
     * and onDestroyView depend on it.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Applies this screen's system UI value and status bar color; onDestroyView applies
            // its own values when the view goes away.
            Window window = activity.getWindow();
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            if (Build.VERSION.SDK_INT >= 26) {
                activity.getWindow().getDecorView().setSystemUiVisibility(16);
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(0);
            }
            window.setStatusBarColor(ResourcesCompat.getColor(activity.getResources(), 2131099687, (Resources.Theme) null));
        }
        // The composite transformer is set with no transformers added to it.
        getBinding().viewPager.setPageTransformer(new CompositePageTransformer());

        // A new adapter is made for each view; the previous adapter's player was already released
        // and nulled in onDestroyView.
        adapter = new VideoPlayerAdapter(this);
        getBinding().viewPager.setAdapter(adapter);

        // Restores the page only when both shared values are set. Example: with playlistIndex 3
        // and a non-empty cachedItems, the pager jumps straight to page 3 with no smooth scroll;
        // with an index of -1 or an empty list, it stays on its first page.
        if (MainActivity.playlistIndex != -1 && !MainActivity.cachedItems.isEmpty()) {
            getBinding().viewPager.setCurrentItem(MainActivity.playlistIndex, false);
        }

        // The listener gets this fragment and the value 1; what a click does is decided inside
        // ClickActionListener.
        getBinding().backButton.setOnClickListener(new ClickActionListener(this, 1));

        Bundle arguments = getArguments();
        // Reads the optional "fileTitle" argument; with no arguments or no such key, the title
        // view keeps the text from the layout.
        String title = arguments != null ? arguments.getString("fileTitle") : null;
        if (title != null) {
            getBinding().titleText.setText(title);
        }

        ViewPager2 viewPager2 = getBinding().viewPager;
        // Page changes are passed to PageCallbackDispatcher, which is given this fragment and the
        // value 0.
        PageCallbackDispatcher pageCallbackDispatcher = new PageCallbackDispatcher(this, 0);
        viewPager2.registerOnPageChangeCallback(pageCallbackDispatcher);

        // If the flag is set but there is no host activity, neither branch runs and the ad
        // container keeps the visibility from the layout.
        boolean showBanner = AppUtils.sectionEnabledO;
        if (showBanner){
            FragmentActivity hostActivity = getActivity();
            if (hostActivity!=null){
                AnchoredBannerLoader anchoredBannerLoader = new AnchoredBannerLoader(hostActivity);
                anchoredBannerLoader.loadAnchoredBanner(
                        AppUtils.adUnitIdH,
                        getBinding().adLoadingText,
                        getBinding().adFrame,
                        getBinding().adContainer,
                        "video_player"
                );
            }
        }
        else {
            // Hides the ad views so that they take up no space while banners are turned off.
            getBinding().adContainer.setVisibility(View.GONE);
        }


        // A new callback is made on each view creation and is registered against the view's
        // lifecycle, so the dispatcher drops it when this view is destroyed.
        onBackPressedCallback = new BackPressAction(this, 1);
        // getActivity() returns null once the fragment is detached; in that case the callback is
        // never registered.
        ComponentActivity activity2 = getActivity();
        if (activity2 != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity2.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "getViewLifecycleOwner(...)");
                BackPressAction onBackPressedCallback = this.onBackPressedCallback;
                // On this path the field was assigned just above, so the check passes and the else
                // branch is not reached.
                if (onBackPressedCallback != null) {
                    onBackPressedDispatcher.addCallback(lifecycleOwner, onBackPressedCallback);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onBackPressedCallback");
                    throw null;
                }
            }
        }
    }
}
