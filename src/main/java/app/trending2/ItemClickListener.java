/*
 * Routes clicks from several lists and dialogs through one OnClickListener; owner, data and extra
 * carry the objects each branch needs, and each branch casts them to fixed types, so the
 * constructor order must match the clickType. List branches either toggle an item in a
 * MediaListAdapter's selection set, swapping check icons and reporting the new count, or, outside
 * selection mode, log an analytics event and open the item by navigation or a coroutine. Dialog
 * branches log, dismiss the dialog, then share a URL, delete a downloaded file, open the app's
 * store page after a rating, or store a chosen search engine.
 */
package app.trending2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.AsyncListDiffer;

import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.fragmentUi.bookmark.BookmarkFragment;
import com.cytadex.videodownloader.fragmentUi.history.HistoryFragment;
import com.cytadex.videodownloader.fragmentUi.settings.SettingsFragment;
import com.cytadex.videodownloader.fragmentUi.trending.TrendingFragment;
import com.cytadex.videodownloader.fragmentUi.watchLater.WatchLaterFragment;
import com.cytadex.videodownloader.model.downloads.DownloadDataModel;
import com.cytadex.videodownloader.retrofit.videosModel.Results;

import databinding.RateDialogBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.home.DownloadFragment;
import app.home.MediaFileDeleter;
import app.searchmodel.SearchEngine;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScope;

import app.actions.ProviderFactory;
import app.ads.InterstitialAdHelper;
import app.core.AppUtils;
import app.download.ProgressDialogHelper;
import app.download.click.DownloadClickListener;
import app.download.click.DownloadItemViewHolder;
import app.fragments.SelectionCallback;
import app.fragments.WatchLaterLoader;
import app.ui.dispatch.DispatchingSuspendLambda;
import app.videolist.VideoAdapter;
import adapters.MediaListAdapter;
import com.cytadex.videodownloader.database.webWatchLater.WatchLater;
import com.cytadex.videodownloader.database.webBookmark.WebBookmarks;
import com.cytadex.videodownloader.database.webHistory.WebHistory;
import com.cytadex.videodownloader.database.downloadFile.DownloadFile;
import bookmark.BookmarkCallback;
import history.HistoryCallback;
import language.HistoryItemBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import databinding.MediaItemBinding;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import prefs.PreferenceStore;

// Handles clicks for several lists and dialogs; clickType selects which one.
public final class ItemClickListener implements View.OnClickListener {
    /**
     * 0 is a trending choice row, 1 watch-later, 2 share dialog, 3 download row, 4 bookmark, 5
     * history, 6 delete confirmation, 7 rate dialog, and any other value the search-engine dialog.
     */
    public final int clickType;
    public final Object extra;
    public final Object owner;
    public final Object data;

