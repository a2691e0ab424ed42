/*
 * Runs the chosen entry of a history row's menu after closing the popup in
 * LanguageList.historyMenuPopup, logging an event for each. Delete runs a DeleteByUrl statement on
 * the IO dispatcher inside the fragment's lifecycle scope. Copy and share only use the row's
 * webUrl.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.room.util.DBUtil;

import com.cytadex.videodownloader.database.webHistory.WebHistory;
import com.cytadex.videodownloader.fragmentUi.history.HistoryFragment;

import database.DeleteByUrl;
import app.util.LanguageList;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import utils.AdUtils;

/** Entries of a history row's menu: 0 delete it, 1 copy its URL, 2 share its URL. */
public final class HistoryMenuListener implements View.OnClickListener {
    public final HistoryFragment historyFragment;
    public final WebHistory historyItem;
    public final int actionType;

    public HistoryMenuListener(HistoryFragment historyFragment, WebHistory historyItem, int actionType) {
        this.historyFragment = historyFragment;
        this.historyItem = historyItem;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View view) {
        PopupWindow popupWindow = LanguageList.historyMenuPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        Context context = historyFragment.requireContext();
        switch (actionType) {
            case 0:
                historyFragment.logEvent("delete_single_history");
                // DBUtil.performBlocking runs DeleteByUrl as a write inside a transaction, against
                // the database held by the view model's repository DAO. Nothing here updates a
                // list, so the row disappears only when an observer of the table refreshes.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(historyFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        (scope, continuation) -> DBUtil.performBlocking(historyFragment.viewModel.getValue().repository.dao.database, false, true, new DeleteByUrl(historyItem.webUrl, 3)));
                return;
            case 1:
                historyFragment.logEvent("copy_url_single_history");
                AdUtils.copyToClipboard(context, historyItem.webUrl);
                return;
            // Action 2 and any other unmatched value share the URL as plain text through a
            // chooser.
            default:
                historyFragment.logEvent("share_single_history");
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(2132017198));
                intent.putExtra(Intent.EXTRA_TEXT, "Check this url\n".concat(historyItem.webUrl));
                context.startActivity(Intent.createChooser(intent, "Choose one"));
        }
    }
}
