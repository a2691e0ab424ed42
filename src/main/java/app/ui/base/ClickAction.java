/*
 * Serves the online-video viewer's buttons. Any kind but 0 saves the video at the viewer's
 * selectedPosition in the static MainActivity.cachedUrls as a WatchLater row. The row is inserted
 * on the IO dispatcher in the fragment's lifecycle scope.
 */
package app.ui.base;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.database.webWatchLater.WatchLater;
import com.cytadex.videodownloader.fragmentUi.viewVideo.ViewVideoFragment;
import com.cytadex.videodownloader.retrofit.videosModel.Result;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** Buttons of the online-video viewer: 0 back, 1 keep the shown video in the watch-later list. */
public final class ClickAction implements View.OnClickListener {
    public final ViewVideoFragment fragment;
    public final int kind;

    public ClickAction(ViewVideoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ViewVideoFragment fragment = this.fragment;
        if (kind == 0) {
            fragment.onBackPressedCallback.handleBack();
            return;
        }
        // A position of -1, or one at or past the list size, ends the click with nothing saved and
        // no toast.
        if (fragment.selectedPosition < 0 || fragment.selectedPosition >= MainActivity.cachedUrls.size()) {
            return;
        }
        fragment.logEvent("add_watch_later");
        Result result = (Result) MainActivity.cachedUrls.get(fragment.selectedPosition);
        // A video with no categories is stored with an empty category name; otherwise the first
        // category's name is used.
        String category = result.getCategory().isEmpty() ? "" : result.getCategory().get(0).getName();
        WatchLater watchLater = new WatchLater(String.valueOf(result.getId()), result.getBase_url(), result.getTitle(), result.getVideo_data().getThumbnail().getUrl(), category, 0);
        // Runs in the fragment's lifecycle scope rather than the view's, off the main thread.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            fragment.viewModel.getValue().repository.dao.insert(watchLater);
            return Unit.INSTANCE;
        });
        // Shown at once, before the insert has run.
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.added_to_watch_later), Toast.LENGTH_SHORT).show();
    }
}
