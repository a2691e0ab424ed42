package app.download;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

import app.coroutines.CoroutineBuildersKt;
import app.coroutines.CoroutineDispatchers;

import app.fragments.WatchLaterLoader;

import app.scheduling.DefaultDispatcher;
import app.scheduling.IoScheduler;

import app.util.LanguageList;

import app.watchlater.WatchLaterItem;

import com.cytadex.videodownloader.fragmentUi.watchLater.WatchLaterFragment;

public final class WatchLaterActionListener  implements View.OnClickListener {

    public final int actionType;

    public final WatchLaterFragment watchLaterFragment;

    public final WatchLaterItem watchLaterItem;

    public WatchLaterActionListener(WatchLaterFragment watchLaterFragment, WatchLaterItem watchLaterItem, int i) {
        this.actionType = i;
        this.watchLaterFragment = watchLaterFragment;
        this.watchLaterItem = watchLaterItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                PopupWindow popupWindow = LanguageList.watchLaterPopup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                this.watchLaterFragment.logEvent("delete_single_watch_later");
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.watchLaterFragment);
                DefaultDispatcher coroutineDispatchers = CoroutineDispatchers.main;
                CoroutineBuildersKt.launch(lifecycleScope, IoScheduler.IO, null, new WatchLaterLoader(this.watchLaterFragment, this.watchLaterItem, null, 1), 2);
                return;
            default:
                PopupWindow popupWindow2 = LanguageList.watchLaterPopup;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                }
                this.watchLaterFragment.logEvent("share_single_watch_later");
                Context context = this.watchLaterFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                String url = this.watchLaterItem.url;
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
