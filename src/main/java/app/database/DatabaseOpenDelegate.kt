package app.database

import androidx.room.z_2
import com.evrizo.mobile.android.database.EvrizoDatabase_Impl

/**
 * The first hash string must equal the identity_hash that a() writes into room_master_table.
 * Change both together.
 */
class DatabaseOpenDelegate(private val database: EvrizoDatabase_Impl) :
    z_2(
        2,
        "62dd08b956302a277dc08248d8a95c3c",
        "b4e6a4180ed07b272a931547d487bab8"
    ) {
    /**
     * Creates both entity tables and the master table on a new database.
     */
    override fun a(connection: m4.b_2) {
        m4.a_2.a(
            connection,
            "CREATE TABLE IF NOT EXISTS `directory_contacts` (`contactId` TEXT NOT NULL, `uepId` TEXT, `firstName` TEXT, `lastName` TEXT, `company` TEXT, `displayName` TEXT, `role` TEXT, `mood` TEXT, `sourceId` TEXT, `uid` TEXT, `chat` INTEGER, `inCall` INTEGER, `intentionalStatus` TEXT, PRIMARY KEY(`contactId`))"
        )
        m4.a_2.a(
            connection,
            "CREATE TABLE IF NOT EXISTS `evrizo_core_contacts` (`contactId` TEXT NOT NULL, `collaboration` INTEGER, `company` TEXT, `contactStatus` TEXT, `firstname` TEXT, `lastName` TEXT, `image` INTEGER NOT NULL DEFAULT 0, `incall` INTEGER NOT NULL DEFAULT 0, `inlist` INTEGER NOT NULL DEFAULT 0, `preferredNumber` TEXT, `type` TEXT, `vcard` INTEGER NOT NULL DEFAULT 0, `matrixId` TEXT, `modifiedAt` INTEGER, `activityAccess` TEXT, `futurePresenceAccess` TEXT, `noteAccess` TEXT, `roleAccess` TEXT, `isAvailable` INTEGER, `capabilities` TEXT, `isIdle` INTEGER, `role` TEXT, `note` TEXT, `activityAvailable` INTEGER, `activityExpiration` TEXT, `activityId` TEXT, PRIMARY KEY(`contactId`))"
        )
        // The master table holds the schema identity hash checked on later opens.
        m4.a_2.a(
            connection,
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )
        // The fixed id 42 with INSERT OR REPLACE keeps a single row, overwritten on each run.
        m4.a_2.a(
            connection,
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62dd08b956302a277dc08248d8a95c3c')"
        )
    }

    /**
     * Drops only the two entity tables. room_master_table is kept.
     */
    override fun b(connection: m4.b_2) {
        m4.a_2.a(connection, "DROP TABLE IF EXISTS `directory_contacts`")
        m4.a_2.a(connection, "DROP TABLE IF EXISTS `evrizo_core_contacts`")
    }

    override fun c(connection: m4.b_2) {
    }

    override fun d(connection: m4.b_2) {
        database.s(connection)
    }

    override fun e(connection: m4.b_2) {
    }

    override fun f(connection: m4.b_2) {
        androidx.room.util.b_2.d(connection)
    }

    /**
     * Compares the expected layout of each table with what the connection reports. It returns on
     * the first mismatch with both layouts in the message, and returns true only when both tables
     * match.
     */
    override fun g(connection: m4.b_2): z_2.a_2 {
        val columnsDirectoryContacts = mutableMapOf<String, androidx.room.util.g_2.a_2>()
        // Arguments are name, type, not-null, primary-key position and default. contactId is the
        // only key column, at position 1.
        columnsDirectoryContacts["contactId"] =
            androidx.room.util.g_2.a_2("contactId", "TEXT", true, 1, null, 1)
        columnsDirectoryContacts["uepId"] = androidx.room.util.g_2.a_2("uepId", "TEXT", false, 0, null, 1)
        columnsDirectoryContacts["firstName"] = androidx.room.util.g_2.a_2("firstName", "TEXT", false, 0, null, 1)
        columnsDirectoryContacts["lastName"] = androidx.room.util.g_2.a_2("lastName", "TEXT", false, 0, null, 1)
        columnsDirectoryContacts["company"] = androidx.room.util.g_2.a_2("company", "TEXT", false, 0, null, 1)
        columnsDirectoryContacts["displayName"] =
            androidx.room.util.g_2.a_2("displayName", "TEXT", false, 0, null, 1)
        columnsDirectoryContacts["role"] = androidx.room.util.g_2.a_2("role", "TEXT", false, 0, null, 1)
        columnsDirectoryContacts["mood"] = androidx.room.util.g_2.a_2("mood", "TEXT", false, 0, null, 1)
        columnsDirectoryContacts["sourceId"] = androidx.room.util.g_2.a_2("sourceId", "TEXT", false, 0, null, 1)
        columnsDirectoryContacts["uid"] = androidx.room.util.g_2.a_2("uid", "TEXT", false, 0, null, 1)
        columnsDirectoryContacts["chat"] = androidx.room.util.g_2.a_2("chat", "INTEGER", false, 0, null, 1)
        columnsDirectoryContacts["inCall"] = androidx.room.util.g_2.a_2("inCall", "INTEGER", false, 0, null, 1)
        columnsDirectoryContacts["intentionalStatus"] =
            androidx.room.util.g_2.a_2("intentionalStatus", "TEXT", false, 0, null, 1)
        // Both sets stay empty because the CREATE statements declare no foreign keys or indices.
        // Adding one there needs an entry here too.
        val foreignKeysDirectoryContacts = mutableSetOf<androidx.room.util.g_2.c_2>()
        val indicesDirectoryContacts = mutableSetOf<androidx.room.util.g_2.d_2>()
        val infoDirectoryContacts =
            androidx.room.util.g_2(
                "directory_contacts",
                columnsDirectoryContacts,
                foreignKeysDirectoryContacts,
                indicesDirectoryContacts
            )
        val existingDirectoryContacts =
            androidx.room.util.g_2.b_2.a(connection, "directory_contacts")
        // A mismatch here returns early, so evrizo_core_contacts is not checked.
        if (!infoDirectoryContacts.equals(existingDirectoryContacts)) {
            return z_2.a_2(
                false,
                "directory_contacts(com.evrizo.mobile.android.database.model.DirectoryContactEntity).\n Expected:\n" + infoDirectoryContacts + "\n Found:\n" + existingDirectoryContacts
            )
        }
        val columnsCoreContacts = mutableMapOf<String, androidx.room.util.g_2.a_2>()
        columnsCoreContacts["contactId"] =
            androidx.room.util.g_2.a_2("contactId", "TEXT", true, 1, null, 1)
        columnsCoreContacts["collaboration"] =
            androidx.room.util.g_2.a_2("collaboration", "INTEGER", false, 0, null, 1)
        columnsCoreContacts["company"] =
            androidx.room.util.g_2.a_2("company", "TEXT", false, 0, null, 1)
        columnsCoreContacts["contactStatus"] =
            androidx.room.util.g_2.a_2("contactStatus", "TEXT", false, 0, null, 1)
        columnsCoreContacts["firstname"] =
            androidx.room.util.g_2.a_2("firstname", "TEXT", false, 0, null, 1)
        columnsCoreContacts["lastName"] =
            androidx.room.util.g_2.a_2("lastName", "TEXT", false, 0, null, 1)
        // The default "0" must match the text of DEFAULT 0 in the CREATE statement, like incall,
        // inlist and vcard.
        columnsCoreContacts["image"] =
            androidx.room.util.g_2.a_2("image", "INTEGER", true, 0, "0", 1)
        columnsCoreContacts["incall"] =
            androidx.room.util.g_2.a_2("incall", "INTEGER", true, 0, "0", 1)
        columnsCoreContacts["inlist"] =
            androidx.room.util.g_2.a_2("inlist", "INTEGER", true, 0, "0", 1)
        columnsCoreContacts["preferredNumber"] =
            androidx.room.util.g_2.a_2("preferredNumber", "TEXT", false, 0, null, 1)
        columnsCoreContacts["type"] =
            androidx.room.util.g_2.a_2("type", "TEXT", false, 0, null, 1)
        columnsCoreContacts["vcard"] =
            androidx.room.util.g_2.a_2("vcard", "INTEGER", true, 0, "0", 1)
        columnsCoreContacts["matrixId"] =
            androidx.room.util.g_2.a_2("matrixId", "TEXT", false, 0, null, 1)
        columnsCoreContacts["modifiedAt"] =
            androidx.room.util.g_2.a_2("modifiedAt", "INTEGER", false, 0, null, 1)
        columnsCoreContacts["activityAccess"] =
            androidx.room.util.g_2.a_2("activityAccess", "TEXT", false, 0, null, 1)
        columnsCoreContacts["futurePresenceAccess"] =
            androidx.room.util.g_2.a_2("futurePresenceAccess", "TEXT", false, 0, null, 1)
        columnsCoreContacts["noteAccess"] =
            androidx.room.util.g_2.a_2("noteAccess", "TEXT", false, 0, null, 1)
        columnsCoreContacts["roleAccess"] =
            androidx.room.util.g_2.a_2("roleAccess", "TEXT", false, 0, null, 1)
        columnsCoreContacts["isAvailable"] =
            androidx.room.util.g_2.a_2("isAvailable", "INTEGER", false, 0, null, 1)
        columnsCoreContacts["capabilities"] =
            androidx.room.util.g_2.a_2("capabilities", "TEXT", false, 0, null, 1)
        columnsCoreContacts["isIdle"] =
            androidx.room.util.g_2.a_2("isIdle", "INTEGER", false, 0, null, 1)
        columnsCoreContacts["role"] = androidx.room.util.g_2.a_2("role", "TEXT", false, 0, null, 1)
        columnsCoreContacts["note"] = androidx.room.util.g_2.a_2("note", "TEXT", false, 0, null, 1)
        columnsCoreContacts["activityAvailable"] =
            androidx.room.util.g_2.a_2("activityAvailable", "INTEGER", false, 0, null, 1)
        columnsCoreContacts["activityExpiration"] =
            androidx.room.util.g_2.a_2("activityExpiration", "TEXT", false, 0, null, 1)
        columnsCoreContacts["activityId"] =
            androidx.room.util.g_2.a_2("activityId", "TEXT", false, 0, null, 1)
        // This table also declares no foreign keys or indices.
        val foreignKeysCoreContacts = mutableSetOf<androidx.room.util.g_2.c_2>()
        val indicesCoreContacts = mutableSetOf<androidx.room.util.g_2.d_2>()
        val infoCoreContacts =
            androidx.room.util.g_2(
                "evrizo_core_contacts",
                columnsCoreContacts,
                foreignKeysCoreContacts,
                indicesCoreContacts
            )
        val existingCoreContacts =
            androidx.room.util.g_2.b_2.a(connection, "evrizo_core_contacts")
        if (!infoCoreContacts.equals(existingCoreContacts)) {
            return z_2.a_2(
                false,
                "evrizo_core_contacts(com.evrizo.mobile.android.database.model.EvrizoCoreContactEntity).\n Expected:\n" + infoCoreContacts + "\n Found:\n" + existingCoreContacts
            )
        }
        // Reached only when both tables match their expected layouts.
        return z_2.a_2(true, null)
    }
}
