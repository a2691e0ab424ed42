/*
 * Shows the watch-later entries in a RecyclerView with back, select-all and delete buttons.
 * onCreateView builds the binding that every other method reads. onViewCreated then creates the
 * MediaListAdapter, attaches it, and observes a Room LiveData on the WatchLater table, handing
 * each value to SelectionCallback(this, 2) through a FunctionObserver. resetSelection works on the
 * adapter's selectionMode flag and selectedItems set and restores the normal header, so it must
 * run only after onViewCreated has assigned adapter.
 */
package com.cytadex.videodownloader.fragmentUi.watchLater;

import app.trending.BackPressAction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import observers.FunctionObserver;
import app.home.ViewModelStoreLambda;
import app.fragments.SelectionCallback;
import app.fragments.ClickCallback;

import app.ads.NativeAdSection;

import app.viewmodel.SharedViewModel;

import app.binding.FragmentWatchLaterBinding;

import kotlin.Lazy;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.actions.DispatchFunction1;

import adapters.MediaListAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cytadex.videodownloader.R;

import androidx.fragment.app.FragmentActivity;
import androidx.activity.OnBackPressedDispatcher;

import base.BaseFragment;

/**
 * Lists WatchLater entries from the SharedViewModel's database and supports a selection mode on
 * the list adapter.
 */
