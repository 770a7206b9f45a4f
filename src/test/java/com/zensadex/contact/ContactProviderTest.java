/*
 * Robolectric tests of ContactProvider through the application's ContentResolver. They cover list
 * and single-row URIs across several tables, the contacts join, insert-or-replace, all-or-nothing
 * batches, copying and emptying the database file, and the refusal of unknown URIs. Each test
 * starts from an empty wa.db.
 */
package com.zensadex.contact;

import static com.zensadex.contact.ContactProvider.CONTACT_DATABASE_URI;
import static com.zensadex.contact.ContactProvider.CONTENT_URI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import X.ContactDatabaseHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ContactProviderTest {
    private ContentResolver resolver;

    // Each test has a new application and data folder: the app-wide database helper is made anew.
    @Before
    public void newDatabase() throws ReflectiveOperationException {
        Field instance = ContactDatabaseHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Setting the static field to null makes the next getInstance build a helper on the new
        // test application's context.
        instance.set(null, null);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    private static ContentValues values(Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            // Every value is stored in its String form. INTEGER column affinity turns numeric text
            // such as 1 back into an integer for columns like _id.
            values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        return values;
    }

    private String names(Uri uri) {
        // Sorting by wa_contacts._id returns the names in insertion order. The qualified name is
        // needed because the contacts query joins tables that have their own _id.
        try (Cursor cursor = resolver.query(uri, new String[]{"display_name"}, null, null, "wa_contacts._id")) {
            StringBuilder names = new StringBuilder();
            while (cursor.moveToNext()) {
                names.append(cursor.getString(0)).append(' ');
            }
            // Names are joined by single spaces, so Ann then Bob gives Ann Bob, and no rows give
            // an empty string.
            return names.toString().trim();
        }
    }

    private int count(Uri uri) {
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void rowsInsertedComeBackChangeAndGo() {
        Uri ann = resolver.insert(CONTENT_URI, values("jid", "1@s", "display_name", "Ann"));
        // The first row of a fresh database gets _id 1, and insert returns the list URI with that
        // id appended.
        assertEquals(ContentUris.withAppendedId(CONTENT_URI, 1), ann);
        resolver.insert(CONTENT_URI, values("jid", "2@s", "display_name", "Bob"));
        assertEquals("Ann Bob", names(CONTENT_URI));
        assertEquals("Ann", names(ann));
        // An update on the list URI follows the selection, so only the row with jid 2@s is
        // renamed. A delete on ann's id URI removes only Ann.
        assertEquals(1, resolver.update(CONTENT_URI, values("display_name", "Rob"), "jid = ?", new String[]{"2@s"}));
        assertEquals(1, resolver.delete(ann, null, null));
        assertEquals("Rob", names(CONTENT_URI));
    }

    @Test
    public void byIdUriTouchesOnlyThatRowAndHonoursSelection() {
        for (String table : new String[]{"contacts", "vnames", "biz_profiles", "biz_profiles_hours", "group_descriptions", "props"}) {
            // The contacts table is served at the bare content URI, and each other table at a path
            // segment under it.
            Uri list = Uri.withAppendedPath(CONTENT_URI, table.equals("contacts") ? "" : table);
            Uri first = ContentUris.withAppendedId(list, 1);
            assertEquals(table, first, resolver.insert(list, values("_id", 1)));
            resolver.insert(list, values("_id", 2));
            // On a single-row URI, both the id and the caller's selection must match. Row 1 with
            // _id = 2 matches nothing, while row 1 with no selection matches.
            assertEquals(table, 0, resolver.update(first, values("_id", 5), "_id = ?", new String[]{"2"}));
            assertEquals(table, 1, resolver.update(first, values("_id", 5), null, null));
            Uri moved = ContentUris.withAppendedId(list, 5);
            // After the update, row 1 has _id 5, so only the URI ending in 5 reaches it. A
            // contradicting selection still removes nothing.
            assertEquals(table, 0, resolver.delete(moved, "_id = ?", new String[]{"2"}));
            assertEquals(table, 1, resolver.delete(moved, "_id = ?", new String[]{"5"}));
            assertEquals(table, 1, resolver.delete(ContentUris.withAppendedId(list, 2), null, null));
        }
    }

    @Test
    public void contactsQueryJoinsNamesDescriptionsAndAdminSettings() {
        resolver.insert(CONTENT_URI, values("jid", "g@g", "display_name", "Group"));
        resolver.insert(CONTENT_URI, values("jid", "1@s", "display_name", "Ann"));
        resolver.insert(ContactProvider.CONTACT_GROUP_DESCRIPTIONS_URI, values("_id", 7, "jid", "g@g"));
        resolver.insert(ContactProvider.CONTACT_VNAMES_URI, values("_id", 8, "jid", "1@s"));
        // The contacts query can select on a wa_group_descriptions column, and only the Group
        // contact, whose jid the description row 7 carries, is returned.
        try (Cursor cursor = resolver.query(CONTENT_URI, null, "wa_group_descriptions._id = ?", new String[]{"7"}, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("Group", cursor.getString(cursor.getColumnIndexOrThrow("display_name")));
        }
        // The joins add no rows: each contact appears once, whether or not it has a name row or a
        // description row.
        assertEquals(2, count(CONTENT_URI));
    }

    @Test
    public void insertOrReplaceReplacesWhatPlainInsertRefuses() {
        resolver.insert(CONTENT_URI, values("_id", 1, "display_name", "Ann"));
        assertThrows(SQLiteConstraintException.class,
                () -> resolver.insert(CONTENT_URI, values("_id", 1, "display_name", "Bob")));
        ContentValues replace = values("_id", 1, "display_name", "Bob");
        // The __insert_or_replace__ flag turns the insert into a replace, which removes the
        // conflicting _id 1 row. wa_contacts has no column of that name, so the flag cannot be
        // written as data.
        replace.put("__insert_or_replace__", true);
        resolver.insert(CONTENT_URI, replace);
        assertEquals("Bob", names(CONTENT_URI));
    }

    @Test
    public void batchAppliesWhollyOrNotAtAll() throws Exception {
        ContentProviderOperation ann = ContentProviderOperation.newInsert(CONTENT_URI).withValue("display_name", "Ann").build();
        // The second insert fails on an unknown column, and the count afterwards shows that the
        // first insert was rolled back with it.
        ContentProviderOperation broken = ContentProviderOperation.newInsert(CONTENT_URI).withValue("no_such_column", 1).build();
        assertThrows(SQLiteException.class,
                () -> resolver.applyBatch("com.zensadex.provider.contact", new ArrayList<>(Arrays.asList(ann, broken))));
        assertEquals(0, count(CONTENT_URI));
        // The same operation applied twice gives two rows, each with its own autoincremented _id.
        resolver.applyBatch("com.zensadex.provider.contact", new ArrayList<>(Arrays.asList(ann, ann)));
        assertEquals("Ann Ann", names(CONTENT_URI));
    }

    @Test
    public void databaseFileCopiesAndEmpties() {
        resolver.insert(CONTENT_URI, values("display_name", "Ann"));
        File copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "copy.db");
        // An insert on the database URI copies wa.db to the file named by the path value and
        // returns the database URI itself. Values without path are refused.
        assertEquals(CONTACT_DATABASE_URI, resolver.insert(CONTACT_DATABASE_URI, values("path", copy.getPath())));
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            assertEquals(1, DatabaseUtils.queryNumEntries(db, "wa_contacts"));
        }
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(CONTACT_DATABASE_URI, new ContentValues()));
        // A delete on the database URI empties the database and reports 1, and later queries see
        // newly created, empty tables.
        assertEquals(1, resolver.delete(CONTACT_DATABASE_URI, null, null));
        assertEquals(0, count(CONTENT_URI));
    }

    @Test
    public void unknownUrisAreRefusedAndTypesNamed() {
        Uri unknown = Uri.withAppendedPath(CONTENT_URI, "nothing");
        assertThrows(IllegalArgumentException.class, () -> resolver.query(unknown, null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(unknown, values("_id", 1)));
        assertThrows(IllegalArgumentException.class, () -> resolver.update(unknown, values("_id", 1), null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.delete(unknown, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.getType(unknown));
        // A MIME type is the list or item type followed by vnd. and the authority, and a table
        // other than contacts adds its name after a dot.
        assertEquals("vnd.android.cursor.dir/vnd.com.zensadex.provider.contact", resolver.getType(CONTENT_URI));
        assertEquals("vnd.android.cursor.item/vnd.com.zensadex.provider.contact.props",
                resolver.getType(ContentUris.withAppendedId(ContactProvider.CONTACT_PROPS_URI, 3)));
        assertTrue(ContactProvider.isOwnContentUri(CONTENT_URI));
        // isOwnContentUri requires both the content scheme and this provider's authority.
        assertFalse(ContactProvider.isOwnContentUri(Uri.parse("content://other.provider/contacts")));
        assertFalse(ContactProvider.isOwnContentUri(Uri.parse("file://com.zensadex.provider.contact/contacts")));
    }
}
