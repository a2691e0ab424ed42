package app.download.click

import app.home.DownloadFragment
import app.videolist.VideoAdapter
import model.DeleteFileParams

/**
 * Removes the item through the owning fragment's view model; starts no download.
 */
suspend fun startDownload(host: VideoAdapter, item: DeleteFileParams) {


    val dFragment = host.owner as DownloadFragment

    val v = dFragment.viewModel
    v.delete(item)


}
