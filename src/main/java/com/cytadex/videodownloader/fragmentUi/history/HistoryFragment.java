/*
 * Shows the rows of the WebHistory table in a RecyclerView and refreshes them whenever that table
 * changes. onCreateView inflates the layout and builds a HistoryBinding, and it fails if any
 * required view is absent. onViewCreated then creates the MediaListAdapter, subscribes to database
 * changes through the lazily created SharedViewModel, and wires the click handlers and a
 * back-press callback to the view lifecycle. resetHistory ends selection mode and restores the
 * title and delete button. binding and adapter are only set during view creation, so resetHistory
 * and every listener depend on onViewCreated having run first.
 */
package com.cytadex.videodownloader.fragmentUi.history;

import app.actions.DispatchFunction1;

import app.ads.NativeAdSection;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import observers.FunctionObserver;

import app.trending.BackPressAction;

import adapters.MediaListAdapter;

import androidx.fragment.app.FragmentViewModelLazyKt;

import base.BaseFragment;
import history.HistoryCallback;
import history.HistoryClickListener;
import app.home.ViewModelStoreLambda;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

import kotlin.Lazy;

import app.viewmodel.SharedViewModel;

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

public final class HistoryFragment extends BaseFragment {
    /**
     * Set in onCreateView and replaced each time the view is recreated. Every read goes through a
     * null check that throws UninitializedPropertyAccessException naming "binding" if the view has
     * not been created yet.
     */
    public bindings.HistoryBinding binding;
    public final Lazy<SharedViewModel> viewModel;
    /**
     * Created fresh in each onViewCreated. Its selectionMode flag and selectedItems set hold the
     * selection state that resetHistory clears.
     */
    public MediaListAdapter adapter;
    public NativeAdSection nativeAds;
    /**
     * Rebuilt in every onViewCreated and registered against the view's lifecycle, so it never
     * outlives the view it was made for.
     */
    public BackPressAction onBackPressedCallback;

