/*
 * Bundles the database with four insert adapters, one per table, each fixed by the kind it is
 * built with: 0 for WebHistory, 1 for WebBookmarks, 2 for DownloadFile, and 3, which falls to the
 * default case, for WatchLater.
 */
package database;

import com.cytadex.videodownloader.database.MyDataBase_Impl;

public final class AdapterHolder {
    public final EntityInsertAdapter downloadFileInsert;
    public final MyDataBase_Impl database;
    public final EntityInsertAdapter webBookmarksInsert;
    public final EntityInsertAdapter webHistoryInsert;
    public final EntityInsertAdapter watchLaterInsert;

    public AdapterHolder(MyDataBase_Impl database) {

        this.database = database;
        this.webHistoryInsert = new EntityInsertAdapter(0);
        this.webBookmarksInsert = new EntityInsertAdapter(1);
        this.downloadFileInsert = new EntityInsertAdapter(2);
        this.watchLaterInsert = new EntityInsertAdapter(3);
    }

}
