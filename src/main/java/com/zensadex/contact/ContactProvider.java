/*
 * Exposes a set of database tables through a ContentProvider. A lazily built UriMatcher turns each
 * request URI into an integer code, and the code picks a table or join. Collection paths act on
 * the whole table, while paths ending in a number add an _id condition ahead of the caller's
 * selection. Inserts, updates and deletes go through the writable session of a helper taken once
 * from ContactDatabaseHolder and then notify observers; queries use the readable session and
 * register the request URI on the cursor. The dbfile path is special: insert copies the database
 * file to a caller-given path and delete asks the helper to clear everything.
 */
package com.zensadex.contact;

import X.ContactDatabaseHelper;
import X.ContactDatabaseHolder;
import X.ContactDbSession;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.lanvedor.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

/**
 * Holds no row data itself; its only instance state is the cached matcher and helper, and each
 * call resolves its URI afresh and works through the shared helper's sessions.
 */
public class ContactProvider extends ContentProvider {
    /**
     * Match codes returned by the UriMatcher. Most collection codes are paired with a single-row
     * code one higher, matching a path with a numeric last segment. CONTACT_DATABASE has no pair,
     * and 32 is written inline for both last_entry_point patterns.
     */
    private static final int CONTACTS = 1;
    private static final int CONTACT = 2;
    private static final int CONTACT_DATABASE = 3;
    /**
     * Public URIs for callers, assigned in the static block. Each one's path is registered in
     * getUriMatcher, so a URI built from one of them resolves to its collection code.
     */
    public static final Uri CONTACT_DATABASE_URI;
    private static final int SYSTEM_CONTACT_VERSION_VALUES = 6;
    public static final Uri SYSTEM_CONTACT_VERSION_VALUES_URI;
    private static final int SYSTEM_CONTACT_VERSION_VALUE = 7;
    private static final int CONTACT_VNAMES = 8;
    public static final Uri CONTACT_VNAMES_URI;
    private static final int CONTACT_VNAME = 9;
    private static final int CONTACT_VNAMES_LOCALIZED = 10;
    public static final Uri CONTACT_VNAMES_LOCALIZED_URI;
    private static final int CONTACT_VNAME_LOCALIZED = 11;
    private static final int CONTACT_STORAGE_USAGES = 12;
    public static final Uri CONTACT_STORAGE_USAGES_URI;
    private static final int CONTACT_STORAGE_USAGE = 13;
    private static final int CONTACT_BIZ_PROFILES = 14;
    public static final Uri CONTACT_BIZ_PROFILES_URI;
    private static final int CONTACT_BIZ_PROFILE = 15;
    private static final int CONTACT_BIZ_PROFILES_WEBSITES = 16;
    public static final Uri CONTACT_BIZ_PROFILES_WEBSITES_URI;
    private static final int CONTACT_BIZ_PROFILES_WEBSITE = 17;
    private static final int CONTACT_GROUP_DESCRIPTIONS = 18;
    public static final Uri CONTACT_GROUP_DESCRIPTIONS_URI;
    private static final int CONTACT_GROUP_DESCRIPTION = 19;
    private static final int CONTACT_BIZ_PROFILES_HOURS = 20;
    public static final Uri CONTACT_BIZ_PROFILES_HOURS_URI;
    private static final int CONTACT_BIZ_PROFILES_HOUR = 21;
    private static final int CONTACT_ADMIN_SETTINGS_GROUPS = 22;
    public static final Uri CONTACT_ADMIN_SETTINGS_GROUPS_URI;
    private static final int CONTACT_ADMIN_SETTINGS_GROUP = 23;
    private static final int CONTACT_BLOCK_LIST = 24;
    public static final Uri CONTACT_BLOCK_LIST_URI;
    private static final int CONTACT_BLOCK_LIST_ITEM = 25;
    private static final int CONTACT_BIZ_PROFILES_CATEGORIES = 26;
    public static final Uri CONTACT_BIZ_PROFILES_CATEGORIES_URI;
    private static final int CONTACT_BIZ_PROFILES_CATEGORY = 27;
    private static final int CONTACT_GROUP_ADD_BLACK_LIST = 28;
    public static final Uri CONTACT_GROUP_ADD_BLACK_LIST_URI;
    private static final int CONTACT_GROUP_ADD_BLACK_LIST_ITEM = 29;
    private static final int PROPS = 30;
    public static final Uri CONTACT_PROPS_URI;
    private static final int PROPS_ITEM = 31;
    public static final Uri CONTACT_ENTRY_POINT_URI;
    public static final Uri CONTENT_URI;
    /**
     * Stays null until getUriMatcher builds it, so read it through that method rather than
     * directly.
     */
    public UriMatcher uriMatcher;
    /**
     * Cached reference to the helper held by ContactDatabaseHolder, filled in by getDatabaseHelper
     * on its first call.
     */
    public ContactDatabaseHelper databaseHelper;

