/*
 * One row of the DownloadFile table, with every column a public field. Equality covers every
 * column, so two rows count as equal only when the id and all data fields match. A list that
 * compares rows this way sees any column change as a new item.
 */
package com.cytadex.videodownloader.database.downloadFile;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * One downloaded (or downloading) file. downloadId is the download engine's id as text; path is
 * the file on disk; isDownloaded turns true when the engine reports completion.
 */
@Entity(tableName = "DownloadFile")
public class DownloadFile {
    /**
     * With autoGenerate, inserting with id 0 lets Room assign the next id. Any other value is
     * written as given, and a clash with an existing id conflicts on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * downloadId is kept as text, so anything that looks a row up by engine id must convert that
     * id to the same string form.
     */
    @NonNull
    public String downloadId;
    @NonNull
    public String siteName;
    @NonNull
    public String title;
    @NonNull
    public String description;
    @NonNull
    public String thumbnail;
    /**
     * duration is a plain long and has no null state.
     */
    public long duration;
    @NonNull
    public String cookies;
    @NonNull
    public String url;
    @NonNull
    public String quality;
    @NonNull
    public String resolution;
    @NonNull
    public String extension;
    @NonNull
    public String size;
    @NonNull
    public String path;
    /**
     * The row starts false while downloading and is set true once the download completes. Lists
     * can split on it into finished and in-progress rows.
     */
    public boolean isDownloaded;
    @NonNull
    public String postUrl;

    /**
     * Room fills rows through this constructor. The parameter names must match the column names,
     * which here are the field names.
     */
    public DownloadFile(int id, @NonNull String downloadId, @NonNull String siteName, @NonNull String title, @NonNull String description, @NonNull String thumbnail, long duration, @NonNull String cookies, @NonNull String url, @NonNull String quality, @NonNull String resolution, @NonNull String extension, @NonNull String size, @NonNull String path, boolean isDownloaded, @NonNull String postUrl) {
        this.id = id;
        this.downloadId = downloadId;
        this.siteName = siteName;
        this.title = title;
        this.description = description;
        this.thumbnail = thumbnail;
        this.duration = duration;
        this.cookies = cookies;
        this.url = url;
        this.quality = quality;
        this.resolution = resolution;
        this.extension = extension;
        this.size = size;
        this.path = path;
        this.isDownloaded = isDownloaded;
        this.postUrl = postUrl;
    }

    // Equal when every column is equal, as the lists compare rows by content.
    @Override
    public boolean equals(Object o) {
        // Identity is checked first; the rest compares fields in declaration order and stops at
        // the first difference.
        if (this == o) return true;
        if (!(o instanceof DownloadFile)) return false;
        DownloadFile other = (DownloadFile) o;
        // Including id means two downloads with the same content but different ids are not equal.
        // A freshly built row with id 0 differs from its stored copy.
        return id == other.id
                && Objects.equals(downloadId, other.downloadId)
                && Objects.equals(siteName, other.siteName)
                && Objects.equals(title, other.title)
                && Objects.equals(description, other.description)
                && Objects.equals(thumbnail, other.thumbnail)
                && duration == other.duration
                && Objects.equals(cookies, other.cookies)
                && Objects.equals(url, other.url)
                && Objects.equals(quality, other.quality)
                && Objects.equals(resolution, other.resolution)
                && Objects.equals(extension, other.extension)
                && Objects.equals(size, other.size)
                && Objects.equals(path, other.path)
                && isDownloaded == other.isDownloaded
                && Objects.equals(postUrl, other.postUrl);
    }

    @Override
    public int hashCode() {
        // Every column that equals compares is hashed, so equal rows always share a hash code.
        return Objects.hash(id, downloadId, siteName, title, description, thumbnail, duration, cookies, url, quality, resolution, extension, size, path, isDownloaded, postUrl);
    }
}
