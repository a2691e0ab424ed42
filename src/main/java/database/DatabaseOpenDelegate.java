/*
 * Describes a four-table schema at version 1 to the superclass. a creates WebHistory,
 * WebBookmarks, DownloadFile and WatchLater plus room_master_table, and b drops the four entity
 * tables. d hands the connection to the database for invalidation tracking, and g checks each
 * table against the schema it expects. The column lists in a and g must stay in step, since g
 * rebuilds by hand the same columns a declares. The first hash given to the constructor is the one
 * a writes to room_master_table.
 */
package database;

import N0.f_2;

import S6.i_2;

import androidx.room.G_2;
import androidx.room.H_2;

import com.cytadex.videodownloader.database.MyDataBase_Impl;

import e1.z_2;

import java.util.HashMap;
import java.util.HashSet;

public final class DatabaseOpenDelegate extends H_2 {
    /**
     * Used only by d; the other methods work on the connection alone.
     */
    public final MyDataBase_Impl database;

    public DatabaseOpenDelegate(MyDataBase_Impl database) {
        // The first hash matches the identity_hash value inserted by a, so changing one without
        // the other leaves them out of step.
        super(1, "f9b4bd8081ec895910751f024d9934c9", "792360c4caad0ea5e2ef224db48d4705");
        this.database = database;
    }

