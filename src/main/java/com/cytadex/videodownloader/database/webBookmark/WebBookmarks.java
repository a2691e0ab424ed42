package com.cytadex.videodownloader.database.webBookmark;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * A bookmarked page of the in-app browser: its uid, url, title and site icon.
 */
@Entity(tableName = "WebBookmarks")
public class WebBookmarks {
    /**
     * With autoGenerate, inserting with id 0 lets Room assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * webId is a separate text key. Nothing here keeps it unique across rows; only id is the
     * primary key.
     */
    @NonNull
    public String webId;
    @NonNull
    public String webUrl;
    @NonNull
    public String webTitle;
    @NonNull
    public String webIcon;

    /**
     * Room fills rows through this constructor, matching its parameter names to the columns.
     */
    public WebBookmarks(int id, @NonNull String webId, @NonNull String webUrl, @NonNull String webTitle, @NonNull String webIcon) {
        this.id = id;
        this.webId = webId;
        this.webUrl = webUrl;
        this.webTitle = webTitle;
        this.webIcon = webIcon;
    }

    // Equal when every column is equal, as the lists compare rows by content.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WebBookmarks)) return false;
        WebBookmarks other = (WebBookmarks) o;
        // id is compared too, so bookmarking the same page twice gives two rows that are not
        // equal.
        return id == other.id
                && Objects.equals(webId, other.webId)
                && Objects.equals(webUrl, other.webUrl)
                && Objects.equals(webTitle, other.webTitle)
                && Objects.equals(webIcon, other.webIcon);
    }

    @Override
    public int hashCode() {
        // This hashes the same fields equals compares, which keeps equal rows in the same hash
        // bucket.
        return Objects.hash(id, webId, webUrl, webTitle, webIcon);
    }
}
