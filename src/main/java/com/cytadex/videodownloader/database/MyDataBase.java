/*
 * The app's Room database, which holds four tables: history, bookmarks, downloads and watch-later.
 * All access goes through one DAO, which is also exposed under a second name.
 */
package com.cytadex.videodownloader.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.dao.DataBaseDao;

import com.cytadex.videodownloader.database.downloadFile.DownloadFile;
import com.cytadex.videodownloader.database.webBookmark.WebBookmarks;
import com.cytadex.videodownloader.database.webHistory.WebHistory;
import com.cytadex.videodownloader.database.webWatchLater.WatchLater;

// The app's database "video_downloader_database"; Room generates MyDataBase_Impl
@Database(entities = {WebHistory.class, WebBookmarks.class, DownloadFile.class, WatchLater.class}, version = 1, exportSchema = false)
public abstract class MyDataBase extends RoomDatabase {
    // Room generates the body of this method and returns its DAO implementation.
    public abstract DataBaseDao dataBaseDao();

    // The same DAO, under the name the download worker uses
    public DataBaseDao downloadDao() {
        // This returns the same DAO as dataBaseDao, so both names reach the same tables.
        return dataBaseDao();
    }
}
