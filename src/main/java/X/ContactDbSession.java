/*
 * Wraps one SQLiteDatabase connection for the contacts provider's reads and writes. insert and
 * replace use the throwing variants, so a constraint or schema error surfaces as an
 * SQLiteException rather than a row id of -1, while update and delete return the number of rows
 * they affected.
 */
package X;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * One use of the contacts database; a failed write throws, so a batch around it rolls back.
 */
public class ContactDbSession {
    public final SQLiteDatabase database;

    public ContactDbSession(SQLiteDatabase database) {
        this.database = database;
    }

    public long insert(String table, ContentValues values) {
        return database.insertOrThrow(table, null, values);
    }

    /**
     * SQLite's REPLACE first deletes any row that conflicts on a unique key such as _id and then
     * inserts. This is why a replace succeeds where insert throws.
     */
    public long replace(String table, ContentValues values) {
        return database.replaceOrThrow(table, null, values);
    }

    public int update(String table, ContentValues values, String selection, String[] selectionArgs) {
        return database.update(table, values, selection, selectionArgs);
    }

    public int delete(String table, String selection, String[] selectionArgs) {
        return database.delete(table, selection, selectionArgs);
    }

    public Cursor query(String table, String[] projection, String selection, String[] selectionArgs, String sortOrder, String tag) {
        return database.query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }
}
