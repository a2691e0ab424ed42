/*
 * Acts only when the finger lifts. It pauses the FileDownloader task by the row's downloadId,
 * clears its data together with the file at item.path, and then deletes the row through the
 * fragment's view model. It returns true for every event, so the view consumes the whole touch.
 */
package app.download.click

import android.view.MotionEvent
import android.view.View
import app.home.DownloadFragment
import app.videolist.VideoAdapter
import com.cytadex.videodownloader.database.downloadFile.DownloadFile
import com.liulishuo.filedownloader.FileDownloader

/**
 * Cancel icon of a download row (kind 0): stops the download, drops its partial data and removes
 * the row.
 */
class DownloadCancelTouchListener(private val kind: Int, private val item: DownloadFile, private val host: VideoAdapter) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val fragment = host.owner as DownloadFragment
            val id = item.downloadId.toInt()
            FileDownloader.getImpl().pause(id)
            FileDownloader.getImpl().clear(id, item.path)
            fragment.viewModel.delete(item)
        }
        return true
    }
}
