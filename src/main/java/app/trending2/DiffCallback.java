/*
 * Supplies AsyncListDiffer with the two comparisons it needs for nine different list types, chosen
 * by the kind passed to the constructor. Values 0 to 7 each map to one model type, and any other
 * value, such as the 8 used for search engines, maps to SearchEngine. areItemsTheSame decides
 * identity, by numeric id for most types, by URL for DownloadDataUrlsModel and by language code
 * for LanguageItem. areContentsTheSame, which DiffUtil calls only for pairs already judged the
 * same item, compares whole objects with equals. Each branch casts both arguments, so the kind
 * must match the element type of the list being diffed.
 */
package app.trending2;

import com.cytadex.videodownloader.database.webBookmark.WebBookmarks;
import kotlin.jvm.internal.Intrinsics;
import com.cytadex.videodownloader.database.downloadFile.DownloadFile;
import com.cytadex.videodownloader.database.webHistory.WebHistory;
import app.language.model.LanguageItem;
import app.searchmodel.SearchEngine;
import com.cytadex.videodownloader.database.webWatchLater.WatchLater;

import androidx.recyclerview.widget.DiffUtil;

import com.cytadex.videodownloader.model.downloads.DownloadDataUrlsModel;
import com.cytadex.videodownloader.retrofit.videosModel.Result;
import com.cytadex.videodownloader.retrofit.videosModel.Results;

public final class DiffCallback extends DiffUtil.ItemCallback {
    /**
     * Fixed at construction; a kind that does not match the list's element type raises
     * ClassCastException on the first diff.
     */
    public final int kind;

    public DiffCallback(int kind) {
        this.kind = kind;
    }

    /**
     * A true result lets DiffUtil treat the two entries as one item that may have moved, rather
     * than as a removal plus an insertion.
     */
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0:
                Results results1 = (Results) oldItem;
                Results results2 = (Results) newItem;
                return results1.getId() == results2.getId();
            case 1:
                Result result1 = (Result) oldItem;
                Result result2 = (Result) newItem;
                return result1.getId() == result2.getId();
            case 2:
                WatchLater watchItem1 = (WatchLater) oldItem;
                WatchLater watchItem2 = (WatchLater) newItem;
                return watchItem1.id == watchItem2.id;
            case 3:
                DownloadDataUrlsModel downloadDataUrls1 = (DownloadDataUrlsModel) oldItem;
                DownloadDataUrlsModel downloadDataUrls2 = (DownloadDataUrlsModel) newItem;
                // Intrinsics.areEqual is null-tolerant, so two entries that both have a null URL
                // count as the same item.
                return Intrinsics.areEqual(downloadDataUrls1.getUrl(), downloadDataUrls2.getUrl());
            case 4:
                DownloadFile downloadFile1 = (DownloadFile) oldItem;
                DownloadFile downloadFile2 = (DownloadFile) newItem;
                return downloadFile1.id == downloadFile2.id;
            case 5:
                WebBookmarks bookmarkItem1 = (WebBookmarks) oldItem;
                WebBookmarks  bookmarkItem2 = (WebBookmarks) newItem;
                return bookmarkItem1.id == bookmarkItem2.id;
            case 6:
                WebHistory historyItem1 = (WebHistory) oldItem;
                WebHistory historyItem2 = (WebHistory) newItem;
                return historyItem1.id == historyItem2.id;
            case 7:
                LanguageItem languageItem1 = (LanguageItem) oldItem;
                LanguageItem languageItem2 = (LanguageItem) newItem;
                // String.equals is case-sensitive, so codes "en" and "EN" are treated as different
                // items; the old item's code must be non-null for this call.
                return languageItem1.code.equals(languageItem2.code);
            // Covers kind 8 and any other value outside 0 to 7.
            default:
                SearchEngine searchEngine1 = (SearchEngine) oldItem;
                SearchEngine  searchEngine2 = (SearchEngine) newItem;
                return searchEngine1.id == searchEngine2.id;
        }
    }

    /**
     * Only reached for pairs that areItemsTheSame matched; false makes DiffUtil report a change at
     * that position, so the row is rebound in place.
     */
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // The if-chain repeats the kind-to-type mapping of the switch above, so a new kind has to
        // be added to both methods.
        int kind = this.kind;
        if (kind == 0) {
            Results results1 = (Results) oldItem;
            Results results2 = (Results) newItem;
            return results1.equals(results2);
        } else if (kind == 1) {
            Result result1 = (Result) oldItem;
            Result result2 = (Result) newItem;
            return result1.equals(result2);
        } else if (kind == 2) {
            WatchLater watchLaterItem1 = (WatchLater) oldItem;
            WatchLater watchLaterItem2 = (WatchLater) newItem;
            return watchLaterItem1.equals(watchLaterItem2);
        } else if (kind == 3) {
            DownloadDataUrlsModel downloadDataUrlsModel1 = (DownloadDataUrlsModel) oldItem;
            DownloadDataUrlsModel downloadDataUrlsModel2 = (DownloadDataUrlsModel) newItem;
            return downloadDataUrlsModel1.equals(downloadDataUrlsModel2);
        } else if (kind == 4) {
            DownloadFile downloadFile1 = (DownloadFile) oldItem;
            DownloadFile downloadFile2 = (DownloadFile) newItem;
            return downloadFile1.equals(downloadFile2);
        } else if (kind == 5) {
            WebBookmarks bookmarkItem1 = (WebBookmarks) oldItem;
            WebBookmarks bookmarkItem2 = (WebBookmarks) newItem;
            return bookmarkItem1.equals(bookmarkItem2);
        } else if (kind == 6) {
            WebHistory historyItem1 = (WebHistory) oldItem;
            WebHistory historyItem2 = (WebHistory) newItem;
            return historyItem1.equals(historyItem2);
        } else if (kind == 7) {
            LanguageItem languageItem1 = (LanguageItem) oldItem;
            LanguageItem languageItem2 = (LanguageItem) newItem;
            return languageItem1.equals(languageItem2);
        } else {
            SearchEngine searchEngine1 = (SearchEngine) oldItem;
            SearchEngine searchEngine2 = (SearchEngine) newItem;
            return searchEngine1.equals(searchEngine2);
        }
    }
}
