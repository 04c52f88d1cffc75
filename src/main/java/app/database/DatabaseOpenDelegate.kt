/*
 * Describes to Room the version 2 schema of two contact tables. createAllTables builds
 * directory_contacts, evrizo_core_contacts and room_master_table, and dropAllTables removes the
 * two contact tables. onValidateSchema rebuilds the expected layout of each contact table as a
 * TableInfo and compares it with what TableInfo.read finds on the connection. The hooks are thin:
 * onPreMigrate clears FTS sync triggers, and onOpen hands the connection to the database's
 * invalidation tracker. The CREATE strings here, the TableInfo columns and
 * ContactsTableMigration's CREATE must be kept in step by hand.
 */
package app.database

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import com.evrizo.mobile.android.database.EvrizoDatabase_Impl

/**
 * Gives Room schema version 2 and two identity hashes. The first hash is the same string that
 * createAllTables stores in room_master_table, so a schema change must update both places
 * together.
 */
class DatabaseOpenDelegate(private val database: EvrizoDatabase_Impl) :
    RoomOpenDelegate(
        2,
        "62dd08b956302a277dc08248d8a95c3c",
        "b4e6a4180ed07b272a931547d487bab8"
    ) {
    /**
     * IF NOT EXISTS keeps each CREATE from failing when the table is already present.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `directory_contacts` (`contactId` TEXT NOT NULL, `uepId` TEXT, `firstName` TEXT, `lastName` TEXT, `company` TEXT, `displayName` TEXT, `role` TEXT, `mood` TEXT, `sourceId` TEXT, `uid` TEXT, `chat` INTEGER, `inCall` INTEGER, `intentionalStatus` TEXT, PRIMARY KEY(`contactId`))"
        )
        // Must match the CREATE in ContactsTableMigration and the columnsCoreContacts map below,
        // column for column, including the four NOT NULL DEFAULT 0 integers. Otherwise validation
        // fails.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `evrizo_core_contacts` (`contactId` TEXT NOT NULL, `collaboration` INTEGER, `company` TEXT, `contactStatus` TEXT, `firstname` TEXT, `lastName` TEXT, `image` INTEGER NOT NULL DEFAULT 0, `incall` INTEGER NOT NULL DEFAULT 0, `inlist` INTEGER NOT NULL DEFAULT 0, `preferredNumber` TEXT, `type` TEXT, `vcard` INTEGER NOT NULL DEFAULT 0, `matrixId` TEXT, `modifiedAt` INTEGER, `activityAccess` TEXT, `futurePresenceAccess` TEXT, `noteAccess` TEXT, `roleAccess` TEXT, `isAvailable` INTEGER, `capabilities` TEXT, `isIdle` INTEGER, `role` TEXT, `note` TEXT, `activityAvailable` INTEGER, `activityExpiration` TEXT, `activityId` TEXT, PRIMARY KEY(`contactId`))"
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )
        // INSERT OR REPLACE on the fixed id keeps one hash row: running it again replaces the row
        // with id 42 instead of failing on the primary key.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62dd08b956302a277dc08248d8a95c3c')"
        )
    }

    /**
     * Drops only the two contact tables and leaves room_master_table in place.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `directory_contacts`")
        connection.execSQL("DROP TABLE IF EXISTS `evrizo_core_contacts`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Runs on every open and registers this connection with the database's invalidation
        // tracker.
        database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // A Room helper that drops any FTS content-sync triggers present before the migration
        // statements run.
        androidx.room.util.dropFtsSyncTriggers(connection)
    }

    /**
     * Builds the expected layout of each table in memory and compares it with the live table. The
     * first mismatch returns an invalid result whose message prints both descriptions; only a full
     * match of both tables returns valid.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val columnsDirectoryContacts = mutableMapOf<String, androidx.room.util.TableInfo.Column>()
        // The Column arguments are name, declared type, not-null flag, primary-key position and
        // default value. contactId is the sole primary-key column, at position 1.
        columnsDirectoryContacts["contactId"] =
            androidx.room.util.TableInfo.Column("contactId", "TEXT", true, 1, null, 1)
        columnsDirectoryContacts["uepId"] = androidx.room.util.TableInfo.Column("uepId", "TEXT", false, 0, null, 1)
        columnsDirectoryContacts["firstName"] = androidx.room.util.TableInfo.Column("firstName", "TEXT", false, 0, null, 1)
        columnsDirectoryContacts["lastName"] = androidx.room.util.TableInfo.Column("lastName", "TEXT", false, 0, null, 1)
        columnsDirectoryContacts["company"] = androidx.room.util.TableInfo.Column("company", "TEXT", false, 0, null, 1)
        columnsDirectoryContacts["displayName"] =
            androidx.room.util.TableInfo.Column("displayName", "TEXT", false, 0, null, 1)
        columnsDirectoryContacts["role"] = androidx.room.util.TableInfo.Column("role", "TEXT", false, 0, null, 1)
        columnsDirectoryContacts["mood"] = androidx.room.util.TableInfo.Column("mood", "TEXT", false, 0, null, 1)
        columnsDirectoryContacts["sourceId"] = androidx.room.util.TableInfo.Column("sourceId", "TEXT", false, 0, null, 1)
        columnsDirectoryContacts["uid"] = androidx.room.util.TableInfo.Column("uid", "TEXT", false, 0, null, 1)
        columnsDirectoryContacts["chat"] = androidx.room.util.TableInfo.Column("chat", "INTEGER", false, 0, null, 1)
        columnsDirectoryContacts["inCall"] = androidx.room.util.TableInfo.Column("inCall", "INTEGER", false, 0, null, 1)
        columnsDirectoryContacts["intentionalStatus"] =
            androidx.room.util.TableInfo.Column("intentionalStatus", "TEXT", false, 0, null, 1)
        // Empty foreign-key and index sets state that the table has neither, so an index added
        // only in SQL would make the comparison unequal.
        val foreignKeysDirectoryContacts = mutableSetOf<androidx.room.util.TableInfo.ForeignKey>()
        val indicesDirectoryContacts = mutableSetOf<androidx.room.util.TableInfo.Index>()
        val infoDirectoryContacts =
            androidx.room.util.TableInfo(
                "directory_contacts",
                columnsDirectoryContacts,
                foreignKeysDirectoryContacts,
                indicesDirectoryContacts
            )
        // Reads the same description from the table as it exists on this connection. A missing
        // table reads back with no columns, so the comparison fails.
        val existingDirectoryContacts =
            androidx.room.util.TableInfo.read(connection, "directory_contacts")
        // A mismatch here returns early, so evrizo_core_contacts is not checked.
        if (!infoDirectoryContacts.equals(existingDirectoryContacts)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "directory_contacts(com.evrizo.mobile.android.database.model.DirectoryContactEntity).\n Expected:\n" + infoDirectoryContacts + "\n Found:\n" + existingDirectoryContacts
            )
        }
        val columnsCoreContacts = mutableMapOf<String, androidx.room.util.TableInfo.Column>()
        columnsCoreContacts["contactId"] =
            androidx.room.util.TableInfo.Column("contactId", "TEXT", true, 1, null, 1)
        columnsCoreContacts["collaboration"] =
            androidx.room.util.TableInfo.Column("collaboration", "INTEGER", false, 0, null, 1)
        columnsCoreContacts["company"] =
            androidx.room.util.TableInfo.Column("company", "TEXT", false, 0, null, 1)
        columnsCoreContacts["contactStatus"] =
            androidx.room.util.TableInfo.Column("contactStatus", "TEXT", false, 0, null, 1)
        columnsCoreContacts["firstname"] =
            androidx.room.util.TableInfo.Column("firstname", "TEXT", false, 0, null, 1)
        columnsCoreContacts["lastName"] =
            androidx.room.util.TableInfo.Column("lastName", "TEXT", false, 0, null, 1)
        // image, incall, inlist and vcard are the only core columns declared not null with default
        // "0", matching NOT NULL DEFAULT 0 in the CREATE statements.
        columnsCoreContacts["image"] =
            androidx.room.util.TableInfo.Column("image", "INTEGER", true, 0, "0", 1)
        columnsCoreContacts["incall"] =
            androidx.room.util.TableInfo.Column("incall", "INTEGER", true, 0, "0", 1)
        columnsCoreContacts["inlist"] =
            androidx.room.util.TableInfo.Column("inlist", "INTEGER", true, 0, "0", 1)
        columnsCoreContacts["preferredNumber"] =
            androidx.room.util.TableInfo.Column("preferredNumber", "TEXT", false, 0, null, 1)
        columnsCoreContacts["type"] =
            androidx.room.util.TableInfo.Column("type", "TEXT", false, 0, null, 1)
        columnsCoreContacts["vcard"] =
            androidx.room.util.TableInfo.Column("vcard", "INTEGER", true, 0, "0", 1)
        columnsCoreContacts["matrixId"] =
            androidx.room.util.TableInfo.Column("matrixId", "TEXT", false, 0, null, 1)
        columnsCoreContacts["modifiedAt"] =
            androidx.room.util.TableInfo.Column("modifiedAt", "INTEGER", false, 0, null, 1)
        columnsCoreContacts["activityAccess"] =
            androidx.room.util.TableInfo.Column("activityAccess", "TEXT", false, 0, null, 1)
        columnsCoreContacts["futurePresenceAccess"] =
            androidx.room.util.TableInfo.Column("futurePresenceAccess", "TEXT", false, 0, null, 1)
        columnsCoreContacts["noteAccess"] =
            androidx.room.util.TableInfo.Column("noteAccess", "TEXT", false, 0, null, 1)
        columnsCoreContacts["roleAccess"] =
            androidx.room.util.TableInfo.Column("roleAccess", "TEXT", false, 0, null, 1)
        columnsCoreContacts["isAvailable"] =
            androidx.room.util.TableInfo.Column("isAvailable", "INTEGER", false, 0, null, 1)
        columnsCoreContacts["capabilities"] =
            androidx.room.util.TableInfo.Column("capabilities", "TEXT", false, 0, null, 1)
        columnsCoreContacts["isIdle"] =
            androidx.room.util.TableInfo.Column("isIdle", "INTEGER", false, 0, null, 1)
        columnsCoreContacts["role"] = androidx.room.util.TableInfo.Column("role", "TEXT", false, 0, null, 1)
        columnsCoreContacts["note"] = androidx.room.util.TableInfo.Column("note", "TEXT", false, 0, null, 1)
        columnsCoreContacts["activityAvailable"] =
            androidx.room.util.TableInfo.Column("activityAvailable", "INTEGER", false, 0, null, 1)
        columnsCoreContacts["activityExpiration"] =
            androidx.room.util.TableInfo.Column("activityExpiration", "TEXT", false, 0, null, 1)
        columnsCoreContacts["activityId"] =
            androidx.room.util.TableInfo.Column("activityId", "TEXT", false, 0, null, 1)
        val foreignKeysCoreContacts = mutableSetOf<androidx.room.util.TableInfo.ForeignKey>()
        val indicesCoreContacts = mutableSetOf<androidx.room.util.TableInfo.Index>()
        val infoCoreContacts =
            androidx.room.util.TableInfo(
                "evrizo_core_contacts",
                columnsCoreContacts,
                foreignKeysCoreContacts,
                indicesCoreContacts
            )
        val existingCoreContacts =
            androidx.room.util.TableInfo.read(connection, "evrizo_core_contacts")
        // Reached only after directory_contacts matched. The failure message names the table and
        // the entity class string.
        if (!infoCoreContacts.equals(existingCoreContacts)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "evrizo_core_contacts(com.evrizo.mobile.android.database.model.EvrizoCoreContactEntity).\n Expected:\n" + infoCoreContacts + "\n Found:\n" + existingCoreContacts
            )
        }
        // Both tables matched, so the result is valid and carries no message.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}

/**
 * Same as androidx.sqlite's execSQL, which Kotlin can't see on this class path: the merged
 * android-libs jar carries an empty sqlite_release.kotlin_module. Drop this once that is fixed.
 */
internal fun SQLiteConnection.execSQL(sql: String) {
    // use closes the prepared statement even when step throws. One step is enough because each
    // statement in this document is a DDL command or a single INSERT that returns no rows.
    prepare(sql).use { it.step() }
}
