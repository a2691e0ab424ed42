/*
 * Writes one entity row into one of four tables, the table chosen by the kind set at construction.
 * insert picks the INSERT statement for the kind and prepares it on the given connection. It then
 * has bind copy the entity's fields into the placeholders by position, runs the statement, and
 * passes it to l9.d_2.e on both success and failure. runInTransaction is a separate static helper
 * that forwards SQL to the database and returns y_2.a whenever the call did not suspend.
 */
package database;

import kotlin.jvm.internal.Intrinsics;

import app.actions.DispatchFunction1;

import androidx.room.t_2;

import downloadFile.DownloadFile;

import l8.y_2;

import webBookmark.WebBookmarks;
import webHistory.WebHistory;
import webWatchLater.WatchLater;

public final class EntityInsertAdapter {
    // 0: WebHistory, 1: WebBookmarks, 2: DownloadFile, otherwise WatchLater
    public final int kind;

    public EntityInsertAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Positions are 1-based and follow the column order in the matching INSERT text in insert, so
     * reordering columns there needs the same change here. The entity must be the type for this
     * kind, or the cast throws ClassCastException.
     */
    public final void bind(Q0.c_2 _stmt, Object _entity) {
        switch (this.kind) {
            case 0: {
                WebHistory history = (WebHistory) _entity;
                // The id goes to position 1, which insert wraps in nullif(?, 0). An id of 0
                // becomes NULL and AUTOINCREMENT assigns the next id, while an id of 7 is stored
                // as 7.
                _stmt.c(1, history.id);
                String webId = history.webId;
                // Each string field takes one of two calls: g with only the index when it is null,
                // h with the value otherwise.
                if (webId == null) {
                    _stmt.g(2);
                } else {
                    _stmt.h(2, webId);
                }
                String webUrl = history.webUrl;
                if (webUrl == null) {
                    _stmt.g(3);
                } else {
                    _stmt.h(3, webUrl);
                }
                String webTitle = history.webTitle;
                if (webTitle == null) {
                    _stmt.g(4);
                } else {
                    _stmt.h(4, webTitle);
                }
                String webIcon = history.webIcon;
                if (webIcon == null) {
                    _stmt.g(5);
                } else {
                    _stmt.h(5, webIcon);
                }
                return;
            }
            case 1: {
                WebBookmarks bookmark = (WebBookmarks) _entity;
                _stmt.c(1, bookmark.id);
                String webId = bookmark.webId;
                if (webId == null) {
                    _stmt.g(2);
                } else {
                    _stmt.h(2, webId);
                }
                String webUrl = bookmark.webUrl;
                if (webUrl == null) {
                    _stmt.g(3);
                } else {
                    _stmt.h(3, webUrl);
                }
                String webTitle = bookmark.webTitle;
                if (webTitle == null) {
                    _stmt.g(4);
                } else {
                    _stmt.h(4, webTitle);
                }
                String webIcon = bookmark.webIcon;
                if (webIcon == null) {
                    _stmt.g(5);
                } else {
                    _stmt.h(5, webIcon);
                }
                return;
            }
            case 2: {
                DownloadFile file = (DownloadFile) _entity;
                _stmt.c(1, file.id);
                String downloadId = file.downloadId;
                if (downloadId == null) {
                    _stmt.g(2);
                } else {
                    _stmt.h(2, downloadId);
                }
                String siteName = file.siteName;
                if (siteName == null) {
                    _stmt.g(3);
                } else {
                    _stmt.h(3, siteName);
                }
                String title = file.title;
                if (title == null) {
                    _stmt.g(4);
                } else {
                    _stmt.h(4, title);
                }
                String description = file.description;
                if (description == null) {
                    _stmt.g(5);
                } else {
                    _stmt.h(5, description);
                }
                String thumbnail = file.thumbnail;
                if (thumbnail == null) {
                    _stmt.g(6);
                } else {
                    _stmt.h(6, thumbnail);
                }
                // duration is a numeric field bound straight to position 7 with no null check.
                _stmt.c(7, file.duration);
                String cookies = file.cookies;
                if (cookies == null) {
                    _stmt.g(8);
                } else {
                    _stmt.h(8, cookies);
                }
                String url = file.url;
                if (url == null) {
                    _stmt.g(9);
                } else {
                    _stmt.h(9, url);
                }
                String quality = file.quality;
                if (quality == null) {
                    _stmt.g(10);
                } else {
                    _stmt.h(10, quality);
                }
                String resolution = file.resolution;
                if (resolution == null) {
                    _stmt.g(11);
                } else {
                    _stmt.h(11, resolution);
                }
                String extension = file.extension;
                if (extension == null) {
                    _stmt.g(12);
                } else {
                    _stmt.h(12, extension);
                }
                String size = file.size;
                if (size == null) {
                    _stmt.g(13);
                } else {
                    _stmt.h(13, size);
                }
                String path = file.path;
                if (path == null) {
                    _stmt.g(14);
                } else {
                    _stmt.h(14, path);
                }
                // The boolean becomes 1 for true and 0 for false, matching the INTEGER
                // isDownloaded column.
                _stmt.c(15, file.isDownloaded ? 1 : 0);
                String postUrl = file.postUrl;
                if (postUrl == null) {
                    _stmt.g(16);
                } else {
                    _stmt.h(16, postUrl);
                }
                return;
            }
            // Kind 3 and any unknown kind land here and are treated as WatchLater.
            default: {
                WatchLater watchLater = (WatchLater) _entity;
                _stmt.c(1, watchLater.id);
                String watchId = watchLater.watchId;
                if (watchId == null) {
                    _stmt.g(2);
                } else {
                    _stmt.h(2, watchId);
                }
                String watchUrl = watchLater.watchUrl;
                if (watchUrl == null) {
                    _stmt.g(3);
                } else {
                    _stmt.h(3, watchUrl);
                }
                String watchTitle = watchLater.watchTitle;
                if (watchTitle == null) {
                    _stmt.g(4);
                } else {
                    _stmt.h(4, watchTitle);
                }
                String watchThumbnail = watchLater.watchThumbnail;
                if (watchThumbnail == null) {
                    _stmt.g(5);
                } else {
                    _stmt.h(5, watchThumbnail);
                }
                String watchCategory = watchLater.watchCategory;
                if (watchCategory == null) {
                    _stmt.g(6);
                } else {
                    _stmt.h(6, watchCategory);
                }
                return;
            }

        }
    }

