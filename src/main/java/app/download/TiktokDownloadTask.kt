/*
 * Runs as a suspend function on a coroutine scope and does one of two jobs, chosen by the
 * constructor used. The url-and-callback constructor sets mode 0, which opens a connection on the
 * IO dispatcher and passes the content-length header to the callback. The activity constructor
 * sets mode 1, which fetches video data through the Retrofit service and adds a download entry to
 * the activity on the main thread. Mode 0 reports failure as an empty string, and mode 1 reports
 * it through onTiktokDataFailed.
 */
package app.download

import com.cytadex.videodownloader.activity.MainActivity
import com.cytadex.videodownloader.model.downloads.DownloadDataModel
import com.cytadex.videodownloader.model.downloads.DownloadDataUrlsModel
import com.cytadex.videodownloader.retrofit.RetrofitClient
import com.cytadex.videodownloader.retrofit.tiktokModel.TiktokGetModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL
import java.net.URLConnection

class TiktokDownloadTask private constructor(
    private val mode: Int,
    private val url: String,
    private val context: MainActivity?,
    private val onResult: ((String) -> Unit)?
) : suspend (CoroutineScope) -> Unit {

    constructor(context: MainActivity, url: String) : this(1, url, context, null)

    constructor(url: String, onResult: (String) -> Unit) : this(0, url, null, onResult)

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            // Each public constructor fills only the field its mode reads, so these non-null
            // assertions hold for instances built through them.
            0 -> fetchContentLength(onResult!!)
            else -> fetchTiktokData(context!!)
        }
    }

    // Reads the content-length header of the url; reports "" on any failure
    private suspend fun fetchContentLength(onResult: (String) -> Unit) {
        val result = runCatching {
            val connection: URLConnection? = withContext(Dispatchers.IO) {
                URL(url).openConnection()
            }
            withContext(Dispatchers.IO) {
                connection?.connect()
            }
            // The header is read on whichever dispatcher invoked the task, not inside an IO block.
            val contentLength = connection?.getHeaderField("content-length")
            (connection as? java.net.HttpURLConnection)?.disconnect()
            withContext(Dispatchers.Main) {
                onResult(contentLength ?: "")
            }
        }
        if (result.exceptionOrNull() != null) {
            // This fallback runs on the invoking dispatcher, not Main. If the callback threw
            // inside the block, it is called a second time, with "".
            onResult("")
        }
    }

    private suspend fun fetchTiktokData(context: MainActivity) {
        val result = runCatching {
            val model: TiktokGetModel = RetrofitClient.INSTANCE.retrofitTiktokService
                .getTiktokData(
                    "Mozilla/5.0 (Linux; Android 13; Pixel 6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Mobile Safari/537.36",
                    url
                )
            // A clock value of 1234 gives the title Tiktok_1234.
            val title = "Tiktok_" + System.currentTimeMillis()
            val urls = ArrayList<DownloadDataUrlsModel>()
            // Only non-empty links become options, so the list holds up to three entries in this
            // order: no watermark, watermark, audio. It may also end up empty.
            if (model.data.play.isNotEmpty()) {
                urls.add(DownloadDataUrlsModel(model.data.play, "No Watermark", "", "mp4", ""))
            }
            if (model.data.wmplay.isNotEmpty()) {
                urls.add(DownloadDataUrlsModel(model.data.wmplay, "Watermark", "", "mp4", ""))
            }
            if (model.data.music.isNotEmpty()) {
                urls.add(DownloadDataUrlsModel(model.data.music, "Audio", "", "mp3", ""))
            }
            val thumbnail = model.data.cover.ifEmpty { "" }
            val downloadData = DownloadDataModel(
                "tiktok", title, "", thumbnail,
                model.data.duration, "", urls, url
            )
            withContext(Dispatchers.Main) {
                context.addDownloadToList(downloadData)
            }
        }
        // Any throw in the block lands here, including one from addDownloadToList, and is reported
        // as a failure.
        if (result.exceptionOrNull() != null) {
            withContext(Dispatchers.Main) {
                context.onTiktokDataFailed()
            }
        }
    }
}
