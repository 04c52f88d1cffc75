/*
 * Defines the app's SQLite schema for contacts, their detail and presence rows, images, instant
 * messages, chat sessions, manager state and a communication history, and rebuilds it whenever the
 * version changes. onCreate runs the table and view statements in order, each guarded so that a
 * failing one is only logged. Both onUpgrade and onDowngrade drop every table and view and then
 * call onCreate, so any version change discards all stored rows. Several views union or join the
 * tables, so their column lists depend on the table definitions.
 */
package app.db;

import logging.Logger2;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Fourteen days in milliseconds: 14 × 24 × 60 × 60 × 1000 = 1,209,600,000, computed in long
     * arithmetic because of the 14L.
     */
    public final long retentionMillis;

    public DatabaseHelper(Context context) {
        // Opens mobileplus.db with the default cursor factory at schema version 25.
        // SQLiteOpenHelper compares this number with the version stored in the file to choose
        // onCreate, onUpgrade or onDowngrade, so changing it is what triggers a rebuild.
        super(context, "mobileplus.db", null, 25);
        this.retentionMillis = 14L * 24 * 60 * 60 * 1000;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every statement below has its own try block, so a failure is logged at debug level and
        // creation carries on with the next statement.
        try {
            // id is the external contact key, unique and required. data.cid references it, and the
            // history view joins contactId to it.
            db.execSQL("CREATE TABLE contacts ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "id TEXT UNIQUE NOT NULL,"
                    + "fname TEXT,"
                    + "lname TEXT,"
                    + "company TEXT,"
                    + "pnumber TEXT,"
                    + "incall BOOLEAN,"
                    + "imgver TEXT,"
                    + "vcaver TEXT,"
                    + "type TEXT,"
                    + "inlist BOOLEAN,"
                    + "contactStatus TEXT,"
                    + "act_id TEXT,"
                    + "act_exp TEXT,"
                    + "role TEXT,"
                    + "note TEXT,"
                    + "avail INTEGER,"
                    + "idle INTEGER,"
                    + "caps TEXT,"
                    + "timestamp TEXT,"
                    + "contactSync TEXT,"
                    + "lastMatch TEXT,"
                    + "vcardSync TEXT,"
                    + "imgSync TEXT,"
                    + "futurePresenceAccess TEXT,"
                    + "activityAccess TEXT,"
                    + "roleAccess TEXT,"
                    + "noteAccess TEXT,"
                    + "collaboration BOOLEAN,"
                    + "lastSeen LONG"
                    + ");");
        } catch (SQLException ignored) {
            Logger2.log(Log.DEBUG, "acme.debug", "Could not execute: SQL_CREATE_TABLE_CONTACT");
        }

        try {
            // Typed detail rows for a contact. cid points at contacts.id, and ON DELETE CASCADE
            // removes these rows with their contact only when foreign-key enforcement is on for
            // the connection. expiry defaults to the insert time as UTC text.
            db.execSQL("CREATE TABLE data ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "cid TEXT,"
                    + "type INTEGER,"
                    + "data1 TEXT,"
                    + "data2 TEXT,"
                    + "data3 TEXT,"
                    + "data4 TEXT,"
                    + "data5 TEXT,"
                    + "data6 TEXT,"
                    + "expiry DATETIME DEFAULT CURRENT_TIMESTAMP, "
                    + "FOREIGN KEY (cid) REFERENCES contacts(id) ON DELETE CASCADE )");
        } catch (SQLException ignored) {
            Logger2.log(Log.DEBUG, "acme.debug", "Could not execute: SQL_CREATE_TABLE_DATA");
        }

        try {
            // Gives one detail list per contact by merging data rows with rows built from
            // contacts: type 6 carries role, type 1 carries pnumber with incall in data2, and type
            // 2 carries caps with idle in data2, the last only when caps contains MESSAGE. UNION
            // drops duplicate rows, and _id comes from either table, so an _id alone does not show
            // its source.
            db.execSQL("CREATE VIEW view_contact_details AS "
                    + "SELECT _id,type,cid,data1,data2,data3,data4,data5,data6 FROM data "
                    + "UNION "
                    + "SELECT _id,6,id,role,'','','','','' FROM contacts WHERE role IS NOT NULL "
                    + "UNION "
                    + "SELECT _id,1,id,pnumber,incall,'','','','' FROM contacts WHERE pnumber IS NOT NULL "
                    + "UNION "
                    + "SELECT _id,2,id,caps,idle,'','','','' FROM contacts WHERE caps LIKE '%MESSAGE%'");
        } catch (SQLException ignored) {
            Logger2.log(Log.DEBUG, "acme.debug", "Could not execute: SQL_CREATE_VIEW_CONTACT_DETAILS");
        }

        try {
            // Image rows keyed by cid, holding the full data and the thumb as separate BLOB
            // columns.
            db.execSQL("CREATE TABLE images ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "cid TEXT,"
                    + "type TEXT,"
                    + "data BLOB,"
                    + "expiry DATETIME DEFAULT CURRENT_TIMESTAMP, "
                    + "thumb BLOB"
                    + ");");
        } catch (SQLException ignored) {
            Logger2.log(Log.DEBUG, "acme.debug", "Could not execute: SQL_CREATE_TABLE_IMAGES");
        }

        try {
            // Has the same ten columns in the same order as data, which the personal-details views
            // rely on when they union SELECT * from both tables.
            db.execSQL("CREATE TABLE pers_pres ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "cid TEXT,"
                    + "type TEXT,"
                    + "data1 TEXT,"
                    + "data2 TEXT,"
                    + "data3 TEXT,"
                    + "data4 TEXT,"
                    + "data5 TEXT,"
                    + "data6 TEXT,"
                    + "expiry DATETIME DEFAULT CURRENT_TIMESTAMP "
                    + ");");
        } catch (SQLException ignored) {
            Logger2.log(Log.DEBUG, "acme.debug", "Could not execute: SQL_CREATE_TABLE_PERSONAL_PRESENCE");
        }

        try {
            // Combines pers_pres rows of types 5, 4 and 6 with data rows of types 3, 7 and 8 to
            // 14. UNION also drops rows that are identical in all ten columns.
            db.execSQL("CREATE VIEW view_personal_details AS "
                    + "SELECT * FROM pers_pres WHERE type = 5 "
                    + "UNION SELECT * FROM pers_pres WHERE type = 4 "
                    + "UNION SELECT * FROM pers_pres WHERE type = 6 "
                    + "UNION SELECT * FROM data WHERE type IN (7,3,8,9,10,11,12,13,14);");
        } catch (SQLException ignored) {
            Logger2.log(Log.DEBUG, "acme.debug", "Could not execute: SQL_CREATE_VIEW_PERSONAL_DETAILS");
        }

        try {
            // Same as the view above, but takes only types 7 and 3 from data.
            db.execSQL("CREATE VIEW view_personal_details_no_fields AS "
                    + "SELECT * FROM pers_pres WHERE type = 5 "
                    + "UNION SELECT * FROM pers_pres WHERE type = 4 "
                    + "UNION SELECT * FROM pers_pres WHERE type = 6 "
                    + "UNION SELECT * FROM data WHERE type IN (7,3);");
        } catch (SQLException ignored) {
            Logger2.log(Log.DEBUG, "acme.debug", "Could not execute: SQL_CREATE_VIEW_PERSONAL_DETAILS_NO_FIELDS");
        }

        try {
            db.execSQL("CREATE TABLE managers ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "name TEXT,"
                    + "state TEXT"
                    + ");");
        } catch (SQLException ignored) {
            Logger2.log(Log.DEBUG, "acme.debug", "Could not execute: SQL_CREATE_TABLE_MANAGER_STATE");
        }

        try {
            db.execSQL("CREATE TABLE immessages ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "cid TEXT,"
                    + "mType TEXT,"
                    + "mData TEXT,"
                    + "mId TEXT,"
                    + "session TEXT,"
                    + "time TIMESTAMP,"
                    + "isRead INTEGER,"
                    + "expiry DATETIME DEFAULT CURRENT_TIMESTAMP "
                    + ");");
        } catch (SQLException ignored) {
            Logger2.log(Log.DEBUG, "acme.debug", "Could not execute: SQL_CREATE_TABLE_IM_MESSAGES");
        }

        try {
            db.execSQL("CREATE TABLE imsessions ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "cid TEXT,"
                    + "dispName TEXT,"
                    + "time TIMESTAMP,"
                    + "remoteCpt TEXT,"
                    + "localCpt TEXT,"
                    + "replyTo TEXT,"
                    + "active BOOLEAN,"
                    + "expiry DATETIME DEFAULT CURRENT_TIMESTAMP "
                    + ");");
        } catch (SQLException ignored) {
            Logger2.log(Log.DEBUG, "acme.debug", "Could not execute: SQL_CREATE_TABLE_IM_SESSIONS");
        }

        try {
            // itemId is unique and required, so inserting a second row with the same itemId fails.
            // hidden defaults to 0, and the history view reads sync_state to leave out deleted
            // items.
            db.execSQL("CREATE TABLE comhistory ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "itemType TEXT,"
                    + "itemId INTEGER UNIQUE NOT NULL,"
                    + "isSeen TEXT,"
                    + "hidden BOOLEAN DEFAULT 0,"
                    + "contactId TEXT,"
                    + "number TEXT,"
                    + "displayName TEXT,"
                    + "startTime TEXT,"
                    + "data1 TEXT,"
                    + "data2 INTEGER,"
                    + "data3 TEXT,"
                    + "data4 TEXT,"
                    + "data5 TEXT,"
                    + "data6 TEXT,"
                    + "sync_state TEXT,"
                    + "expiry DATETIME DEFAULT CURRENT_TIMESTAMP "
                    + ");");
        } catch (SQLException ignored) {
            Logger2.log(Log.DEBUG, "acme.debug", "Could not execute: SQL_CREATE_TABLE_COMMUNICATION_HISTORY");
        }

        try {
            // Base view for the four history views below. Each history row is left-joined to its
            // contact through contactId = id, and to a data row whose data1 equals the number;
            // that row's data2 is exposed as numbertype. Rows whose sync_state is 'deleted' are
            // left out, while IS NOT keeps rows whose sync_state is NULL. A number can match
            // several data rows, so GROUP BY itemId keeps one row per item. Rows are sorted by the
            // startTime text, so newest-first holds only if that text sorts in time order.
            db.execSQL("CREATE VIEW view_log_with_presence_and_number_type "
                    + "AS select c._id,itemType,itemId,isSeen,hidden,contactId,number,"
                    + "displayName,startTime,c.data1,c.data2,c.data3,c.data4,c.data5,c.data6,"
                    + "sync_state,"
                    + "incall,act_id,act_exp,role,note,avail,idle,caps,collaboration,timestamp,"
                    + "f.data2 as numbertype "
                    + "from comhistory c "
                    + "left join contacts r on c.contactId = r.id "
                    + "left join data f on c.number = f.data1 "
                    + "where sync_state is not 'deleted' group by itemId order by startTime desc;");
        } catch (SQLException ignored) {
            Logger2.log(Log.DEBUG, "acme.debug", "Could not execute: CREATE_VIEW_COMMUNICATION_HISTORY");
        }

        try {
            // Inbox without voicemail: only RECORDING and FAX items from the base view.
            db.execSQL("CREATE VIEW view_inbox_no_voicemail AS SELECT * FROM view_log_with_presence_and_number_type "
                    + "WHERE itemType IN ('RECORDING', 'FAX') ");
        } catch (SQLException ignored) {
            Logger2.log(Log.DEBUG, "acme.debug", "Could not execute: CREATE_VIEW_COMMUNICATION_HISTORY_INBOX_NO_VOICEMAIL");
        }

        try {
            // LIKE with no wildcard works as an equality test that ignores ASCII case, so it
            // matches missed_call as well as MISSED_CALL.
            db.execSQL("CREATE VIEW view_missed_calls AS SELECT * FROM view_log_with_presence_and_number_type "
                    + "WHERE itemType LIKE 'MISSED_CALL' ");
        } catch (SQLException ignored) {
            Logger2.log(Log.DEBUG, "acme.debug", "Could not execute: CREATE_VIEW_COMMUNICATION_HISTORY_MISSED_CALLS");
        }

        try {
            db.execSQL("CREATE VIEW view_inbox AS SELECT * FROM view_log_with_presence_and_number_type "
                    + "WHERE itemType IN ('VOICEMAIL', 'RECORDING', 'FAX') ");
        } catch (SQLException ignored) {
            Logger2.log(Log.DEBUG, "acme.debug", "Could not execute: CREATE_VIEW_COMMUNICATION_HISTORY_INBOX");
        }

        try {
            db.execSQL("CREATE VIEW view_voicemail AS SELECT * FROM view_log_with_presence_and_number_type "
                    + "WHERE itemType IN ('VOICEMAIL') ");
        } catch (SQLException ignored) {
            Logger2.log(Log.DEBUG, "acme.debug", "Could not execute: CREATE_VIEW_COMMUNICATION_HISTORY_VOICEMAIL");
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger2.log(Log.DEBUG, "acme.debug",
                "Downgrading database from version " + oldVersion + " to " + newVersion
                        + ", which will destroy all old data");
        // Drops all eight tables and all eight views before recreating them. IF EXISTS lets this
        // run on a file where onCreate skipped a failed statement. Unlike onCreate, these calls
        // are unguarded, so an error here propagates to the caller.
        db.execSQL("DROP TABLE IF EXISTS contacts");
        db.execSQL("DROP TABLE IF EXISTS data");
        db.execSQL("DROP TABLE IF EXISTS images");
        db.execSQL("DROP TABLE IF EXISTS pers_pres");
        db.execSQL("DROP TABLE IF EXISTS managers");
        db.execSQL("DROP TABLE IF EXISTS immessages");
        db.execSQL("DROP TABLE IF EXISTS imsessions");
        db.execSQL("DROP TABLE IF EXISTS comhistory");
        db.execSQL("DROP VIEW IF EXISTS view_inbox");
        db.execSQL("DROP VIEW IF EXISTS view_inbox_no_voicemail");
        db.execSQL("DROP VIEW IF EXISTS view_voicemail");
        db.execSQL("DROP VIEW IF EXISTS view_missed_calls");
        db.execSQL("DROP VIEW IF EXISTS view_log_with_presence_and_number_type");
        db.execSQL("DROP VIEW IF EXISTS view_contact_details");
        db.execSQL("DROP VIEW IF EXISTS view_personal_details");
        db.execSQL("DROP VIEW IF EXISTS view_personal_details_no_fields");
        // Rebuilds an empty schema, so a downgrade keeps no rows.
        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger2.log(Log.DEBUG, "acme.debug",
                "Upgrading database from version " + oldVersion + " to " + newVersion
                        + ", which will destroy all old data");
        // Same drop-and-recreate as onDowngrade: an upgrade to any newer version discards every
        // stored row instead of migrating it.
        db.execSQL("DROP TABLE IF EXISTS contacts");
        db.execSQL("DROP TABLE IF EXISTS data");
        db.execSQL("DROP TABLE IF EXISTS images");
        db.execSQL("DROP TABLE IF EXISTS pers_pres");
        db.execSQL("DROP TABLE IF EXISTS managers");
        db.execSQL("DROP TABLE IF EXISTS immessages");
        db.execSQL("DROP TABLE IF EXISTS imsessions");
        db.execSQL("DROP TABLE IF EXISTS comhistory");
        db.execSQL("DROP VIEW IF EXISTS view_inbox");
        db.execSQL("DROP VIEW IF EXISTS view_inbox_no_voicemail");
        db.execSQL("DROP VIEW IF EXISTS view_voicemail");
        db.execSQL("DROP VIEW IF EXISTS view_missed_calls");
        db.execSQL("DROP VIEW IF EXISTS view_log_with_presence_and_number_type");
        db.execSQL("DROP VIEW IF EXISTS view_contact_details");
        db.execSQL("DROP VIEW IF EXISTS view_personal_details");
        db.execSQL("DROP VIEW IF EXISTS view_personal_details_no_fields");
        onCreate(db);
    }
}
