/*
 * Shows one page per entry in MainActivity.cachedItems. When a page attaches while no page holds
 * playback, it gets a fresh ExoPlayer looping the file if the path ends in mp4 or mp3. Any other
 * path gets an image loaded by Coil. Detaching a page, or pressing a page button, releases the
 * player and clears the shared flag so the next page to attach can start. Binding only wires the
 * buttons to the seek and page listeners. The player field and the flag are shared across all
 * pages.
 */
package videoplayer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.fragmentUi.videoPlayer.VideoPlayerFragment;

import databinding.VideoItemBinding;

import coil.Coil;
import coil.ImageLoader;

import coil.request.ImageRequest;

import java.io.File;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import androidx.viewbinding.ViewBindings;

import com.cytadex.videodownloader.database.downloadFile.DownloadFile;

import com.google.android.exoplayer2.ExoPlayer.Builder;

import kotlin.text.StringsKt;

public final class VideoPlayerAdapter extends RecyclerView.Adapter {

    /**
     * Gives the page listeners access to the view pager, and provides the context used to build
     * players.
     */
    public final VideoPlayerFragment fragment;
    // set while an attached page owns the player; cleared again on release
    public boolean initialized;
    /**
     * The most recently built player. releasePlayer reaches the player through the holder's
     * PlayerView, not through this field.
     */
    public ExoPlayer player;

    public VideoPlayerAdapter(VideoPlayerFragment videoPlayerFragment) {
        this.fragment = videoPlayerFragment;
    }

    /**
     * Pauses, stops and releases the player held by the holder's view, in that order. It then
     * calls the base detach directly, because calling the override would loop straight back here.
     */
    public final void releasePlayer(VideoViewHolder videoViewHolder) {
        this.initialized = false;
        PlayerView playerView = videoViewHolder.binding.playerView;
        PlayerView detachedPlayerView = videoViewHolder.binding.playerView;
        Player pausedPlayer = playerView.getPlayer();
        if (pausedPlayer != null) {
            pausedPlayer.setPlayWhenReady(false);
        }
        Player stoppedPlayer = detachedPlayerView.getPlayer();
        if (stoppedPlayer != null) {
            stoppedPlayer.stop();
        }
        Player releasedPlayer = detachedPlayerView.getPlayer();
        if (releasedPlayer != null) {
            releasedPlayer.release();
        }
        super.onViewDetachedFromWindow(videoViewHolder);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Page bounds in PageClickListener use this same list, so the count and the navigation
        // stay in step.
        return MainActivity.cachedItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
        VideoItemBinding binding = videoViewHolder.binding;
        // This is the adapter that created the holder in onCreateViewHolder, which means it is
        // this adapter.
        VideoPlayerAdapter videoPlayerAdapter = videoViewHolder.adapter;
        // rewind and fast-forward buttons
        binding.playerView.findViewById(2131362113).setOnClickListener(new SeekClickListener(videoViewHolder, binding, 0));
        binding.playerView.findViewById(2131362093).setOnClickListener(new SeekClickListener(videoViewHolder, binding, 1));
        // next and previous page buttons
        binding.playerView.findViewById(2131362075).setOnClickListener(new PageClickListener(videoPlayerAdapter, videoViewHolder, 0));
        binding.playerView.findViewById(2131362076).setOnClickListener(new PageClickListener(videoPlayerAdapter, videoViewHolder, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(2131558514, viewGroup, false);
        // missingId always holds the id of the next required child being checked, so the error
        // names the first one that is absent.
        int missingId = 2131362127;
        PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(itemView, 2131362127);
        if (playerView != null) {
            missingId = 2131362194;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, 2131362194);
            if (imageView != null) {
                missingId = 2131362528;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(itemView, 2131362528);
                if (lottieAnimationView != null) {
                    VideoItemBinding itemBinding = new VideoItemBinding((ConstraintLayout) itemView, playerView, imageView, lottieAnimationView);
                    VideoViewHolder videoViewHolder = new VideoViewHolder(this, itemBinding);
                    return videoViewHolder;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        VideoItemBinding binding = ((VideoViewHolder) viewHolder).binding;
        // Only one page can start at a time. A page that attaches while the flag is set has its
        // views left as they were.
        if (!this.initialized) {
            this.initialized = true;
            DownloadFile file = (DownloadFile) MainActivity.cachedItems.get(viewHolder.getBindingAdapterPosition());
            String fileName = file.path;
            String filePath = file.path;
            // This is a case-insensitive suffix test on the path, so a path ending in "MP3" plays
            // with the audio animation shown.
            if (StringsKt.endsWith(fileName, "mp4", true) || StringsKt.endsWith(fileName, "mp3", true)) {
                // audio files show an animation on top of the player
                if (StringsKt.endsWith(fileName, "mp3", true)) {
                    binding.audioAnimation.setVisibility(0);
                } else {
                    binding.audioAnimation.setVisibility(8);
                }
                ImageView imageView = binding.thumbnail;
                PlayerView playerView = binding.playerView;
                // 8 is View.GONE and 0 is View.VISIBLE, so the still image is hidden and the
                // player shown.
                imageView.setVisibility(8);
                playerView.setVisibility(0);
                this.player = null;
                // A new player is built from the fragment's context every time playback starts on
                // an attached page.
                Builder playerBuilder = new Builder(this.fragment.requireContext());
                this.player = playerBuilder.build();
                String absolutePath = new File(filePath).getAbsolutePath();
                MediaItem mediaItem = MediaItem.fromUri(absolutePath);
                Player newPlayer = this.player;
                if (newPlayer != null) {
                    newPlayer.setMediaItem(mediaItem);
                }
                ExoPlayer preparedPlayer = this.player;
                if (preparedPlayer != null) {
                    preparedPlayer.prepare();
                }
                // The player is attached to the view before playback is requested. The calls after
                // this reach it through the view.
                playerView.setPlayer(this.player);
                Player startedPlayer = playerView.getPlayer();
                if (startedPlayer != null) {
                    startedPlayer.setPlayWhenReady(true);
                }
                Player repeatingPlayer = playerView.getPlayer();
                if (repeatingPlayer != null) {
                    // Mode 1 is Player.REPEAT_MODE_ONE, which loops the single item.
                    repeatingPlayer.setRepeatMode(1);
                }
            } else {
                binding.audioAnimation.setVisibility(8);
                ImageView imageView = binding.thumbnail;
                PlayerView playerView = binding.playerView;
                imageView.setVisibility(0);
                // For other files the player is hidden and the file is loaded as an image.
                playerView.setVisibility(8);
                ImageView thumbnailView = binding.thumbnail;
                ImageLoader imageLoader = Coil.imageLoader(thumbnailView.getContext());
                String absolutePath = new File(filePath).getAbsolutePath();
                ImageRequest.Builder builder = new ImageRequest.Builder(thumbnailView.getContext());
                builder.data(absolutePath);
                builder.target(thumbnailView);
                builder.crossfade(true);
                // The same resource serves as both the placeholder and the error image, so a
                // failed load looks the same as a pending one.
                builder.placeholder(2131231471);
                builder.error(2131231471);
                // Loading runs asynchronously, and Coil places the result into the thumbnail when
                // it finishes.
                imageLoader.enqueue(builder.build());
            }
        }
        // The base call runs after setup, whether or not this page started anything.
        super.onViewAttachedToWindow(viewHolder);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        // This clears the shared flag even when the detached page was not the one playing.
        releasePlayer((VideoViewHolder) viewHolder);
    }
}