    public ContactProvider() {
        super();
    }

    /**
     * Builds the matcher once under the provider's lock, so concurrent callers all get one fully
     * populated instance. Unmatched URIs give UriMatcher.NO_MATCH (-1), and every dispatcher below
     * throws IllegalArgumentException for it.
     */
    public final synchronized UriMatcher getUriMatcher() {
        if (this.uriMatcher == null) {
            this.uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts", CONTACTS);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/#", CONTACT);
            // The # wildcard matches only a numeric segment, so contacts/dbfile never resolves to
            // CONTACT, while contacts/5 does.
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/dbfile", CONTACT_DATABASE);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/system_version", SYSTEM_CONTACT_VERSION_VALUES);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/system_version/#", SYSTEM_CONTACT_VERSION_VALUE);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/vnames", CONTACT_VNAMES);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/vnames/#", CONTACT_VNAME);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/vnames_localized", CONTACT_VNAMES_LOCALIZED);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/vnames_localized/#", CONTACT_VNAME_LOCALIZED);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/storage_usage", CONTACT_STORAGE_USAGES);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/storage_usage/#", CONTACT_STORAGE_USAGE);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/biz_profiles", CONTACT_BIZ_PROFILES);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/biz_profiles/#", CONTACT_BIZ_PROFILE);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/biz_profiles_websites", CONTACT_BIZ_PROFILES_WEBSITES);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/biz_profiles_websites/#", CONTACT_BIZ_PROFILES_WEBSITE);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/biz_profiles_categories", CONTACT_BIZ_PROFILES_CATEGORIES);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/biz_profiles_categories/#", CONTACT_BIZ_PROFILES_CATEGORY);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/biz_profiles_hours", CONTACT_BIZ_PROFILES_HOURS);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/biz_profiles_hours/#", CONTACT_BIZ_PROFILES_HOUR);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/group_descriptions", CONTACT_GROUP_DESCRIPTIONS);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/group_descriptions/#", CONTACT_GROUP_DESCRIPTION);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/group_admin_settings", CONTACT_ADMIN_SETTINGS_GROUPS);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/group_admin_settings/#", CONTACT_ADMIN_SETTINGS_GROUP);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/block_list", CONTACT_BLOCK_LIST);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/block_list/#", CONTACT_BLOCK_LIST_ITEM);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/group_add_black_list", CONTACT_GROUP_ADD_BLACK_LIST);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/group_add_black_list/#", CONTACT_GROUP_ADD_BLACK_LIST_ITEM);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/props", PROPS);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/props/#", PROPS_ITEM);
            // UriMatcher splits the pattern on slashes and the trailing empty piece is dropped, so
            // this registers the same path as CONTACT_ENTRY_POINT_URI. The next line adds the
            // numeric form under the same code 32, so the two cannot be told apart by code.
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/last_entry_point/", 32);
            this.uriMatcher.addURI("com.zensadex.provider.contact", "contacts/last_entry_point/#", 32);
        }

        return this.uriMatcher;
    }

    public static boolean isOwnContentUri(Uri uri) {
        // A null URI gives false. Otherwise the scheme must be content and the authority must
        // equal this provider's; the path is not checked, so an unregistered path under this
        // authority still gives true.
        if (uri != null) {
            if (!TextUtils.equals(uri.getScheme(), "content")) return false;
            if (!TextUtils.equals(uri.getAuthority(), "com.zensadex.provider.contact")) return false;
            return true;
        }
        return false;
    }

    /**
     * Resolves the helper on first use instead of in onCreate, so the holder is first touched by
     * the first request; later calls return the cached reference.
     */
    public final ContactDatabaseHelper getDatabaseHelper() {
        if (this.databaseHelper == null) {
            this.databaseHelper = ContactDatabaseHolder.getInstance().helper;
        }

        return this.databaseHelper;
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        // Opens the transaction before super.applyBatch hands each operation back to insert,
        // update or delete on this provider. If any operation throws, setTransactionSuccessful is
        // skipped and endTransaction in the finally block ends the transaction without it being
        // marked successful.
        ContactDbSession dbSession = this.getDatabaseHelper().getWritableSession();
        dbSession.database.beginTransaction();
        try {
            // The operations run in list order. An OperationApplicationException from any of them
            // propagates to the caller after the finally block has run.
            ContentProviderResult[] res = super.applyBatch(operations);
            dbSession.database.setTransactionSuccessful();
            return res;
        } finally {
            dbSession.database.endTransaction();
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = this.getUriMatcher().match(uri);
        String tableName;
        // The dbfile code bypasses table lookup: deleteAll clears the database and its boolean
        // becomes a count of 1 or 0. Any selection or arguments are ignored on this path.
        if (match == CONTACT_DATABASE) {
            boolean success = this.getDatabaseHelper().deleteAll();
            // Observers of the dbfile URI are notified whatever deleteAll returned.
            this.getContext().getContentResolver().notifyChange(uri, null);
            return success ? 1 : 0;
        } else {
            // Throws IllegalArgumentException for unmatched URIs before anything is touched.
            tableName = getTableName(uri, match);
            String[] finalSelectionArgs = selectionArgs;
            String finalSelection = selection;
            // Single-row codes take their id from the last path segment. Code 32 is not in this
            // list, so last_entry_point/7 deletes with the caller's selection alone.
            if (match == CONTACT || match == SYSTEM_CONTACT_VERSION_VALUE || match == CONTACT_VNAME || match == CONTACT_VNAME_LOCALIZED || match == CONTACT_STORAGE_USAGE || match == CONTACT_BIZ_PROFILE || match == CONTACT_BIZ_PROFILES_WEBSITE || match == CONTACT_GROUP_DESCRIPTION || match == CONTACT_BIZ_PROFILES_HOUR || match == CONTACT_ADMIN_SETTINGS_GROUP || match == CONTACT_BLOCK_LIST_ITEM || match == CONTACT_BIZ_PROFILES_CATEGORY || match == CONTACT_GROUP_ADD_BLACK_LIST_ITEM || match == PROPS_ITEM) {
                long id = ContentUris.parseId(uri);
                // The id condition comes first and the caller's selection is wrapped in
                // parentheses, so an OR inside it cannot widen the match beyond that row. For
                // contacts/5 and selection "jid = ?" the result is "_id = ? AND (jid = ?)".
                if (TextUtils.isEmpty(selection)) {
                    finalSelection = "_id = ?";
                } else {
                    finalSelection = "_id = ? AND (" + selection + ")";
                }

                // The id must be argument 0 to line up with the leading placeholder. With no
                // arguments it becomes the only one.
                if (selectionArgs == null) {
                    finalSelectionArgs = new String[]{String.valueOf(id)};
                } else {
                    // Copies the caller's arguments one slot to the right so slot 0 is free for
                    // the id: {"x"} becomes {"5", "x"} for contacts/5.
                    String[] newSelectionArgs = new String[selectionArgs.length + 1];
                    System.arraycopy(selectionArgs, 0, newSelectionArgs, 1, selectionArgs.length);
                    newSelectionArgs[0] = String.valueOf(id);
                    finalSelectionArgs = newSelectionArgs;
                }
            }

            ContactDbSession dbSession = this.getDatabaseHelper().getWritableSession();
            // The session's count is returned, and the request URI is notified even when zero rows
            // were deleted.
            int deleteRes = dbSession.delete(tableName, finalSelection, finalSelectionArgs);
            this.getContext().getContentResolver().notifyChange(uri, null);
            return deleteRes;
        }
    }

    @Override
    public String getType(Uri uri) {
        // Collection codes get a dir type and single-row codes an item type. Codes without a case,
        // namely dbfile and all eight biz profile codes, fall to default and throw.
        int match = this.getUriMatcher().match(uri);
        switch(match) {
            case CONTACTS:
                return "vnd.android.cursor.dir/vnd." + "com.zensadex" + ".provider.contact";
            case CONTACT:
                return "vnd.android.cursor.item/vnd." + "com.zensadex" + ".provider.contact";
            case SYSTEM_CONTACT_VERSION_VALUES:
                return "vnd.android.cursor.dir/vnd." + "com.zensadex" + ".provider.contact.system_version";
            case SYSTEM_CONTACT_VERSION_VALUE:
                return "vnd.android.cursor.item/vnd." + "com.zensadex" + ".provider.contact.system_version";
            case CONTACT_VNAMES:
                return "vnd.android.cursor.dir/vnd." + "com.zensadex" + ".provider.contact.vname";
            case CONTACT_VNAME:
                return "vnd.android.cursor.item/vnd." + "com.zensadex" + ".provider.contact.vname";
            case CONTACT_VNAMES_LOCALIZED:
                return "vnd.android.cursor.dir/vnd." + "com.zensadex" + ".provider.contact.vname_localized";
            case CONTACT_VNAME_LOCALIZED:
                return "vnd.android.cursor.item/vnd." + "com.zensadex" + ".provider.contact.vname_localized";
            case CONTACT_STORAGE_USAGES:
                return "vnd.android.cursor.dir/vnd." + "com.zensadex" + ".provider.contact.storage_usage";
            case CONTACT_STORAGE_USAGE:
                return "vnd.android.cursor.item/vnd." + "com.zensadex" + ".provider.contact.storage_usage";
            case CONTACT_GROUP_DESCRIPTIONS:
                return "vnd.android.cursor.dir/vnd." + "com.zensadex" + ".provider.contact.group_descriptions";
            case CONTACT_GROUP_DESCRIPTION:
                return "vnd.android.cursor.item/vnd." + "com.zensadex" + ".provider.contact.group_descriptions";
            case CONTACT_ADMIN_SETTINGS_GROUPS:
                return "vnd.android.cursor.dir/vnd." + "com.zensadex" + ".provider.contact.group_admin_settings";
            case CONTACT_ADMIN_SETTINGS_GROUP:
                return "vnd.android.cursor.item/vnd." + "com.zensadex" + ".provider.contact.group_admin_settings";
            case CONTACT_BLOCK_LIST:
                return "vnd.android.cursor.dir/vnd." + "com.zensadex" + ".provider.contact.block_list";
            case CONTACT_BLOCK_LIST_ITEM:
                return "vnd.android.cursor.item/vnd." + "com.zensadex" + ".provider.contact.block_list";
            case CONTACT_GROUP_ADD_BLACK_LIST:
                return "vnd.android.cursor.dir/vnd." + "com.zensadex" + ".provider.contact.group_add_black_list";
            case CONTACT_GROUP_ADD_BLACK_LIST_ITEM:
                return "vnd.android.cursor.item/vnd." + "com.zensadex" + ".provider.contact.group_add_black_list";
            case PROPS:
                return "vnd.android.cursor.dir/vnd." + "com.zensadex" + ".provider.contact.props";
            case PROPS_ITEM:
                return "vnd.android.cursor.item/vnd." + "com.zensadex" + ".provider.contact.props";
            // Both last_entry_point patterns share code 32, so either form reports the item type.
            case 32:
                return "vnd.android.cursor.item/vnd." + "com.zensadex" + ".provider.contact.last_entry_point";
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = this.getUriMatcher().match(uri);
        Uri result_uri;

        boolean replace = false;
        // The dbfile route copies the database file to the path in values instead of inserting a
        // row. A missing path key throws before the helper is touched.
        if (match == CONTACT_DATABASE) {
            if (!values.containsKey("path")) {
                throw new IllegalArgumentException("path is a required value");
            }

            ContactDatabaseHelper helper = this.getDatabaseHelper();
            File path = new File(values.getAsString("path"));
            // Closes the database and copies its file to the given path; null when the copy fails.
            synchronized (helper) {
                // Closes the helper while holding its lock, so the file is read with no connection
                // from this helper open. The helper is not reopened anywhere in this method.
                helper.close();
                // The source is the path the helper's context gives for wa.db. Try-with-resources
                // closes both channels on every return, including the early null returns.
                try (FileChannel source = new FileInputStream(helper.context.getDatabasePath("wa.db")).getChannel()) {
                    // A missing destination is created first. If createNewFile reports false, null
                    // is returned and nothing is copied.
                    if (!path.exists()) {
                        boolean created = path.createNewFile();
                        Log.check(created);
                        if (!created) {
                            return null;
                        }
                    }
                    // FileOutputStream truncates an existing destination, and transferFrom writes
                    // at position 0 for up to source.size() bytes, so the copy replaces any old
                    // content.
                    try (FileChannel destination = new FileOutputStream(path).getChannel()) {
                        try {
                            destination.transferFrom(source, 0L, source.size());
                        } catch (IOException e) {
                            // Each failure branch logs and returns null, and in every outcome the
                            // helper stays closed.
                            Log.e("contactdatabasehelper/io exception during database copy" + e);
                            return null;
                        }
                    } catch (FileNotFoundException e) {
                        Log.e("contactdatabasehelper/destination error" + e);
                        return null;
                    } catch (IOException e) {
                        Log.e("contactdatabasehelper/file stream close error" + e);
                        return null;
                    }
                } catch (FileNotFoundException e) {
                    Log.e("contactdatabasehelper/file not found for database copy" + e);
                    return null;
                } catch (IOException e) {
                    // Other I/O errors on the source end the copy without logging.
                    return null;
                }
                // On success the request URI itself is returned. Unlike the other write paths, no
                // change notification is sent.
                return uri;
            }
        } else {
            // A true flag value selects replace instead of insert; without the key, a plain insert
            // is used.
            if (values.containsKey("__insert_or_replace__")) {
                replace = values.getAsBoolean("__insert_or_replace__");
            }

            // Removed in every case so the flag never reaches the table as a column value.
            values.remove("__insert_or_replace__");
            // Only collection codes and code 32 are handled. A single-row URI such as contacts/5
            // reaches default and throws.
            switch(match) {
                case CONTACTS:
                    result_uri = this.insertOrReplace(replace, uri, "wa_contacts", values);
                    break;
                case CONTACT_VNAMES:
                    result_uri = this.insertOrReplace(replace, uri, "wa_vnames", values);
                    break;
                case CONTACT_VNAMES_LOCALIZED:
                    result_uri = this.insertOrReplace(replace, uri, "wa_vnames_localized", values);
                    break;
                case SYSTEM_CONTACT_VERSION_VALUES:
                    result_uri = this.insertOrReplace(replace, uri, "system_contacts_version_table", values);
                    break;
                case CONTACT_STORAGE_USAGES:
                    result_uri = this.insertOrReplace(replace, uri, "wa_contact_storage_usage", values);
                    break;
                case CONTACT_BIZ_PROFILES:
                    result_uri = this.insertOrReplace(replace, uri, "wa_biz_profiles", values);
                    break;
                case CONTACT_BIZ_PROFILES_HOURS:
                    result_uri = this.insertOrReplace(replace, uri, "wa_biz_profiles_hours", values);
                    break;
                case CONTACT_BIZ_PROFILES_CATEGORIES:
                    result_uri = this.insertOrReplace(replace, uri, "wa_biz_profiles_categories", values);
                    break;
                case CONTACT_BIZ_PROFILES_WEBSITES:
                    result_uri = this.insertOrReplace(replace, uri, "wa_biz_profiles_websites", values);
                    break;
                case CONTACT_GROUP_DESCRIPTIONS:
                    result_uri = this.insertOrReplace(replace, uri, "wa_group_descriptions", values);
                    break;
                case CONTACT_ADMIN_SETTINGS_GROUPS:
                    result_uri = this.insertOrReplace(replace, uri, "wa_group_admin_settings", values);
                    break;
                case CONTACT_BLOCK_LIST:
                    result_uri = this.insertOrReplace(replace, uri, "wa_block_list", values);
                    break;
                case CONTACT_GROUP_ADD_BLACK_LIST:
                    result_uri = this.insertOrReplace(replace, uri, "wa_group_add_black_list", values);
                    break;
                case PROPS:
                    result_uri = this.insertOrReplace(replace, uri, "wa_props", values);
                    break;
                case 32:
                    result_uri = this.insertOrReplace(replace, uri, "wa_last_entry_point", values);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown URI " + uri);
            }

        }

        return result_uri;
    }

    @Override
    public boolean onCreate() {
       // Reports success without opening anything. The database is first reached through
       // getDatabaseHelper when a request arrives.
       return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        ContactDbSession readDbSession = this.getDatabaseHelper().getReadableSession();
        int match = this.getUriMatcher().match(uri);

        // The defaults are no id condition and the props table. The PROPS and PROPS_ITEM branches
        // rely on that table default because they set no table.
        String selectionStatement = "";
        String tableName = "wa_props";
        String queryTag = "";

        // Every collection code here except CONTACTS reads its bare table, and each single-row
        // code adds an _id condition. The special cases are the joins, the props defaults, and the
        // unknown codes that throw.
        if (match != CONTACTS) {
            if (match == CONTACT) {
                // The id is qualified with wa_contacts because the FROM clause is a join. It is
                // inlined from parseId as a number, not bound, so the caller's selectionArgs keep
                // their positions.
                selectionStatement = "wa_contacts._id = " + ContentUris.parseId(uri);
                // Left joins on jid keep contacts that have no vname, group description or admin
                // settings row, with nulls in those columns. A jid with two rows in one joined
                // table yields two result rows.
                tableName = "wa_contacts LEFT JOIN wa_vnames ON (wa_contacts.jid = wa_vnames.jid) LEFT JOIN wa_group_descriptions ON (wa_contacts.jid = wa_group_descriptions.jid) LEFT JOIN wa_group_admin_settings ON (wa_contacts.jid = wa_group_admin_settings.jid)";
                queryTag = "CONTACT";
            } else if (match == SYSTEM_CONTACT_VERSION_VALUES) {
                tableName = "system_contacts_version_table";
                queryTag = "CONTACT_SYSTEM_VERSIONS";
            } else if (match == SYSTEM_CONTACT_VERSION_VALUE) {
                tableName = "system_contacts_version_table";
                selectionStatement = "_id = " + ContentUris.parseId(uri);
                queryTag = "CONTACT_SYSTEM_VERSION";
            } else if (match == CONTACT_VNAMES) {
                tableName = "wa_vnames";
                queryTag = "CONTACT_VNAMES";
            } else if (match == CONTACT_VNAME) {
                tableName = "wa_vnames";
                selectionStatement = "_id = " + ContentUris.parseId(uri);
                queryTag = "CONTACT_VNAME";
            } else if (match == CONTACT_VNAMES_LOCALIZED) {
                tableName = "wa_vnames_localized";
                queryTag = "CONTACT_VNAMES_LOCALIZED";
            } else if (match == CONTACT_VNAME_LOCALIZED) {
                tableName = "wa_vnames_localized";
                selectionStatement = "_id = " + ContentUris.parseId(uri);
                queryTag = "CONTACT_VNAME_LOCALIZED";
            } else if (match == CONTACT_STORAGE_USAGES) {
                tableName = "wa_contact_storage_usage";
                queryTag = "CONTACT_STORAGE_USAGES";
            } else if (match == CONTACT_STORAGE_USAGE) {
                tableName = "wa_contact_storage_usage";
                selectionStatement = "_id = " + ContentUris.parseId(uri);
                queryTag = "CONTACT_STORAGE_USAGE";
            } else if (match == CONTACT_BIZ_PROFILES) {
                // Each website adds a row: a profile with three websites returns three rows, and
                // one with none returns one row with null website columns.
                tableName = "wa_biz_profiles LEFT JOIN wa_biz_profiles_websites ON (wa_biz_profiles._id = wa_biz_profiles_websites.wa_biz_profile_id)";
                queryTag = "CONTACT_BIZ_PROFILES";
            } else if (match == CONTACT_BIZ_PROFILE) {
                tableName = "wa_biz_profiles LEFT JOIN wa_biz_profiles_websites ON (wa_biz_profiles._id = wa_biz_profiles_websites.wa_biz_profile_id)";
                // Qualified with wa_biz_profiles because the joined websites table is also in the
                // FROM clause.
                selectionStatement = "wa_biz_profiles._id = " + ContentUris.parseId(uri);
                queryTag = "CONTACT_BIZ_PROFILE";
            } else if (match == CONTACT_BIZ_PROFILES_HOURS) {
                // The inner join drops profiles that have no hours rows, unlike the left joins
                // used for websites and categories.
                tableName = "wa_biz_profiles INNER JOIN wa_biz_profiles_hours ON (wa_biz_profiles._id = wa_biz_profiles_hours.wa_biz_profile_id)";
                queryTag = "CONTACT_BIZ_PROFILES_HOURS";
            } else if (match == CONTACT_BIZ_PROFILES_HOUR) {
                // The single-hour route reads the hours table alone, without the join used by the
                // collection route; the single-category route below does the same.
                tableName = "wa_biz_profiles_hours";
                selectionStatement = "_id = " + ContentUris.parseId(uri);
                queryTag = "CONTACT_BIZ_PROFILES_HOUR";
            } else if (match == CONTACT_BIZ_PROFILES_CATEGORIES) {
                tableName = "wa_biz_profiles LEFT JOIN wa_biz_profiles_categories ON (wa_biz_profiles._id = wa_biz_profiles_categories.wa_biz_profile_id)";
                queryTag = "CONTACT_BIZ_PROFILES_CATEGORIES";
            } else if (match == CONTACT_BIZ_PROFILES_CATEGORY) {
                tableName = "wa_biz_profiles_categories";
                selectionStatement = "_id = " + ContentUris.parseId(uri);
                queryTag = "CONTACT_BIZ_PROFILES_CATEGORY";
            } else if (match == CONTACT_BIZ_PROFILES_WEBSITES) {
                tableName = "wa_biz_profiles_websites";
                queryTag = "CONTACT_BIZ_PROFILES_WEBSITES";
            } else if (match == CONTACT_BIZ_PROFILES_WEBSITE) {
                tableName = "wa_biz_profiles_websites";
                selectionStatement = "_id = " + ContentUris.parseId(uri);
                queryTag = "CONTACT_BIZ_PROFILES_WEBSITE";
            } else if (match == CONTACT_GROUP_DESCRIPTIONS) {
                tableName = "wa_group_descriptions";
                queryTag = "CONTACT_GROUP_DESCRIPTIONS";
            } else if (match == CONTACT_GROUP_DESCRIPTION) {
                tableName = "wa_group_descriptions";
                selectionStatement = "_id = " + ContentUris.parseId(uri);
                queryTag = "CONTACT_GROUP_DESCRIPTION";
            } else if (match == CONTACT_ADMIN_SETTINGS_GROUPS) {
                tableName = "wa_group_admin_settings";
                queryTag = "CONTACT_ADMIN_SETTINGS_GROUPS";
            } else if (match == CONTACT_ADMIN_SETTINGS_GROUP) {
                tableName = "wa_group_admin_settings";
                selectionStatement = "_id = " + ContentUris.parseId(uri);
                queryTag = "CONTACT_ADMIN_SETTINGS_GROUP";
            } else if (match == CONTACT_BLOCK_LIST) {
                tableName = "wa_block_list";
                queryTag = "CONTACT_BLOCK_LIST";
            } else if (match == CONTACT_BLOCK_LIST_ITEM) {
                tableName = "wa_block_list";
                selectionStatement = "_id = " + ContentUris.parseId(uri);
                queryTag = "CONTACT_BLOCK_LIST_ITEM";
            } else if (match == CONTACT_GROUP_ADD_BLACK_LIST) {
                tableName = "wa_group_add_black_list";
                queryTag = "CONTACT_GROUP_ADD_BLACK_LIST";
            } else if (match == CONTACT_GROUP_ADD_BLACK_LIST_ITEM) {
                tableName = "wa_group_add_black_list";
                selectionStatement = "_id = " + ContentUris.parseId(uri);
                queryTag = "CONTACT_GROUP_ADD_BLACK_LIST_ITEM";
            } else if (match == PROPS) {
                queryTag = "CONTACT_PROPS";
            } else if (match == PROPS_ITEM) {
                selectionStatement = "_id = " + ContentUris.parseId(uri);
                queryTag = "CONTACT_PROPS_ITEM";
            } else if (match == 32) {
                queryTag = "CONTACT_ENTRY_POINT";
                tableName = "wa_last_entry_point";
            } else {
                // CONTACT_DATABASE and unmatched URIs end here, after the readable session has
                // already been obtained.
                throw new IllegalArgumentException("Unknown URI " + uri);
            }
        } else {
            // The same left join as the single-contact route, with no id condition.
            tableName = "wa_contacts LEFT JOIN wa_vnames ON (wa_contacts.jid = wa_vnames.jid) LEFT JOIN wa_group_descriptions ON (wa_contacts.jid = wa_group_descriptions.jid) LEFT JOIN wa_group_admin_settings ON (wa_contacts.jid = wa_group_admin_settings.jid)";
            queryTag = "CONTACTS";
        }

        // Joins the route's id condition and the caller's selection, each in parentheses.
        // contacts/5 plus "jid = ?" gives "(wa_contacts._id = 5) AND (jid = ?)"; with neither, an
        // empty string is passed as the selection.
        StringBuilder builder = new StringBuilder();
        boolean hasSelectionStatement = !TextUtils.isEmpty(selectionStatement);
        if (hasSelectionStatement) {
            builder.append('(').append(selectionStatement).append(')');
        }

        if (!TextUtils.isEmpty(selection)) {
            if (hasSelectionStatement) {
                builder.append(" AND ");
            }

            builder.append('(').append(selection).append(')');
        }

        // The tag becomes part of the label string passed to the session, for example
        // ContactProvider/query/QUERY_CONTACTS.
        Cursor cursor = readDbSession.query(tableName, projection, builder.toString(), selectionArgs, sortOrder, "ContactProvider/query/QUERY_" + queryTag);
        // Lets notifyChange calls from the write methods reach this cursor. A cursor on a
        // collection URI also receives notifications for URIs beneath it, such as the contacts/42
        // that insert notifies.
        cursor.setNotificationUri(this.getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = this.getUriMatcher().match(uri);
        // Maps the code to a bare table, so updates never go through the joins used by query. The
        // dbfile code and unmatched URIs throw here.
        String tableName = getTableName(uri, match);
        String[] finalSelectionArgs = selectionArgs;
        String finalSelection = selection;
        // Same id merging as delete: the id becomes argument 0 and the caller's selection is
        // bracketed after "_id = ?". Code 32 is again left out, so its numeric form adds no id
        // condition.
        if (match == CONTACT || match == SYSTEM_CONTACT_VERSION_VALUE || match == CONTACT_VNAME || match == CONTACT_VNAME_LOCALIZED || match == CONTACT_STORAGE_USAGE || match == CONTACT_BIZ_PROFILE || match == CONTACT_BIZ_PROFILES_WEBSITE || match == CONTACT_GROUP_DESCRIPTION || match == CONTACT_BIZ_PROFILES_HOUR || match == CONTACT_ADMIN_SETTINGS_GROUP || match == CONTACT_BLOCK_LIST_ITEM || match == CONTACT_BIZ_PROFILES_CATEGORY || match == CONTACT_GROUP_ADD_BLACK_LIST_ITEM || match == PROPS_ITEM) {
            long id = ContentUris.parseId(uri);
            if (TextUtils.isEmpty(selection)) {
                finalSelection = "_id = ?";
            } else {
                finalSelection = "_id = ? AND (" + selection + ")";
            }

            if (selectionArgs == null) {
                finalSelectionArgs = new String[]{String.valueOf(id)};
            } else {
                String[] newSelectionArgs = new String[selectionArgs.length + 1];
                System.arraycopy(selectionArgs, 0, newSelectionArgs, 1, selectionArgs.length);
                newSelectionArgs[0] = String.valueOf(id);
                finalSelectionArgs = newSelectionArgs;
            }
        }

        ContactDbSession dbSession = this.getDatabaseHelper().getWritableSession();
        // The session's count is returned after notifying the request URI, even when zero rows
        // changed.
        int updateRes = dbSession.update(tableName, values, finalSelection, finalSelectionArgs);
        this.getContext().getContentResolver().notifyChange(uri, null);
        return updateRes;
    }

    /**
     * Writes with replace or plain insert on the writable session, then appends the returned id to
     * the collection URI and notifies that row URI. For example, an id of 42 on contacts gives
     * contacts/42, which is also the return value.
     */
    public final Uri insertOrReplace(boolean replace, Uri tableUri, String table, ContentValues values) {
        long id;
        if (replace) {
            ContactDbSession dbSession = this.getDatabaseHelper().getWritableSession();
            id = dbSession.replace(table, values);
        } else {
            ContactDbSession dbSession = this.getDatabaseHelper().getWritableSession();
            id = dbSession.insert(table, values);
        }

        Uri uri = ContentUris.withAppendedId(tableUri, id);
        this.getContext().getContentResolver().notifyChange(uri, null);

        return uri;
    }

    /**
     * Maps both codes of a route to the same bare table, with no joins. CONTACT_DATABASE shares
     * the default branch, so it and NO_MATCH both throw; default's position mid-switch does not
     * matter, since only codes without a case reach it.
     */
    public static final String getTableName(Uri uri, int uriMatch) {
        switch(uriMatch) {
            case CONTACTS:
            case CONTACT:
                return "wa_contacts";
            case CONTACT_DATABASE:
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
            case SYSTEM_CONTACT_VERSION_VALUES:
            case SYSTEM_CONTACT_VERSION_VALUE:
                return "system_contacts_version_table";
            case CONTACT_VNAMES:
            case CONTACT_VNAME:
                return "wa_vnames";
            case CONTACT_VNAMES_LOCALIZED:
            case CONTACT_VNAME_LOCALIZED:
                return "wa_vnames_localized";
            case CONTACT_STORAGE_USAGES:
            case CONTACT_STORAGE_USAGE:
                return "wa_contact_storage_usage";
            case CONTACT_BIZ_PROFILES:
            case CONTACT_BIZ_PROFILE:
                return "wa_biz_profiles";
            case CONTACT_BIZ_PROFILES_WEBSITES:
            case CONTACT_BIZ_PROFILES_WEBSITE:
                return "wa_biz_profiles_websites";
            case CONTACT_GROUP_DESCRIPTIONS:
            case CONTACT_GROUP_DESCRIPTION:
                return "wa_group_descriptions";
            case CONTACT_BIZ_PROFILES_HOURS:
            case CONTACT_BIZ_PROFILES_HOUR:
                return "wa_biz_profiles_hours";
            case CONTACT_ADMIN_SETTINGS_GROUPS:
            case CONTACT_ADMIN_SETTINGS_GROUP:
                return "wa_group_admin_settings";
            case CONTACT_BLOCK_LIST:
            case CONTACT_BLOCK_LIST_ITEM:
                return "wa_block_list";
            case CONTACT_BIZ_PROFILES_CATEGORIES:
            case CONTACT_BIZ_PROFILES_CATEGORY:
                return "wa_biz_profiles_categories";
            case CONTACT_GROUP_ADD_BLACK_LIST:
            case CONTACT_GROUP_ADD_BLACK_LIST_ITEM:
                return "wa_group_add_black_list";
            case PROPS:
            case PROPS_ITEM:
                return "wa_props";
            case 32:
                return "wa_last_entry_point";
        }
    }

    static {
        // Runs when the class loads, so the public URIs are set before any instance or matcher
        // exists.
        CONTENT_URI = Uri.parse("content://com.zensadex.provider.contact" + "/contacts");
        CONTACT_DATABASE_URI = Uri.parse("content://com.zensadex.provider.contact" + "/contacts/dbfile");
        SYSTEM_CONTACT_VERSION_VALUES_URI = Uri.parse("content://com.zensadex.provider.contact" + "/contacts/system_version");
        CONTACT_STORAGE_USAGES_URI = Uri.parse("content://com.zensadex.provider.contact" + "/contacts/storage_usage");
        CONTACT_VNAMES_URI = Uri.parse("content://com.zensadex.provider.contact" + "/contacts/vnames");
        CONTACT_VNAMES_LOCALIZED_URI = Uri.parse("content://com.zensadex.provider.contact" + "/contacts/vnames_localized");
        CONTACT_BIZ_PROFILES_URI = Uri.parse("content://com.zensadex.provider.contact" + "/contacts/biz_profiles");
        CONTACT_BIZ_PROFILES_WEBSITES_URI = Uri.parse("content://com.zensadex.provider.contact" + "/contacts/biz_profiles_websites");
        CONTACT_BIZ_PROFILES_CATEGORIES_URI = Uri.parse("content://com.zensadex.provider.contact" + "/contacts/biz_profiles_categories");
        CONTACT_BIZ_PROFILES_HOURS_URI = Uri.parse("content://com.zensadex.provider.contact" + "/contacts/biz_profiles_hours");
        CONTACT_GROUP_DESCRIPTIONS_URI = Uri.parse("content://com.zensadex.provider.contact" + "/contacts/group_descriptions");
        CONTACT_ADMIN_SETTINGS_GROUPS_URI = Uri.parse("content://com.zensadex.provider.contact" + "/contacts/group_admin_settings");
        CONTACT_GROUP_ADD_BLACK_LIST_URI = Uri.parse("content://com.zensadex.provider.contact" + "/contacts/group_add_black_list");
        CONTACT_BLOCK_LIST_URI = Uri.parse("content://com.zensadex.provider.contact" + "/contacts/block_list");
        CONTACT_PROPS_URI = Uri.parse("content://com.zensadex.provider.contact" + "/contacts/props");
        CONTACT_ENTRY_POINT_URI = Uri.parse("content://com.zensadex.provider.contact" + "/contacts/last_entry_point");
    }
}
