/*
 * Click handler for the per-item watch-later popup menu, selected by an action code: 0 deletes the
 * entry on a background coroutine, and any other value shares its URL through the system chooser.
 * Each branch first dismisses the shared LanguageList.watchLaterMenuPopup and logs an event on the
 * fragment.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import app.fragments.WatchLaterLoader;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.util.LanguageList;

import com.cytadex.videodownloader.database.webWatchLater.WatchLater;

import com.cytadex.videodownloader.fragmentUi.watchLater.WatchLaterFragment;

public final class WatchLaterActionListener  implements View.OnClickListener {

    /**
     * The codes differ from the bookmark menu listener, where 0 shares; here 0 deletes.
     */
    public final int actionType;

    public final WatchLaterFragment watchLaterFragment;

    public final WatchLater watchLaterItem;

    public WatchLaterActionListener(WatchLaterFragment watchLaterFragment, WatchLater watchLaterItem, int actionType) {
        this.actionType = actionType;
        this.watchLaterFragment = watchLaterFragment;
        this.watchLaterItem = watchLaterItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                PopupWindow popupWindow = LanguageList.watchLaterMenuPopup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                this.watchLaterFragment.logEvent("delete_single_watch_later");
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.watchLaterFragment);
                // Runs on the IO dispatcher in the fragment's lifecycle scope, so it is cancelled
                // when that lifecycle is destroyed; the loader receives the fragment and the item.
                BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new WatchLaterLoader(this.watchLaterFragment, this.watchLaterItem, null, 1));
                return;
            default:
                PopupWindow popupWindow2 = LanguageList.watchLaterMenuPopup;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                }
                this.watchLaterFragment.logEvent("share_single_watch_later");
                Context context = this.watchLaterFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                String url = this.watchLaterItem.watchUrl;
                // Throws if watchUrl is null, before any intent is built; requireContext above
                // likewise throws if the fragment is detached.
                Intrinsics.checkNotNullParameter(url, "url");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                String shareText = "Check this url\n".concat(url);
                intent.putExtra("android.intent.extra.SUBJECT", context.getResources().getString(2132017198));
                intent.putExtra("android.intent.extra.TEXT", shareText);
                context.startActivity(Intent.createChooser(intent, "Choose one"));
                return;
        }
    }
}
