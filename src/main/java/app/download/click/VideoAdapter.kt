/*
 * Shows the shared VideoFragment.videos list in a RecyclerView and, while ads are enabled, a
 * Wi-Fi, cellular or ethernet network is active and the user is not pro, puts a native ad row
 * after every three videos. Ads are fetched in batches into the nativeAds queue. Each ad row that
 * is bound takes the head of that queue and moves it into loadedAds, which the next batch
 * destroys. getItemCount, getItemViewType and adjustPosition share one four-row pattern, so
 * adapter positions map back to video indexes. Each video row builds its own ExoPlayer when it is
 * attached to the window and releases it when it is detached.
 */
package app.download.click

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.cytadex.videodownloader.R

import app.ads.NativeAdBinding
import app.binding.ItemListBinding
import app.core.AppUtils
import app.home.VideoFragment
import com.google.android.exoplayer2.ExoPlayer.Builder
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import app.state.SubscriptionManager
import app.videolist.MenuClickListener

/**
 * The adapter reads and writes no video data of its own: every row resolves its item from
 * VideoFragment.videos on each call, so that list must already hold the videos before items are
 * counted or bound.
 */
class VideoAdapter(@JvmField val fragment: VideoFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * True from the moment a batch request starts until the first ad of that batch arrives or the
     * request fails; while it is true, loadAds starts no new request.
     */
    @JvmField
    var adsLoading = false
    /**
     * Overwritten on every video attach, so it refers only to the player created most recently,
     * not to one per row.
     */
    var player: ExoPlayer? = null
    /**
     * Any value other than 0 marks an ad row; video rows use view type 0.
     */
    val adViewType = 1
    /**
     * Ads that are loaded but not yet shown. onBindViewHolder takes them from the front, first in,
     * first out.
     */
    val nativeAds = ArrayList<NativeAd>()
    /**
     * Ads that have already been placed in a row. They are kept so that the next batch can destroy
     * them.
     */
    val loadedAds = ArrayList<NativeAd>()

    init {
        // Starts fetching ads as soon as the adapter is built, so the first ad slot, at position
        // 3, may already have an ad when it is bound.
        loadAds(fragment.requireContext())
    }

    fun loadAds(context: Context) {
        // A new batch starts only once the queue has been used up and no request is running, so
        // batches never overlap.
        if (nativeAds.isEmpty() && !adsLoading && AppUtils.adsEnabled) {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // The active network must exist and carry Wi-Fi, cellular or ethernet transport. The
            // same test, together with the pro check, is repeated in four more methods, and each
            // one reads the current network state again when it runs.
            val network = connectivityManager.activeNetwork
            if (network != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) && !SubscriptionManager.isPro
                ) {
                    adsLoading = true

                    // Ads from the previous batch are destroyed only now, when their replacements
                    // are requested. Rows that still show one of them lose it at this point.
                    loadedAds.forEach { it.destroy() }
                    loadedAds.clear()
                    val adUnitId = context.getString(R.string.native_ad)
                    // The forNativeAd callback runs once for each ad delivered, so one batch can
                    // add up to three entries to nativeAds.
                    val adLoader = AdLoader.Builder(context, adUnitId)
                        .forNativeAd { ad ->
                            if (context is Activity && context.isDestroyed) {
                                // An ad that arrives after its Activity is destroyed or finishing
                                // is released at once instead of being queued, because it can no
                                // longer be shown.
                                ad.destroy()
                                return@forNativeAd
                            }
                            if (context is Activity && context.isFinishing) {
                                ad.destroy()
                                return@forNativeAd
                            }
                            nativeAds.add(ad)
                            // Cleared when the first ad of the batch arrives. A later loadAds call
                            // still starts nothing while that ad sits in the queue, because of the
                            // isEmpty guard.
                            adsLoading = false
                        }
                        .withNativeAdOptions(
                            NativeAdOptions.Builder()
                                .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
                                .setVideoOptions(
                                    VideoOptions.Builder()
                                        .setStartMuted(false)
                                        .setCustomControlsRequested(true)
                                        .build()
                                )
                                .build()
                        )
                        .withAdListener(
                            object : AdListener() {
                                override fun onAdFailedToLoad(error: LoadAdError) {
                                    // Without this reset, a single failed request would block
                                    // every later call to loadAds.
                                    adsLoading = false
                                }
                            }
                        )
                        .build()
                    // Requests a batch of up to three native ads with one request.
                    adLoader.loadAds(AdRequest.Builder().build(), 3)
                }
            }
        }
    }

    // One ad row is added after every three videos while ads can be shown
    override fun getItemCount(): Int {
        // If ads are off, the network does not qualify, or the user is pro, the count is just the
        // number of videos, with no ad rows.
        if (AppUtils.adsEnabled) {
            val context: Context = fragment.requireContext()
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val network = connectivityManager.activeNetwork
            if (network != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) && !SubscriptionManager.isPro
                ) {
                    // For example, 10 videos give 10 + 3 = 13 rows, the last of them the tenth video.
                    return VideoFragment.videos.size + (VideoFragment.videos.size - 1) / 3
                }
            }
        }
        return VideoFragment.videos.size
    }

    // Maps an adapter position to its index in the video list, skipping ad rows
    fun adjustPosition(position: Int): Int {
        // Without ads, positions and video indexes are the same.
        var videoIndex = position
        if (AppUtils.adsEnabled) {
            val context: Context = fragment.requireContext()
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val network = connectivityManager.activeNetwork
            if (network != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) && !SubscriptionManager.isPro
                ) {
                    // Every fourth row is an ad. For example, position 8 becomes 8 - 2 = 6, the
                    // seventh video, and position 4 becomes 3, the fourth video.
                    videoIndex = position - (position / 4)
                }
            }
        }
        return videoIndex
    }

    override fun getItemViewType(position: Int): Int {
        val context: Context = fragment.requireContext()

        // Positions 3, 7, 11 and so on are the ad slots. The first half of the test holds for
        // every position from 0 up.
        if ((position + 1) > 0 && (position + 1) % 4 == 0) {
            // An ad slot stays an ad row (empty while no ad is queued): the video indexes skip it.
            if (AppUtils.adsEnabled) {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                val network = connectivityManager.activeNetwork
                if (network != null) {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) && !SubscriptionManager.isPro
                    ) {
                        // An ad slot is an ad row only while the ad conditions hold. Otherwise the
                        // slot is treated as an ordinary video row.
                        return adViewType
                    }
                }
            }
        }
        // The default view type, used for video rows.
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoHolder) {
            // The adapter position is first mapped to a video index, so ad rows earlier in the
            // list are skipped.
            val result = VideoFragment.videos[adjustPosition(position)]
            val binding = holder.binding
            val adapter = holder.adapter

            (binding.titleView as TextView).text = result.title
            // Builds the tag line as "#name " for each tag. A tag with a null name shows as
            // "#null".
            var tagsText: String = ""
            result.tags.forEach { it ->
                val tagName: String? = it.name;
                tagsText += "#$tagName ";
            };
            (binding.tagsView as TextView).text = tagsText;

            (binding.menuView as LottieAnimationView).setOnClickListener(
                MenuClickListener(
                    6,
                    adapter,
                    result
                )
            )

        } else if (holder is NativeAdHolder) {
            // When the queue is empty, nothing is bound, and the row keeps whatever its views
            // showed before.
            if (nativeAds.isNotEmpty()) {
                val ad = nativeAds.first()

                val binding = holder.binding
                val adapter = holder.adapter

                val adView = binding.root as NativeAdView
                // The ad view is hidden while its assets are filled in and shown again only after
                // setNativeAd.
                adView.visibility = View.GONE

                // Registers each asset view with the NativeAdView so that the ads library can
                // track them. These IDs are the same ones checked in onCreateViewHolder.
                adView.headlineView = adView.findViewById(R.id.ad_headline)
                adView.bodyView = adView.findViewById(R.id.ad_body)
                adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                adView.iconView = adView.findViewById(R.id.ad_icon)
                adView.mediaView = adView.findViewById(R.id.ad_media)
                adView.advertiserView = adView.findViewById(R.id.ad_advertiser)


                (adView.headlineView as TextView).text = ad.headline
                if (ad.body == null) {
                    adView.bodyView?.visibility = View.GONE
                } else {
                    adView.bodyView?.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = ad.body
                }

                if (ad.callToAction == null) {
                    // The call-to-action is made INVISIBLE rather than GONE, so its space stays in
                    // the layout. A missing body or icon is removed from the layout entirely.
                    adView.callToActionView?.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView?.visibility = View.VISIBLE
                    (adView.callToActionView as TextView).text = ad.callToAction
                }

                if (ad.icon == null) {
                    adView.iconView?.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(ad.icon?.drawable)
                    adView.iconView?.visibility = View.VISIBLE
                }

                adView.mediaView?.setMediaContent(ad.mediaContent)

                // Binds the ad to the view after all asset views have been filled in.
                adView.setNativeAd(ad)

                adView.visibility = View.VISIBLE

                // Dequeues the ad just shown, so the next ad row takes the following one.
                nativeAds.removeAt(0)

                // This has no effect until the queue is empty. The ad just shown joins loadedAds
                // after it, so that batch's cleanup does not destroy it.
                loadAds(fragment.requireContext())
                adapter.loadedAds.add(ad)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An ad view type still inflates a video row if the ad conditions stop holding between
        // getItemViewType and this call.
        if (viewType == adViewType && AppUtils.adsEnabled) {
            val context: Context = fragment.requireContext()
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val network = connectivityManager.activeNetwork
            if (network != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) && !SubscriptionManager.isPro
                ) {
                    val view =
                        LayoutInflater.from(fragment.requireContext())
                            .inflate(R.layout.item_ad, parent, false)

                    // Every child view of the ad layout must be present
                    var missingId = R.id.ad_icon
                    // Each lookup moves missingId on to the next ID, so the exception below names
                    // the first child that is absent.
                    if ((ViewBindings.findChildViewById<View>(view, R.id.ad_icon) as ImageFilterView?) != null) {
                        missingId = R.id.ad_advertiser
                        if ((ViewBindings.findChildViewById<View>(view, R.id.ad_advertiser) as TextView?) != null) {
                            missingId = R.id.ad_body
                            if ((ViewBindings.findChildViewById<View>(view, R.id.ad_body) as TextView?) != null) {
                                missingId = R.id.ad_call_to_action
                                if ((ViewBindings.findChildViewById<View>(view, R.id.ad_call_to_action) as TextView?) != null) {
                                    missingId = R.id.ad_headline
                                    if ((ViewBindings.findChildViewById<View>(view, R.id.ad_headline) as TextView?) != null) {
                                        missingId = R.id.ad_media
                                        if ((ViewBindings.findChildViewById<View>(view, R.id.ad_media) as MediaView?) != null) {
                                            missingId = 2131361958
                                            if ((ViewBindings.findChildViewById<View>(view, 2131361958) as ImageFilterView?) != null) {
                                                // The root of the ad layout must itself be a
                                                // NativeAdView. Here it is used both as the root and
                                                // as the ad view of the binding.
                                                val adView = view as NativeAdView
                                                val binding = NativeAdBinding(adView, adView)

                                                return NativeAdHolder(this, binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when one of the required ad children is missing.
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
            }
        }
        // Video rows are inflated against the parent's context, while ad rows use the fragment's
        // context.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list, parent, false)

        // Every child view of the video item layout must be present
        var missingId = 2131362126
        // Checks the children one at a time in the same way as the ad layout, with missingId
        // always holding the ID currently being checked.
        val playerView = ViewBindings.findChildViewById<View>(view, 2131362126) as PlayerView?
        if (playerView != null) {
            missingId = 2131362235
            val menuView = ViewBindings.findChildViewById<View>(view, 2131362235) as LottieAnimationView?
            if (menuView != null) {
                missingId = 2131362294
                if ((ViewBindings.findChildViewById<View>(view, 2131362294) as LinearLayout?) != null) {
                    missingId = 2131362898
                    val tagsView = ViewBindings.findChildViewById<View>(view, 2131362898) as TextView?
                    if (tagsView != null) {
                        missingId = 2131362903
                        val titleView = ViewBindings.findChildViewById<View>(view, 2131362903) as TextView?
                        if (titleView != null) {
                            // The root of the video layout is expected to be a ConstraintLayout.
                            val layout = view as ConstraintLayout
                            val binding = ItemListBinding(layout, playerView, menuView, tagsView, titleView, 9)
                            return VideoHolder(this, binding)
                        }
                    }
                }
            }
        }
        // Reached only when one of the video layout's children is missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is VideoHolder) {
            // The video is resolved from the holder's current position, mapped through
            // adjustPosition, so it matches the row that onBindViewHolder filled.
            val result = VideoFragment.videos[adjustPosition(holder.bindingAdapterPosition)]
            val binding = holder.binding

            // A fresh player is made on every attach, so scrolling a row back into view builds a
            // new one.
            player = Builder(fragment.requireContext()).build()

            // Plays straight from the video's base_url.
            val mediaItem = MediaItem.fromUri(result.base_url)
            player?.setMediaItem(mediaItem)
            player?.prepare()

            val playerView = binding.playerView as PlayerView
            playerView.player = player
            // Playback starts as soon as the player is prepared, and REPEAT_MODE_ONE then loops
            // the single item.
            playerView.player?.setPlayWhenReady(true)

            playerView.player?.setRepeatMode(Player.REPEAT_MODE_ONE)

        }
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is VideoHolder) {
            val binding = holder.binding

            val playerView = binding.playerView as PlayerView
            // Pauses and releases the player held by this row's PlayerView, which may differ from
            // the player field.
            playerView.player?.setPlayWhenReady(false)
            playerView.player?.release()

        }
        // Ad rows need no teardown here. Their ads are destroyed only through loadedAds when a new
        // batch loads.
        super.onViewDetachedFromWindow(holder)
    }

}
