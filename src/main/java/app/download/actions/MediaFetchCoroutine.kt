/*
 * Runs off the main thread: it reads the post's JSON over the network, takes the first listing's
 * first child, and builds one DownloadDataModel with a single mp4 entry. It then switches to the
 * main thread to close the progress dialog and add the model through MainActivity. Any exception
 * in reading or parsing goes to runOnMain with WebErrorSuspendLambda instead.
 */
package app.download.actions

import app.download.ProgressDialogHelper
import com.cytadex.videodownloader.activity.MainActivity
import com.cytadex.videodownloader.fragmentUi.web.WebFragment
import com.cytadex.videodownloader.model.downloads.DownloadDataModel
import com.cytadex.videodownloader.model.downloads.DownloadDataUrlsModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.net.URL

/**
 * Fetches the media of a Reddit post for the browser (WebVideoLoader launches it on the IO
 * dispatcher in the fragment's lifecycle scope). The post's JSON form (its link plus ".json")
 * holds the hosted video's fallback link and duration. The model goes to the download sheet as the
 * other sites' do; a post without a video, or any failure, ends in WebErrorSuspendLambda, which
 * closes the progress dialog.
 */
class MediaFetchCoroutine(
    private val fragment: WebFragment,
    private val postLink: String,
    private val thumbnail: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The query and trailing slashes are dropped first: a link ending in "t/?x=1" becomes
            // "t", and then "t/.json".
            val jsonUrl = postLink.substringBefore("?").trimEnd('/') + "/.json"
            val post = JSONArray(URL(jsonUrl).readText()).getJSONObject(0)
                .getJSONObject("data").getJSONArray("children").getJSONObject(0).getJSONObject("data")
            val video = post.getJSONObject("secure_media").getJSONObject("reddit_video")
            val link = video.getString("fallback_url")
            // The height becomes the quality label, so 720 gives "720". A missing height gives "0"
            // through optInt.
            val urls = arrayListOf(DownloadDataUrlsModel(link, video.optInt("height").toString(), "", "mp4", ""))
            val title = "Reddit_" + System.currentTimeMillis()
            val model = DownloadDataModel("Reddit", title, post.optString("title"), thumbnail, video.optLong("duration"), "", urls, postLink)
            withContext(Dispatchers.Main) {
                // If the fragment has already lost its activity, the result is dropped without any
                // message.
                val activity = fragment.activity ?: return@withContext
                try {
                    // The dismiss is skipped for a finishing or destroyed activity. The
                    // IllegalArgumentException that dismissing a detached dialog window can throw
                    // is swallowed.
                    if (!activity.isFinishing && !activity.isDestroyed) ProgressDialogHelper.dialog?.dismiss()
                } catch (_: IllegalArgumentException) {
                }
                fragment.logEvent("reddit_download")
                (activity as MainActivity).addDownloadToList(model)
            }
        } catch (e: Throwable) {
            runOnMain(WebErrorSuspendLambda(fragment, e, null, 0))
        }
    }
}