public final class WatchLaterFragment extends BaseFragment {
    /**
     * Assigned only in onCreateView after every lookup succeeds. Later reads throw
     * UninitializedPropertyAccessException if it is still unset.
     */
    public FragmentWatchLaterBinding binding;
    /**
     * Created anew in each onViewCreated. resetSelection throws if it runs before that.
     */
    public MediaListAdapter adapter;
    public BackPressAction onBackPressedCallback;
    public NativeAdSection helper;
    /**
     * Lazy: the SharedViewModel is first resolved when onViewCreated reaches through it to the
     * repository's database.
     */
    public final Lazy<SharedViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class), new ViewModelStoreLambda(this, 0), new ViewModelStoreLambda(this, 1), new ViewModelStoreLambda(this, 2));

    /**
     * Returns the list to normal mode. notifyDataSetChanged runs only when selection mode was on,
     * so a reset outside selection mode requests no rebind. The rebind happens on a later layout
     * pass, after the flag and selectedItems below are already cleared, so rows redraw unselected.
     */
    public final void resetSelection() {
        MediaListAdapter mediaListAdapter = adapter;
        if (mediaListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        if (mediaListAdapter.selectionMode) {
            mediaListAdapter.notifyDataSetChanged();
        }
        MediaListAdapter mediaListAdapter2 = adapter;
        if (mediaListAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        mediaListAdapter2.selectionMode = false;
        mediaListAdapter2.selectedItems.clear();
        FragmentWatchLaterBinding watchLaterBinding = binding;
        if (watchLaterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        watchLaterBinding.tvTitle.setText(getString(R.string.watch_later));
        FragmentWatchLaterBinding watchLaterBinding2 = binding;
        if (watchLaterBinding2 != null) {
            // 4 is View.INVISIBLE: the delete button disappears but keeps its space, so the header
            // does not shift.
            watchLaterBinding2.btnDelete.setVisibility(4);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and attachToRoot false, so the container argument is not used.
        View rootView = getLayoutInflater().inflate( R.layout.fragment_watch_later , null, false);

        // missingId tracks the ID being looked up, so the exception at the end names the first missing
        // view. Keep each assignment ahead of its lookup.
        int missingId = R.id.adLayout;
        ConstraintLayout adLayoutLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.adLayout);
        if (adLayoutLayout != null) {
            missingId = R.id.adPlaceholder;
            LinearLayout adPlaceholderLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.adPlaceholder);
            if (adPlaceholderLinearLayout != null) {
                missingId = R.id.bannerAdContainer;
                FrameLayout bannerAdContainerFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.bannerAdContainer);
                if (bannerAdContainerFrameLayout != null) {
                    missingId = R.id.btnBack;
                    ImageView btnBackImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnBack);
                    if (btnBackImageView != null) {
                        missingId = R.id.btnDelete;
                        ImageView btnDeleteImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnDelete);
                        if (btnDeleteImageView != null) {
                            missingId = R.id.btnSelectAll;
                            ImageView btnSelectAllImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnSelectAll);
                            if (btnSelectAllImageView != null) {
                                missingId = R.id.listRecyclerView;
                                RecyclerView listRecyclerViewRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.listRecyclerView);
                                if (listRecyclerViewRecyclerView != null) {
                                    missingId = R.id.mainLayout;
                                    // Only checked for presence; not kept in the binding
                                    if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mainLayout) != null) {
                                        missingId = R.id.tvAd;
                                        TextView tvAdTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAd);
                                        if (tvAdTextView != null) {
                                            missingId = R.id.tvTitle;
                                            TextView tvTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                            if (tvTitleTextView != null) {
                                                // The cast requires the layout's root element to be
                                                // a LinearLayout.
                                                LinearLayout root = (LinearLayout) rootView;
                                                // Built only after all lookups succeeded, so no
                                                // field of the binding is null.
                                                binding = new FragmentWatchLaterBinding(root, adLayoutLayout, adPlaceholderLinearLayout, bannerAdContainerFrameLayout, btnBackImageView, btnDeleteImageView, btnSelectAllImageView, listRecyclerViewRecyclerView, tvAdTextView, tvTitleTextView);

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
        // Reached only on a failed lookup. For example, a missing btnSelectAll leaves missingId at
        // R.id.btnSelectAll, and that resource name ends the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Callbacks with indexes 0 and 1 go to the adapter, and index 2 is used further down as
        // the LiveData observer.
        final MediaListAdapter mediaListAdapter = new MediaListAdapter(this, new SelectionCallback(this, 0), new SelectionCallback(this, 1));
        adapter = mediaListAdapter;
        FragmentWatchLaterBinding watchLaterBinding = binding;
        if (watchLaterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The adapter is attached before the observer is registered, so emitted values find the
        // list already wired.
        watchLaterBinding.listRecyclerView.setAdapter(mediaListAdapter);
        // Reloads the list whenever the WatchLater table changes
        LiveData liveData = viewModel.getValue().repository.dao.database.getInvalidationTracker().createLiveData(new String[]{"WatchLater"}, false, new DispatchFunction1(15));
        // Observing with the view's lifecycle owner stops delivery and drops the observer when the
        // view is destroyed, so each onViewCreated adds one fresh observer without piling them up.
        // Passing false for inTransaction means the computing function is not wrapped in a
        // database transaction.
        LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
        final SelectionCallback onChanged = new SelectionCallback(this, 2);
        liveData.observe(viewLifecycleOwner1, new FunctionObserver(onChanged, 0));
        FragmentWatchLaterBinding watchLaterBinding2 = binding;
        if (watchLaterBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        watchLaterBinding2.btnBack.setOnClickListener(new ClickCallback(this, 0));
        FragmentWatchLaterBinding watchLaterBinding3 = binding;
        if (watchLaterBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        watchLaterBinding3.btnSelectAll.setOnClickListener(new ClickCallback(this, 1));
        FragmentWatchLaterBinding watchLaterBinding4 = binding;
        if (watchLaterBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        watchLaterBinding4.btnDelete.setOnClickListener(new ClickCallback(this, 2));
        // Rebuilt for each view and bound to the view lifecycle below, so the dispatcher removes
        // it when the view goes away.
        onBackPressedCallback = new BackPressAction(this, 3);
        // With no attached activity there is no dispatcher, and back presses are not handled here.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                LifecycleOwner viewLifecycleOwner12 = getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner12, "getViewLifecycleOwner(...)");
                BackPressAction backPressAction = onBackPressedCallback;
                if (backPressAction == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onBackPressedCallback");
                    throw null;
                }
                onBackPressedDispatcher.addCallback(viewLifecycleOwner12, backPressAction);
            }
        }
    }

}
