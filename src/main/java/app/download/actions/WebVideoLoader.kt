package app.download.actions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.cytadex.videodownloader.fragmentUi.web.WebFragment
import com.cytadex.videodownloader.model.downloads.DownloadDataModel
import com.cytadex.videodownloader.model.downloads.DownloadDataUrlsModel
import com.cytadex.videodownloader.retrofit.RetrofitClient
import com.cytadex.videodownloader.retrofit.dailymotionModel.DailymotionBodyModel
import com.cytadex.videodownloader.retrofit.vimeoModel.VimeoBodyModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//Checks the network connection, then hands the video over to the
//loader matching the given platform. Any failure is reported on the main thread.
class WebVideoLoader(
    private val fragment: WebFragment,
    private val platform: String,
    private val postLink: String,
    private val title: String,
    private val thumbnail: String
) : suspend (CoroutineScope) -> Unit {

    // Run as a coroutine block: WebFragment launches it on the IO dispatcher
    override suspend fun invoke(scope: CoroutineScope) = loadVideo(fragment, platform, postLink, title, thumbnail)

    suspend fun loadVideo(
        fragment: WebFragment,
        platform: String,
        postLink: String,
        title: String,
        thumbnail: String
    ) {
        try {
            // requireContext throws when the fragment is not attached, and that case ends in the
            // error notice below.
            val context = fragment.requireContext()
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            // With no active network nothing is loaded; the user only gets the connection notice.
            if (network == null) {
                runOnMain(WebMessageAction(fragment, null, 1))
                return
            }
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            // Only Wi-Fi, cellular or Ethernet transports count as connected; missing capabilities
            // or any other transport is treated as offline.
            if (capabilities == null || !(capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                runOnMain(WebMessageAction(fragment, null, 1))
                return
            }

            // Connected: the progress dialog stays up until the loader below dismisses it
            runOnMain(WebMessageAction(fragment, null, 0))

            when {
                // Platform names match case-insensitively. A name outside these six calls no
                // loader.
                platform.equals("Dailymotion", ignoreCase = true) -> {
                    loadDailymotion(fragment, postLink, title, platform)

                }
                platform.equals("Vimeo", ignoreCase = true) -> {
                    loadVimeo(fragment, postLink, title, platform)
                }
                platform.equals("9gag", ignoreCase = true) -> {
                    // The 9gag, Reddit, Facebook and Instagram loaders also take thumbnail;
                    // Dailymotion and Vimeo do not.
                    runOnMain(DownloadModelBuilder(fragment, postLink, title, platform, thumbnail, null, 0))

                }
                platform.equals("Reddit", ignoreCase = true) -> {
                    // The fetch is cancelled with the fragment
                    fragment.lifecycleScope.launch(Dispatchers.IO) { MediaFetchCoroutine(fragment, postLink, thumbnail).invoke(this) }

                }
                platform.equals("Facebook", ignoreCase = true) -> {
                    runOnMain(DownloadModelBuilder(fragment, postLink, title, platform, thumbnail, null, 2))

                }
                platform.equals("Instagram", ignoreCase = true) -> {
                    runOnMain(DownloadModelBuilder(fragment, postLink, title, platform, thumbnail, null, 3))

                }

            }
        } catch (exception: Throwable) {
            runOnMain(WebMessageAction(fragment, null, 5))
        }
    }
}

// Runs one of the Java suspend blocks (WebMessageAction, DownloadModelBuilder, ...) on the main thread
@Suppress("UNCHECKED_CAST")
internal suspend fun runOnMain(block: Function2<*, *, *>) {
    withContext(Dispatchers.Main, block as suspend CoroutineScope.() -> Any?)
}

// The app's video API resolves a Dailymotion page into its progressive qualities; the session
// cookies it returns go with the download as a Cookie header.
private suspend fun loadDailymotion(fragment: WebFragment, url: String, title: String, site: String) {
    try {
        val data = RetrofitClient.INSTANCE.retrofitService.getDailymotionData(RetrofitClient.AUTHORIZATION, DailymotionBodyModel(url)).data
        val urls = ArrayList<DownloadDataUrlsModel>()
        for (quality in data.qualities) {
            // Qualities without a progressive link are streams only
            val link = quality.PROGRESSIVE_URI ?: continue
            urls.add(DownloadDataUrlsModel(link, quality.NAME, quality.RESOLUTION, "mp4", ""))
        }
        val cookies = "Cookie: dmvk=${data.cookies.dmvk}; ts=${data.cookies.ts}; v1st=${data.cookies.v1st}"
        val model = DownloadDataModel(site, data.title.ifEmpty { title }, "", data.thumbnail, data.video_duration.toLong(), cookies, urls, url)
        runOnMain(WebDownloadSuspendLambda(fragment, model, null, 0))
    } catch (e: Throwable) {
        runOnMain(WebErrorSuspendLambda(fragment, e, null, 0))
    }
}

// The same for a Vimeo page: one entry per quality of video_base.
private suspend fun loadVimeo(fragment: WebFragment, url: String, title: String, site: String) {
    try {
        val data = RetrofitClient.INSTANCE.retrofitService.getVimeoData(RetrofitClient.AUTHORIZATION, VimeoBodyModel(url)).data
        val urls = ArrayList<DownloadDataUrlsModel>()
        for (video in data.video_base) {
            urls.add(DownloadDataUrlsModel(video.url, video.quality, "", "mp4", ""))
        }
        val model = DownloadDataModel(site, data.title.ifEmpty { title }, "", data.thumbnails.quality_640, data.duration.toLong(), "", urls, url)
        runOnMain(WebDownloadSuspendLambda(fragment, model, null, 1))
    } catch (e: Throwable) {
        runOnMain(WebErrorSuspendLambda(fragment, e, null, 1))
    }
}
