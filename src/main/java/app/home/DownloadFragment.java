/*
 * Shows the download rows and redraws them every second while downloads run. A static runnable on
 * a main-looper handler sums the running tasks' speeds, hands the total to the adapter and reposts
 * itself. refresh, setDownloading, setTabVisible and onDestroyView start or stop that chain. Each
 * list the table emits goes to a coroutine on Main, and the rename and delete helpers update
 * files, rows and the table. refresh does nothing until onViewCreated has built runnable.
 */
package app.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.AsyncListDiffer;

import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.database.downloadFile.DownloadFile;
import com.cytadex.videodownloader.databinding.FragmentDownloadBinding;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;

import java.io.File;

import app.ads.NativeAdSection;
import app.binding.DialogRenameBinding;
import app.dao.DataBaseDao;
import app.download.ProgressDialogHelper;
import app.trending.TrendingUpdateCoroutine;
import app.ui.dispatch.DispatchingSuspendLambda;
import app.videolist.VideoAdapter;
import app.viewmodel.SharedViewModel;
import base.BaseFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The downloads tab (a child of the home host): the DownloadFile rows with live progress. While a
 * download runs, runnable redraws the rows every second with the current speed.
 */
public final class DownloadFragment extends BaseFragment {
    /**
     * Uses the main looper, so each run of runnable touches the views on the UI thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Static so that the static setDownloading can restart it. Each onViewCreated replaces it with
     * a runnable over the new adapter.
     */
    public static Runnable runnable;
    // The summed speed of the running downloads, in bytes per second
    public static String downloadSpeed = "0";
    public static boolean downloading;

    public FragmentDownloadBinding binding;
    public VideoAdapter adapter;
    public NativeAdSection nativeAdSection;
    public SharedViewModel viewModel;

    public final FragmentDownloadBinding getBinding() {
        return binding;
    }

    // A download was started or stopped; a start (re)starts the progress loop
    public static void setDownloading(boolean isDownloading) {
        downloading = isDownloading;
        // Removing before posting keeps a single chain. Each run reposts itself, so two posts
        // would mean two redraws a second.
        if (isDownloading && runnable != null) {
            handler.removeCallbacks(runnable);
            handler.post(runnable);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDownloadBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so every fragment asking with the same activity gets this
        // instance.
        viewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        // The adapter keeps this fragment as owner, and DownloadClickListener and deleteDownload
        // cast it back to DownloadFragment.
        adapter = new VideoAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        runnable = new Runnable() {
            @Override
            public void run() {
                downloadSpeed = String.valueOf(runningSpeed());
                adapter.data = downloadSpeed;
                adapter.notifyDataSetChanged();
                // Stops the loop once no download is left unfinished
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(DownloadFragment.this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DispatchingSuspendLambda(13, DownloadFragment.this, 0));
                // The next run comes in 1000 ms, and the chain goes on until runnable is removed
                // from the handler.
                handler.postDelayed(this, 1000L);
            }
        };
        // Each new list goes through TrendingUpdateCoroutine 13 (rows, empty image, native ad)
        viewModel.repository.dao.getAllDownloads().observe(getViewLifecycleOwner(), list ->
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new TrendingUpdateCoroutine(this, list, null, 13)));
        // Posts the first run at once, so the rows don't wait a second for their first redraw.
        refresh();
    }

    @Override
    public void onDestroyView() {
        // Stops the chain before the view goes, so no queued run redraws its adapter.
        handler.removeCallbacks(runnable);
        super.onDestroyView();
    }

    // Speed of the rows still downloading, summed, in bytes per second
    private long runningSpeed() {
        long speed = 0;
        for (Object row : ((AsyncListDiffer) adapter.extra).getCurrentList()) {
            DownloadFile file = (DownloadFile) row;
            if (!file.isDownloaded) {
                // downloadId must be an int in decimal form, or parseInt throws. A null task,
                // meaning no running task under that id, adds nothing.
                BaseDownloadTask.IRunningTask task = FileDownloadList.getImpl().get(Integer.parseInt(file.downloadId));
                if (task != null) {
                    // Each speed is multiplied by 1024. Tasks at 300 and 200 give (300 + 200) ×
                    // 1024 = 512000.
                    speed += task.getOrigin().getSpeed() * 1024L;
                }
            }
        }
        return speed;
    }

    // Redraws the rows now and keeps the progress loop going
    public final void refresh() {
        // runnable is null until the first onViewCreated, and then nothing is posted.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
            handler.post(runnable);
        }
    }

    public final void onDialogDismissed() {
        refresh();
    }

    // The host shows or hides this tab; the loop only runs while it is shown
    public final void setTabVisible(boolean visible) {
        if (visible) {
            refresh();
        } else if (runnable != null) {
            // When the tab is hidden, the queued run is dropped and the rows stop changing until
            // refresh runs again.
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * viewModel is only set in onViewCreated.
     */
    public final DataBaseDao dao() {
        return viewModel.repository.dao;
    }

    // After a delete: the progress message closes and the rows are redrawn
    public final void refreshList() {
        // The progress dialog is static on ProgressDialogHelper and may never have been shown,
        // hence the null check.
        if (ProgressDialogHelper.dialog != null) {
            ProgressDialogHelper.dialog.dismiss();
        }
        refresh();
    }

    public final void showDeleteError() {
        if (ProgressDialogHelper.dialog != null) {
            ProgressDialogHelper.dialog.dismiss();
        }
        Toast.makeText(requireContext(), getString(R.string.delete_failed), Toast.LENGTH_SHORT).show();
    }

    // The new name is taken: the rename dialog stays open with an error on the name
    public final void showNameTaken(DialogRenameBinding holder) {
        // Launched on the main dispatcher, so this can be called from any thread while the UI work
        // still runs on Main.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new TrendingUpdateCoroutine(holder, this, null, 11));
    }

    // Renames the file in its folder and its row (title and path); runs off the main thread
    public final void renameFile(File file, String newFileName, String title) {
        // Same folder, new name: /x/a.mp4 with b.mp4 becomes /x/b.mp4.
        File renamed = new File(file.getParent(), newFileName);
        // If renameTo fails, neither the rows nor the table change.
        if (file.renameTo(renamed)) {
            // The shown row follows at once: a redraw before the new list comes must not find its
            // file gone (a row whose file the downloader does not know is deleted)
            for (Object row : ((AsyncListDiffer) adapter.extra).getCurrentList()) {
                DownloadFile item = (DownloadFile) row;
                if (item.path.equals(file.getPath())) {
                    item.title = title;
                    item.path = renamed.getPath();
                }
            }
            // Gets the new title, the new path and the old path, in that order.
            dao().renameFile(title, renamed.getPath(), file.getPath());
        }
    }
}