    @Override
    public final void a(Q0.a_2 connection) {
        // IF NOT EXISTS lets this run over a file where some tables already exist without raising
        // an error. In all four tables every column is NOT NULL and id is the AUTOINCREMENT
        // primary key.
        i_2.w(connection, "CREATE TABLE IF NOT EXISTS `WebHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `webId` TEXT NOT NULL, `webUrl` TEXT NOT NULL, `webTitle` TEXT NOT NULL, `webIcon` TEXT NOT NULL)");
        i_2.w(connection, "CREATE TABLE IF NOT EXISTS `WebBookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `webId` TEXT NOT NULL, `webUrl` TEXT NOT NULL, `webTitle` TEXT NOT NULL, `webIcon` TEXT NOT NULL)");
        i_2.w(connection, "CREATE TABLE IF NOT EXISTS `DownloadFile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `downloadId` TEXT NOT NULL, `siteName` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `duration` INTEGER NOT NULL, `cookies` TEXT NOT NULL, `url` TEXT NOT NULL, `quality` TEXT NOT NULL, `resolution` TEXT NOT NULL, `extension` TEXT NOT NULL, `size` TEXT NOT NULL, `path` TEXT NOT NULL, `isDownloaded` INTEGER NOT NULL, `postUrl` TEXT NOT NULL)");
        i_2.w(connection, "CREATE TABLE IF NOT EXISTS `WatchLater` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `watchId` TEXT NOT NULL, `watchUrl` TEXT NOT NULL, `watchTitle` TEXT NOT NULL, `watchThumbnail` TEXT NOT NULL, `watchCategory` TEXT NOT NULL)");
        i_2.w(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 on the primary key, combined with INSERT OR REPLACE, keeps a single row
        // in room_master_table no matter how often this runs.
        i_2.w(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f9b4bd8081ec895910751f024d9934c9')");
    }

    @Override
    public final void b(Q0.a_2 connection) {
        // Only the four entity tables are dropped here; room_master_table is left in place.
        i_2.w(connection, "DROP TABLE IF EXISTS `WebHistory`");
        i_2.w(connection, "DROP TABLE IF EXISTS `WebBookmarks`");
        i_2.w(connection, "DROP TABLE IF EXISTS `DownloadFile`");
        i_2.w(connection, "DROP TABLE IF EXISTS `WatchLater`");
    }

    @Override
    public final void c(Q0.a_2 connection) {
    }

    @Override
    public final void d(Q0.a_2 connection) {
        this.database.internalInitInvalidationTracker(connection);
    }

    @Override
    public final void e(Q0.a_2 connection) {
    }

    @Override
    public final void f(Q0.a_2 connection) {
        z_2.i(connection);
    }

    // Compares each table's expected schema with the one read from the database
    @Override
    public final G_2 g(Q0.a_2 connection) {
        // The capacity equals the column count: five here, and 16 and 6 for DownloadFile and
        // WatchLater below.
        HashMap<String, f_2> _columnsWebHistory = new HashMap<>(5);
        // The first argument is 1 only for id, the column a declares as primary key, and 0 for
        // every other column. Each column is marked true, in line with the NOT NULL in a.
        _columnsWebHistory.put("id", new f_2(1, "id", "INTEGER", null, true, 1));
        _columnsWebHistory.put("webId", new f_2(0, "webId", "TEXT", null, true, 1));
        _columnsWebHistory.put("webUrl", new f_2(0, "webUrl", "TEXT", null, true, 1));
        _columnsWebHistory.put("webTitle", new f_2(0, "webTitle", "TEXT", null, true, 1));
        _columnsWebHistory.put("webIcon", new f_2(0, "webIcon", "TEXT", null, true, 1));
        // WebHistory is expected to have no foreign keys and no indices, and the same holds for
        // each table below.
        HashSet _foreignKeysWebHistory = new HashSet<>(0);
        HashSet _indicesWebHistory = new HashSet<>(0);
        N0.i_2 _infoWebHistory = new N0.i_2("WebHistory", _columnsWebHistory, _foreignKeysWebHistory, _indicesWebHistory);
        N0.i_2 _existingWebHistory = n1.f_2.w(connection, "WebHistory");
        // The first mismatch returns at once, so later tables go unchecked. For example, if
        // DownloadFile lacked postUrl, WebHistory and WebBookmarks would pass, g would return
        // false with the DownloadFile expected and found text, and WatchLater would not be
        // compared.
        if (!_infoWebHistory.equals(_existingWebHistory)) {
            return new G_2(false, "WebHistory(com.cytadex.videodownloader.database.webHistory.WebHistory).\n Expected:\n" + _infoWebHistory + "\n Found:\n" + _existingWebHistory);
        }
        HashMap<String, f_2> _columnsWebBookmarks = new HashMap<>(5);
        _columnsWebBookmarks.put("id", new f_2(1, "id", "INTEGER", null, true, 1));
        _columnsWebBookmarks.put("webId", new f_2(0, "webId", "TEXT", null, true, 1));
        _columnsWebBookmarks.put("webUrl", new f_2(0, "webUrl", "TEXT", null, true, 1));
        _columnsWebBookmarks.put("webTitle", new f_2(0, "webTitle", "TEXT", null, true, 1));
        _columnsWebBookmarks.put("webIcon", new f_2(0, "webIcon", "TEXT", null, true, 1));
        HashSet _foreignKeysWebBookmarks = new HashSet<>(0);
        HashSet _indicesWebBookmarks = new HashSet<>(0);
        N0.i_2 _infoWebBookmarks = new N0.i_2("WebBookmarks", _columnsWebBookmarks, _foreignKeysWebBookmarks, _indicesWebBookmarks);
        N0.i_2 _existingWebBookmarks = n1.f_2.w(connection, "WebBookmarks");
        if (!_infoWebBookmarks.equals(_existingWebBookmarks)) {
            return new G_2(false, "WebBookmarks(com.cytadex.videodownloader.database.webBookmark.WebBookmarks).\n Expected:\n" + _infoWebBookmarks + "\n Found:\n" + _existingWebBookmarks);
        }
        HashMap<String, f_2> _columnsDownloadFile = new HashMap<>(16);
        _columnsDownloadFile.put("id", new f_2(1, "id", "INTEGER", null, true, 1));
        _columnsDownloadFile.put("downloadId", new f_2(0, "downloadId", "TEXT", null, true, 1));
        _columnsDownloadFile.put("siteName", new f_2(0, "siteName", "TEXT", null, true, 1));
        _columnsDownloadFile.put("title", new f_2(0, "title", "TEXT", null, true, 1));
        _columnsDownloadFile.put("description", new f_2(0, "description", "TEXT", null, true, 1));
        _columnsDownloadFile.put("thumbnail", new f_2(0, "thumbnail", "TEXT", null, true, 1));
        _columnsDownloadFile.put("duration", new f_2(0, "duration", "INTEGER", null, true, 1));
        _columnsDownloadFile.put("cookies", new f_2(0, "cookies", "TEXT", null, true, 1));
        _columnsDownloadFile.put("url", new f_2(0, "url", "TEXT", null, true, 1));
        _columnsDownloadFile.put("quality", new f_2(0, "quality", "TEXT", null, true, 1));
        _columnsDownloadFile.put("resolution", new f_2(0, "resolution", "TEXT", null, true, 1));
        _columnsDownloadFile.put("extension", new f_2(0, "extension", "TEXT", null, true, 1));
        _columnsDownloadFile.put("size", new f_2(0, "size", "TEXT", null, true, 1));
        _columnsDownloadFile.put("path", new f_2(0, "path", "TEXT", null, true, 1));
        // isDownloaded is an INTEGER column, matching the 1 or 0 the insert adapter binds for the
        // boolean.
        _columnsDownloadFile.put("isDownloaded", new f_2(0, "isDownloaded", "INTEGER", null, true, 1));
        _columnsDownloadFile.put("postUrl", new f_2(0, "postUrl", "TEXT", null, true, 1));
        HashSet _foreignKeysDownloadFile = new HashSet<>(0);
        HashSet _indicesDownloadFile = new HashSet<>(0);
        N0.i_2 _infoDownloadFile = new N0.i_2("DownloadFile", _columnsDownloadFile, _foreignKeysDownloadFile, _indicesDownloadFile);
        N0.i_2 _existingDownloadFile = n1.f_2.w(connection, "DownloadFile");
        if (!_infoDownloadFile.equals(_existingDownloadFile)) {
            return new G_2(false, "DownloadFile(com.cytadex.videodownloader.database.downloadFile.DownloadFile).\n Expected:\n" + _infoDownloadFile + "\n Found:\n" + _existingDownloadFile);
        }
        HashMap<String, f_2> _columnsWatchLater = new HashMap<>(6);
        _columnsWatchLater.put("id", new f_2(1, "id", "INTEGER", null, true, 1));
        _columnsWatchLater.put("watchId", new f_2(0, "watchId", "TEXT", null, true, 1));
        _columnsWatchLater.put("watchUrl", new f_2(0, "watchUrl", "TEXT", null, true, 1));
        _columnsWatchLater.put("watchTitle", new f_2(0, "watchTitle", "TEXT", null, true, 1));
        _columnsWatchLater.put("watchThumbnail", new f_2(0, "watchThumbnail", "TEXT", null, true, 1));
        _columnsWatchLater.put("watchCategory", new f_2(0, "watchCategory", "TEXT", null, true, 1));
        HashSet _foreignKeysWatchLater = new HashSet<>(0);
        HashSet _indicesWatchLater = new HashSet<>(0);
        N0.i_2 _infoWatchLater = new N0.i_2("WatchLater", _columnsWatchLater, _foreignKeysWatchLater, _indicesWatchLater);
        N0.i_2 _existingWatchLater = n1.f_2.w(connection, "WatchLater");
        if (!_infoWatchLater.equals(_existingWatchLater)) {
            return new G_2(false, "WatchLater(com.cytadex.videodownloader.database.webWatchLater.WatchLater).\n Expected:\n" + _infoWatchLater + "\n Found:\n" + _existingWatchLater);
        }
        // Reached only when all four tables matched, so the result carries no message.
        return new G_2(true, null);
    }
}
