/*
 * Handles the rewind and fast-forward buttons of a video page. It seeks the holder's player ten
 * seconds back or forward within the current media item, with the direction fixed at construction.
 */
package videoplayer;

import android.view.View;


import databinding.VideoItemBinding;

import com.google.android.exoplayer2.Player;

public final class SeekClickListener implements View.OnClickListener {

    public final VideoItemBinding binding;
    // 0 seeks back by ten seconds, any other value seeks forward
    public final int seekDirection;

    public final VideoViewHolder holder;

    public SeekClickListener(VideoViewHolder holder, VideoItemBinding binding, int seekDirection) {
        this.seekDirection = seekDirection;
        this.holder = holder;
        this.binding = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.seekDirection) {
            case 0:
                // The target comes from this.binding's player, while the seek is sent to the
                // holder's player. The adapter passes in the holder's own binding, so these are
                // the same view.
                Player rewindPlayer = this.holder.binding.playerView.getPlayer();
                if (rewindPlayer != null) {
                    Player rewindSource = this.binding.playerView.getPlayer();
                    // Positions are in milliseconds: at 25000 a rewind targets 15000. Without a
                    // source player, the seek goes to 10000 whichever way it runs.
                    rewindPlayer.seekTo(rewindPlayer.getCurrentMediaItemIndex(), rewindSource != null ? rewindSource.getCurrentPosition() - 10000 : 10000L);
                }
                break;
            default:
                Player forwardPlayer = this.holder.binding.playerView.getPlayer();
                if (forwardPlayer != null) {
                    Player forwardSource = this.binding.playerView.getPlayer();
                    forwardPlayer.seekTo(forwardPlayer.getCurrentMediaItemIndex(), forwardSource != null ? forwardSource.getCurrentPosition() + 10000 : 10000L);
                }
                break;
        }
    }
}