    /**
     * The types cast from owner, data and extra differ per clickType; a mismatched combination
     * fails with ClassCastException only when the view is clicked.
     */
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
                // The old position is saved before it is overwritten, so both the row losing the
                // highlight and the row gaining it can be rebound.
                int previousPosition = choiceListAdapter.selectedPosition;
                // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) for a holder no
                // longer bound. In that case selectedPosition becomes -1, which the search-engine
                // branch treats as no selection.
                choiceListAdapter.selectedPosition = itemViewHolder.getBindingAdapterPosition();
                ((TrendingFragment) choiceListAdapter.host).selectItem(results.getId());
                // If the same row is clicked again, both notifications target one position and the
                // row is simply rebound.
                choiceListAdapter.notifyItemChanged(previousPosition);
                choiceListAdapter.notifyItemChanged(choiceListAdapter.selectedPosition);
                break;
            case 1:
                MediaListAdapter watchLaterAdapter = (MediaListAdapter) ownerObject;
                WatchLater watchLaterItem = (WatchLater) dataObject;
                MediaItemBinding watchLaterBinding = (MediaItemBinding) extraObject;
                WatchLaterFragment watchLaterFragment = (WatchLaterFragment) watchLaterAdapter.fragment;
                // In selection mode a tap only toggles membership in selectedItems. It does not
                // open the item.
                if (watchLaterAdapter.selectionMode) {
                    if (watchLaterAdapter.selectedItems.contains(watchLaterItem)) {
                        watchLaterAdapter.selectedItems.remove(watchLaterItem);
                        // Visibility 0 is View.VISIBLE and 8 is View.GONE: the empty-selection
                        // icon is shown and the check icon hidden.
                        watchLaterBinding.selectionIC.setVisibility(0);
                        watchLaterBinding.checkedIC.setVisibility(8);
                        // Removing the last selected item makes the fragment reset its selection.
                        if (watchLaterAdapter.selectedItems.isEmpty()) {
                            watchLaterFragment.resetSelection();
                        }
                    } else {
                        // Adding works the other way round: the check icon is shown and the
                        // empty-selection icon is gone.
                        watchLaterAdapter.selectedItems.add(watchLaterItem);
                        watchLaterBinding.checkedIC.setVisibility(0);
                        watchLaterBinding.selectionIC.setVisibility(8);
                    }
                    ((SelectionCallback) watchLaterAdapter.listener).invoke(watchLaterAdapter.selectedItems.size());
                } else {
                    watchLaterFragment.logEvent("view_video_watch_later");
                    LifecycleCoroutineScope watchLaterScope = LifecycleOwnerKt.getLifecycleScope(watchLaterFragment);
                    // The loader runs on the IO dispatcher inside the fragment's lifecycle scope,
                    // so it is cancelled if that lifecycle is destroyed.
                    BuildersKt.launch(watchLaterScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new WatchLaterLoader(watchLaterFragment, watchLaterItem, null, 0));
                }
                break;
            case 2:
                MainActivity mainActivity = (MainActivity) ownerObject;
                BottomSheetDialog confirmDialog = (BottomSheetDialog) dataObject;
                DownloadDataModel downloadDataModel = (DownloadDataModel) extraObject;
                mainActivity.logEvent("download_dialog_share");
                // The bottom sheet is dismissed before the chooser opens, so it is gone when the
                // user returns.
                confirmDialog.dismiss();
                String postUrl = downloadDataModel.getPostUrl();
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                // The shared text is the fixed prefix, a newline, then the post URL. For example,
                // a URL u becomes "Check this url\nu".
                String shareText = "Check this url\n".concat(postUrl);
                shareIntent.putExtra("android.intent.extra.SUBJECT", mainActivity.getResources().getString(2132017198));
                shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                // Wrapping the intent in a chooser makes the system list the apps that accept
                // plain-text SEND, under the title "Choose one".
                mainActivity.startActivity(Intent.createChooser(shareIntent, "Choose one"));
                break;
            case 3:
                DownloadFile downloadItem = (DownloadFile) ownerObject;
                VideoAdapter videoAdapter = (VideoAdapter) dataObject;
                DownloadFragment listFragment = (DownloadFragment) videoAdapter.owner;
                DownloadItemViewHolder itemHolder = (DownloadItemViewHolder) extraObject;
                // Only finished downloads react. An unfinished item just shows a short toast.
                if (downloadItem.isDownloaded) {
                    listFragment.logEvent("download_item_click");
                    // With interstitials enabled the ad helper gets the same adapter, item and
                    // holder through a DownloadClickListener, and the playlist code below is not
                    // run here.
                    if (AppUtils.interstitialEnabled) {
                        FragmentActivity fragmentActivity = listFragment.getActivity();
                        // getActivity can be null once the fragment is detached; in that case the
                        // click does nothing.
                        if (fragmentActivity != null) {
                            InterstitialAdHelper adHelper = new InterstitialAdHelper(fragmentActivity);
                            String adUnitId = fragmentActivity.getString(2132017197);
                            adHelper.showAd(adUnitId, "download_item", new ProviderFactory(11), new DownloadClickListener(videoAdapter, downloadItem, itemHolder, 0));
                        }
                    } else {
                        ArrayList items = new ArrayList<>();
                        // Reads the AsyncListDiffer's current list snapshot and copies it into a
                        // new ArrayList before filtering.
                        List currentList = ((AsyncListDiffer) videoAdapter.extra).getCurrentList();
                        items.addAll((Collection) currentList);
                        // cachedItems is static state on MainActivity. Each click clears it and
                        // refills it, so it always reflects the latest list.
                        MainActivity.cachedItems.clear();
                        int size = items.size();
                        int index = 0;
                        while (index < size) {
                            Object item = items.get(index);
                            index++;
                            DownloadFile listEntry = (DownloadFile) item;
                            // Only downloaded entries are kept, in list order. For example, the
                            // list [A done, B pending, C done] gives [A, C].
                            if (listEntry.isDownloaded) {
                                MainActivity.cachedItems.add(listEntry);
                            }
                        }
                        // Index of the clicked item within the filtered list: clicking C in that
                        // example gives 1. The value is -1 if the item is not found by equals.
                        MainActivity.playlistIndex = MainActivity.cachedItems.indexOf(downloadItem);
                        NavBackStackEntry currentEntry = NavHostFragment.findNavController(listFragment).getCurrentBackStackEntry();
                        // Navigates only while the controller still sits on this list's
                        // destination. After a fast double tap the controller may already be
                        // elsewhere, where the action id would not resolve.
                        if (currentEntry != null && currentEntry.getDestination().getId() == 2131362181) {
                            NavController navController = NavHostFragment.findNavController(listFragment);
                            String fileTitle = downloadItem.title;
                            // The title travels in the bundle under the key "fileTitle".
                            navController.navigate(2131361869, BundleKt.bundleOf(new Pair("fileTitle", fileTitle)), null);
                        }
                    }
                } else {
                    // The message string is read through the item view's context; the toast itself
                    // uses the fragment's context.
                    String notReadyMessage = ((CardView) itemHolder.binding.root).getContext().getString(2132017840);
                    Toast.makeText(listFragment.requireContext(), notReadyMessage, Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
                MediaListAdapter bookmarkAdapter = (MediaListAdapter) ownerObject;
                WebBookmarks bookmarkItem = (WebBookmarks) dataObject;
                MediaItemBinding bookmarkBinding = (MediaItemBinding) extraObject;
                // Same toggle as the watch-later branch, but an emptied selection calls resetList
                // on the bookmark fragment.
                if (bookmarkAdapter.selectionMode) {
                    if (bookmarkAdapter.selectedItems.contains(bookmarkItem)) {
                        bookmarkAdapter.selectedItems.remove(bookmarkItem);
                        bookmarkBinding.selectionIC.setVisibility(0);
                        bookmarkBinding.checkedIC.setVisibility(8);
                        if (bookmarkAdapter.selectedItems.isEmpty()) {
                            ((BookmarkFragment) bookmarkAdapter.fragment).resetList();
                        }
                    } else {
                        bookmarkAdapter.selectedItems.add(bookmarkItem);
                        bookmarkBinding.checkedIC.setVisibility(0);
                        bookmarkBinding.selectionIC.setVisibility(8);
                    }
                    ((BookmarkCallback) bookmarkAdapter.listener).invoke(bookmarkAdapter.selectedItems.size());
                    break;
                } else {
                    // Outside selection mode the bookmark's URL is passed under the key
                    // "openWebsite".
                    String website = bookmarkItem.webUrl;
                    BookmarkFragment bookmarkFragment = (BookmarkFragment) bookmarkAdapter.fragment;
                    bookmarkFragment.logEvent("open_web_view_bookmark");
                    NavBackStackEntry entry = NavHostFragment.findNavController(bookmarkFragment).getCurrentBackStackEntry();
                    // The destination check keeps a repeated tap from navigating after the
                    // controller has already left the bookmark screen.
                    if (entry != null && entry.getDestination().getId() == 2131361936) {
                        NavHostFragment.findNavController(bookmarkFragment).navigate(2131361852, BundleKt.bundleOf(new Pair("openWebsite", website)), null);
                        break;
                    }
                }
                break;
            case 5:
                MediaListAdapter historyAdapter = (MediaListAdapter) ownerObject;
                WebHistory historyItem = (WebHistory) dataObject;
                HistoryItemBinding historyBinding = (HistoryItemBinding) extraObject;
                // Same toggle again, but the history binding's icon fields are cast to ImageView
                // before their visibility changes, and an emptied selection calls resetHistory.
                if (historyAdapter.selectionMode) {
                    if (historyAdapter.selectedItems.contains(historyItem)) {
                        historyAdapter.selectedItems.remove(historyItem);
                        ((ImageView) historyBinding.selectionIC).setVisibility(0);
                        ((ImageView) historyBinding.checkedIC).setVisibility(8);
                        if (historyAdapter.selectedItems.isEmpty()) {
                            ((HistoryFragment) historyAdapter.fragment).resetHistory();
                        }
                    } else {
                        historyAdapter.selectedItems.add(historyItem);
                        ((ImageView) historyBinding.checkedIC).setVisibility(0);
                        ((ImageView) historyBinding.selectionIC).setVisibility(8);
                    }
                    ((HistoryCallback) historyAdapter.listener).invoke(historyAdapter.selectedItems.size());
                    break;
                } else {
                    String website2 = historyItem.webUrl;
                    HistoryFragment historyFragment = (HistoryFragment) historyAdapter.fragment;
                    historyFragment.logEvent("open_web_view_history");
                    NavBackStackEntry entry2 = NavHostFragment.findNavController(historyFragment).getCurrentBackStackEntry();
                    // Navigation with the history URL happens only while the current destination
                    // is still the history screen.
                    if (entry2 != null && entry2.getDestination().getId() == 2131362175) {
                        NavHostFragment.findNavController(historyFragment).navigate(2131361857, BundleKt.bundleOf(new Pair("openWebsite", website2)), null);
                        break;
                    }
                }
                break;
            case 6:
                DownloadFragment downloadFragment = (DownloadFragment) ownerObject;
                Dialog dialog = (AlertDialog) dataObject;
                DownloadFile fileToDelete = (DownloadFile) extraObject;
                downloadFragment.logEvent("yes_delete_dialog");
                // The confirmation dialog closes before the progress message appears, so the two
                // dialogs are not shown together.
                dialog.dismiss();
                // The File is built from the stored path and handed to MediaFileDeleter together
                // with the fragment and the record.
                File file = new File(fileToDelete.path);
                FragmentActivity activity = downloadFragment.requireActivity();
                String deletingMessage = downloadFragment.getString(2132017621);
                ProgressDialogHelper.showProgressMessage(activity, deletingMessage);
                LifecycleCoroutineScope deleteScope = LifecycleOwnerKt.getLifecycleScope(downloadFragment);
                // Deletion runs on the IO dispatcher in the fragment's lifecycle scope, keeping
                // file work off the main thread.
                BuildersKt.launch(deleteScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new MediaFileDeleter(downloadFragment, fileToDelete, file, null));
                return;
            case 7:
                SettingsFragment settingsFragment = (SettingsFragment) ownerObject;
                RateDialogBinding rateBinding = (RateDialogBinding) dataObject;
                Dialog dialog2 = (AlertDialog) extraObject;
                settingsFragment.logEvent("ok_rate_dialog");
                // A rating below one star, that is no star chosen, shows a toast and returns while
                // the rate dialog stays open.
                if (((AppCompatRatingBar) rateBinding.ratingBar).getRating() < 1.0f) {
                    String ratingMessage = settingsFragment.getString(2132017395);
                    Toast.makeText(settingsFragment.requireContext(), ratingMessage, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    dialog2.dismiss();
                    Context context = settingsFragment.requireContext();
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName()));
                    try {
                        context.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException ignored) {
                        String errorMessage = context.getString(2132017665);
                        Toast.makeText(settingsFragment.requireContext(), errorMessage, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            default:
                SettingsFragment settingsFragment2 = (SettingsFragment) ownerObject;
                ChoiceListAdapter choiceListAdapter2 = (ChoiceListAdapter) dataObject;
                AlertDialog alertDialog2 = (AlertDialog) extraObject;
                settingsFragment2.logEvent("done_search_dialog");
                // Saves only when a row is selected and differs from the stored choice. Stored ids
                // are 1-based and default to 1, so position 0 matches id 1. For example, position
                // 2 against stored id 1 writes id 3.
                if (choiceListAdapter2.selectedPosition != -1 && settingsFragment2.getSharePref().preferences.getInt("searchEngineId", 1) != choiceListAdapter2.selectedPosition + 1) {
                    PreferenceStore sharePref = settingsFragment2.getSharePref();
                    int engineId = choiceListAdapter2.selectedPosition + 1;
                    // The new id is handed to a DispatchingSuspendLambda launched on the Default
                    // dispatcher in the preference store's own scope.
                    BuildersKt.launch((CoroutineScope) sharePref.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, (Function2) new DispatchingSuspendLambda(8, sharePref, engineId));
                    // The selected engine's URL is written directly, from the adapter's current
                    // list at the same position.
                    settingsFragment2.getSharePref().putString("searchEngineUrl", ((SearchEngine) choiceListAdapter2.differ.getCurrentList().get(choiceListAdapter2.selectedPosition)).url);
                }
                // The dialog closes whether or not anything was saved.
                alertDialog2.dismiss();
                break;
        }
    }
}
