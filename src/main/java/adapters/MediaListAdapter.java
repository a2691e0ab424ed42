package adapters;

import language.LanguageBinding;

import request.ImageRequestBuilder;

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

import com.bumptech.glide.c_2;
import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.fragmentUi.bookmark.BookmarkFragment;
import com.cytadex.videodownloader.fragmentUi.history.HistoryFragment;
import com.cytadex.videodownloader.fragmentUi.watchLater.WatchLaterFragment;

import java.util.ArrayList;

import utils.AdUtils;

import imageloader.ImageLoader;
import imageloader.ImageLoaderProvider;

import kotlin.jvm.functions.Function1;
import bookmarkdata.BookmarkItem;
import historydata.HistoryItem;
import watchlaterdata.WatchLaterItem;

import transform.TransformUtils;
import collections.ListUtils;
import imagetransform.ImageTransform;

import base.BaseFragment;
import bookmark.BookmarkCallback;
import history.FragmentHolder;
import fragments.WatchLaterCallback;
import bookmarklist.BookmarkViewHolder;
import historylist.HistoryViewHolder;
import databinding.MediaItemBinding;

/**
 * Serves one of three lists, fixed for its lifetime by the constructor that sets listType. Every
 * switch below branches on that value, so the holder made in onCreateViewHolder must be the type
 * that onBindViewHolder casts to for the same listType. Any value other than 0 or 1 takes the
 * history branch.
 */
public final class MediaListAdapter extends RecyclerView.Adapter {
    // 0: watch later, 1: bookmarks, 2: history
    public final int listType;
    public final BaseFragment fragment;
    public final Function1 listener;
    public final Function1 menuListener;
    /**
     * Items currently checked. Membership is tested with contains(), so it relies on the item
     * classes' equals(). Starts empty in every constructor.
     */
    public final ArrayList selectedItems;
    /**
     * Holds the displayed list. getItemCount and onBindViewHolder both read getCurrentList(), so
     * positions always refer to the differ's list, never to a separate copy.
     */
    public final AsyncListDiffer differ;
    /**
     * Starts false by Java default. While true, each row shows a checked or unchecked icon instead
     * of its menu button.
     */
    public boolean selectionMode;

