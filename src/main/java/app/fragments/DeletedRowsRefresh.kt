/*
 * Main-thread follow-ups once rows were deleted. One serves the watch-later screen and one is
 * shared by the bookmark and history screens, each picked by kind.
 */
package app.fragments

import com.cytadex.videodownloader.fragmentUi.bookmark.BookmarkFragment
import com.cytadex.videodownloader.fragmentUi.history.HistoryFragment
import com.cytadex.videodownloader.fragmentUi.watchLater.WatchLaterFragment

/**
 * Main-thread step after watch-later rows were deleted: kind 0 (the selected rows) leaves selection
 * mode; after kind 1 (one row from its menu) the list follows the table by itself.
 */
fun refreshWatchLater(fragment: WatchLaterFragment, unused: Any?, kind: Int) {
    if (kind == 0) {
        fragment.resetSelection()
    }
}

/** Main-thread step after the selected rows were deleted: kind 7 the bookmark screen, 9 the history screen. */
fun refreshAfterDelete(fragment: Any, unused: Any?, kind: Int) {
    // Any kind other than 7 treats fragment as a HistoryFragment, so another type fails the cast.
    if (kind == 7) {
        (fragment as BookmarkFragment).resetList()
    } else {
        (fragment as HistoryFragment).resetHistory()
    }
}
