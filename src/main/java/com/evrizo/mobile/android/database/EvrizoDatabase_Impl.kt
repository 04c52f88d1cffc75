/*
 * Concrete Room database that wires together both contact DAOs, the open delegate, the
 * invalidation tracker and the migrations. Each DAO is created on its first request through
 * DaoProvider and held in a Lazy, so repeated getter calls return one shared instance.
 * DatabaseOpenDelegate receives this database and can start change tracking through
 * initInvalidationTracker.
 */
package com.evrizo.mobile.android.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.contacts.store.ContactDao
import app.contacts.store.ContactLookup
import app.database.ContactsTableMigration
import app.database.DaoProvider
import app.database.DatabaseOpenDelegate
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class EvrizoDatabase_Impl : EvrizoDatabase() {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build a single
     * DAO.
     */
    private val directoryContactDaoLazy: Lazy<ContactDao> = lazy {
        DaoProvider(this, 0).invoke() as ContactDao
    }

    private val coreContactDaoLazy: Lazy<ContactLookup> = lazy {
        DaoProvider(this, 1).invoke() as ContactLookup
    }

    override fun createOpenDelegate(): RoomOpenDelegate = DatabaseOpenDelegate(this)

    /** Lets the open delegate start invalidation tracking on a newly opened connection. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    /**
     * The two empty maps mean there are no shadow tables and no views; observers are notified
     * about changes to the two named tables.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
        this,
        mutableMapOf(),
        mutableMapOf(),
        "directory_contacts",
        "evrizo_core_contacts",
    )

    override fun clearAllTables() {
        TODO("Not yet implemented")
    }

    /**
     * The passed specs are ignored; the only migration moves the schema from version 1 to version
     * 2.
     */
    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = mutableListOf(
        ContactsTableMigration(1, 2),
    )

    override fun getDirectoryContactDao(): ContactDao = directoryContactDaoLazy.value

    override fun getCoreContactDao(): ContactLookup = coreContactDaoLazy.value

    /**
     * Neither DAO needs a type converter.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mapOf(
        ContactDao::class to emptyList(),
        ContactLookup::class to emptyList(),
    )

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
        mutableSetOf()
}
