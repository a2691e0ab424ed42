/*
 * Runs after the interstitial before a downloaded row closes. It rebuilds the shared play list on
 * MainActivity from the adapter's current rows, keeping only the downloaded ones, and records
 * where the tapped row sits in that list. It then opens the next screen with the row's title. The
 * list and the index are static state, and both are set before the navigate call.
 */
package app.download.click;

import androidx.core.os.BundleKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.AsyncListDiffer;

import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.database.downloadFile.DownloadFile;

import app.home.DownloadFragment;
import app.videolist.VideoAdapter;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens a downloaded row in the player once the interstitial before it closed (kind 0): the
 * player's list is the downloaded rows, starting at this one.
 */
public final class DownloadClickListener implements Function0 {
    public final VideoAdapter adapter;
    public final DownloadFile item;
    public final DownloadItemViewHolder holder;
    public final int kind;

    public DownloadClickListener(VideoAdapter adapter, DownloadFile item, DownloadItemViewHolder holder, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        DownloadFragment fragment = (DownloadFragment) adapter.owner;
        // Cleared first, because the list is static and still holds the rows from the previous
        // tap.
        MainActivity.cachedItems.clear();
        for (Object row : ((AsyncListDiffer) adapter.extra).getCurrentList()) {
            if (((DownloadFile) row).isDownloaded) {
                MainActivity.cachedItems.add(row);
            }
        }
        // Found by equality among the kept rows. With rows A (done), B (running) and C (done),
        // tapping C gives the list [A, C] and the index 1.
        MainActivity.playlistIndex = MainActivity.cachedItems.indexOf(item);
        NavBackStackEntry entry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
        // Navigates only from the expected destination, so a run after the screen has already
        // changed does nothing.
        if (entry != null && entry.getDestination().getId() == 2131362181) {
            NavHostFragment.findNavController(fragment).navigate(2131361869, BundleKt.bundleOf(new Pair("fileTitle", item.title)), null);
        }
        return Unit.INSTANCE;
    }
}
