/*
 * A Room migration that creates the evrizo_core_contacts table, for whatever version pair it is
 * constructed with, and does nothing else: it does not copy, alter or drop existing rows or
 * columns.
 */
package app.database

class ContactsTableMigration(
    startVersion: Int,
    endVersion: Int,
) : androidx.room.migration.Migration(startVersion, endVersion) {

    override fun migrate(connection: androidx.sqlite.SQLiteConnection) {
        val sqlCreateContactTable =
            "CREATE TABLE IF NOT EXISTS `evrizo_core_contacts` (`contactId` TEXT NOT NULL, `collaboration` INTEGER, `company` TEXT, `contactStatus` TEXT, `firstname` TEXT, `lastName` TEXT, `image` INTEGER NOT NULL DEFAULT 0, `incall` INTEGER NOT NULL DEFAULT 0, `inlist` INTEGER NOT NULL DEFAULT 0, `preferredNumber` TEXT, `type` TEXT, `vcard` INTEGER NOT NULL DEFAULT 0, `matrixId` TEXT, `modifiedAt` INTEGER, `activityAccess` TEXT, `futurePresenceAccess` TEXT, `noteAccess` TEXT, `roleAccess` TEXT, `isAvailable` INTEGER, `capabilities` TEXT, `isIdle` INTEGER, `role` TEXT, `note` TEXT, `activityAvailable` INTEGER, `activityExpiration` TEXT, `activityId` TEXT, PRIMARY KEY(`contactId`))"

        // This call resolves to the package-level execSQL extension in DatabaseOpenDelegate.kt.
        // Because of IF NOT EXISTS, an existing table is left as it is, even if its columns
        // differ, and it must still pass onValidateSchema.
        connection.execSQL(sqlCreateContactTable)
    }
}
