/*
 * A Function1 that a caller runs against a database connection to remove rows by url. invoke picks
 * the statement from kind and binds link to its single placeholder. It executes the statement
 * once, closes it, and returns Unit because nothing is read back.
 */
package database;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Deletes the rows with one url from a list table, on the connection it is given: kind 1
 * WebBookmarks, 2 WatchLater, 3 WebHistory.
 */
public final class DeleteByUrl implements Function1<SQLiteConnection, Unit> {
    public final String link;
    public final int kind;

    public DeleteByUrl(String link, int kind) {
        this.link = link;
        this.kind = kind;
    }

    @Override
    public Unit invoke(SQLiteConnection connection) {
        String sql;
        switch (kind) {
            case 1:
                sql = "DELETE FROM WebBookmarks WHERE webUrl = ?";
                break;
            case 2:
                sql = "DELETE FROM WatchLater WHERE watchUrl = ?";
                break;
            // Any kind other than 1 or 2 lands here, so for example 0 or 7 deletes from
            // WebHistory.
            default:
                sql = "DELETE FROM WebHistory WHERE webUrl = ?";
                break;
        }
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // link is bound as a parameter, not spliced into the SQL, so a url containing quotes
            // is still matched literally.
            statement.bindText(1, link);
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
