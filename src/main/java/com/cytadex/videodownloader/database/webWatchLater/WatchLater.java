package com.cytadex.videodownloader.database.webWatchLater;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * A video kept for later: its id, stream url, title, thumbnail and category from the video API.
 */
@Entity(tableName = "WatchLater")
public class WatchLater {
    /**
     * With autoGenerate, passing 0 on insert lets Room assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * watchId is the video's own identifier, stored as text. Only id is the primary key, so the
     * same video can be saved twice.
     */
    @NonNull
    public String watchId;
    @NonNull
    public String watchUrl;
    @NonNull
    public String watchTitle;
    @NonNull
    public String watchThumbnail;
    @NonNull
    public String watchCategory;

    /**
     * Unlike the other entities, id is the last parameter. A call written in the other entities'
     * order with id first does not compile, because the first parameter is a String.
     */
    public WatchLater(@NonNull String watchId, @NonNull String watchUrl, @NonNull String watchTitle, @NonNull String watchThumbnail, @NonNull String watchCategory, int id) {
        this.watchId = watchId;
        this.watchUrl = watchUrl;
        this.watchTitle = watchTitle;
        this.watchThumbnail = watchThumbnail;
        this.watchCategory = watchCategory;
        this.id = id;
    }

    // Equal when every column is equal, as the lists compare rows by content.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WatchLater)) return false;
        WatchLater other = (WatchLater) o;
        // Fields are compared in constructor order, with id last. The result is the same as in any
        // other order, because every field must match.
        return Objects.equals(watchId, other.watchId)
                && Objects.equals(watchUrl, other.watchUrl)
                && Objects.equals(watchTitle, other.watchTitle)
                && Objects.equals(watchThumbnail, other.watchThumbnail)
                && Objects.equals(watchCategory, other.watchCategory)
                && id == other.id;
    }

    @Override
    public int hashCode() {
        // This hashes the same six fields equals compares.
        return Objects.hash(watchId, watchUrl, watchTitle, watchThumbnail, watchCategory, id);
    }
}
