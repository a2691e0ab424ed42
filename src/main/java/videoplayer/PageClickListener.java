/*
 * Handles the next and previous page buttons of the video pager. A click releases the holder's
 * player and then moves the fragment's ViewPager one page in the direction fixed at construction.
 * Nothing happens when it is already on the last page (next) or the first page (previous). The
 * last index comes from MainActivity.cachedItems, the same list that sets the adapter's item
 * count.
 */
package videoplayer;

import android.view.View;

import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.fragmentUi.videoPlayer.VideoPlayerFragment;

public final class PageClickListener implements View.OnClickListener {

    public final VideoPlayerAdapter adapter;
    // 0 moves to the next page, any other value to the previous one
    public final int direction;

    public final VideoViewHolder holder;

    public PageClickListener(VideoPlayerAdapter videoPlayerAdapter, VideoViewHolder videoViewHolder, int direction) {
        this.direction = direction;
        this.adapter = videoPlayerAdapter;
        this.holder = videoViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.direction) {
            case 0:
                VideoPlayerAdapter videoPlayerAdapter = this.adapter;
                VideoPlayerFragment videoPlayerFragment = videoPlayerAdapter.fragment;
                int currentItem = videoPlayerFragment.getBinding().viewPager.getCurrentItem();
                // With 5 cached items, page 4 is the last, so a next click there does nothing.
                if (currentItem != MainActivity.cachedItems.size() - 1) {
                    // Releasing first clears the adapter's initialized flag, so the page that
                    // attaches next can build its own player.
                    videoPlayerAdapter.releasePlayer(this.holder);
                    videoPlayerFragment.getBinding().viewPager.setCurrentItem(videoPlayerFragment.getBinding().viewPager.getCurrentItem() + 1);
                    break;
                }
                break;
            default:
                VideoPlayerAdapter currentAdapter = this.adapter;
                VideoPlayerFragment currentFragment = currentAdapter.fragment;
                if (currentFragment.getBinding().viewPager.getCurrentItem() != 0) {
                    currentAdapter.releasePlayer(this.holder);
                    // The position is read again just before moving, so the step is taken from
                    // wherever the pager is at this moment.
                    currentFragment.getBinding().viewPager.setCurrentItem(currentFragment.getBinding().viewPager.getCurrentItem() - 1);
                    break;
                }
                break;
        }
    }
}
