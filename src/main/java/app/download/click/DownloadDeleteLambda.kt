/*
 * Deletes one download row through the view model of the fragment that owns the adapter. It works
 * both as a suspend function and as a coroutine body that calls it.
 */
package app.download.click

import app.home.DownloadFragment
import app.videolist.VideoAdapter
import com.cytadex.videodownloader.database.downloadFile.DownloadFile
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Removes the item through the owning fragment's view model; starts no download.
 */
suspend fun deleteDownload(host: VideoAdapter, item: DownloadFile) {
    // owner must be a DownloadFragment, or the cast throws.
    val fragment = host.owner as DownloadFragment
    fragment.viewModel.delete(item)
}

// deleteDownload run as a coroutine, as the downloads list launches it for a row that lost its download
class DownloadDeleteLambda(private val host: VideoAdapter, private val item: DownloadFile) : suspend (CoroutineScope) -> Unit {

    /**
     * completion and label are accepted and then dropped.
     */
    constructor(host: VideoAdapter, item: DownloadFile, completion: Continuation<*>?, label: Int) : this(host, item)

    override suspend fun invoke(scope: CoroutineScope) {
        deleteDownload(host, item)
    }
}
