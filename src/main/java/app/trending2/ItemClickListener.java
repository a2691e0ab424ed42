package app.trending2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.fragmentUi.bookmark.BookmarkFragment;
import com.cytadex.videodownloader.fragmentUi.history.HistoryFragment;
import com.cytadex.videodownloader.fragmentUi.settings.SettingsFragment;
import com.cytadex.videodownloader.fragmentUi.trending.TrendingFragment;
import com.cytadex.videodownloader.fragmentUi.watchLater.WatchLaterFragment;
import com.cytadex.videodownloader.model.downloads.DownloadDataModel;
import com.cytadex.videodownloader.retrofit.videosModel.Results;

import bindings.AdListenerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.home.DownloadFragment;
import app.home.MediaFileDeleter;
import app.search.SearchEngine;

import navigation.NavBackStackEntry;
import navigation.NavController;

import navhost.Navigation;

import async.CoroutineBuildersKt;
import async.DispatcherRegistry;

import scheduling.BackgroundDispatcher;
import scheduling.SchedulerDispatcher;

import scopes.CoroutineContextScope;

import app.actions.ProviderFactory;
import app.ads.InterstitialAdHelper;
import app.core.AppUtils;
import app.download.ProgressDialogHelper;
import app.download.click.DownloadClickListener;
import app.download.click.ItemBinding;
import app.fragments.WatchLaterCallback;
import app.fragments.WatchLaterLoader;
import app.ui.dispatch.DispatchingSuspendLambda;
import app.videolist.VideoAdapter;
import adapters.MediaListAdapter;
import watchlater.WatchLaterItem;
import bookmarks.BookmarkItem;
import history.HistoryItem;
import downloads.DeleteFileParams;
import bookmarkui.BookmarkCallback;
import historyui.HistoryCallback;
import rows.LanguageBinding;
import confirm.ConfirmDialog;
import selection.SelectionBinding;
import bundles.BundleUtils;
import kotlin.Pair;
import prefs.PreferenceStore;

// Handles clicks for several lists and dialogs; clickType selects which one.
public final class ItemClickListener implements View.OnClickListener {
    /**
     * owner, data and extra are cast according to clickType, so a listener built with mismatched
     * objects throws ClassCastException on click.
     */
    public final int clickType;
    public final Object extra;
    public final Object owner;
    public final Object data;

