/*
 * Routes each click to a behaviour chosen by an integer kind fixed at construction, with an owner
 * and a payload whose classes depend on that kind. Kinds 0 and 6 start a video download through
 * MainActivity, 2, 3 and 10 log an event and then dismiss a dialog or copy a link, and 4, 9 and
 * every unlisted kind store the tapped row's position as the list's selection and redraw it. Kinds
 * 1, 5, 7 and 8 inflate a small card menu and keep it in a static PopupWindow field of
 * LanguageList, so opening a menu first closes the previous one of that kind; the menu is anchored
 * under the clicked view and each item is wired to an action listener carrying the same row item.
 * Kind 11 either shows an interstitial ad or runs the premium screen's back-press callback. Owner
 * and payload are cast without checks, so a wrong pairing fails with ClassCastException at click
 * time.
 */
package app.videolist;

import kotlin.jvm.internal.Intrinsics;

import app.download.click.QualityListAdapter;
import app.download.click.QualityViewHolder;

import app.download.BookmarkActionListener;
import app.download.WatchLaterActionListener;
import app.download.HistoryMenuListener;
import app.download.DownloadMenuListener;
import com.cytadex.videodownloader.database.downloadFile.DownloadFile;
import com.cytadex.videodownloader.database.webBookmark.WebBookmarks;
import com.cytadex.videodownloader.database.webHistory.WebHistory;
import com.cytadex.videodownloader.database.webWatchLater.WatchLater;

import app.trending.ClickActionListener;
import app.trending.BackPressAction;

import app.trending2.ChoiceListAdapter;

import app.searchlist.MenuItemHolder;

import adapters.MediaListAdapter;

import app.language.LanguageAdapter;
import app.language.LanguageViewHolder;

import app.home.DownloadFragment;

import app.ads.InterstitialAdHelper;

import app.actions.DispatchFunction0;
import app.actions.ProviderFactory;

import app.core.AppUtils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentActivity;

import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.fragmentUi.bookmark.BookmarkFragment;
import com.cytadex.videodownloader.fragmentUi.history.HistoryFragment;
import com.cytadex.videodownloader.fragmentUi.main.HostFragment;
import com.cytadex.videodownloader.fragmentUi.premium.PremiumFragment;
import com.cytadex.videodownloader.fragmentUi.viewVideo.ViewVideoFragment;
import com.cytadex.videodownloader.fragmentUi.watchLater.WatchLaterFragment;
import com.cytadex.videodownloader.model.downloads.DownloadDataModel;
import com.cytadex.videodownloader.retrofit.videosModel.Result;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import utils.AdUtils;
import app.util.LanguageList;

import base.BaseFragment;

/**
 * Holds only three final fields, so a listener's behaviour is fixed when it is built and every
 * click on its view repeats the same branch.
 */
