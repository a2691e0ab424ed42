/*
 * Drives two kinds of RecyclerView rows from one adapter: looping video previews and rows that
 * follow FileDownloader downloads. Each override switches on mode, and the constructor used fixes
 * how the shared data and extra fields are read. In preview mode, attaching a holder builds a new
 * ExoPlayer for that row's URL and detaching pauses and releases the player held by the row's
 * PlayerView. In download mode, each bind asks FileDownloader for the item's status and byte
 * counts and parses the speed string in data to fill in progress, speed and remaining time. Click
 * and touch listeners are rebuilt on every bind, so recycled holders act on their current item.
 */
package app.videolist;

import app.binding.ItemViewVideoBinding;

import app.download.click.DownloadItemViewHolder;
import app.download.click.DownloadDeleteLambda;
import app.download.click.DownloadCancelTouchListener;
import app.download.click.DownloadTouchListener;
import app.download.click.DownloadItemBinding;
import app.home.DownloadFragment;
import app.trending2.DiffCallback;
import app.trending2.ItemClickListener;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;
import com.liulishuo.filedownloader.FileDownloadServiceProxy;
import com.liulishuo.filedownloader.FileDownloader;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import com.google.android.exoplayer2.Player;

import androidx.core.content.ContextCompat;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import com.cytadex.videodownloader.database.downloadFile.DownloadFile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import com.cytadex.videodownloader.R;
import com.cytadex.videodownloader.fragmentUi.viewVideo.ViewVideoFragment;
import com.cytadex.videodownloader.retrofit.videosModel.Result;

import base.BaseFragment;

import java.io.File;
import java.util.List;
import java.util.Locale;

import utils.AdUtils;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlayer;

/**
 * One adapter serves two lists, chosen by mode. In mode 0, data is a List of Result and extra is
 * the current ExoPlayer. In mode 1, data is a speed string and extra is an AsyncListDiffer of
 * DownloadFile. Every method switches on mode, so the casts below hold only for the matching
 * constructor.
 */
public final class VideoAdapter extends RecyclerView.Adapter {
    /**
     * Cast to ViewVideoFragment when a preview player is built and to DownloadFragment on the
     * status 0 path, so each cast is correct only in its own mode.
     */
    public final BaseFragment owner;
    /**
     * In download mode this string is parsed with Long.parseLong on every bind, and it starts as
     * "0"; text that does not parse makes the bind fall back to fixed speed and time text.
     */
    public Object data;
    /**
     * In preview mode each attach replaces this with a newly built player, so it holds only the
     * player built last; earlier players stay reachable only through their PlayerView.
     */
    public Object extra;
    // 0: video preview list, 1: download list
    public final int mode;

    /**
     * Leaves extra null until the first holder is attached.
     */
    public VideoAdapter(ViewVideoFragment fragment, List<Result> videoList) {
        this.mode = 0;
        this.owner = fragment;
        this.data = videoList;
    }