    public ItemClickListener(Object owner, Object data, Object extra, int clickType) {
        this.clickType = clickType;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.clickType;
        Object ownerObject = this.owner;
        Object extraObject = this.extra;
        Object dataObject = this.data;
        switch (type) {
            case 0:
                ChoiceListAdapter choiceListAdapter = (ChoiceListAdapter) ownerObject;
                ItemViewHolder itemViewHolder = (ItemViewHolder) dataObject;
                Results results = (Results) extraObject;
                // The old position is read before it is overwritten, so both the previously and
                // newly selected rows get redrawn.
                int previousPosition = choiceListAdapter.selectedPosition;
                choiceListAdapter.selectedPosition = itemViewHolder.getBindingAdapterPosition();
                ((TrendingFragment) choiceListAdapter.host).selectItem(results.getId());
                choiceListAdapter.notifyItemChanged(previousPosition);
                choiceListAdapter.notifyItemChanged(choiceListAdapter.selectedPosition);
                break;
            case 1:
                MediaListAdapter watchLaterAdapter = (MediaListAdapter) ownerObject;
                WatchLaterItem watchLaterItem = (WatchLaterItem) dataObject;
                SelectionBinding watchLaterBinding = (SelectionBinding) extraObject;
                WatchLaterFragment watchLaterFragment = (WatchLaterFragment) watchLaterAdapter.fragment;
                // In selection mode a click toggles the item. Visibility 0 is VISIBLE and 8 is
                // GONE. Removing the last selected item resets the list. The listener gets the new
                // count after every toggle, including 0.
                if (watchLaterAdapter.selectionMode) {
                    if (watchLaterAdapter.selectedItems.contains(watchLaterItem)) {
                        watchLaterAdapter.selectedItems.remove(watchLaterItem);
                        watchLaterBinding.unselectedIcon.setVisibility(0);
                        watchLaterBinding.selectedIcon.setVisibility(8);
                        if (watchLaterAdapter.selectedItems.isEmpty()) {
                            watchLaterFragment.resetList();
                        }
                    } else {
                        watchLaterAdapter.selectedItems.add(watchLaterItem);
                        watchLaterBinding.selectedIcon.setVisibility(0);
                        watchLaterBinding.unselectedIcon.setVisibility(8);
                    }
                    ((WatchLaterCallback) watchLaterAdapter.listener).invoke(watchLaterAdapter.selectedItems.size());
                } else {
                    watchLaterFragment.logEvent("view_video_watch_later");
                    LifecycleCoroutineScope watchLaterScope = LifecycleOwnerKt.getLifecycleScope(watchLaterFragment);
                    SchedulerDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
                    // Outside selection mode the item is loaded in a coroutine on the background
                    // dispatcher, tied to the fragment's lifecycle.
                    CoroutineBuildersKt.launch(watchLaterScope, BackgroundDispatcher.instance, null, new WatchLaterLoader(watchLaterFragment, watchLaterItem, null, 0), 2);
                }
                break;
            case 2:
                MainActivity mainActivity = (MainActivity) ownerObject;
                ConfirmDialog confirmDialog = (ConfirmDialog) dataObject;
                DownloadDataModel downloadDataModel = (DownloadDataModel) extraObject;
                int currentIndex = MainActivity.selectedIndex;
                mainActivity.logEvent("download_dialog_share");
                // The dialog is dismissed before the chooser opens. The shared text is the post
                // URL after a fixed prefix and a newline: "abc" becomes "Check this url\nabc".
                confirmDialog.dismiss();
                String postUrl = downloadDataModel.getPostUrl();
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                String shareText = "Check this url\n".concat(postUrl);
                shareIntent.putExtra("android.intent.extra.SUBJECT", mainActivity.getResources().getString(2132017198));
                shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                mainActivity.startActivity(Intent.createChooser(shareIntent, "Choose one"));
                break;
            case 3:
                DeleteFileParams downloadItem = (DeleteFileParams) ownerObject;
                VideoAdapter videoAdapter = (VideoAdapter) dataObject;
                DownloadFragment listFragment = (DownloadFragment) videoAdapter.fragment;
                ItemBinding itemBinding = (ItemBinding) extraObject;
                // Only downloaded items open. Any other item just shows a toast.
                if (downloadItem.isDownloaded) {
                    listFragment.logEvent("download_item_click");
                    if (AppUtils.interstitialEnabled) {
                        FragmentActivity fragmentActivity = listFragment.getActivity();
                        // With interstitials enabled and no attached activity, the click does
                        // nothing.
                        if (fragmentActivity != null) {
                            InterstitialAdHelper adHelper = new InterstitialAdHelper(fragmentActivity);
                            String itemMessage = fragmentActivity.getString(2132017197);
                            // The DownloadClickListener for this item is handed to the ad helper
                            // in place of opening the item directly.
                            adHelper.show(itemMessage, "download_item", new ProviderFactory(11), new DownloadClickListener(videoAdapter, downloadItem, itemBinding, 0));
                        }
                    } else {
                        ArrayList items = new ArrayList<>();
                        List currentList = ((androidx.recyclerview.widget.f_2) videoAdapter.differ).f;
                        items.addAll((Collection) currentList);
                        // The shared playlist is rebuilt from downloaded entries only, so
                        // selectedIndex counts within that filtered list. Clicking C in [A not
                        // downloaded, B, C] gives [B, C] and index 1.
                        MainActivity.playList.clear();
                        int size = items.size();
                        int index = 0;
                        while (index < size) {
                            Object item = items.get(index);
                            index++;
                            DeleteFileParams listEntry = (DeleteFileParams) item;
                            if (listEntry.isDownloaded) {
                                MainActivity.playList.add(listEntry);
                            }
                        }
                        // indexOf matches by equals and gives -1 when the item is absent.
                        MainActivity.selectedIndex = MainActivity.playList.indexOf(downloadItem);
                        NavBackStackEntry currentEntry = Navigation.findNavController(listFragment).backStack.currentEntry();
                        // Navigation happens only while the current destination has this id.
                        // Anywhere else the click only rebuilds the playlist.
                        if (currentEntry != null && currentEntry.destination.id == 2131362181) {
                            NavController navController = Navigation.findNavController(listFragment);
                            String fileTitle = downloadItem.title;
                            navController.navigate(2131361869, BundleUtils.bundleOf(new Pair("fileTitle", fileTitle)), null);
                        }
                    }
                } else {
                    String notReadyMessage = ((CardView) itemBinding.binding.root).getContext().getString(2132017840);
                    Toast.makeText(listFragment.requireContext(), notReadyMessage, 0).show();
                }
                break;
            case 4:
                MediaListAdapter mediaListAdapter = (MediaListAdapter) ownerObject;
                BookmarkItem bookmarkItem = (BookmarkItem) dataObject;
                SelectionBinding selectionBinding = (SelectionBinding) extraObject;
                // The same toggle pattern as the watch-later list. Emptying the selection resets
                // the bookmark list.
                if (mediaListAdapter.selectionMode) {
                    if (mediaListAdapter.selectedItems.contains(bookmarkItem)) {
                        mediaListAdapter.selectedItems.remove(bookmarkItem);
                        selectionBinding.unselectedIcon.setVisibility(0);
                        selectionBinding.selectedIcon.setVisibility(8);
                        if (mediaListAdapter.selectedItems.isEmpty()) {
                            ((BookmarkFragment) mediaListAdapter.fragment).resetList();
                        }
                    } else {
                        mediaListAdapter.selectedItems.add(bookmarkItem);
                        selectionBinding.selectedIcon.setVisibility(0);
                        selectionBinding.unselectedIcon.setVisibility(8);
                    }
                    ((BookmarkCallback) mediaListAdapter.listener).invoke(mediaListAdapter.selectedItems.size());
                    break;
                } else {
                    String website = bookmarkItem.website;
                    BookmarkFragment bookmarkFragment = (BookmarkFragment) mediaListAdapter.fragment;
                    bookmarkFragment.logEvent("open_web_view_bookmark");
                    NavBackStackEntry entry = Navigation.findNavController(bookmarkFragment).backStack.currentEntry();
                    // The site opens only from this destination. Otherwise the click only logs the
                    // event.
                    if (entry != null && entry.destination.id == 2131361936) {
                        Navigation.findNavController(bookmarkFragment).navigate(2131361852, BundleUtils.bundleOf(new Pair("openWebsite", website)), null);
                        break;
                    }
                }
                break;
            case 5:
                MediaListAdapter mediaListAdapter2 = (MediaListAdapter) ownerObject;
                HistoryItem historyItem = (HistoryItem) dataObject;
                LanguageBinding adapter = (LanguageBinding) extraObject;
                // The same toggle pattern, but this binding's icons have to be cast to ImageView.
                // Emptying the selection resets the history.
                if (mediaListAdapter2.selectionMode) {
                    if (mediaListAdapter2.selectedItems.contains(historyItem)) {
                        mediaListAdapter2.selectedItems.remove(historyItem);
                        ((ImageView) adapter.unselectedIcon).setVisibility(0);
                        ((ImageView) adapter.selectedIcon).setVisibility(8);
                        if (mediaListAdapter2.selectedItems.isEmpty()) {
                            ((HistoryFragment) mediaListAdapter2.fragment).resetHistory();
                        }
                    } else {
                        mediaListAdapter2.selectedItems.add(historyItem);
                        ((ImageView) adapter.selectedIcon).setVisibility(0);
                        ((ImageView) adapter.unselectedIcon).setVisibility(8);
                    }
                    ((HistoryCallback) mediaListAdapter2.listener).invoke(mediaListAdapter2.selectedItems.size());
                    break;
                } else {
                    String website2 = historyItem.website;
                    HistoryFragment historyFragment = (HistoryFragment) mediaListAdapter2.fragment;
                    historyFragment.logEvent("open_web_view_history");
                    NavBackStackEntry entry2 = Navigation.findNavController(historyFragment).backStack.currentEntry();
                    // The site opens only from this destination. Otherwise the click only logs the
                    // event.
                    if (entry2 != null && entry2.destination.id == 2131362175) {
                        Navigation.findNavController(historyFragment).navigate(2131361857, BundleUtils.bundleOf(new Pair("openWebsite", website2)), null);
                        break;
                    }
                }
                break;
            case 6:
                DownloadFragment downloadFragment = (DownloadFragment) ownerObject;
                Dialog dialog = (AlertDialog) dataObject;
                DeleteFileParams deleteFileParams = (DeleteFileParams) extraObject;
                Handler handler = DownloadFragment.handler;
                downloadFragment.logEvent("yes_delete_dialog");
                // The confirmation dialog closes and a progress message appears before the file at
                // filePath is deleted in the background.
                dialog.dismiss();
                File file = new File(deleteFileParams.filePath);
                FragmentActivity requireActivity = downloadFragment.requireActivity();
                String string = downloadFragment.getString(2132017621);
                ProgressDialogHelper.showProgressMessage(requireActivity, string);
                LifecycleCoroutineScope deleteScope = LifecycleOwnerKt.getLifecycleScope(downloadFragment);
                SchedulerDispatcher defaultDispatcher2 = DispatcherRegistry.defaultDispatcher;
                CoroutineBuildersKt.launch(deleteScope, BackgroundDispatcher.instance, null, new MediaFileDeleter(downloadFragment, deleteFileParams, file, null), 2);
                return;
            case 7:
                SettingsFragment settingsFragment = (SettingsFragment) ownerObject;
                AdListenerAdapter adListenerAdapter = (AdListenerAdapter) dataObject;
                Dialog dialog2 = (AlertDialog) extraObject;
                settingsFragment.logEvent("ok_rate_dialog");
                // A rating below one star keeps the dialog open and shows a toast.
                if (((AppCompatRatingBar) adListenerAdapter.ratingBar).getRating() < 1.0f) {
                    String string2 = settingsFragment.getString(2132017395);
                    Toast.makeText(settingsFragment.requireContext(), string2, 0).show();
                    return;
                } else {
                    dialog2.dismiss();
                    Context context = settingsFragment.requireContext();
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName()));
                    // If no app can handle the market URI, the resulting ActivityNotFoundException
                    // becomes a toast instead of a crash.
                    try {
                        context.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException ignored) {
                        String string3 = context.getString(2132017665);
                        Toast.makeText(settingsFragment.requireContext(), string3, 0).show();
                        return;
                    }
                }
            default:
                SettingsFragment settingsFragment2 = (SettingsFragment) ownerObject;
                ChoiceListAdapter choiceListAdapter2 = (ChoiceListAdapter) dataObject;
                AlertDialog alertDialog2 = (AlertDialog) extraObject;
                settingsFragment2.logEvent("done_search_dialog");
                // Stored engine ids are one-based: position 2 is saved as id 3, and a missing id
                // reads as 1. Nothing is saved when no row is selected (-1) or the choice is
                // unchanged.
                if (choiceListAdapter2.selectedPosition != -1 && ((SharedPreferences) settingsFragment2.getSharePref().prefs).getInt("searchEngineId", 1) != choiceListAdapter2.selectedPosition + 1) {
                    PreferenceStore sharePref = settingsFragment2.getSharePref();
                    int engineId = choiceListAdapter2.selectedPosition + 1;
                    // The id is written from a coroutine in the store's scope, while the URL below
                    // is written directly.
                    CoroutineBuildersKt.launch((CoroutineContextScope) sharePref.scope, null, null, new DispatchingSuspendLambda(sharePref, engineId, null), 3);
                    settingsFragment2.getSharePref().putString("searchEngineUrl", ((SearchEngine) choiceListAdapter2.differ.f.get(choiceListAdapter2.selectedPosition)).url);
                }
                // The dialog closes whether or not anything was saved.
                alertDialog2.dismiss();
                break;
        }
    }
}
