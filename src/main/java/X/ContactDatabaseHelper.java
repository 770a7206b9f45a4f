/*
 * Creates and opens the SQLite contacts database wa.db at schema version 1, creating the tables
 * listed in TABLES on first open, and hands out ContactDbSession wrappers over its writable or
 * readable connection. deleteAll closes the helper and removes the file, so the next
 * getWritableSession or getReadableSession call reopens it and onCreate builds the empty tables
 * again.
 */
package X;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The contacts database wa.db, with a table for each kind of row the contacts provider serves.
 */
public class ContactDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Each entry is a table name followed by its column list, and onCreate prefixes it with CREATE
     * TABLE; the first entry, for example, becomes CREATE TABLE wa_contacts (_id ..., jid TEXT,
     * display_name TEXT). A table added here only reaches databases created afresh, because the
     * version stays 1 and onUpgrade does nothing.
     */
    private static final String[] TABLES = {
            "wa_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, jid TEXT, display_name TEXT)",
            "system_contacts_version_table (_id INTEGER PRIMARY KEY AUTOINCREMENT)",
            "wa_vnames (_id INTEGER PRIMARY KEY AUTOINCREMENT, jid TEXT)",
            "wa_vnames_localized (_id INTEGER PRIMARY KEY AUTOINCREMENT)",
            "wa_contact_storage_usage (_id INTEGER PRIMARY KEY AUTOINCREMENT)",
            "wa_biz_profiles (_id INTEGER PRIMARY KEY AUTOINCREMENT)",
            "wa_biz_profiles_websites (_id INTEGER PRIMARY KEY AUTOINCREMENT, wa_biz_profile_id INTEGER)",
            "wa_biz_profiles_hours (_id INTEGER PRIMARY KEY AUTOINCREMENT, wa_biz_profile_id INTEGER)",
            "wa_biz_profiles_categories (_id INTEGER PRIMARY KEY AUTOINCREMENT, wa_biz_profile_id INTEGER)",
            "wa_group_descriptions (_id INTEGER PRIMARY KEY AUTOINCREMENT, jid TEXT)",
            "wa_group_admin_settings (_id INTEGER PRIMARY KEY AUTOINCREMENT, jid TEXT)",
            "wa_block_list (_id INTEGER PRIMARY KEY AUTOINCREMENT)",
            "wa_group_add_black_list (_id INTEGER PRIMARY KEY AUTOINCREMENT)",
            "wa_props (_id INTEGER PRIMARY KEY AUTOINCREMENT)",
            "wa_last_entry_point (_id INTEGER PRIMARY KEY AUTOINCREMENT)",
    };

    public final Context context;

    public ContactDatabaseHelper(Context context) {
        super(context, "wa.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL("CREATE TABLE " + table);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ContactDbSession getWritableSession() {
        return new ContactDbSession(getWritableDatabase());
    }

    public ContactDbSession getReadableSession() {
        return new ContactDbSession(getReadableDatabase());
    }

    // Empties the database by removing its file; the next session makes it anew.
    public synchronized boolean deleteAll() {
        // Closing first releases the open connection before the file is removed. The result is
        // deleteDatabase's answer, which is false when there was no file to delete.
        close();
        return context.deleteDatabase("wa.db");
    }
}