    /**
     * The three ViewModelStoreLambda instances, told apart by index 0, 1 and 2, fill the store,
     * creation-extras and factory producer slots of createViewModelLazy in that order.
     */
    public HistoryFragment() {
        // Lazy holder. SharedViewModel is not obtained until the first getValue() in
        // onViewCreated, so constructing the fragment does not touch the view-model store.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class),
                new ViewModelStoreLambda(this, 0), new ViewModelStoreLambda(this, 1), new ViewModelStoreLambda(this, 2));
    }

    /**
     * Requires both adapter and binding, so it only works after onViewCreated. Otherwise the first
     * null check throws before any state changes.
     */
    public final void resetHistory() {
        MediaListAdapter mediaListAdapter = this.adapter;
        if (mediaListAdapter == null) {
            // The Intrinsics call always throws. The throw null after it only tells Java that this
            // branch ends.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // A redraw is requested only when selection mode was on. RecyclerView rebinds on a later
        // layout pass, after this method has cleared the flag and the selection below, so the rows
        // come back drawn unselected.
        if (mediaListAdapter.selectionMode) {
            mediaListAdapter.notifyDataSetChanged();
        }
        MediaListAdapter mediaListAdapter2 = this.adapter;
        if (mediaListAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        mediaListAdapter2.selectionMode = false;
        // Clearing in place keeps the same set instance that the adapter reads from.
        mediaListAdapter2.selectedItems.clear();
        bindings.HistoryBinding historyBinding = this.binding;
        if (historyBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        historyBinding.titleText.setText(getString(2132017406));
        bindings.HistoryBinding historyBinding2 = this.binding;
        if (historyBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 4 is View.INVISIBLE, so the delete button disappears but keeps its layout space.
        historyBinding2.deleteButton.setVisibility(4);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
            Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with a null parent and attachToRoot false, so the container argument is not
        // used here. The returned root is attached later by the fragment machinery.
        View view = getLayoutInflater().inflate(2131558476, (ViewGroup) null, false);

        // missingId always holds the ID of the lookup in progress, so the exception below names the first
        // view that was missing.
        int missingId = 2131361996;
        // Each lookup sits inside the previous one's null check. The binding is built only when
        // every view exists, and the first missing one falls through to the exception after the
        // chain.
        ConstraintLayout adContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131361996);
        if (adContainer != null) {

            missingId = 2131362054;
            LinearLayout adPlaceholder = (LinearLayout) ViewBindings.findChildViewById(view, 2131362054);
            if (adPlaceholder != null) {
                missingId = 2131362152;
                FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362152);
                if (adFrame != null) {
                    missingId = 2131362216;
                    ImageView navigationButton = (ImageView) ViewBindings.findChildViewById(view, 2131362216);
                    if (navigationButton != null) {
                        missingId = 2131362232;
                        ImageView selectionButton = (ImageView) ViewBindings.findChildViewById(view, 2131362232);
                        if (selectionButton != null) {
                            missingId = 2131362256;
                            ImageView actionButton = (ImageView) ViewBindings.findChildViewById(view, 2131362256);
                            if (actionButton != null) {
                                missingId = 2131362648;
                                RecyclerView historyRecycler = (RecyclerView) ViewBindings.findChildViewById(view, 2131362648);
                                if (historyRecycler != null) {
                                    missingId = 2131362789;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362789);
                                    if (linearLayout2 != null) {
                                        missingId = 2131362852;
                                        TextView adLabel = (TextView) ViewBindings.findChildViewById(view, 2131362852);
                                        if (adLabel != null) {
                                            missingId = 2131362903;
                                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362903);
                                            if (titleText != null) {
                                                // The inflated view itself is the root, so the
                                                // layout's top element must be a LinearLayout or
                                                // this cast throws ClassCastException.
                                                LinearLayout root = (LinearLayout) view;
                                                bindings.HistoryBinding historyBinding = new bindings.HistoryBinding(
                                                        root, adContainer, adPlaceholder,
                                                        adFrame, navigationButton, selectionButton, actionButton, historyRecycler,
                                                        adLabel, titleText);
                                                this.binding = historyBinding;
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
        // Converts missingId into its resource name, so the message identifies the view by name
        // rather than by number.
        String name = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Gets the fragment plus two HistoryCallback instances told apart by index 0 and 1. A
        // recreated view gets a new adapter with no selection carried over.
        MediaListAdapter
                mediaListAdapter = new MediaListAdapter(this,
                new HistoryCallback(this, 0), new HistoryCallback(this, 1));
        this.adapter = mediaListAdapter;

        bindings.HistoryBinding historyBinding = this.binding;
        if (historyBinding != null) {
            historyBinding.historyRecycler.setAdapter(mediaListAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Re-query whenever the WebHistory table changes
        LiveData historyData = this.viewModel.getValue().repository.dao.database
                .getInvalidationTracker().createLiveData(new String[]{"WebHistory"}, false, new DispatchFunction1(17));
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        HistoryCallback historyCallback = new HistoryCallback(this, 2);
        // Observing with the view's lifecycle owner stops delivery at onDestroyView, which
        // prevents a second observer piling up when the view is recreated. Each result goes to
        // HistoryCallback index 2 through FunctionObserver.
        historyData.observe(viewLifecycleOwner, new FunctionObserver(historyCallback, 2));

        bindings.HistoryBinding historyBinding2 = this.binding;
        if (historyBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The three buttons share the HistoryClickListener type, and the index 0, 1 or 2 selects
        // each button's action.
        historyBinding2.navigationButton.setOnClickListener(new HistoryClickListener(this, 0));

        bindings.HistoryBinding historyBinding3 = this.binding;
        if (historyBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        historyBinding3.selectAllButton.setOnClickListener(new HistoryClickListener(this, 1));

        bindings.HistoryBinding historyBinding4 = this.binding;
        if (historyBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        historyBinding4.deleteButton.setOnClickListener(new HistoryClickListener(this, 2));

        this.onBackPressedCallback = new BackPressAction(this, 12);

        // When the fragment is detached, getActivity returns null and no back-press callback is
        // registered for this view.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher backPressDispatcher = activity.getOnBackPressedDispatcher();
            if (backPressDispatcher != null) {
                LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "getViewLifecycleOwner(...)");
                BackPressAction backPressAction = this.onBackPressedCallback;
                if (backPressAction == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onBackPressedCallback");
                    throw null;
                }
                // Registered with the view lifecycle owner, the callback is active only while that
                // lifecycle is at least started and is removed when the view is destroyed.
                backPressDispatcher.addCallback(lifecycleOwner, backPressAction);
            }
        }
    }
}
