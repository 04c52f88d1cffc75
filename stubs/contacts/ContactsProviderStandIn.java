package contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;
import android.provider.ContactsContract;

/**
 * Stand-in for the phone's contacts provider (com.android.contacts), which a device has and
 * Robolectric has not: raw contacts, their data rows, groups and each account's sync state in an in-memory SQLite database,
 * with the ContactsContract column names. Deletes remove the rows (as for a sync adapter caller);
 * PhoneLookup, Contacts (with a contact's photo directory) and Phone are answered from the raw contacts and their rows (each raw contact is
 * its own contact); contact aggregation, lookup keys and the other tables are not there.
 */
public class ContactsProviderStandIn extends ContentProvider {
    private static final String DATA_COLUMNS = "data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT, data5 TEXT, data6 TEXT, data7 TEXT, "
            + "data8 TEXT, data9 TEXT, data10 TEXT, data11 TEXT, data12 TEXT, data13 TEXT, data14 TEXT, data15 BLOB";
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT, account_type TEXT, sourceid TEXT, "
                + "raw_contact_is_read_only INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT, "
                + "is_primary INTEGER DEFAULT 0, is_super_primary INTEGER DEFAULT 0, " + DATA_COLUMNS + ")");
        db.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT, account_type TEXT, title TEXT, notes TEXT, "
                + "group_visible INTEGER DEFAULT 0, group_is_read_only INTEGER DEFAULT 0, should_sync INTEGER DEFAULT 1, deleted INTEGER DEFAULT 0)");
        // one sync-state row an account: a new one replaces the old (as SyncState.set expects)
        db.execSQL("CREATE TABLE syncstate (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT, account_type TEXT, data BLOB, "
                + "UNIQUE (account_name, account_type) ON CONFLICT REPLACE)");
        // Read-only views, each raw contact standing for its own contact (no aggregation): Contacts
        // (named by the structured name's display name), data rows with their contact_id, and Phone's rows.
        db.execSQL("CREATE VIEW contacts AS SELECT r._id AS _id, r._id AS lookup, IFNULL(n.data1, '') AS display_name, "
                + "EXISTS (SELECT 1 FROM data p WHERE p.raw_contact_id = r._id AND p.mimetype = '" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                + "') AS has_phone_number, NULL AS photo_id FROM raw_contacts r LEFT JOIN data n ON n.raw_contact_id = r._id AND n.mimetype = '"
                + ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE + "' WHERE r.deleted = 0");
        db.execSQL("CREATE VIEW data_view AS SELECT *, raw_contact_id AS contact_id FROM data");
        db.execSQL("CREATE VIEW phones AS SELECT * FROM data_view WHERE mimetype = '" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'");
        return true;
    }

    /** The table a URI names (raw_contacts, data, groups, syncstate), and the row id when it ends in one. */
    private static String table(Uri uri) {
        String table = uri.getPathSegments().get(0);
        if (!table.equals("raw_contacts") && !table.equals("data") && !table.equals("groups") && !table.equals("syncstate")) {
            throw new IllegalArgumentException("not in the contacts stand-in: " + uri);
        }
        return table;
    }

    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 2 || !TextUtils.isDigitsOnly(uri.getLastPathSegment())) return selection;
        String byId = "_id = " + ContentUris.parseId(uri);
        return selection == null ? byId : "(" + selection + ") AND " + byId;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri.getPathSegments().get(0).equals("phone_lookup")) {
            // PhoneLookup.CONTENT_FILTER_URI: the contacts with a phone row of exactly this number
            // (the raw contact id stands in for the lookup key; no photos here).
            return db.rawQuery("SELECT p.raw_contact_id AS _id, p.raw_contact_id AS lookup, IFNULL(n.data1, '') AS display_name, '' AS photo_uri, "
                    + "p.data1 AS number FROM data p LEFT JOIN data n ON n.raw_contact_id = p.raw_contact_id AND n.mimetype = ? "
                    + "WHERE p.mimetype = ? AND p.data1 = ?", new String[]{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, uri.getLastPathSegment()});
        }
        if (uri.getPathSegments().get(0).equals("contacts") && "photo".equals(uri.getLastPathSegment())) {
            // Contacts.Photo.CONTENT_DIRECTORY: the contact's photo row, if it has one.
            return db.query("data_view", projection, "contact_id = ? AND mimetype = ?", new String[]{uri.getPathSegments().get(1),
                    ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE}, null, null, sortOrder);
        }
        String view = uri.getPathSegments().get(0).equals("contacts") ? "contacts" : uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI) ? "phones"
                : table(uri).equals("data") ? "data_view" : table(uri);
        return db.query(view, projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insertOrThrow(table(uri), null, values);
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, where(uri, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = table(uri);
        if (table.equals("raw_contacts")) {
            // A raw contact's data rows go with it.
            Cursor ids = db.query(table, new String[]{"_id"}, where(uri, selection), selectionArgs, null, null, null);
            while (ids.moveToNext()) db.delete("data", "raw_contact_id = ?", new String[]{ids.getString(0)});
            ids.close();
        }
        return db.delete(table, where(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return ContactsContract.RawContacts.CONTENT_TYPE;
    }
}