    /**
     * Watch-later list: listType 0 and the media_item layout. The two callbacks become listener
     * and menuListener.
     */
    public MediaListAdapter(WatchLaterFragment watchLaterFragment, WatchLaterCallback watchLaterCallback, WatchLaterCallback watchLaterCallback2) {
        this.listType = 0;
        this.fragment = watchLaterFragment;
        this.listener = watchLaterCallback;
        this.menuListener = watchLaterCallback2;
        this.selectedItems = new ArrayList();
        DiffCallback diffCallback = new DiffCallback(2);
        this.differ = new AsyncListDiffer(this, diffCallback);
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the same size, so all three list types count the differ's current
        // list. An empty or not yet submitted list gives 0.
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
     * Rows are recycled, so each bind must set the text, image, listeners and all three icon
     * visibilities. Any of them left unset would keep the values of the item shown there before.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.listType) {
            case 0:
                // Throws ClassCastException if the holder was not created by the watch-later
                // branch of onCreateViewHolder.
                WatchLaterViewHolder watchLaterViewHolder = (WatchLaterViewHolder) holder;
                Object watchLaterEntry = this.differ.getCurrentList().get(i);
                WatchLaterItem watchLaterItem = (WatchLaterItem) watchLaterEntry;
                MediaItemBinding watchLaterBinding = watchLaterViewHolder.binding;
                // Selection state is read through the holder's adapter, which onCreateViewHolder
                // sets to this adapter.
                MediaListAdapter watchLaterAdapter = watchLaterViewHolder.adapter;
                watchLaterBinding.tvTitle.setText(watchLaterItem.title);
                String watchLaterSubtitle = watchLaterItem.subtitle;
                TextView watchLaterSubtitleView = watchLaterBinding.tvVideoTitle;
                watchLaterSubtitleView.setText(watchLaterSubtitle);
                ImageFilterView watchLaterThumbnailView = watchLaterBinding.bookmarkIC;
                String watchLaterThumbnail = watchLaterItem.thumbnail;
                ImageLoader watchLaterLoader = ImageLoaderProvider.get(watchLaterThumbnailView.getContext());
                ImageRequestBuilder watchLaterRequest = new ImageRequestBuilder(watchLaterThumbnailView.getContext());
                watchLaterRequest.data = watchLaterThumbnail;
                watchLaterRequest.target(watchLaterThumbnailView);
                watchLaterRequest.crossfade();
                // Placeholder and error use the same drawable. A missing or failing thumbnail
                // therefore looks the same as one still loading.
                watchLaterRequest.placeholder(2131231359);
                watchLaterRequest.error(2131231359);
                watchLaterLoader.enqueue(watchLaterRequest.build());
                ImageView watchLaterMenu = watchLaterBinding.btnMenu;
                // The click listeners are created anew on each bind, so they capture the item now
                // at this position rather than an earlier occupant of the view.
                watchLaterMenu.setOnClickListener(new MenuClickListener(1, watchLaterAdapter, watchLaterItem));
                ImageView watchLaterChecked = watchLaterBinding.checkedIC;
                ImageView watchLaterSelection = watchLaterBinding.selectionIC;
                View watchLaterRoot = watchLaterBinding.root;
                // In selection mode the menu is hidden, and exactly one of the checked and
                // selection icons is shown, depending on whether this item is in selectedItems.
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
                    // Outside selection mode both selection icons are GONE (8) and the menu is
                    // VISIBLE (0). This resets rows that were bound while selection mode was on.
                    watchLaterSelection.setVisibility(8);
                    watchLaterChecked.setVisibility(8);
                    watchLaterMenu.setVisibility(0);
                }
                watchLaterRoot.setOnClickListener(new ItemClickListener(watchLaterAdapter, watchLaterItem, watchLaterBinding, 1));
                watchLaterRoot.setOnLongClickListener(new ItemLongClickListener(watchLaterAdapter, watchLaterItem, watchLaterBinding, 0));
                return;
            case 1:
                BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) holder;
                Object bookmarkEntry = this.differ.getCurrentList().get(i);
                BookmarkItem bookmarkItem = (BookmarkItem) bookmarkEntry;
                MediaItemBinding bookmarkBinding = bookmarkViewHolder.binding;
                MediaListAdapter bookmarkAdapter = bookmarkViewHolder.adapter;
                bookmarkBinding.tvTitle.setText(bookmarkItem.title);
                String bookmarkSubtitle = bookmarkItem.subtitle;
                TextView bookmarkSubtitleView = bookmarkBinding.tvVideoTitle;
                bookmarkSubtitleView.setText(bookmarkSubtitle);
                ImageFilterView bookmarkThumbnailView = bookmarkBinding.bookmarkIC;
                String bookmarkThumbnail = bookmarkItem.thumbnail;
                ImageLoader bookmarkLoader = ImageLoaderProvider.get(bookmarkThumbnailView.getContext());
                ImageRequestBuilder bookmarkRequest = new ImageRequestBuilder(bookmarkThumbnailView.getContext());
                bookmarkRequest.data = bookmarkThumbnail;
                bookmarkRequest.target(bookmarkThumbnailView);
                bookmarkRequest.crossfade();
                bookmarkRequest.placeholder(2131231359);
                bookmarkRequest.error(2131231359);
                // Bookmark and history thumbnails get an ImageTransform, but watch-later
                // thumbnails do not.
                bookmarkRequest.transformations = TransformUtils.toList(ListUtils.asList(new ImageTransform[]{new ImageTransform()}));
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
                // History rows use LanguageBinding, whose fields are cast back to their view types
                // here. The casts must match what onCreateViewHolder stores in them.
                HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
                Object historyEntry = this.differ.getCurrentList().get(i);
                HistoryItem historyItem = (HistoryItem) historyEntry;
                LanguageBinding languageBinding = historyViewHolder.binding;
                MediaListAdapter historyAdapter = historyViewHolder.adapter;
                ((TextView) languageBinding.tvTitle).setText(historyItem.title);
                String historySubtitle = historyItem.subtitle;
                TextView historySubtitleView = (TextView) languageBinding.tvVideoTitle;
                historySubtitleView.setText(historySubtitle);
                ImageFilterView historyThumbnailView = (ImageFilterView) languageBinding.bookmarkIC;
                String historyThumbnail = historyItem.thumbnail;
                ImageLoader historyLoader = ImageLoaderProvider.get(historyThumbnailView.getContext());
                ImageRequestBuilder historyRequest = new ImageRequestBuilder(historyThumbnailView.getContext());
                historyRequest.data = historyThumbnail;
                historyRequest.target(historyThumbnailView);
                historyRequest.crossfade();
                historyRequest.placeholder(2131231359);
                historyRequest.error(2131231359);
                historyRequest.transformations = TransformUtils.toList(ListUtils.asList(new ImageTransform[]{new ImageTransform()}));
                historyLoader.enqueue(historyRequest.build());
                ImageView historyMenu = (ImageView) languageBinding.btnMenu;
                historyMenu.setOnClickListener(new MenuClickListener(8, historyAdapter, historyItem));
                ImageView historyChecked = (ImageView) languageBinding.checkedIC;
                ImageView historySelection = (ImageView) languageBinding.selectionIC;
                CardView cardView = (CardView) languageBinding.root;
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
                cardView.setOnClickListener(new ItemClickListener(historyAdapter, historyItem, languageBinding, 5));
                cardView.setOnLongClickListener(new ItemLongClickListener(historyAdapter, historyItem, languageBinding, 2));
                return;
        }
    }

    /**
     * Each branch inflates its own layout with attachToRoot false, because the RecyclerView
     * attaches the view itself. It then gathers six child views.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.listType) {
            case 0:
                View watchLaterView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.media_item, viewGroup, false);
                // The id is updated before each lookup. When a lookup returns null, the exception
                // message names the first absent view, in the order thumbnail, menu, checked icon,
                // selection icon, title, subtitle.
                int watchLaterMissingId = R.id.bookmarkIC;
                ImageFilterView watchLaterThumbnail = (ImageFilterView) c_2.r(R.id.bookmarkIC, watchLaterView);
                if (watchLaterThumbnail != null) {
                    watchLaterMissingId = R.id.btnMenu;
                    ImageView watchLaterMenu = (ImageView) c_2.r(R.id.btnMenu, watchLaterView);
                    if (watchLaterMenu != null) {
                        watchLaterMissingId = R.id.checkedIC;
                        ImageView watchLaterChecked = (ImageView) c_2.r(R.id.checkedIC, watchLaterView);
                        if (watchLaterChecked != null) {
                            watchLaterMissingId = R.id.selectionIC;
                            ImageView watchLaterSelection = (ImageView) c_2.r(R.id.selectionIC, watchLaterView);
                            if (watchLaterSelection != null) {
                                watchLaterMissingId = R.id.tvTitle;
                                TextView watchLaterTitle = (TextView) c_2.r(R.id.tvTitle, watchLaterView);
                                if (watchLaterTitle != null) {
                                    watchLaterMissingId = R.id.tvVideoTitle;
                                    TextView watchLaterSubtitle = (TextView) c_2.r(R.id.tvVideoTitle, watchLaterView);
                                    if (watchLaterSubtitle != null) {
                                        // The inflated root is cast to CardView, so the layout's
                                        // root element must be a CardView or this throws
                                        // ClassCastException.
                                        return new WatchLaterViewHolder(this, new MediaItemBinding((CardView) watchLaterView, watchLaterThumbnail, watchLaterMenu, watchLaterChecked, watchLaterSelection, watchLaterTitle, watchLaterSubtitle));
                                    }
                                }
                            }
                        }
                    }
                }
                // Any missing view fails here at creation time rather than later as a null during
                // binding.
                String watchLaterMessage = "Missing required view with ID: ".concat(watchLaterView.getResources().getResourceName(watchLaterMissingId));
                throw new NullPointerException(watchLaterMessage);
            case 1:
                // This branch inflates language_item but still builds a MediaItemBinding and a
                // BookmarkViewHolder.
                View bookmarkView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.language_item, viewGroup, false);
                int bookmarkMissingId = R.id.bookmarkIC;
                ImageFilterView bookmarkThumbnail = (ImageFilterView) c_2.r(R.id.bookmarkIC, bookmarkView);
                if (bookmarkThumbnail != null) {
                    bookmarkMissingId = R.id.btnMenu;
                    ImageView bookmarkMenu = (ImageView) c_2.r(R.id.btnMenu, bookmarkView);
                    if (bookmarkMenu != null) {
                        bookmarkMissingId = R.id.checkedIC;
                        ImageView bookmarkChecked = (ImageView) c_2.r(R.id.checkedIC, bookmarkView);
                        if (bookmarkChecked != null) {
                            bookmarkMissingId = R.id.selectionIC;
                            ImageView bookmarkSelection = (ImageView) c_2.r(R.id.selectionIC, bookmarkView);
                            if (bookmarkSelection != null) {
                                bookmarkMissingId = R.id.tvTitle;
                                TextView bookmarkTitle = (TextView) c_2.r(R.id.tvTitle, bookmarkView);
                                if (bookmarkTitle != null) {
                                    bookmarkMissingId = R.id.tvVideoTitle;
                                    TextView bookmarkSubtitle = (TextView) c_2.r(R.id.tvVideoTitle, bookmarkView);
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
                View historyView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.history_item, viewGroup, false);
                int historyMissingId = R.id.bookmarkIC;
                ImageFilterView historyThumbnail = (ImageFilterView) c_2.r(R.id.bookmarkIC, historyView);
                if (historyThumbnail != null) {
                    historyMissingId = R.id.btnMenu;
                    ImageView historyMenu = (ImageView) c_2.r(R.id.btnMenu, historyView);
                    if (historyMenu != null) {
                        historyMissingId = R.id.checkedIC;
                        ImageView historyChecked = (ImageView) c_2.r(R.id.checkedIC, historyView);
                        if (historyChecked != null) {
                            historyMissingId = R.id.selectionIC;
                            ImageView historySelection = (ImageView) c_2.r(R.id.selectionIC, historyView);
                            if (historySelection != null) {
                                historyMissingId = R.id.tvTitle;
                                TextView historyTitle = (TextView) c_2.r(R.id.tvTitle, historyView);
                                if (historyTitle != null) {
                                    historyMissingId = R.id.tvVideoTitle;
                                    TextView historySubtitle = (TextView) c_2.r(R.id.tvVideoTitle, historyView);
                                    if (historySubtitle != null) {
                                        // The history binding is filled field by field instead of
                                        // through a constructor. Every field that onBindViewHolder
                                        // reads must be assigned here.
                                        LanguageBinding languageBinding = new LanguageBinding();
                                        languageBinding.root = (CardView) historyView;
                                        languageBinding.bookmarkIC = historyThumbnail;
                                        languageBinding.btnMenu = historyMenu;
                                        languageBinding.checkedIC = historyChecked;
                                        languageBinding.selectionIC = historySelection;
                                        languageBinding.tvTitle = historyTitle;
                                        languageBinding.tvVideoTitle = historySubtitle;
                                        return new HistoryViewHolder(this, languageBinding);
                                    }
                                }
                            }
                        }
                    }
                }
                String historyMessage = "Missing required view with ID: ".concat(historyView.getResources().getResourceName(historyMissingId));
                throw new NullPointerException(historyMessage);
        }
    }

    /**
     * Bookmark list: listType 1. The diff callback is built with a different argument than the
     * other two list types.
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
     * History list: listType 2, which onCreateViewHolder and onBindViewHolder handle in their
     * default branches.
     */
    public MediaListAdapter(HistoryFragment historyFragment, FragmentHolder fragmentHolder, FragmentHolder fragmentHolder2) {
        this.listType = 2;
        this.fragment = historyFragment;
        this.listener = fragmentHolder;
        this.menuListener = fragmentHolder2;
        this.selectedItems = new ArrayList();
        DiffCallback diffCallback = new DiffCallback(6);
        this.differ = new AsyncListDiffer(this, diffCallback);
    }
}
