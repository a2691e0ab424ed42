/*
 * Drives one RecyclerView list of watch-later entries, web bookmarks or web history, fixed for
 * each instance by which of the three constructors built it. The adapter keeps no copy of the
 * rows. getItemCount and onBindViewHolder both read differ.getCurrentList(), so the list changes
 * only through that differ. onCreateViewHolder inflates and checks the row layout for the list
 * kind. onBindViewHolder then fills the row with a title, a subtitle and a Coil-loaded icon, and
 * attaches click, long-click and menu listeners that carry the adapter and the row's item. The
 * shared selectionMode flag and the selectedItems list set the row's icon visibility on every
 * bind.
 */
package adapters;

import language.HistoryItemBinding;

import coil.request.ImageRequest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.trending2.DiffCallback;
import app.trending2.ItemClickListener;
import app.videolist.MenuClickListener;

import androidx.viewbinding.ViewBindings;
import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.fragmentUi.bookmark.BookmarkFragment;
import com.cytadex.videodownloader.fragmentUi.history.HistoryFragment;
import com.cytadex.videodownloader.fragmentUi.watchLater.WatchLaterFragment;

import java.util.ArrayList;

import utils.AdUtils;

import coil.Coil;
import coil.ImageLoader;

import kotlin.jvm.functions.Function1;
import com.cytadex.videodownloader.database.webBookmark.WebBookmarks;
import com.cytadex.videodownloader.database.webHistory.WebHistory;
import com.cytadex.videodownloader.database.webWatchLater.WatchLater;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import coil.transform.CircleCropTransformation;

import base.BaseFragment;
import bookmark.BookmarkCallback;
import history.HistoryCallback;
import app.fragments.SelectionCallback;
import bookmarklist.BookmarkViewHolder;
import historylist.HistoryViewHolder;
import databinding.MediaItemBinding;

/**
 * Declared on the raw RecyclerView.Adapter type, so onCreateViewHolder returns a plain ViewHolder
 * and onBindViewHolder must cast it to the holder class that matches listType.
 */
public final class MediaListAdapter extends RecyclerView.Adapter {
    // 0: watch later, 1: bookmarks, 2: history
    public final int listType;
    /**
     * The fragment and both callbacks are stored as passed to the constructor. They stay public on
     * the adapter instance that every click and menu listener built in onBindViewHolder receives.
     */
    public final BaseFragment fragment;
    public final Function1 listener;
    public final Function1 menuListener;
    /**
     * Holds the items currently marked in selection mode. onBindViewHolder tests membership with
     * ArrayList.contains, so matching uses the item class's equals, and a row counts as checked
     * only if an equal item is in this list. Every constructor starts it empty.
     */
    public final ArrayList selectedItems;
    /**
     * Owns the displayed list; each constructor passes a DiffCallback whose int argument differs
     * per list kind. Until a list is submitted, getCurrentList() is empty, so getItemCount returns
     * 0 and no rows bind.
     */
    public final AsyncListDiffer differ;
    /**
     * Read on every bind rather than cached in the holders. After this flag flips, visible rows
     * change only once they are bound again, for instance after the adapter is notified.
     */
    public boolean selectionMode;

    /**
     * Watch-later constructor: listType 0, so binding expects WatchLater items and creation uses
     * media_item with WatchLaterViewHolder.
     */
    public MediaListAdapter(WatchLaterFragment watchLaterFragment, SelectionCallback watchLaterCallback, SelectionCallback watchLaterCallback2) {
        this.listType = 0;
        this.fragment = watchLaterFragment;
        this.listener = watchLaterCallback;
        this.menuListener = watchLaterCallback2;
        this.selectedItems = new ArrayList();
        DiffCallback diffCallback = new DiffCallback(2);
        this.differ = new AsyncListDiffer(this, diffCallback);
    }

    /**
     * All three cases return the size of the differ's current list, so the count does not depend
     * on the list kind.
     */
    @Override
    public final int getItemCount() {
        switch (this.listType) {
            case 0:
                return this.differ.getCurrentList().size();
            case 1:
                return this.differ.getCurrentList().size();
            default:
                return this.differ.getCurrentList().size();
        }
    }

