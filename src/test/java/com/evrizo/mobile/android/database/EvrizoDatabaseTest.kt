/*
 * Builds the Room database under the file name the app uses, then checks its DAOs against it. It
 * covers three cases: a core contact written and read back by two keys, a directory row replaced
 * by a second upsert and then removed by deleteAll, and a file left at schema version 1 that Room
 * has to bring up to date before a write. JUnit makes a new instance for each test, so each test
 * builds its own database, and the @After method closes it.
 */
package com.evrizo.mobile.android.database

import androidx.room.Room
import app.contacts2.CoreContactEntity
import app.contacts2.DirectoryContactEntity
import com.evrizo.mobile.android.rx.services.contacts.model.PresenceDTOWithActivityDTOFields
import com.evrizo.mobile.android.rx.services.directory.contacts.model.Permissions
import com.evrizo.mobile.android.rx.services.directory.contacts.model.Presence
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import com.evrizo.mobile.android.AppTestRunner
import org.robolectric.RuntimeEnvironment

/** The contacts store, opened the way AppComponent opens it. */
@RunWith(AppTestRunner::class)
class EvrizoDatabaseTest {
    private val database = Room.databaseBuilder(
        RuntimeEnvironment.getApplication(),
        EvrizoDatabase::class.java,
        "evrizo-database",
    ).build()

    @After
    fun close() = database.close()

    @Test
    fun coreContactRoundTripKeepsPresenceAndCapabilities() = runBlocking {
        val dao = database.getCoreContactDao()
        val presence = PresenceDTOWithActivityDTOFields(
            "all", null, null, null, true, listOf("voice", "chat"), false, "agent", null, null, null, null
        )
        val contact = CoreContactEntity(
            "c1", true, "Acme", null, "Ann", "Lee", 2, false, true, "100", "user", 0, "@ann:hs", 5L, presence
        )
        dao.upsertLookup(contact)

        // assertEquals compares the whole entity with equals, so every field has to survive the
        // write and the read, including the nested presence with its capability list.
        assertEquals(contact, dao.findByName("c1"))
        // The same row is also found by the value passed thirteenth to the constructor.
        assertEquals(contact, dao.findById("@ann:hs"))
        assertNull(dao.findByName("c2"))
    }

    @Test
    fun directoryUpsertReplacesRowAndDeleteAllEmptiesTable() = runBlocking {
        val dao = database.getDirectoryContactDao()
        val first = DirectoryContactEntity(
            "d1", "u1", "Bo", null, null, "Bo", null, null, null, null, Permissions(true), null
        )
        dao.upsert(first)
        // The key is the same as the first row's, so this upsert replaces the row instead of
        // adding one, and the read below shows the new last name and presence.
        val second = first.copy(lastName = "Ek", presence = Presence(true, null))
        dao.upsert(second)

        assertEquals(second, dao.getContact("d1"))
        // deleteAll blocks, and Room refuses blocking calls on the main thread.
        withContext(Dispatchers.IO) { dao.deleteAll() }
        assertNull(dao.getContact("d1"))
    }

    @Test
    fun versionOneDatabaseMigratesToCoreContacts() = runBlocking {
        // Room opens its file only on first use, so the raw database written here is what it
        // finds. The builder sets no fallback, so a version Room could not migrate would make the
        // DAO call fail.
        RuntimeEnvironment.getApplication().openOrCreateDatabase("evrizo-database", 0, null).use {
            it.execSQL(
                "CREATE TABLE IF NOT EXISTS `directory_contacts` (`contactId` TEXT NOT NULL, `uepId` TEXT, `firstName` TEXT, `lastName` TEXT, `company` TEXT, `displayName` TEXT, `role` TEXT, `mood` TEXT, `sourceId` TEXT, `uid` TEXT, `chat` INTEGER, `inCall` INTEGER, `intentionalStatus` TEXT, PRIMARY KEY(`contactId`))"
            )
            it.version = 1
        }
        val contact = CoreContactEntity(
            "c9", null, null, null, "Cy", null, 0, true, false, null, null, 1, null, null, null
        )
        database.getCoreContactDao().upsertLookup(contact)

        assertEquals(contact, database.getCoreContactDao().findByName("c9"))
    }
}