    public void insert(Q0.a_2 connection, Object _entity) {
        // A null connection throws at once; a null entity, checked next, makes the call a silent
        // no-op.
        Intrinsics.checkNotNullParameter(connection, "connection");
        if (_entity == null) {
            return;
        }
        // The WebHistory text is the default, kept for kind 0 and replaced for the others,
        // following the same mapping as bind.
        String _sql = "INSERT OR ABORT INTO `WebHistory` (`id`,`webId`,`webUrl`,`webTitle`,`webIcon`) VALUES (nullif(?, 0),?,?,?,?)";
        switch (this.kind) {
            case 0:
                break;
            case 1:
                _sql = "INSERT OR ABORT INTO `WebBookmarks` (`id`,`webId`,`webUrl`,`webTitle`,`webIcon`) VALUES (nullif(?, 0),?,?,?,?)";
                break;
            case 2:
                // Sixteen placeholders, one for each DownloadFile column, in the order bind fills
                // them.
                _sql = "INSERT OR ABORT INTO `DownloadFile` (`id`,`downloadId`,`siteName`,`title`,`description`,`thumbnail`,`duration`,`cookies`,`url`,`quality`,`resolution`,`extension`,`size`,`path`,`isDownloaded`,`postUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            default:
                // OR ABORT means a row whose nonzero id is already taken fails this statement, as
                // when an entity is saved twice with the same id.
                _sql = "INSERT OR ABORT INTO `WatchLater` (`id`,`watchId`,`watchUrl`,`watchTitle`,`watchThumbnail`,`watchCategory`) VALUES (nullif(?, 0),?,?,?,?,?)";
                break;
        }
        Q0.c_2 _stmt = connection.u(_sql);
        try {
            // bind has to fill every placeholder before the statement runs.
            bind(_stmt, _entity);
            _stmt.e0();
        } catch (Throwable e) {
            try {
                // The original throwable propagates unchanged. The finally passes it, with the
                // statement, to the same call the success path makes with null.
                throw e;
            } finally {
                l9.d_2.e(_stmt, e);
            }
        }
        l9.d_2.e(_stmt, null);
    }

    public static final Object runInTransaction(t_2 database, String sql, r8.c_2 continuation) {
        Object result = database.d(sql, new DispatchFunction1(20), continuation);
        // COROUTINE_SUSPENDED is passed back so the caller suspends; any other result is dropped
        // and y_2.a is returned in its place.
        return result == q8.a_2.COROUTINE_SUSPENDED ? result : y_2.a;
    }

}
