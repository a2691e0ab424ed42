package app.download.actions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.cytadex.videodownloader.fragmentUi.web.WebFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//Checks the network connection, then hands the video over to the
//loader matching the given platform. Any failure is reported on the main thread.
class WebVideoLoader {

    suspend fun loadVideo(
        fragment: WebFragment,
        platform: String,
        videoId: String,
        title: String,
        label: String
    ) {
        try {
            // requireContext throws when the fragment is not attached, and that case ends in the
            // error notice below.
            val context = fragment.requireContext()
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            // With no active network nothing is loaded; the user only gets the connection notice.
            if (network == null) {
                withContext(Dispatchers.Main) { ConnectionNotifier(fragment) }
                return
            }
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            // Only Wi-Fi, cellular or Ethernet transports count as connected; missing capabilities
            // or any other transport is treated as offline.
            if (capabilities == null || !(capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                withContext(Dispatchers.Main) { ConnectionNotifier(fragment) }
                return
            }

            withContext(Dispatchers.Main) {
                ConnectionNotifier(fragment)
            }

            when {
                // Platform names match case-insensitively. A name outside these six calls no
                // loader.
                platform.equals("Dailymotion", ignoreCase = true) -> {
                    withContext(Dispatchers.Main) { DailymotionSiteLoader(fragment, videoId, title, platform) }

                }
                platform.equals("Vimeo", ignoreCase = true) -> {
                    withContext(Dispatchers.Main) { VimeoSiteLoader(fragment, videoId, title, platform) }
                }
                platform.equals("9gag", ignoreCase = true) -> {
                    // The 9gag, Reddit, Facebook and Instagram loaders also take label;
                    // Dailymotion and Vimeo do not.
                    withContext(Dispatchers.Main) { SocialSiteLoader(fragment, videoId, title, platform, label) }

                }
                platform.equals("Reddit", ignoreCase = true) -> {
                    withContext(Dispatchers.Main) { RedditSiteLoader(fragment, videoId, title, platform, label) }

                }
                platform.equals("Facebook", ignoreCase = true) -> {
                    withContext(Dispatchers.Main) { FacebookSiteLoader(fragment, videoId, title, platform, label) }

                }
                platform.equals("Instagram", ignoreCase = true) -> {
                    withContext(Dispatchers.Main) { InstagramSiteLoader(fragment, videoId, title, platform, label) }

                }

            }
        } catch (exception: Throwable) {
            withContext(Dispatchers.Main) {
                HttpErrorNotifier(fragment)
            }
        }
    }
}
