/*
 * Handles taps on one trending row for the Result it was bound with. The download button passes
 * that Result to the hosting MainActivity. A tap on the row copies the adapter's current list into
 * the static MainActivity.cachedUrls, stores the tapped position in videoIndex and opens the video
 * viewer with canShowWatchIcon set. The viewer's buttons read cachedUrls by position.
 */
package app.trending2;

import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Pair;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.fragmentUi.trending.TrendingFragment;
import com.cytadex.videodownloader.retrofit.videosModel.Result;

import java.util.List;

/**
 * kind 0 handles the download button, and any other kind handles the row itself.
 */
public final class TrendingItemClickListener implements View.OnClickListener {
    public final int kind;
    public final TrendingAdapter adapter;
    public final Result result;

    public TrendingItemClickListener(TrendingAdapter adapter, Result result, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.result = result;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Result result = this.result;
        TrendingAdapter adapter = this.adapter;
        switch (kind) {
            case 0:
                // A detached fragment returns null here.
                FragmentActivity activity = adapter.fragment.getActivity();
                // A fragment that is no longer attached has no activity, and the click is then
                // dropped.
                if (activity != null) {
                    adapter.fragment.logEvent("trending_video_download");
                    ((MainActivity) activity).downloadVideo(result);
                    return;
                }
                return;
            default:
                TrendingFragment fragment = adapter.fragment;
                fragment.getClass();
                fragment.logEvent("view_video_trending");
                // The list is cleared first so the static list mirrors the current trending list
                // instead of growing on each click.
                MainActivity.cachedUrls.clear();
                TrendingAdapter trendingAdapter = fragment.trendingAdapter;
                if (trendingAdapter == null) {
                    // If trendingAdapter was never set, this throws
                    // UninitializedPropertyAccessException after cachedUrls has already been
                    // emptied.
                    Intrinsics.throwUninitializedPropertyAccessException("trendingAdapter");
                    throw null;
                }
                // The differ's current list is the one on screen; a list still being diffed is not
                // in it yet.
                List<Result> currentList = trendingAdapter.differ.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                // For example, a list [A, B, C] with B tapped gives cachedUrls [A, B, C] and
                // videoIndex 1.
                MainActivity.cachedUrls.addAll(currentList);
                // indexOf matches by equals and gives the first match, or -1 if result is not in
                // that list.
                MainActivity.videoIndex = MainActivity.cachedUrls.indexOf(result);
                NavBackStackEntry entry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
                // This navigates only while the trending screen is on top, so a second tap after
                // navigation does nothing.
                if (entry != null && entry.getDestination().getId() == R.id.trendingFragment) {
                    // Passes canShowWatchIcon as true in the destination's arguments.
                    NavHostFragment.findNavController(fragment).navigate(R.id.to_fade_videoViewerFragment, BundleKt.bundleOf(new Pair("canShowWatchIcon", Boolean.TRUE)), null);
                    return;
                }
                return;
        }
    }
}
