/*
 * Declares the Room queries for history, bookmark, download and watch-later rows, and Room
 * generates their bodies. The stored RoomDatabase is what callers hand to DBUtil when they run
 * their own statements against it.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import com.cytadex.videodownloader.database.downloadFile.DownloadFile;
import com.cytadex.videodownloader.database.webBookmark.WebBookmarks;
import com.cytadex.videodownloader.database.webHistory.WebHistory;
import com.cytadex.videodownloader.database.webWatchLater.WatchLater;

import java.util.List;

/**
 * The app's one DAO over the four tables. The lists read database directly to watch a table, so
 * it is kept here.
 */
@Dao
public abstract class DataBaseDao {
    public final RoomDatabase database;

    public DataBaseDao(RoomDatabase database) {
        this.database = database;
    }

    @Insert
    public abstract void insert(WebHistory history);

    @Insert
    public abstract void insert(WebBookmarks bookmark);

    @Insert
    public abstract void insert(DownloadFile file);

    @Insert
    public abstract void insert(WatchLater watchLater);

    @Delete
    public abstract void delete(DownloadFile file);

    // Newest rows first
    @Query("SELECT * FROM DownloadFile ORDER BY id DESC")
    public abstract LiveData<List<DownloadFile>> getAllDownloads();

    /**
     * Room returns the url of the first row it reads, or null when no row matches. With several
     * unfinished rows, only one url comes back.
     */
    @Query("SELECT url FROM DownloadFile WHERE isDownloaded = :isDownloaded")
    public abstract String getUnfinishedDownloadUrl(boolean isDownloaded);

    // The url of a download still running, or null when none is
    public String getUnfinishedDownloadUrl() {
        return getUnfinishedDownloadUrl(false);
    }

    /**
     * Rows are matched on the old path, so every row with that path gets the new title and path
     * together.
     */
    @Query("UPDATE DownloadFile SET title = :title, path = :path WHERE path = :oldPath")
    public abstract void renameFile(String title, String path, String oldPath);

    /**
     * The match is on downloadId as a string. An id that matches no row changes nothing and raises
     * no error.
     */
    @Query("UPDATE DownloadFile SET isDownloaded = 1 WHERE downloadId = :downloadId")
    public abstract void markDownloadCompleted(String downloadId);

    @Query("DELETE FROM WebHistory")
    public abstract void clearHistory();
}
