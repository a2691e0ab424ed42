/*
 * Handles the confirm button of two dialogs, told apart by kind, and casts the four Object fields
 * to the types that kind expects. Kind 0 closes the download quality sheet and then checks
 * permissions in turn: storage write below API 33, notifications on 33 and above. A missing
 * permission is requested, and the rest of the flow moves into a DownloadPermissionCallback. Kind
 * 1 renames a downloaded file on an IO coroutine tied to the fragment's lifecycle.
 */
package app.activity.handlers;

import app.actions.ProviderFactory;
import app.download.click.QualityListAdapter;
import app.ads.InterstitialAdHelper;
import app.binding.DialogRenameBinding;
import kotlin.jvm.internal.Intrinsics;
import app.core.AppUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.home.DownloadFragment;
import app.home.RenameFileTask;
import helpers.DownloadHelper;
import listeners.PermissionListener;
import com.cytadex.videodownloader.database.downloadFile.DownloadFile;
import androidx.core.content.ContextCompat;
import app.permissions.PermissionUtils;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;
import app.viewmodel.SharedViewModel;

import android.app.AlertDialog;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.model.downloads.DownloadDataModel;

import java.io.File;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object state;
    public final Object data;
    public final Object extra;
    public DialogClickListener(Object owner, Object state, Object data, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
        this.data = data;
        this.extra = extra;
    }
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object extra = this.extra;
        Object data = this.data;
        Object state = this.state;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                // Download dialog: ask for the needed permissions, then start the download
                MainActivity activity = (MainActivity) owner;
                // Here state is the sheet, data the quality list adapter and extra the model to
                // download.
                BottomSheetDialog dialog = (BottomSheetDialog) state;
                QualityListAdapter adapter = (QualityListAdapter) data;
                DownloadDataModel model = (DownloadDataModel) extra;
                activity.logEvent("download_dialog_download");
                // The sheet closes before any permission prompt, so it is gone even if the user
                // then denies.
                dialog.dismiss();

                // On API 33 and above the storage check is skipped; below that, a result of 0
                // (PERMISSION_GRANTED) is needed to go on.
                if (Build.VERSION.SDK_INT >= 33 || ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    // Below API 33 the notification check is skipped, so an API 30 device with
                    // storage granted goes straight to the download.
                    if (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0) {
                        // The interstitial is requested before the download starts; its callback,
                        // MainActivityCallback kind 0, asks for an in-app review.
                        if (AppUtils.downloadAdEnabled) {
                            new InterstitialAdHelper(activity).showAd(activity.getString(R.string.main_interstitial_id), "download_dialog", new ProviderFactory(10), new MainActivityCallback(activity, 0));
                        }
                        // -1 means no quality row is selected, so nothing downloads and no toast
                        // shows, though the ad may already have been requested.
                        if (adapter.selectedPosition != -1) {
                            DownloadHelper.startDownload(activity, (SharedViewModel) activity.viewModel.getValue(), model, adapter.selectedPosition);
                            Toast.makeText(activity, activity.getString(R.string.toast_downloading_started), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        DownloadPermissionCallback nextCallback = new DownloadPermissionCallback(activity, adapter, model, 0);
                        if (Build.VERSION.SDK_INT >= 33) {
                            PermissionUtils.requestPermission(activity, "android.permission.POST_NOTIFICATIONS", new PermissionListener(nextCallback, 0));
                        }
                    }
                } else {
                    // This path only runs below API 33, so the notification check does not need to
                    // follow the storage prompt.
                    DownloadPermissionCallback writeCallback = new DownloadPermissionCallback(activity, adapter, model, 1);
                    PermissionUtils.requestPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE", new PermissionListener(writeCallback, 1));
                }
                break;
            }
            default: {
                // Rename dialog: rename the file unless the new name is blank
                DownloadFragment fragment = (DownloadFragment) owner;
                DownloadFile fileParams = (DownloadFile) state;
                DialogRenameBinding renameBinding = (DialogRenameBinding) data;
                // Here owner is the fragment, state the file record, data the dialog's binding and
                // extra the dialog handed to the rename task.
                AlertDialog alertDialog = (AlertDialog) extra;
                fragment.logEvent("rename_dialog");
                File videoFile = new File(fileParams.path);
                // The name is trimmed first, so a name of only spaces such as "   " counts as
                // empty and shows the toast.
                if (!Intrinsics.areEqual(StringsKt.trim(renameBinding.etFileName.getText()).toString(), "")) {
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                    // The rename runs on the IO dispatcher inside the fragment's lifecycle scope,
                    // so the coroutine is cancelled if that lifecycle ends.
                    BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new RenameFileTask(renameBinding, videoFile, fragment, alertDialog, null));
                } else {
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.file_name_empty), Toast.LENGTH_SHORT).show();
                }

                break;
            }
        }
    }
}