    /**
     * Each case casts the holder and the item to the types for its list kind. If the differ holds
     * items of another type, the cast throws ClassCastException. RecyclerView passes a position
     * from 0 to getItemCount()-1, which the get call relies on.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.listType) {
            case 0:
                WatchLaterViewHolder watchLaterViewHolder = (WatchLaterViewHolder) holder;
                // The raw AsyncListDiffer returns Object, hence the explicit cast to the entity
                // type on the next line.
                Object watchLaterEntry = this.differ.getCurrentList().get(position);
                WatchLater watchLaterItem = (WatchLater) watchLaterEntry;
                MediaItemBinding watchLaterBinding = watchLaterViewHolder.binding;
                // The adapter is read back from the holder; it is the same instance, because
                // onCreateViewHolder passes this to each holder constructor.
                MediaListAdapter watchLaterAdapter = watchLaterViewHolder.adapter;
                watchLaterBinding.tvTitle.setText(watchLaterItem.watchTitle);
                String watchLaterSubtitle = watchLaterItem.watchCategory;
                TextView watchLaterSubtitleView = watchLaterBinding.tvVideoTitle;
                watchLaterSubtitleView.setText(watchLaterSubtitle);
                ImageFilterView watchLaterThumbnailView = watchLaterBinding.bookmarkIC;
                String watchLaterThumbnail = watchLaterItem.watchThumbnail;
                // The thumbnail loads asynchronously. The request targets the image view and is
                // enqueued on the context's Coil ImageLoader. The same drawable resource serves as
                // the placeholder while loading and as the error image if loading fails.
                // Watch-later icons are not circle-cropped, unlike bookmark and history icons.
                ImageLoader watchLaterLoader = Coil.imageLoader(watchLaterThumbnailView.getContext());
                ImageRequest.Builder watchLaterRequest = new ImageRequest.Builder(watchLaterThumbnailView.getContext());
                watchLaterRequest.data(watchLaterThumbnail);
                watchLaterRequest.target(watchLaterThumbnailView);
                watchLaterRequest.crossfade(true);
                watchLaterRequest.placeholder(2131231359);
                watchLaterRequest.error(2131231359);
                watchLaterLoader.enqueue(watchLaterRequest.build());
                ImageView watchLaterMenu = watchLaterBinding.btnMenu;
                // A new menu listener is built on every bind with the item now shown, so a
                // recycled row never acts on the item it showed before. The leading int is 1 here,
                // 7 for bookmarks and 8 for history.
                watchLaterMenu.setOnClickListener(new MenuClickListener(1, watchLaterAdapter, watchLaterItem));
                ImageView watchLaterChecked = watchLaterBinding.checkedIC;
                ImageView watchLaterSelection = watchLaterBinding.selectionIC;
                View watchLaterRoot = watchLaterBinding.root;
                // Rows are recycled, so both branches set all three icons; skipping one would
                // leave the visibility from the row's previous item. In selection mode the menu
                // gets false from AdUtils.setVisible. The check and selection icons get opposite
                // values, chosen by whether selectedItems contains the item.
                if (watchLaterAdapter.selectionMode) {
                    AdUtils.setVisible(watchLaterMenu, false);
                    if (watchLaterAdapter.selectedItems.contains(watchLaterItem)) {
                        AdUtils.setVisible(watchLaterChecked, true);
                        AdUtils.setVisible(watchLaterSelection, false);
                    } else {
                        AdUtils.setVisible(watchLaterSelection, true);
                        AdUtils.setVisible(watchLaterChecked, false);
                    }
                } else {
                    // Outside selection mode both marks are set to GONE (8) and the menu to
                    // VISIBLE (0) directly.
                    watchLaterSelection.setVisibility(8);
                    watchLaterChecked.setVisibility(8);
                    watchLaterMenu.setVisibility(0);
                }
                // The click and long-click listeners likewise capture the current item and
                // binding. Their trailing ints pair with the list kind: 1 and 0 for watch later, 4
                // and 1 for bookmarks, 5 and 2 for history.
                watchLaterRoot.setOnClickListener(new ItemClickListener(watchLaterAdapter, watchLaterItem, watchLaterBinding, 1));
                watchLaterRoot.setOnLongClickListener(new ItemLongClickListener(watchLaterAdapter, watchLaterItem, watchLaterBinding, 0));
                return;
            case 1:
                // Bookmarks bind like watch later, but the title is webTitle, the subtitle is
                // webUrl and the icon comes from webIcon.
                BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) holder;
                Object bookmarkEntry = this.differ.getCurrentList().get(position);
                WebBookmarks bookmarkItem = (WebBookmarks) bookmarkEntry;
                MediaItemBinding bookmarkBinding = bookmarkViewHolder.binding;
                MediaListAdapter bookmarkAdapter = bookmarkViewHolder.adapter;
                bookmarkBinding.tvTitle.setText(bookmarkItem.webTitle);
                String bookmarkSubtitle = bookmarkItem.webUrl;
                TextView bookmarkSubtitleView = bookmarkBinding.tvVideoTitle;
                bookmarkSubtitleView.setText(bookmarkSubtitle);
                ImageFilterView bookmarkThumbnailView = bookmarkBinding.bookmarkIC;
                String bookmarkThumbnail = bookmarkItem.webIcon;
                ImageLoader bookmarkLoader = Coil.imageLoader(bookmarkThumbnailView.getContext());
                ImageRequest.Builder bookmarkRequest = new ImageRequest.Builder(bookmarkThumbnailView.getContext());
                bookmarkRequest.data(bookmarkThumbnail);
                bookmarkRequest.target(bookmarkThumbnailView);
                bookmarkRequest.crossfade(true);
                bookmarkRequest.placeholder(2131231359);
                bookmarkRequest.error(2131231359);
                // Adds a single CircleCropTransformation, wrapped in a list, to the request; the
                // history case does the same.
                bookmarkRequest.transformations(CollectionsKt.toList(ArraysKt.asList(new CircleCropTransformation[]{new CircleCropTransformation()})));
                bookmarkLoader.enqueue(bookmarkRequest.build());
                ImageView bookmarkMenu = bookmarkBinding.btnMenu;
                bookmarkMenu.setOnClickListener(new MenuClickListener(7, bookmarkAdapter, bookmarkItem));
                ImageView bookmarkChecked = bookmarkBinding.checkedIC;
                ImageView bookmarkSelection = bookmarkBinding.selectionIC;
                View bookmarkRoot = bookmarkBinding.root;
                if (bookmarkAdapter.selectionMode) {
                    AdUtils.setVisible(bookmarkMenu, false);
                    if (bookmarkAdapter.selectedItems.contains(bookmarkItem)) {
                        AdUtils.setVisible(bookmarkChecked, true);
                        AdUtils.setVisible(bookmarkSelection, false);
                    } else {
                        AdUtils.setVisible(bookmarkSelection, true);
                        AdUtils.setVisible(bookmarkChecked, false);
                    }
                } else {
                    bookmarkSelection.setVisibility(8);
                    bookmarkChecked.setVisibility(8);
                    bookmarkMenu.setVisibility(0);
                }
                bookmarkRoot.setOnClickListener(new ItemClickListener(bookmarkAdapter, bookmarkItem, bookmarkBinding, 4));
                bookmarkRoot.setOnLongClickListener(new ItemLongClickListener(bookmarkAdapter, bookmarkItem, bookmarkBinding, 1));
                return;
            default:
                // The default case, reached for listType 2. History rows use HistoryItemBinding,
                // whose root is typed as CardView, but otherwise bind the same fields as
                // bookmarks.
                HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
                Object historyEntry = this.differ.getCurrentList().get(position);
                WebHistory historyItem = (WebHistory) historyEntry;
                HistoryItemBinding historyBinding = historyViewHolder.binding;
                MediaListAdapter historyAdapter = historyViewHolder.adapter;
                historyBinding.tvTitle.setText(historyItem.webTitle);
                String historySubtitle = historyItem.webUrl;
                TextView historySubtitleView = historyBinding.tvVideoTitle;
                historySubtitleView.setText(historySubtitle);
                ImageFilterView historyThumbnailView = historyBinding.bookmarkIC;
                String historyThumbnail = historyItem.webIcon;
                ImageLoader historyLoader = Coil.imageLoader(historyThumbnailView.getContext());
                ImageRequest.Builder historyRequest = new ImageRequest.Builder(historyThumbnailView.getContext());
                historyRequest.data(historyThumbnail);
                historyRequest.target(historyThumbnailView);
                historyRequest.crossfade(true);
                historyRequest.placeholder(2131231359);
                historyRequest.error(2131231359);
                historyRequest.transformations(CollectionsKt.toList(ArraysKt.asList(new CircleCropTransformation[]{new CircleCropTransformation()})));
                historyLoader.enqueue(historyRequest.build());
                ImageView historyMenu = historyBinding.btnMenu;
                historyMenu.setOnClickListener(new MenuClickListener(8, historyAdapter, historyItem));
                ImageView historyChecked = historyBinding.checkedIC;
                ImageView historySelection = historyBinding.selectionIC;
                CardView cardView = historyBinding.root;
                if (historyAdapter.selectionMode) {
                    AdUtils.setVisible(historyMenu, false);
                    if (historyAdapter.selectedItems.contains(historyItem)) {
                        AdUtils.setVisible(historyChecked, true);
                        AdUtils.setVisible(historySelection, false);
                    } else {
                        AdUtils.setVisible(historySelection, true);
                        AdUtils.setVisible(historyChecked, false);
                    }
                } else {
                    historySelection.setVisibility(8);
                    historyChecked.setVisibility(8);
                    historyMenu.setVisibility(0);
                }
                cardView.setOnClickListener(new ItemClickListener(historyAdapter, historyItem, historyBinding, 5));
                cardView.setOnLongClickListener(new ItemLongClickListener(historyAdapter, historyItem, historyBinding, 2));
                return;
        }
    }

    /**
     * viewType is not consulted. The layout and holder depend only on listType, so every row in
     * one adapter has the same shape. Each case inflates without attaching to the parent, because
     * RecyclerView adds the returned view itself.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.listType) {
            case 0:
                View watchLaterView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.media_item, viewGroup, false);
                // The missing id is advanced just before each lookup, so when a lookup returns
                // null the exception names that view. For example, if media_item has bookmarkIC
                // but no btnMenu, the chain stops with the id at btnMenu. The message then reads
                // "Missing required view with ID: " followed by the package-qualified resource
                // name of btnMenu.
                int watchLaterMissingId = R.id.bookmarkIC;
                ImageFilterView watchLaterThumbnail = (ImageFilterView) ViewBindings.findChildViewById(watchLaterView, R.id.bookmarkIC);
                if (watchLaterThumbnail != null) {
                    watchLaterMissingId = R.id.btnMenu;
                    ImageView watchLaterMenu = (ImageView) ViewBindings.findChildViewById(watchLaterView, R.id.btnMenu);
                    if (watchLaterMenu != null) {
                        watchLaterMissingId = R.id.checkedIC;
                        ImageView watchLaterChecked = (ImageView) ViewBindings.findChildViewById(watchLaterView, R.id.checkedIC);
                        if (watchLaterChecked != null) {
                            watchLaterMissingId = R.id.selectionIC;
                            ImageView watchLaterSelection = (ImageView) ViewBindings.findChildViewById(watchLaterView, R.id.selectionIC);
                            if (watchLaterSelection != null) {
                                watchLaterMissingId = R.id.tvTitle;
                                TextView watchLaterTitle = (TextView) ViewBindings.findChildViewById(watchLaterView, R.id.tvTitle);
                                if (watchLaterTitle != null) {
                                    watchLaterMissingId = R.id.tvVideoTitle;
                                    TextView watchLaterSubtitle = (TextView) ViewBindings.findChildViewById(watchLaterView, R.id.tvVideoTitle);
                                    if (watchLaterSubtitle != null) {
                                        // All six children were found. The inflated root is cast
                                        // to CardView, so a media_item whose root is another view
                                        // type throws ClassCastException here.
                                        return new WatchLaterViewHolder(this, new MediaItemBinding((CardView) watchLaterView, watchLaterThumbnail, watchLaterMenu, watchLaterChecked, watchLaterSelection, watchLaterTitle, watchLaterSubtitle));
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup failed. getResourceName turns the int id into its
                // full resource name so the message is readable.
                String watchLaterMessage = "Missing required view with ID: ".concat(watchLaterView.getResources().getResourceName(watchLaterMissingId));
                throw new NullPointerException(watchLaterMessage);
            case 1:
                // This branch inflates media_item too and then builds a MediaItemBinding and a
                // BookmarkViewHolder.
                View bookmarkView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.media_item, viewGroup, false);
                // The same lookup chain as the watch-later case, with its missing id tracked the
                // same way.
                int bookmarkMissingId = R.id.bookmarkIC;
                ImageFilterView bookmarkThumbnail = (ImageFilterView) ViewBindings.findChildViewById(bookmarkView, R.id.bookmarkIC);
                if (bookmarkThumbnail != null) {
                    bookmarkMissingId = R.id.btnMenu;
                    ImageView bookmarkMenu = (ImageView) ViewBindings.findChildViewById(bookmarkView, R.id.btnMenu);
                    if (bookmarkMenu != null) {
                        bookmarkMissingId = R.id.checkedIC;
                        ImageView bookmarkChecked = (ImageView) ViewBindings.findChildViewById(bookmarkView, R.id.checkedIC);
                        if (bookmarkChecked != null) {
                            bookmarkMissingId = R.id.selectionIC;
                            ImageView bookmarkSelection = (ImageView) ViewBindings.findChildViewById(bookmarkView, R.id.selectionIC);
                            if (bookmarkSelection != null) {
                                bookmarkMissingId = R.id.tvTitle;
                                TextView bookmarkTitle = (TextView) ViewBindings.findChildViewById(bookmarkView, R.id.tvTitle);
                                if (bookmarkTitle != null) {
                                    bookmarkMissingId = R.id.tvVideoTitle;
                                    TextView bookmarkSubtitle = (TextView) ViewBindings.findChildViewById(bookmarkView, R.id.tvVideoTitle);
                                    if (bookmarkSubtitle != null) {
                                        return new BookmarkViewHolder(this, new MediaItemBinding((CardView) bookmarkView, bookmarkThumbnail, bookmarkMenu, bookmarkChecked, bookmarkSelection, bookmarkTitle, bookmarkSubtitle));
                                    }
                                }
                            }
                        }
                    }
                }
                String bookmarkMessage = "Missing required view with ID: ".concat(bookmarkView.getResources().getResourceName(bookmarkMissingId));
                throw new NullPointerException(bookmarkMessage);
            default:
                // History rows inflate their own history_item layout, but check the same six view
                // ids in the same order as media_item.
                View historyView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.history_item, viewGroup, false);
                int historyMissingId = R.id.bookmarkIC;
                ImageFilterView historyThumbnail = (ImageFilterView) ViewBindings.findChildViewById(historyView, R.id.bookmarkIC);
                if (historyThumbnail != null) {
                    historyMissingId = R.id.btnMenu;
                    ImageView historyMenu = (ImageView) ViewBindings.findChildViewById(historyView, R.id.btnMenu);
                    if (historyMenu != null) {
                        historyMissingId = R.id.checkedIC;
                        ImageView historyChecked = (ImageView) ViewBindings.findChildViewById(historyView, R.id.checkedIC);
                        if (historyChecked != null) {
                            historyMissingId = R.id.selectionIC;
                            ImageView historySelection = (ImageView) ViewBindings.findChildViewById(historyView, R.id.selectionIC);
                            if (historySelection != null) {
                                historyMissingId = R.id.tvTitle;
                                TextView historyTitle = (TextView) ViewBindings.findChildViewById(historyView, R.id.tvTitle);
                                if (historyTitle != null) {
                                    historyMissingId = R.id.tvVideoTitle;
                                    TextView historySubtitle = (TextView) ViewBindings.findChildViewById(historyView, R.id.tvVideoTitle);
                                    if (historySubtitle != null) {
                                        // HistoryItemBinding is filled field by field after
                                        // creation rather than through a constructor. All seven
                                        // fields are set before the holder is built, so
                                        // onBindViewHolder never sees a null view.
                                        HistoryItemBinding historyBinding = new HistoryItemBinding();
                                        historyBinding.root = (CardView) historyView;
                                        historyBinding.bookmarkIC = historyThumbnail;
                                        historyBinding.btnMenu = historyMenu;
                                        historyBinding.checkedIC = historyChecked;
                                        historyBinding.selectionIC = historySelection;
                                        historyBinding.tvTitle = historyTitle;
                                        historyBinding.tvVideoTitle = historySubtitle;
                                        return new HistoryViewHolder(this, historyBinding);
                                    }
                                }
                            }
                        }
                    }
                }
                // The same failure as in the media_item cases, naming the first history_item view
                // that was not found.
                String historyMessage = "Missing required view with ID: ".concat(historyView.getResources().getResourceName(historyMissingId));
                throw new NullPointerException(historyMessage);
        }
    }

    /**
     * Bookmark constructor: listType 1, items are WebBookmarks, and rows use media_item with
     * BookmarkViewHolder.
     */
    public MediaListAdapter(BookmarkFragment bookmarkFragment, BookmarkCallback bookmarkCallback, BookmarkCallback bookmarkCallback2) {
        this.listType = 1;
        this.fragment = bookmarkFragment;
        this.listener = bookmarkCallback;
        this.menuListener = bookmarkCallback2;
        this.selectedItems = new ArrayList();
        DiffCallback diffCallback = new DiffCallback(5);
        this.differ = new AsyncListDiffer(this, diffCallback);
    }

    /**
     * History constructor: listType 2 selects the default case in both switch statements, so items
     * are WebHistory and rows use history_item with HistoryViewHolder.
     */
    public MediaListAdapter(HistoryFragment historyFragment, HistoryCallback historyCallback, HistoryCallback historyCallback2) {
        this.listType = 2;
        this.fragment = historyFragment;
        this.listener = historyCallback;
        this.menuListener = historyCallback2;
        this.selectedItems = new ArrayList();
        DiffCallback diffCallback = new DiffCallback(6);
        this.differ = new AsyncListDiffer(this, diffCallback);
    }
}