    @Override
    public final int getItemCount() {
        // In download mode the count comes from the differ's current list, which AsyncListDiffer
        // replaces after it computes a diff, so the count and the bound items come from the same
        // list.
        switch (this.mode) {
            case 0:
                return ((List) this.data).size();
            default:
                return ((AsyncListDiffer) this.extra).getCurrentList().size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holds the ID being looked up when a lookup fails, so the thrown message names the first
        // required child that is absent.
        int missingId;
        switch (this.mode) {
            case 0:
                View previewView = LayoutInflater.from(parent.getContext()).inflate(2131558516, parent, false);
                missingId = R.id._player;
                PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(previewView, R.id._player);
                if (playerView != null) {
                    missingId = R.id.animation;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(previewView, R.id.animation);
                    if (lottieAnimationView != null) {
                        return new VideoPreviewViewHolder(this, new ItemViewVideoBinding((ConstraintLayout) previewView, playerView, lottieAnimationView));
                    }
                }
                // Reached only when one of the two lookups above returned null.
                throw new NullPointerException("Missing required view with ID: ".concat(previewView.getResources().getResourceName(missingId)));
            default:
                View rowView = LayoutInflater.from(parent.getContext()).inflate(2131558504, parent, false);
                missingId = R.id.cancel;
                ImageView cancelIcon = (ImageView) ViewBindings.findChildViewById(rowView, R.id.cancel);
                if (cancelIcon != null) {
                    missingId = R.id.eyeView;
                    ImageView eyeIcon = (ImageView) ViewBindings.findChildViewById(rowView, R.id.eyeView);
                    if (eyeIcon != null) {
                        missingId = R.id.imgDownProg;
                        ImageView progressIcon = (ImageView) ViewBindings.findChildViewById(rowView, R.id.imgDownProg);
                        if (progressIcon != null) {
                            missingId = R.id.iv_image;
                            ImageFilterView thumbnail = (ImageFilterView) ViewBindings.findChildViewById(rowView, R.id.iv_image);
                            if (thumbnail != null) {
                                missingId = R.id.pb_download;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rowView, R.id.pb_download);
                                if (progressBar != null) {
                                    missingId = R.id.tvFileSpace;
                                    TextView fileSpaceText = (TextView) ViewBindings.findChildViewById(rowView, R.id.tvFileSpace);
                                    if (fileSpaceText != null) {
                                        missingId = R.id.tvRemainingTime;
                                        TextView remainingTimeText = (TextView) ViewBindings.findChildViewById(rowView, R.id.tvRemainingTime);
                                        if (remainingTimeText != null) {
                                            missingId = R.id.tvStatus;
                                            TextView statusText = (TextView) ViewBindings.findChildViewById(rowView, R.id.tvStatus);
                                            if (statusText != null) {
                                                missingId = R.id.tvTotalFileSize;
                                                TextView totalSizeText = (TextView) ViewBindings.findChildViewById(rowView, R.id.tvTotalFileSize);
                                                if (totalSizeText != null) {
                                                    missingId = R.id.tvTotalSpeed;
                                                    TextView speedText = (TextView) ViewBindings.findChildViewById(rowView, R.id.tvTotalSpeed);
                                                    if (speedText != null) {
                                                        missingId = R.id.tv_name;
                                                        TextView nameText = (TextView) ViewBindings.findChildViewById(rowView, R.id.tv_name);
                                                        if (nameText != null) {
                                                            // The layout root is cast straight to CardView, so a
                                                            // root of any other type throws ClassCastException
                                                            // here.
                                                            CardView cardView = (CardView) rowView;
                                                            DownloadItemBinding binding = new DownloadItemBinding();
                                                            binding.root = cardView;
                                                            binding.cancelIcon = cancelIcon;
                                                            binding.eyeIcon = eyeIcon;
                                                            binding.progressIcon = progressIcon;
                                                            binding.thumbnail = thumbnail;
                                                            binding.progressBar = progressBar;
                                                            binding.fileSpaceText = fileSpaceText;
                                                            binding.remainingTimeText = remainingTimeText;
                                                            binding.statusText = statusText;
                                                            binding.totalSizeText = totalSizeText;
                                                            binding.speedText = speedText;
                                                            binding.nameText = nameText;
                                                            return new DownloadItemViewHolder(this, binding);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rowView.getResources().getResourceName(missingId)));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                VideoPreviewViewHolder previewHolder = (VideoPreviewViewHolder) holder;
                // The adapter position indexes data directly, so the list must not change without
                // the adapter being notified.
                Result video = ((List<Result>) this.data).get(position);
                ItemViewVideoBinding previewBinding = previewHolder.binding;
                ((LottieAnimationView) previewBinding.animation).setOnClickListener(new MenuClickListener(0, previewHolder.parent, video));
                return;
            default:
                DownloadItemViewHolder downloadItemViewHolder = (DownloadItemViewHolder) holder;
                Object element = ((AsyncListDiffer) this.extra).getCurrentList().get(position);
                DownloadFile item = (DownloadFile) element;
                VideoAdapter videoAdapter = downloadItemViewHolder.parent;
                boolean complete = item.isDownloaded;
                String id = item.downloadId;
                // downloadId is stored as text and parsed here and again below; text that is not
                // an integer throws NumberFormatException out of the bind, because nothing here
                // catches it.
                int statusId = Integer.parseInt(id);
                String path = item.path;
                byte status = FileDownloader.getImpl().getStatus(statusId, path);
                int totalSizeId = Integer.parseInt(id);
                FileDownloadList requestRegistry = FileDownloadList.getImpl();
                // A task still in FileDownloadList gives its live byte counts; otherwise the
                // counts come from the download service through FileDownloadServiceProxy.
                BaseDownloadTask.IRunningTask activeDownload = requestRegistry.get(totalSizeId);
                long bodyTotalLength;
                if (activeDownload == null) {
                    bodyTotalLength = FileDownloadServiceProxy.getImpl().getTotal(totalSizeId);
                } else {
                    bodyTotalLength = activeDownload.getOrigin().getLargeFileTotalBytes();
                }
                int downloadedSizeId = Integer.parseInt(id);
                // The same lookup is repeated for the downloaded count, with the same rule: the
                // live task first, then the service.
                activeDownload = requestRegistry.get(downloadedSizeId);
                long downloadedLength;
                if (activeDownload == null) {
                    downloadedLength = FileDownloadServiceProxy.getImpl().getSofar(downloadedSizeId);
                } else {
                    downloadedLength = activeDownload.getOrigin().getLargeFileSoFarBytes();
                }
                DownloadItemBinding itemBinding = downloadItemViewHolder.binding;
                TextView nameText = (TextView) itemBinding.nameText;
                TextView fileSpaceText = (TextView) itemBinding.fileSpaceText;
                ImageView eyeIcon = (ImageView) itemBinding.eyeIcon;
                TextView totalSizeText = (TextView) itemBinding.totalSizeText;
                ImageFilterView thumbnail = (ImageFilterView) itemBinding.thumbnail;
                ProgressBar progressBar = (ProgressBar) itemBinding.progressBar;
                ImageView cancelIcon = (ImageView) itemBinding.cancelIcon;
                TextView statusText = (TextView) itemBinding.statusText;
                TextView remainingTimeText = (TextView) itemBinding.remainingTimeText;
                ImageView progressIcon = (ImageView) itemBinding.progressIcon;
                TextView speedText = (TextView) itemBinding.speedText;
                CardView cardView = (CardView) itemBinding.root;
                nameText.setText(item.title + "." + item.extension);
                // Compared with ignoreCase true, so "MP3" also gets the fixed drawable; any other
                // extension loads the file at path into the thumbnail through Glide.
                if (StringsKt.endsWith(item.extension, "mp3", true)) {
                    thumbnail.setImageResource(2131230846);
                } else {
                    RequestManager requestManager = Glide.with(thumbnail);
                    requestManager.load(path).into(thumbnail);
                }
                // In KB, so files over 2 GB still fit an int.
                progressBar.setMax((int) (bodyTotalLength / 1024));
                progressBar.setProgress((int) (downloadedLength / 1024));
                if (complete) {
                    totalSizeText.setText(AdUtils.formatBytes(new File(path).length()));
                } else {
                    // Example: 10,485,760 bytes left with data "2097152" gives 10,240 KB divided
                    // by 2,048 KB/s, so formatTime gets 5. A speed under 1,024 divides to 0 KB/s,
                    // and the ArithmeticException from dividing by zero falls to the catch below,
                    // as does a parse failure.
                    long remainingBytes = bodyTotalLength - downloadedLength;
                    try {
                        long bytesPerSecond = Long.parseLong((String) videoAdapter.data);
                        long kilobyte = (long) 1024;
                        long remainingKb = remainingBytes / kilobyte;
                        remainingTimeText.setText("Time Remaining : " + AdUtils.formatTime((remainingKb / (bytesPerSecond / kilobyte))));
                    } catch (Exception e) {
                        remainingTimeText.setText(cardView.getContext().getString(2132017418));
                    }
                }
                // Turning the status byte into a string and comparing it to "0", "-2", "-1" and
                // "5" works as a numeric test. Any other status gets the first icon and shows the
                // remaining time; the icon's resource ID is stored as the tag so that the
                // visibility step at the end can tell which icon was set.
                if (!StringsKt.equals(String.valueOf(status), "0", true) && !StringsKt.equals(String.valueOf(status), "-2", true) && !StringsKt.equals(String.valueOf(status), "-1", true) && !StringsKt.equals(String.valueOf(status), "5", true)) {
                    progressIcon.setImageDrawable(ContextCompat.getDrawable(cardView.getContext(), 2131231311));
                    progressIcon.setTag(Integer.valueOf(2131231311));
                    remainingTimeText.setVisibility(0);
                } else {
                    progressIcon.setImageDrawable(ContextCompat.getDrawable(cardView.getContext(), 2131231315));
                    progressIcon.setTag(Integer.valueOf(2131231315));
                    remainingTimeText.setVisibility(8);
                }
                // Status 0 removes the row from inside binding: a delete coroutine on the IO
                // dispatcher, a clear call, then a fragment refresh. Every rebind of an item still
                // at status 0 repeats all three. The cast of owner holds only in download mode.
                if (StringsKt.equals(String.valueOf(status), "0", true)) {
                    // Shows the text for status 0, marks the speed as absent and shows the cancel
                    // icon before the row is deleted.
                    statusText.setText(cardView.getContext().getString(2132017380));
                    speedText.setText("-" + cardView.getContext().getString(2132017617));
                    cancelIcon.setVisibility(0);
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadDeleteLambda(videoAdapter, item, null, 0));
                    FileDownloader.getImpl().clear(Integer.parseInt(id), path);
                    DownloadFragment downloadFragment = (DownloadFragment) videoAdapter.owner;
                    downloadFragment.refresh();
                } else if (StringsKt.equals(String.valueOf(status), "6", true)) {
                    statusText.setText(cardView.getContext().getString(2132017263));
                    speedText.setText("");
                } else {
                    // Every other status shows downloaded and total size, each passed through
                    // AdUtils.formatBytes and joined by a slash.
                    statusText.setText(AdUtils.formatBytes(downloadedLength) + "/" + AdUtils.formatBytes(bodyTotalLength));
                    if (StringsKt.equals(String.valueOf(status), "0", true) || StringsKt.equals(String.valueOf(status), "-2", true) || StringsKt.equals(String.valueOf(status), "5", true)) {
                        speedText.setText("-" + cardView.getContext().getString(2132017617));
                    } else {
                        try {
                            long bytesPerSecond = Long.parseLong((String) videoAdapter.data);
                            // The speed shown is three quarters of the parsed value: 4,000,000
                            // minus 1,000,000 gives 3,000,000, which formatSpeed turns into "3.0
                            // MB/s". Zero, a negative number or text that does not parse shows the
                            // fixed zero speed text.
                            if (bytesPerSecond > (long) 0) {
                                speedText.setText(" - " + formatSpeed(videoAdapter, bytesPerSecond - bytesPerSecond / ((long) 4)) + " ");
                            } else {
                                speedText.setText(" - 0 Kb/S");
                            }
                        } catch (Exception e2) {
                            speedText.setText(" - 0 Kb/S");
                        }
                    }
                }
                // Runs after the status chain above, so for status -1 this text replaces the
                // status and speed texts already set. It also clears the task's stored data in the
                // service before the cancel icon is shown.
                if (StringsKt.equals(String.valueOf(status), "-1", true)) {
                    FileDownloadServiceProxy.getImpl().clearTaskData(Integer.parseInt(id));
                    statusText.setText(cardView.getContext().getString(2132017665));
                    speedText.setText("-" + cardView.getContext().getString(2132017617));
                    cancelIcon.setVisibility(0);
                }
                // Listeners are set on every bind so that a recycled holder never acts on the item
                // it showed before.
                progressIcon.setOnTouchListener(new DownloadTouchListener(downloadItemViewHolder, item, videoAdapter));
                cancelIcon.setOnTouchListener(new DownloadCancelTouchListener(0, item, videoAdapter));
                eyeIcon.setOnClickListener(new MenuClickListener(5, videoAdapter, item));
                downloadItemViewHolder.itemView.setOnClickListener(new ItemClickListener(item, videoAdapter, downloadItemViewHolder, 3));
                // A download still in progress shows the progress controls and hides the eye icon
                // and the size texts; a finished one does the reverse, and all eleven child views
                // get an explicit visibility either way.
                if (!complete) {
                    AdUtils.setVisible(progressBar, true);
                    AdUtils.setVisible(cancelIcon, true);
                    AdUtils.setVisible(progressIcon, true);
                    AdUtils.setVisible(speedText, true);
                    AdUtils.setVisible(statusText, true);
                    // The remaining time keeps the status rule above: only beside the stop icon.
                    AdUtils.setVisible(remainingTimeText, Integer.valueOf(2131231311).equals(progressIcon.getTag()));
                    AdUtils.setVisible(eyeIcon, false);
                    AdUtils.setVisible(fileSpaceText, false);
                    AdUtils.setVisible(totalSizeText, false);
                    return;
                }
                // Finished rows show only the eye icon and the size texts; remaining time is
                // hidden here whatever the status step set.
                AdUtils.setVisible(eyeIcon, true);
                AdUtils.setVisible(fileSpaceText, true);
                AdUtils.setVisible(totalSizeText, true);
                AdUtils.setVisible(remainingTimeText, false);
                AdUtils.setVisible(statusText, false);
                AdUtils.setVisible(progressBar, false);
                AdUtils.setVisible(speedText, false);
                AdUtils.setVisible(cancelIcon, false);
                AdUtils.setVisible(progressIcon, false);
                return;
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        switch (this.mode) {
            case 0:
                VideoPreviewViewHolder holder2 = (VideoPreviewViewHolder) holder;
                ItemViewVideoBinding binding = holder2.binding;
                // The row's video is found by its current binding position, read when the holder
                // is attached.
                Result currentVideo = (Result) ((List<Result>) this.data).get(holder2.getBindingAdapterPosition());
                // Only the extra field is overwritten, and the player it held before is not
                // released here; each player is released when its own row detaches.
                this.extra = null;
                ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(((ViewVideoFragment) this.owner).requireContext());
                this.extra = playerBuilder.build();
                // The player plays the row's base URL, set as one MediaItem and prepared before it
                // is attached to the view.
                MediaItem mediaItem = MediaItem.fromUri(currentVideo.getBase_url());
                Player controls = (ExoPlayer) this.extra;
                if (controls != null) {
                    controls.setMediaItem(mediaItem);
                }
                ExoPlayer videoPlayer = (ExoPlayer) this.extra;
                if (videoPlayer != null) {
                    videoPlayer.prepare();
                }
                PlayerView playerView = (PlayerView) binding.player;
                playerView.setPlayer((ExoPlayer) this.extra);
                // The two settings are read back through the view, so they reach whichever player
                // the view ended up holding: start as soon as it is ready and loop the single
                // item.
                Player currentPlayer = playerView.getPlayer();
                if (currentPlayer != null) {
                    ExoPlayer attachedPlayer = (ExoPlayer) currentPlayer;
                    attachedPlayer.setPlayWhenReady(true);
                }
                currentPlayer = playerView.getPlayer();
                if (currentPlayer != null) {
                    ExoPlayer attachedPlayer = (ExoPlayer) currentPlayer;
                    attachedPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
                }
                super.onViewAttachedToWindow(holder2);
                break;
            default:
                super.onViewAttachedToWindow(holder);
                break;
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        switch (this.mode) {
            case 0:
                VideoPreviewViewHolder viewHolder = (VideoPreviewViewHolder) holder;
                ItemViewVideoBinding binding = viewHolder.binding;
                // The player is taken from this row's view, not from extra, so detaching a row
                // pauses and releases the player of that row even after extra has moved on to a
                // newer one.
                Player currentPlayer = ((PlayerView) binding.player).getPlayer();
                if (currentPlayer != null) {
                    ExoPlayer videoPlayer = (ExoPlayer) currentPlayer;
                    videoPlayer.setPlayWhenReady(false);
                }
                currentPlayer = ((PlayerView) binding.player).getPlayer();
                if (currentPlayer != null) {
                    ExoPlayer videoPlayer = (ExoPlayer) currentPlayer;
                    videoPlayer.release();
                }
                super.onViewDetachedFromWindow(viewHolder);
                break;
            default:
                super.onViewDetachedFromWindow(holder);
                break;
        }
    }

    /**
     * Uses decimal steps of 1,000 and truncates with integer division. For example, 512,000 gives
     * "512 Kb/s", 2,500,000 gives "2.5 MB/s" through one-decimal formatting, 45,000,000 gives "45
     * MB/s", 100,000,000 or more gives the fixed text below, and zero or a negative value gives "0
     * B/S".
     */
    public static final String formatSpeed(VideoAdapter videoAdapter, long bytesPerSecond) {
        String speed = "0";
        String unit ;
        if (bytesPerSecond > (long)0) {
            if (bytesPerSecond < 1000L * 1000) {
                bytesPerSecond /= (long)1000;
                speed = String.valueOf(bytesPerSecond);
                unit = "Kb/s";
            } else if (bytesPerSecond >= 1000L * 1000) {
                if (bytesPerSecond < 1000L * 10000) {
                    // Locale.ENGLISH keeps the decimal separator a dot on every device locale.
                    speed = String.format(Locale.ENGLISH, "%.1f", bytesPerSecond / (1000.0 * 1000));
                } else if (bytesPerSecond < 1000L * 100000) {
                    bytesPerSecond /= (long) (1000 * 1000);
                    speed = String.valueOf(bytesPerSecond);
                }  else {
                    speed = "77+";
                }
                unit = "MB/s";
            } else {
                unit = "B/s";
            }
        } else {
            unit = "B/S";
        }
        return speed + " " + unit;
    }

    /**
     * Download mode starts with a speed of "0" and an empty differ bound to this adapter, which
     * gets the list updates once a list is submitted to the differ.
     */
    public VideoAdapter(DownloadFragment downloadFragment) {
        this.mode = 1;
        this.owner = downloadFragment;
        this.data = "0";
        DiffCallback diffCallback = new DiffCallback(4);
        this.extra = new AsyncListDiffer(this, diffCallback);
    }
}
