/*
 * Runs the chosen entry of a downloaded file's popup menu after closing the popup, logging an
 * event through the fragment for each entry. Rename and delete open dialogs whose confirm buttons
 * hand the item to DialogClickListener kind 1 or ItemClickListener kind 6. Share and open both
 * depend on MainActivity.getMediaUri. The post entry navigates to the in-app browser with the post
 * link, and every other action copies that link.
 */
package app.download;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.database.downloadFile.DownloadFile;

import java.io.File;

import app.activity.handlers.DialogClickListener;
import app.binding.DialogRenameBinding;
import app.home.DownloadFragment;
import app.trending2.ItemClickListener;
import app.util.LanguageList;
import kotlin.Pair;
import utils.AdUtils;

/**
 * Entries of a downloaded file's menu: 0 rename, 1 delete (after a confirmation), 2 share the file,
 * 3 open it in another app, 4 open its post in the browser, 5 copy the post link.
 */
public final class DownloadMenuListener implements View.OnClickListener {
    public final DownloadFragment fragment;
    public final DownloadFile item;
    public final int action;

    public DownloadMenuListener(DownloadFragment fragment, DownloadFile item, int action) {
        this.fragment = fragment;
        this.item = item;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // The field is static, so whichever popup was last stored there is the one closed. It
        // closes before any dialog or other app opens.
        PopupWindow popupWindow = LanguageList.downloadMenuPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        DownloadFragment fragment = this.fragment;
        Context context = fragment.requireContext();
        // Built for every entry though only share and open use it; creating a File object does not
        // touch the disk.
        File file = new File(item.path);
        switch (action) {
            case 0: {
                fragment.logEvent("rename_download_item");
                // The field starts with the current title, so the user edits the old name rather
                // than typing a new one from scratch.
                DialogRenameBinding holder = DialogRenameBinding.inflate(LayoutInflater.from(context));
                holder.etFileName.setText(item.title);
                AlertDialog dialog = new AlertDialog.Builder(context).setView(holder.root).create();
                holder.okButton.setOnClickListener(new DialogClickListener(fragment, item, holder, dialog, 1));
                holder.cancelButton.setOnClickListener(v -> dialog.dismiss());
                dialog.show();
                return;
            }
            case 1: {
                fragment.logEvent("delete_download_item");
                View content = LayoutInflater.from(context).inflate(R.layout.dialog_delete, null, false);
                AlertDialog dialog = new AlertDialog.Builder(context).setView(content).create();
                ((TextView) content.findViewById(R.id.btnDeleteYes)).setOnClickListener(new ItemClickListener(fragment, dialog, item, 6));
                ((TextView) content.findViewById(R.id.btnDeleteNo)).setOnClickListener(v -> dialog.dismiss());
                dialog.show();
                return;
            }
            case 2: {
                fragment.logEvent("share_download_item");
                Uri uri = ((MainActivity) fragment.requireActivity()).getMediaUri(file);
                Intent intent = new Intent(Intent.ACTION_SEND);
                // Files the media store knows go as the file, any other as the post link
                if (uri != null) {
                    // Any extension other than mp3, including an empty or unknown one, is sent as
                    // video.
                    intent.setType(item.extension.equals("mp3") ? "audio/*" : "video/*");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, "Check this url\n".concat(item.postUrl));
                }
                context.startActivity(Intent.createChooser(intent, "Choose one"));
                return;
            }
            case 3: {
                fragment.logEvent("open_with_download_item");
                Uri uri = ((MainActivity) fragment.requireActivity()).getMediaUri(file);
                // With no media uri the open entry does nothing and shows no message.
                if (uri != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, item.extension.equals("mp3") ? "audio/*" : "video/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(Intent.createChooser(intent, "Choose one"));
                }
                return;
            }
            case 4: {
                fragment.logEvent("open_post_download_item");
                NavBackStackEntry entry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
                // Navigation happens only when the current destination is the home screen, because
                // the action starts from there. From any other screen the tap is ignored.
                if (entry != null && entry.getDestination().getId() == R.id.homeFragment) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_homeFragment_to_webViewFragment, BundleKt.bundleOf(new Pair("openWebsite", item.postUrl)), null);
                }
                return;
            }
            // Action 5 and any other unmatched value copy the post link.
            default:
                fragment.logEvent("copy_link_download_item");
                AdUtils.copyToClipboard(context, item.postUrl);
        }
    }
}
