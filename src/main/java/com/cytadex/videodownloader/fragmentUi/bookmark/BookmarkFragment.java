/*
 * Shows bookmarks through a MediaListAdapter and keeps the list in step with the database. A Room
 * invalidation LiveData on the WebBookmarks table hands each change to BookmarkCallback kind 2.
 * resetList is the common way out of selection mode: it clears the adapter's flags and restores
 * the header. binding, adapter and the back callback are only set in onCreateView and
 * onViewCreated, so every member that touches them must run after both.
 */
package com.cytadex.videodownloader.fragmentUi.bookmark;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;

import adapters.MediaListAdapter;
import app.actions.DispatchFunction1;
import app.home.ViewModelStoreLambda;
import app.trending.BackPressAction;
import app.viewmodel.SharedViewModel;
import base.BaseFragment;
import bookmark.BookmarkCallback;
import bookmark.BookmarkClickListener;
import observers.FunctionObserver;

import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.databinding.FragmentBookmarkBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Lists the WebBookmarks table, with the same selection mode as the history and watch-later
 * screens. A row opens its site in the browser.
 */
public final class BookmarkFragment extends BaseFragment {
    public FragmentBookmarkBinding binding;
    public MediaListAdapter adapter;
    public BackPressAction onBackPressedCallback;
    /**
     * Created on the first getValue(); the three ViewModelStoreLambda kinds supply the store, the
     * extras and the factory, in the order createViewModelLazy takes them.
     */
    public final Lazy<SharedViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class), new ViewModelStoreLambda(this, 0), new ViewModelStoreLambda(this, 1), new ViewModelStoreLambda(this, 2));

    // Leaves selection mode and restores the title
    public final void resetList() {
        // Only a list that was in selection mode is redrawn. The redraw is only requested here,
        // and rows are rebound in a later layout pass, by which time selectionMode is already
        // false.
        if (adapter.selectionMode) {
            adapter.notifyDataSetChanged();
        }
        adapter.selectionMode = false;
        adapter.selectedItems.clear();
        binding.tvTitle.setText(getString(R.string.bookmarks));
        // INVISIBLE rather than GONE keeps the button's space in the layout while it is hidden.
        binding.btnDelete.setVisibility(View.INVISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBookmarkBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kinds 0 and 1 of BookmarkCallback go to the adapter; kind 2 is kept for the table
        // observer below.
        adapter = new MediaListAdapter(this, new BookmarkCallback(this, 0), new BookmarkCallback(this, 1));
        binding.listRecyclerView.setAdapter(adapter);
        // Reloads the list whenever the WebBookmarks table changes
        LiveData liveData = viewModel.getValue().repository.dao.database.getInvalidationTracker().createLiveData(new String[]{"WebBookmarks"}, false, new DispatchFunction1(16));
        // Bound to the view's lifecycle, so updates stop once the view is destroyed and do not
        // reach a binding from an earlier view.
        liveData.observe(getViewLifecycleOwner(), new FunctionObserver(new BookmarkCallback(this, 2), 0));
        binding.btnBack.setOnClickListener(new BookmarkClickListener(this, 0));
        binding.btnSelectAll.setOnClickListener(new BookmarkClickListener(this, 1));
        binding.btnDelete.setOnClickListener(new BookmarkClickListener(this, 2));
        // A new callback for each view. It is registered with the view's lifecycle so it is
        // removed together with the view. With no activity, nothing is registered and back presses
        // keep their default handling.
        onBackPressedCallback = new BackPressAction(this, 10);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);
        }
    }
}