public final class MenuClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick: 0 to 11 have their own cases, and any other value,
     * negatives included, takes the default selection branch.
     */
    public final int kind;
    /**
     * The adapter, activity or fragment the action reports to; its expected class depends on kind,
     * e.g. VideoAdapter for 0 and 5, MediaListAdapter for 1, 7 and 8, MainActivity for 2 and 3,
     * PremiumFragment for 11.
     */
    public final Object owner;
    /**
     * The thing the action works on, also typed by kind: a Result for 0 and 6, a WatchLater,
     * WebBookmarks or WebHistory row for 1, 7 and 8, a DownloadFile for 5, a view holder for 4, 9
     * and default, a dialog for 2 and 10, and the MainActivity for 11.
     */
    public final Object payload;

    /**
     * Stores the three values unchanged; nothing ties owner and payload to kind until onClick
     * casts them.
     */
    public MenuClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * v is the clicked view; only the popup-menu kinds use it, as the anchor and as the source of
     * the horizontal offset.
     */
    @Override
    public final void onClick(View v) {
        int kind = this.kind;Object owner = this.owner;Object payload = this.payload;
        // Declared once because all switch cases share one scope: missingId names the first
        // required menu child that was not found, and mediaItem holds the row item for kinds 1, 7
        // and 8.
        int missingId;Object mediaItem;
        switch (kind) {

            case  0:

                // Casting the adapter's owner to ViewVideoFragment means a VideoAdapter used with
                // kind 0 must belong to that fragment; kind 5 expects a DownloadFragment instead.
                VideoAdapter viewVideoAdapter=(VideoAdapter)owner;Result viewVideoResult=(Result)payload;
                FragmentActivity viewVideoActivity=((ViewVideoFragment) viewVideoAdapter.owner).getActivity();

                // getActivity() is null while the fragment is not attached, so a click then is
                // dropped with no logging and no download.
                if (viewVideoActivity!= null) {

                    ((ViewVideoFragment) viewVideoAdapter.owner).logEvent("view_video_download");
                    ((MainActivity) viewVideoActivity).downloadVideo(viewVideoResult);

                }

                break;
            case  1:

                MediaListAdapter mediaListAdapter_w=(MediaListAdapter)owner;
                 mediaItem = (WatchLater) payload;

                // The same MediaListAdapter class serves bookmarks (kind 7) and history (kind 8),
                // so here its fragment field must be a WatchLaterFragment.
                WatchLaterFragment fragment_w = (WatchLaterFragment) mediaListAdapter_w.fragment;
                FragmentActivity activity_w = fragment_w.getActivity();

                if (activity_w != null) {

                    fragment_w.logEvent("watch_later_menu");
                    // Kotlin's checkNotNull throws NullPointerException for a null v before
                    // anything is inflated, since v anchors the popup.
                    Intrinsics.checkNotNull(v);

                    // The static field outlives this listener; dismissing the previous watch-later
                    // menu first stops a second one stacking on it when another row's button is
                    // tapped.
                    PopupWindow popupWindow_w = LanguageList.watchLaterMenuPopup;
                    if (popupWindow_w != null) {
                        popupWindow_w.dismiss();
                    }

                    // Inflated with no parent and attachToRoot false, so the card gets no parent
                    // layout params and the popup decides its size.
                    View menuView_w = ((MainActivity) activity_w).getLayoutInflater().inflate(2131558660, null, false);
                    // Children are looked up in order; the first one missing sets missingId and
                    // skips to the throw below instead of building the popup.
                    TextView tvDelete_w = (TextView) ViewBindings.findChildViewById(menuView_w, 2131362823);
                    if (tvDelete_w != null) {
                        TextView tvShare_w = (TextView) ViewBindings.findChildViewById(menuView_w, 2131362887);
                        if (tvShare_w != null) {

                            CardView root_w = (CardView) menuView_w;
                            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height,
                            // so the popup takes the card's measured size; the true argument makes
                            // it focusable.
                            LanguageList.watchLaterMenuPopup = new PopupWindow(root_w, -2, -2, true);
                            PopupWindow popupWindow2_w = LanguageList.watchLaterMenuPopup;
                            if (popupWindow2_w != null) {
                                // Removing the popup's own background leaves the card as the only
                                // visible frame.
                                popupWindow2_w.setBackgroundDrawable(null);
                            }

                            PopupWindow popupWindow3_w = LanguageList.watchLaterMenuPopup;
                            if (popupWindow3_w != null) {
                                popupWindow3_w.setClippingEnabled(true);
                            }

                            PopupWindow popupWindow4_w = LanguageList.watchLaterMenuPopup;
                            if (popupWindow4_w != null) {
                                popupWindow4_w.setFocusable(true);
                            }

                            PopupWindow popupWindow5_w = LanguageList.watchLaterMenuPopup;
                            if (popupWindow5_w != null) {
                                popupWindow5_w.setTouchable(true);
                            }

                            PopupWindow popupWindow6_w = LanguageList.watchLaterMenuPopup;
                            if (popupWindow6_w != null) {
                                // With outside touches enabled, tapping anywhere else closes the
                                // menu without choosing an item.
                                popupWindow6_w.setOutsideTouchable(true);
                            }

                            PopupWindow popupWindow7_w = LanguageList.watchLaterMenuPopup;
                            if (popupWindow7_w != null) {
                                popupWindow7_w.setElevation(50.0f);
                            }

                            Intrinsics.checkNotNullExpressionValue(root_w, "getRoot(...)");
                            // getPopupLocation receives the clicked view, the card and the
                            // activity; only the second element of its result is used, as the
                            // vertical offset below.
                            int[] tempLoc_w = LanguageList.getPopupLocation(v, root_w, activity_w);

                            PopupWindow popupWindow8_w = LanguageList.watchLaterMenuPopup;
                            if (popupWindow8_w != null) {
                                // The x offset is dpToPx(110) divided by -1, i.e. negated, plus
                                // half the anchor width: if dpToPx returns 330 and v is 96px wide,
                                // x = -330 + 48 = -282, so the menu starts 282px left of v's left
                                // edge.
                                popupWindow8_w.showAsDropDown(v, LanguageList.dpToPx(110.0f, activity_w) / -1 + (v.getWidth() / 2), tempLoc_w[1]);
                            }

                            // The last argument picks the action inside WatchLaterActionListener:
                            // by view id, 0 delete (...823) and 1 share (...887).
                            tvDelete_w.setOnClickListener(new WatchLaterActionListener(fragment_w, (WatchLater)mediaItem, 0));
                            tvShare_w.setOnClickListener(new WatchLaterActionListener(fragment_w, (WatchLater)mediaItem, 1));
                            // This break leaves the whole switch, so the throw below runs only
                            // when a lookup failed.
                            break;
                        } else {
                            missingId = 2131362887;
                        }
                    } else {
                        missingId = 2131362823;
                    }

                    // getResourceName turns missingId into the resource's name, so the message
                    // says which child was absent from the inflated layout.
                    throw new NullPointerException("Missing required view with ID: ".concat(menuView_w.getResources().getResourceName(missingId)));
                }

                // Reached only when the fragment had no activity.
                break;

            case  2:

                MainActivity dialogActivity= (MainActivity) owner;
                Dialog youtubeDialog= (AlertDialog) payload;

                // Only logs and closes the dialog; no other state changes for this button.
                dialogActivity.logEvent("youtube_dialog_ok");
                youtubeDialog.dismiss();

                break;

            case  3:

                MainActivity copyActivity= (MainActivity) owner;
                DownloadDataModel downloadModel= (DownloadDataModel) payload;

                copyActivity.logEvent("download_dialog_copy");
                // Copies the model's post URL to the clipboard with the activity as context;
                // unlike kind 2, the dialog is not dismissed here.
                AdUtils.copyToClipboard(copyActivity, downloadModel.getPostUrl());
                break;

            case  4:

                QualityListAdapter qualityListAdapter= (QualityListAdapter) owner;
                QualityViewHolder qualityViewHolder=(QualityViewHolder)payload;

                // The holder's position in this adapter becomes the selected index; RecyclerView
                // reports -1 (NO_POSITION) for a holder no longer bound, and that value is stored
                // as given.
                int position = qualityViewHolder.getBindingAdapterPosition();
                qualityListAdapter.selectedPosition  = position;
                // notifyDataSetChanged rebinds every row, so the previously selected row can
                // redraw as well as the tapped one.
                qualityListAdapter.notifyDataSetChanged();
                break;

            case  5:

                VideoAdapter videoAdapter_d=(VideoAdapter)owner;
                DownloadFile downloadFile=(DownloadFile)payload;

                // Same adapter class as kind 0, but for this kind its owner must be a
                // DownloadFragment.
                DownloadFragment downloadFragment = (DownloadFragment) videoAdapter_d.owner;
                FragmentActivity activity = downloadFragment.getActivity();

                if (activity != null) {

                    downloadFragment.logEvent("download_item_menu");
                    Intrinsics.checkNotNull(v);

                    // downloadMenuPopup is a separate static slot from the other menus, so only
                    // the previous download menu is dismissed here.
                    PopupWindow popupWindow = LanguageList.downloadMenuPopup;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }

                    // Seven children are required, looked up as tvCopyLink, tvDelete, tvOpenPost,
                    // tvOpenWith, tvPrivateFolder, tvRename, tvShare; the first absent one is
                    // named in the exception.
                    View menuView = ((MainActivity) activity).getLayoutInflater().inflate(R.layout.cv_download_menu, null, false);
                    TextView tvCopyLink = (TextView) ViewBindings.findChildViewById(menuView, 2131362822);
                    if (tvCopyLink != null) {
                        TextView tvDelete = (TextView) ViewBindings.findChildViewById(menuView, 2131362823);
                        if (tvDelete != null) {
                            TextView tvOpenPost = (TextView) ViewBindings.findChildViewById(menuView, 2131362847);
                            if (tvOpenPost != null) {
                                TextView tvOpenWith = (TextView) ViewBindings.findChildViewById(menuView, 2131362855);
                                if (tvOpenWith != null) {
                                    TextView tvPrivateFolder = (TextView) ViewBindings.findChildViewById(menuView, 2131362857);
                                    if (tvPrivateFolder != null) {
                                        TextView tvRename = (TextView) ViewBindings.findChildViewById(menuView, 2131362879);
                                        if (tvRename != null) {
                                            TextView tvShare = (TextView) ViewBindings.findChildViewById(menuView, 2131362887);
                                            if (tvShare != null) {
                                                CardView root = (CardView) menuView;
                                                LanguageList.downloadMenuPopup = new PopupWindow(root, -2, -2, true);
                                                PopupWindow popupWindow2 = LanguageList.downloadMenuPopup;
                                                if (popupWindow2 != null) {
                                                    popupWindow2.setBackgroundDrawable(null);
                                                }

                                                PopupWindow popupWindow3 = LanguageList.downloadMenuPopup;
                                                if (popupWindow3 != null) {
                                                    popupWindow3.setClippingEnabled(true);
                                                }

                                                PopupWindow popupWindow4 = LanguageList.downloadMenuPopup;
                                                if (popupWindow4 != null) {
                                                    popupWindow4.setFocusable(true);
                                                }

                                                PopupWindow popupWindow5 = LanguageList.downloadMenuPopup;
                                                if (popupWindow5 != null) {
                                                    popupWindow5.setTouchable(true);
                                                }

                                                PopupWindow popupWindow6 = LanguageList.downloadMenuPopup;
                                                if (popupWindow6 != null) {
                                                    popupWindow6.setOutsideTouchable(true);
                                                }

                                                PopupWindow popupWindow7 = LanguageList.downloadMenuPopup;
                                                if (popupWindow7 != null) {
                                                    popupWindow7.setElevation(50.0f);
                                                }

                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                int[] tempLoc = LanguageList.getPopupLocation(v, root, activity);

                                                PopupWindow popupWindow8 = LanguageList.downloadMenuPopup;
                                                if (popupWindow8 != null) {
                                                    // Offset by 170dp, wider than the 110dp used for
                                                    // watch later: with dpToPx returning 510 and a 96px
                                                    // anchor, x = -510 + 48 = -462.
                                                    popupWindow8.showAsDropDown(v, LanguageList.dpToPx(170.0f, activity) / -1 + (v.getWidth() / 2), tempLoc[1]);
                                                }

                                                // Indexes 0 to 5 select the action inside
                                                // DownloadMenuListener for rename, delete, share,
                                                // open with, open post and copy link, by the views
                                                // they are set on; the private-folder item uses
                                                // ClickActionListener instead.
                                                tvRename.setOnClickListener(new DownloadMenuListener(downloadFragment, downloadFile, 0));
                                                tvDelete.setOnClickListener(new DownloadMenuListener(downloadFragment, downloadFile, 1));
                                                tvShare.setOnClickListener(new DownloadMenuListener(downloadFragment, downloadFile, 2));
                                                tvOpenWith.setOnClickListener(new DownloadMenuListener(downloadFragment, downloadFile, 3));
                                                tvOpenPost.setOnClickListener(new DownloadMenuListener(downloadFragment, downloadFile, 4));
                                                tvCopyLink.setOnClickListener(new DownloadMenuListener(downloadFragment, downloadFile, 5));
                                                tvPrivateFolder.setOnClickListener(new ClickActionListener(downloadFragment, downloadFile));
                                                // Leaves the switch once all seven items are wired,
                                                // so the throw below is skipped.
                                                break;
                                            } else {
                                                missingId = 2131362887;
                                            }
                                        } else {
                                            missingId = 2131362879;
                                        }
                                    } else {
                                        missingId = 2131362857;
                                    }
                                } else {
                                    missingId = 2131362855;
                                }
                            } else {
                                missingId = 2131362847;
                            }
                        } else {
                            missingId = 2131362823;
                        }
                    } else {
                        missingId = 2131362822;
                    }

                    // Same failure path as the watch-later menu: missingId holds the first absent
                    // child in lookup order.
                    throw new NullPointerException("Missing required view with ID: ".concat(menuView.getResources().getResourceName(missingId)));
                }

                break;

            case  6:

                // The fully qualified name refers to a different VideoAdapter from kinds 0 and 5;
                // its fragment field supplies both the activity and the event log.
                app.download.click.VideoAdapter videoAdapter = (app.download.click.VideoAdapter) owner;
                Result result=(Result) payload;

                FragmentActivity shortsActivity = videoAdapter.fragment.getActivity();

                // A detached fragment drops the click, as in kind 0.
                if (shortsActivity != null) {

                    videoAdapter.fragment.logEvent("shorts_video_download");
                    ((MainActivity) shortsActivity).downloadVideo(result);

                }

                break;

            case  7:

                MediaListAdapter mediaListAdapter_b= (MediaListAdapter) owner;
                 // The cast checks that the payload is a WebBookmarks before any popup work
                 // starts.
                 mediaItem = (WebBookmarks) payload;

                BookmarkFragment fragment_b = (BookmarkFragment) mediaListAdapter_b.fragment;
                FragmentActivity activity_b = fragment_b.getActivity();

                if (activity_b != null) {

                    fragment_b.logEvent("bookmark_menu");
                    Intrinsics.checkNotNull(v);

                    // bookmarkMenuPopup is the static slot for this menu; the old bookmark menu is
                    // closed before a new one replaces it.
                    PopupWindow popupWindow_b = LanguageList.bookmarkMenuPopup;
                    if (popupWindow_b != null) {
                        popupWindow_b.dismiss();
                    }

                    View menuView_b = ((MainActivity) activity_b).getLayoutInflater().inflate(R.layout.cv_bookmark_menu, null, false);
                    // Required children in lookup order are copy URL, delete and share; the first
                    // absent one sets missingId.
                    TextView tvCopyUrl_b = (TextView) ViewBindings.findChildViewById(menuView_b, 2131362821);
                    if (tvCopyUrl_b != null) {
                        TextView tvDelete_b = (TextView) ViewBindings.findChildViewById(menuView_b, 2131362823);
                        if (tvDelete_b != null) {

                            TextView tvShare_b = (TextView) ViewBindings.findChildViewById(menuView_b, 2131362887);
                            if (tvShare_b != null) {

                                CardView root_b = (CardView) menuView_b;
                                LanguageList.bookmarkMenuPopup = new PopupWindow(root_b, -2, -2, true);
                                PopupWindow popupWindow2_b = LanguageList.bookmarkMenuPopup;
                                if (popupWindow2_b != null) {
                                    popupWindow2_b.setBackgroundDrawable(null);
                                }

                                PopupWindow popupWindow3_b = LanguageList.bookmarkMenuPopup;
                                if (popupWindow3_b != null) {
                                    popupWindow3_b.setClippingEnabled(true);
                                }

                                PopupWindow popupWindow4_b = LanguageList.bookmarkMenuPopup;
                                if (popupWindow4_b != null) {
                                    popupWindow4_b.setFocusable(true);
                                }

                                PopupWindow popupWindow5_b = LanguageList.bookmarkMenuPopup;
                                if (popupWindow5_b != null) {
                                    popupWindow5_b.setTouchable(true);
                                }

                                PopupWindow popupWindow6_b = LanguageList.bookmarkMenuPopup;
                                if (popupWindow6_b != null) {
                                    popupWindow6_b.setOutsideTouchable(true);
                                }

                                PopupWindow popupWindow7_b = LanguageList.bookmarkMenuPopup;
                                if (popupWindow7_b != null) {
                                    popupWindow7_b.setElevation(50.0f);
                                }

                                Intrinsics.checkNotNullExpressionValue(root_b, "getRoot(...)");
                                int[] tempLoc_b = LanguageList.getPopupLocation(v, root_b, activity_b);

                                PopupWindow popupWindow8_b = LanguageList.bookmarkMenuPopup;
                                if (popupWindow8_b != null) {
                                    // The 130dp offset is shared with the history menu: with
                                    // dpToPx returning 390 and a 96px anchor, x = -390 + 48 =
                                    // -342.
                                    popupWindow8_b.showAsDropDown(v, LanguageList.dpToPx(130.0f, activity_b) / -1 + (v.getWidth() / 2), tempLoc_b[1]);
                                }

                                // In BookmarkActionListener, by view id: index 0 shares (...887), 1
                                // deletes (...823) and 2 copies the URL (...821); the history menu maps
                                // them in another order.
                                tvDelete_b.setOnClickListener(new BookmarkActionListener(fragment_b, (WebBookmarks)mediaItem, 1));
                                tvCopyUrl_b.setOnClickListener(new BookmarkActionListener(fragment_b, (WebBookmarks)mediaItem, 2));
                                tvShare_b.setOnClickListener(new BookmarkActionListener(fragment_b, (WebBookmarks)mediaItem, 0));
                                // Leaves the switch once all three items are wired.
                                break;
                            }
                            else {
                                missingId = 2131362887;
                            }

                        } else {
                            missingId = 2131362823;
                        }
                    } else {
                        missingId = 2131362821;
                    }

                    throw new NullPointerException("Missing required view with ID: ".concat(menuView_b.getResources().getResourceName(missingId)));
                }

                break;

            case  8:

                MediaListAdapter mediaListAdapter_h= (MediaListAdapter) owner;
                 mediaItem=(WebHistory)payload;

                // Here the shared MediaListAdapter must belong to a HistoryFragment.
                HistoryFragment fragment_h = (HistoryFragment) mediaListAdapter_h.fragment;
                FragmentActivity activity_h = fragment_h.getActivity();

                if (activity_h != null) {

                    fragment_h.logEvent("history_menu");
                    Intrinsics.checkNotNull(v);


                    // historyMenuPopup is the static slot for history menus and is dismissed
                    // before being replaced.
                    PopupWindow popupWindow = LanguageList.historyMenuPopup;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }

                    // The lookup order (copy URL, delete, share) matches the bookmark menu, though
                    // the listener indexes set below differ.
                    View menuView = ((MainActivity) activity_h).getLayoutInflater().inflate(R.layout.cv_history_menu, null, false);
                    TextView tvCopyUrl = (TextView) ViewBindings.findChildViewById(menuView, 2131362821);
                    if (tvCopyUrl != null) {
                        TextView tvDelete = (TextView) ViewBindings.findChildViewById(menuView, 2131362823);
                        if (tvDelete != null) {
                            TextView tvShare = (TextView) ViewBindings.findChildViewById(menuView, 2131362887);
                            if (tvShare != null) {
                                CardView root = (CardView) menuView;
                                LanguageList.historyMenuPopup = new PopupWindow(root, -2, -2, true);
                                PopupWindow popupWindow2 = LanguageList.historyMenuPopup;
                                if (popupWindow2 != null) {
                                    popupWindow2.setBackgroundDrawable(null);
                                }

                                PopupWindow popupWindow3 = LanguageList.historyMenuPopup;
                                if (popupWindow3 != null) {
                                    popupWindow3.setClippingEnabled(true);
                                }

                                PopupWindow popupWindow4 = LanguageList.historyMenuPopup;
                                if (popupWindow4 != null) {
                                    popupWindow4.setFocusable(true);
                                }

                                PopupWindow popupWindow5 = LanguageList.historyMenuPopup;
                                if (popupWindow5 != null) {
                                    popupWindow5.setTouchable(true);
                                }

                                PopupWindow popupWindow6 = LanguageList.historyMenuPopup;
                                if (popupWindow6 != null) {
                                    popupWindow6.setOutsideTouchable(true);
                                }

                                PopupWindow popupWindow7 = LanguageList.historyMenuPopup;
                                if (popupWindow7 != null) {
                                    popupWindow7.setElevation(50.0f);
                                }

                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                int[] tempLoc = LanguageList.getPopupLocation(v, root, activity_h);

                                PopupWindow popupWindow8 = LanguageList.historyMenuPopup;
                                if (popupWindow8 != null) {
                                    popupWindow8.showAsDropDown(v, LanguageList.dpToPx(130.0f, activity_h) / -1 + (v.getWidth() / 2), tempLoc[1]);
                                }

                                // In HistoryMenuListener, by view id: index 0 deletes (...823), 1 copies
                                // the URL (...821) and 2 shares (...887), unlike the bookmark menu.
                                tvDelete.setOnClickListener(new HistoryMenuListener(fragment_h, (WebHistory)mediaItem, 0));
                                tvCopyUrl.setOnClickListener(new HistoryMenuListener(fragment_h, (WebHistory)mediaItem, 1));
                                tvShare.setOnClickListener(new HistoryMenuListener(fragment_h, (WebHistory)mediaItem, 2));
                                // The break skips the throw, which runs only when a lookup failed.
                                break;
                            } else {
                                missingId = 2131362887;
                            }
                        } else {
                            missingId = 2131362823;
                        }
                    } else {
                        missingId = 2131362821;
                    }

                    throw new NullPointerException("Missing required view with ID: ".concat(menuView.getResources().getResourceName(missingId)));
                }

                // Reached only when the history fragment had no activity.
                break;

            case  9:

                // Unlike kind 4 and the default branch, this adapter also has an
                // onSelectionChanged callback that runs between storing and redrawing.
                LanguageAdapter languageAdapter = (LanguageAdapter) owner;
                LanguageViewHolder languageViewHolder=(LanguageViewHolder) payload;

                // The position is stored before onSelectionChanged runs, so the callback already sees the new
                // selection. The rows are then redrawn.
                languageAdapter.selectedPosition = languageViewHolder.getBindingAdapterPosition();
                languageAdapter.onSelectionChanged.invoke();
                languageAdapter.notifyDataSetChanged();

                break;

            case 10:

                // The cast requires a HostFragment, though only BaseFragment's logEvent is used
                // afterwards.
                BaseFragment hostFragment= (HostFragment) owner;
                BottomSheetDialog exitDialog=(BottomSheetDialog) payload;

                // Logs, then closes the exit bottom sheet; nothing else happens on this button.
                hostFragment.logEvent("close_exit_dialog");
                exitDialog.dismiss();

                break;

            case 11:

                PremiumFragment premiumFragment= (PremiumFragment) owner;
                MainActivity adActivity=(MainActivity) payload;

                premiumFragment.logEvent("continue_with_ad_premium");
                // AppUtils.sectionEnabledX picks the path: when true an interstitial ad is shown,
                // otherwise the premium screen runs its back-press callback.
                if (AppUtils.sectionEnabledX) {

                    // A new helper is built on each click, bound to the activity passed as
                    // payload.
                    InterstitialAdHelper adHelper=new InterstitialAdHelper(adActivity);

                    String adUnitId = premiumFragment.getString(R.string.interstitial_ad_id);
                    Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(...)");

                    // Uses the interstitial ad unit id string resource and the tag continue_pro,
                    // and passes a DispatchFunction0 built on premiumFragment and a
                    // ProviderFactory as the last two arguments.
                    adHelper.showAd(adUnitId, "continue_pro",new DispatchFunction0(premiumFragment,28),new ProviderFactory(9));

                    // Returning here keeps control from falling through into the default branch
                    // below.
                    return;

                } else {

                    // If the callback has not been set, the Kotlin uninitialized-property check
                    // below throws and names onBackPressedCallback.
                    BackPressAction callback=premiumFragment.onBackPressedCallback;

                    if (callback != null) {
                        callback.handleBack();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("onBackPressedCallback");
                        // The previous call always throws; throw null only tells Java this branch
                        // ends, so nothing falls through to default.
                        throw null;
                    }

                }

            // Every kind not matched above, 12 and up or negative, lands here and expects a
            // ChoiceListAdapter with a MenuItemHolder.
            default:

                ChoiceListAdapter choiceListAdapter = (ChoiceListAdapter) owner;MenuItemHolder menuItemHolder=(MenuItemHolder)payload;

                choiceListAdapter.selectedPosition = menuItemHolder.getBindingAdapterPosition();
                // Rebinds all rows so the previously selected row can redraw unselected.
                choiceListAdapter.notifyDataSetChanged();

                break;
        }
    }
}
