/*
 * Click handler for the per-bookmark popup menu, where the action code given at construction
 * decides whether a click shares, deletes or copies the bookmark's URL. Every branch first
 * dismisses the shared LanguageList.bookmarkMenuPopup and logs a named event on the owning
 * BookmarkFragment, then acts on the one WebBookmarks item it was built for.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.cytadex.videodownloader.database.webBookmark.WebBookmarks;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.trending2.DeleteBookmarkCoroutine;

import utils.AdUtils;
import app.util.LanguageList;

import com.cytadex.videodownloader.fragmentUi.bookmark.BookmarkFragment;

public final class BookmarkActionListener  implements View.OnClickListener {
    /**
     * 0 shares, 1 deletes, and every other value falls to the copy branch.
     */
    public final int actionType;
    public final BookmarkFragment bookmarkFragment;
    public final WebBookmarks bookmarkItem;

    public BookmarkActionListener(BookmarkFragment bookmarkFragment, WebBookmarks bookmarkItem, int actionType) {
        this.actionType = actionType;
        this.bookmarkFragment = bookmarkFragment;
        this.bookmarkItem = bookmarkItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                // The menu popup is a static shared field, so it is null-checked and dismissed
                // first in every branch.
                PopupWindow popupWindow = LanguageList.bookmarkMenuPopup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                this.bookmarkFragment.logEvent("share_single_bookmark");
                Context context = this.bookmarkFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                String url = this.bookmarkItem.webUrl;
                // A null webUrl makes this check throw before any intent is built.
                Intrinsics.checkNotNullParameter(url, "url");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                String shareText = "Check this url\n".concat(url);
                intent.putExtra("android.intent.extra.SUBJECT", context.getResources().getString(2132017198));
                intent.putExtra("android.intent.extra.TEXT", shareText);
                context.startActivity(Intent.createChooser(intent, "Choose one"));
                return;
            case 1:
                PopupWindow popupWindow2 = LanguageList.bookmarkMenuPopup;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                }
                this.bookmarkFragment.logEvent("delete_single_bookmark");
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.bookmarkFragment);
                // The delete runs on the IO dispatcher inside the fragment's lifecycle scope, so
                // it is cancelled if that lifecycle is destroyed first; the coroutine object
                // receives the fragment and the item.
                BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteBookmarkCoroutine(this.bookmarkFragment, this.bookmarkItem, null, 18));
                return;
            default:
                PopupWindow popupWindow3 = LanguageList.bookmarkMenuPopup;
                if (popupWindow3 != null) {
                    popupWindow3.dismiss();
                }
                this.bookmarkFragment.logEvent("copy_url_single_bookmark");
                Context context2 = this.bookmarkFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
                // requireContext throws if the fragment is no longer attached, here and in the
                // share branch.
                AdUtils.copyToClipboard(context2, this.bookmarkItem.webUrl);
                return;
        }
    }
}
