/*
 * Implements ContactDao on Room for the directory_contacts table. It flattens each entity into
 * thirteen columns and rebuilds the entity when reading. Four statement adapters share one bind
 * layout: INSERT OR REPLACE, UPDATE OR REPLACE, plain INSERT and plain UPDATE. The init block
 * pairs the plain INSERT and UPDATE into the upsert adapter that upsert calls. The nested
 * Permissions and Presence objects are stored in the chat, inCall and intentionalStatus columns,
 * with booleans held as 1/0 integers. Work runs through Room's performSuspending or
 * performBlocking on a connection passed to a lambda, and each statement prepared here is closed
 * in a finally block.
 */
package app.contacts.store

import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import app.contacts2.DirectoryContactEntity
import androidx.sqlite.SQLiteStatement
import com.evrizo.mobile.android.rx.services.directory.contacts.model.Permissions
import com.evrizo.mobile.android.rx.services.directory.contacts.model.Presence

/**
 * Every DAO method runs against __db. Kotlin initialises properties in textual order, so the
 * adapter fields must stay above the init block that reads the plain insert and update adapters;
 * otherwise they would still be null when the upsert adapter is built.
 */
internal class ContactDaoImpl(
    val __db: RoomDatabase
) : ContactDao {
    /**
     * This adapter writes a whole row with INSERT OR REPLACE. Under SQLite's REPLACE rule, a row
     * that clashes on a unique or primary key is deleted and the new row is inserted, instead of
     * the statement failing.
     */
    private val __insertAdapterOfDirectoryContactEntity =
        object : EntityInsertAdapter<DirectoryContactEntity>() {
            // The column order here fixes bind indices 1 to 13 below. Adding or moving a column
            // means changing the SQL and every bind call in all four adapters together.
            override fun createQuery(): String =
                ("INSERT OR REPLACE INTO `directory_contacts` (`contactId`,`uepId`,`firstName`," +
                    "`lastName`,`company`,`displayName`,`role`,`mood`,`sourceId`,`uid`,`chat`," +
                    "`inCall`,`intentionalStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)")

            override fun bind(statement: SQLiteStatement, entity: DirectoryContactEntity) {
                // contactId is passed straight to bindText with no null branch, because the entity
                // field is non-null. Every other text column goes through a null check and
                // bindNull.
                statement.bindText(1, entity.contactId)
                val _tmpUepId: String? = entity.uepId
                if (_tmpUepId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpUepId)
                }
                val _tmpFirstName: String? = entity.firstName
                if (_tmpFirstName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpFirstName)
                }
                val _tmpLastName: String? = entity.lastName
                if (_tmpLastName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpLastName)
                }
                val _tmpCompany: String? = entity.company
                if (_tmpCompany == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpCompany)
                }
                val _tmpDisplayName: String? = entity.displayName
                if (_tmpDisplayName == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpDisplayName)
                }
                val _tmpRole: String? = entity.role
                if (_tmpRole == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpRole)
                }
                val _tmpMood: String? = entity.mood
                if (_tmpMood == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpMood)
                }
                val _tmpSourceId: String? = entity.sourceId
                if (_tmpSourceId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpSourceId)
                }
                val _tmpUid: String? = entity.uid
                if (_tmpUid == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpUid)
                }
                // Permissions collapses into the single chat column. A null Permissions and a
                // Permissions whose chat is null both store NULL at index 11.
                val _tmpPermissions: Permissions? = entity.permissions
                if (_tmpPermissions != null) {
                    // The boolean is stored as an integer: true becomes 1 and false becomes 0. For
                    // example, chat = false binds 0 at index 11.
                    val _tmp: Int? = _tmpPermissions.chat?.let { if (it) 1 else 0 }
                    if (_tmp == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindInt(11, _tmp)
                    }
                } else {
                    statement.bindNull(11)
                }
                // Presence fills two columns, inCall at index 12 and intentionalStatus at index
                // 13, and each can be NULL on its own.
                val _tmpPresence: Presence? = entity.presence
                if (_tmpPresence != null) {
                    val _tmp_1: Int? = _tmpPresence.inCall?.let { if (it) 1 else 0 }
                    if (_tmp_1 == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindInt(12, _tmp_1)
                    }
                    // intentionalStatus is bound as plain text whenever a Presence exists, even
                    // when inCall is null.
                    val _tmpIntentionalStatus: String? = _tmpPresence.intentionalStatus
                    if (_tmpIntentionalStatus == null) {
                        statement.bindNull(13)
                    } else {
                        statement.bindText(13, _tmpIntentionalStatus)
                    }
                } else {
                    // Without a Presence, both of its columns are bound explicitly as NULL, so the
                    // row carries neither value.
                    statement.bindNull(12)
                    statement.bindNull(13)
                }
            }
        }

    /**
     * This adapter updates the row whose contactId matches. With UPDATE OR REPLACE, if the new
     * values would clash with another row on a unique key, SQLite deletes that other row instead
     * of failing the update.
     */
    private val __updateAdapterOfDirectoryContactEntity =
        object : EntityDeleteOrUpdateAdapter<DirectoryContactEntity>() {
            override fun createQuery(): String =
                ("UPDATE OR REPLACE `directory_contacts` SET `contactId` = ?,`uepId` = ?," +
                    "`firstName` = ?,`lastName` = ?,`company` = ?,`displayName` = ?,`role` = ?," +
                    "`mood` = ?,`sourceId` = ?,`uid` = ?,`chat` = ?,`inCall` = ?," +
                    "`intentionalStatus` = ? WHERE `contactId` = ?")

            override fun bind(statement: SQLiteStatement, entity: DirectoryContactEntity) {
                // Indices 1 to 13 follow the same layout and null rules as the insert adapters.
                // Index 14 is the WHERE key.
                statement.bindText(1, entity.contactId)
                val _tmpUepId: String? = entity.uepId
                if (_tmpUepId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpUepId)
                }
                val _tmpFirstName: String? = entity.firstName
                if (_tmpFirstName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpFirstName)
                }
                val _tmpLastName: String? = entity.lastName
                if (_tmpLastName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpLastName)
                }
                val _tmpCompany: String? = entity.company
                if (_tmpCompany == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpCompany)
                }
                val _tmpDisplayName: String? = entity.displayName
                if (_tmpDisplayName == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpDisplayName)
                }
                val _tmpRole: String? = entity.role
                if (_tmpRole == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpRole)
                }
                val _tmpMood: String? = entity.mood
                if (_tmpMood == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpMood)
                }
                val _tmpSourceId: String? = entity.sourceId
                if (_tmpSourceId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpSourceId)
                }
                val _tmpUid: String? = entity.uid
                if (_tmpUid == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpUid)
                }
                val _tmpPermissions: Permissions? = entity.permissions
                if (_tmpPermissions != null) {
                    val _tmp: Int? = _tmpPermissions.chat?.let { if (it) 1 else 0 }
                    if (_tmp == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindInt(11, _tmp)
                    }
                } else {
                    statement.bindNull(11)
                }
                val _tmpPresence: Presence? = entity.presence
                if (_tmpPresence != null) {
                    val _tmp_1: Int? = _tmpPresence.inCall?.let { if (it) 1 else 0 }
                    if (_tmp_1 == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindInt(12, _tmp_1)
                    }
                    val _tmpIntentionalStatus: String? = _tmpPresence.intentionalStatus
                    if (_tmpIntentionalStatus == null) {
                        statement.bindNull(13)
                    } else {
                        statement.bindText(13, _tmpIntentionalStatus)
                    }
                } else {
                    statement.bindNull(12)
                    statement.bindNull(13)
                }
                // contactId is bound a second time for the WHERE clause, so the row is found by
                // the entity's own id. Because SET writes that same id, the key does not change.
                statement.bindText(14, entity.contactId)
            }
        }

    /**
     * This is a plain INSERT with no conflict clause, so a clashing key makes the statement fail.
     * The upsert adapter built in init relies on that failure to switch to its update.
     */
    private val __insertAdapterOfDirectoryContactEntity_1 =
        object : EntityInsertAdapter<DirectoryContactEntity>() {
            override fun createQuery(): String =
                ("INSERT INTO `directory_contacts` (`contactId`,`uepId`,`firstName`,`lastName`" +
                    ",`company`,`displayName`,`role`,`mood`,`sourceId`,`uid`,`chat`,`inCall`," +
                    "`intentionalStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)")

            override fun bind(statement: SQLiteStatement, entity: DirectoryContactEntity) {
                // These are the same thirteen bindings as the INSERT OR REPLACE adapter; only the
                // SQL differs.
                statement.bindText(1, entity.contactId)
                val _tmpUepId: String? = entity.uepId
                if (_tmpUepId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpUepId)
                }
                val _tmpFirstName: String? = entity.firstName
                if (_tmpFirstName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpFirstName)
                }
                val _tmpLastName: String? = entity.lastName
                if (_tmpLastName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpLastName)
                }
                val _tmpCompany: String? = entity.company
                if (_tmpCompany == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpCompany)
                }
                val _tmpDisplayName: String? = entity.displayName
                if (_tmpDisplayName == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpDisplayName)
                }
                val _tmpRole: String? = entity.role
                if (_tmpRole == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpRole)
                }
                val _tmpMood: String? = entity.mood
                if (_tmpMood == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpMood)
                }
                val _tmpSourceId: String? = entity.sourceId
                if (_tmpSourceId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpSourceId)
                }
                val _tmpUid: String? = entity.uid
                if (_tmpUid == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpUid)
                }
                val _tmpPermissions: Permissions? = entity.permissions
                if (_tmpPermissions != null) {
                    val _tmp: Int? = _tmpPermissions.chat?.let { if (it) 1 else 0 }
                    if (_tmp == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindInt(11, _tmp)
                    }
                } else {
                    statement.bindNull(11)
                }
                val _tmpPresence: Presence? = entity.presence
                if (_tmpPresence != null) {
                    val _tmp_1: Int? = _tmpPresence.inCall?.let { if (it) 1 else 0 }
                    if (_tmp_1 == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindInt(12, _tmp_1)
                    }
                    val _tmpIntentionalStatus: String? = _tmpPresence.intentionalStatus
                    if (_tmpIntentionalStatus == null) {
                        statement.bindNull(13)
                    } else {
                        statement.bindText(13, _tmpIntentionalStatus)
                    }
                } else {
                    statement.bindNull(12)
                    statement.bindNull(13)
                }
            }
        }

    /**
     * This plain UPDATE, keyed by contactId, is the fallback half of the upsert. If no row has
     * that id, it changes nothing.
     */
    private val __updateAdapterOfDirectoryContactEntity_1 =
        object : EntityDeleteOrUpdateAdapter<DirectoryContactEntity>() {
            override fun createQuery(): String =
                ("UPDATE `directory_contacts` SET `contactId` = ?,`uepId` = ?,`firstName` = ?," +
                    "`lastName` = ?,`company` = ?,`displayName` = ?,`role` = ?,`mood` = ?," +
                    "`sourceId` = ?,`uid` = ?,`chat` = ?,`inCall` = ?,`intentionalStatus` = ? " +
                    "WHERE `contactId` = ?")

            override fun bind(statement: SQLiteStatement, entity: DirectoryContactEntity) {
                // Indices 1 to 13 mirror the insert layout exactly, including the flattening of
                // Permissions and Presence.
                statement.bindText(1, entity.contactId)
                val _tmpUepId: String? = entity.uepId
                if (_tmpUepId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpUepId)
                }
                val _tmpFirstName: String? = entity.firstName
                if (_tmpFirstName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpFirstName)
                }
                val _tmpLastName: String? = entity.lastName
                if (_tmpLastName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpLastName)
                }
                val _tmpCompany: String? = entity.company
                if (_tmpCompany == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpCompany)
                }
                val _tmpDisplayName: String? = entity.displayName
                if (_tmpDisplayName == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpDisplayName)
                }
                val _tmpRole: String? = entity.role
                if (_tmpRole == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpRole)
                }
                val _tmpMood: String? = entity.mood
                if (_tmpMood == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpMood)
                }
                val _tmpSourceId: String? = entity.sourceId
                if (_tmpSourceId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpSourceId)
                }
                val _tmpUid: String? = entity.uid
                if (_tmpUid == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpUid)
                }
                val _tmpPermissions: Permissions? = entity.permissions
                if (_tmpPermissions != null) {
                    val _tmp: Int? = _tmpPermissions.chat?.let { if (it) 1 else 0 }
                    if (_tmp == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindInt(11, _tmp)
                    }
                } else {
                    statement.bindNull(11)
                }
                val _tmpPresence: Presence? = entity.presence
                if (_tmpPresence != null) {
                    val _tmp_1: Int? = _tmpPresence.inCall?.let { if (it) 1 else 0 }
                    if (_tmp_1 == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindInt(12, _tmp_1)
                    }
                    val _tmpIntentionalStatus: String? = _tmpPresence.intentionalStatus
                    if (_tmpIntentionalStatus == null) {
                        statement.bindNull(13)
                    } else {
                        statement.bindText(13, _tmpIntentionalStatus)
                    }
                } else {
                    statement.bindNull(12)
                    statement.bindNull(13)
                }
                // Index 14 repeats contactId so the WHERE clause matches the entity's existing
                // row.
                statement.bindText(14, entity.contactId)
            }
        }

    /**
     * The field has no initializer, so the init block can build it from the two plain adapters
     * declared above it.
     */
    val __upsertionAdapterOfDirectoryContactEntity: EntityUpsertAdapter<DirectoryContactEntity>

    init {
        // Room's upsert adapter tries the plain INSERT first. If that fails on a unique-key
        // conflict, it runs the plain UPDATE for the same entity. Passing the OR REPLACE adapters
        // here would replace rows without ever reaching the update.
        this.__upsertionAdapterOfDirectoryContactEntity = EntityUpsertAdapter(
            __insertAdapterOfDirectoryContactEntity_1,
            __updateAdapterOfDirectoryContactEntity_1
        )
    }

    override suspend fun upsert(contactEntity: DirectoryContactEntity) {
        // The flags are read-only = false and in-transaction = true, so the insert attempt and any
        // fallback update run inside one write transaction.
        performSuspending(__db, false, true) { connection ->
            // The entity is upserted on the connection the lambda receives.
            __upsertionAdapterOfDirectoryContactEntity.upsert(connection, contactEntity)
        }
    }

    override suspend fun getContact(query: String): DirectoryContactEntity? {
        // This query is read-only and runs outside a transaction. The lambda's value, either the
        // entity or null, becomes the method's result.
        return performSuspending(__db, true, false) { connection ->
            val stmt = connection.prepare("SELECT * FROM directory_contacts WHERE contactId = ?")
            try {
                // query is compared with contactId by exact text equality; no pattern matching is
                // done.
                stmt.bindText(1, query)
                // Column indices are looked up by name once, before stepping, so the mapping does
                // not depend on the column order of SELECT *. getColumnIndexOrThrow throws if any
                // of the thirteen columns is missing.
                val col0 = getColumnIndexOrThrow(stmt, "contactId")
                val col1 = getColumnIndexOrThrow(stmt, "uepId")
                val col2 = getColumnIndexOrThrow(stmt, "firstName")
                val col3 = getColumnIndexOrThrow(stmt, "lastName")
                val col4 = getColumnIndexOrThrow(stmt, "company")
                val col5 = getColumnIndexOrThrow(stmt, "displayName")
                val col6 = getColumnIndexOrThrow(stmt, "role")
                val col7 = getColumnIndexOrThrow(stmt, "mood")
                val col8 = getColumnIndexOrThrow(stmt, "sourceId")
                val col9 = getColumnIndexOrThrow(stmt, "uid")
                val col10 = getColumnIndexOrThrow(stmt, "chat")
                val col11 = getColumnIndexOrThrow(stmt, "inCall")
                val col12 = getColumnIndexOrThrow(stmt, "intentionalStatus")

                // step() moves to the first matching row and returns false when there is none,
                // which gives null. Only that first row is read.
                if (stmt.step()) {
                    // contactId is read without a null check, matching the non-null binding on
                    // write.
                    val contactId = stmt.getText(col0)
                    val uepId = if (stmt.isNull(col1)) null else stmt.getText(col1)
                    val firstName = if (stmt.isNull(col2)) null else stmt.getText(col2)
                    val lastName = if (stmt.isNull(col3)) null else stmt.getText(col3)
                    val company = if (stmt.isNull(col4)) null else stmt.getText(col4)
                    val displayName = if (stmt.isNull(col5)) null else stmt.getText(col5)
                    val role = if (stmt.isNull(col6)) null else stmt.getText(col6)
                    val mood = if (stmt.isNull(col7)) null else stmt.getText(col7)
                    val sourceId = if (stmt.isNull(col8)) null else stmt.getText(col8)
                    val uid = if (stmt.isNull(col9)) null else stmt.getText(col9)

                    // Permissions is rebuilt only when chat is non-NULL. An entity saved with a
                    // Permissions whose chat is null therefore reads back with permissions null.
                    val permissions = if (!stmt.isNull(col10)) {
                        // Any nonzero stored integer reads as true. For example, 1 gives true and
                        // 0 gives false.
                        val chat = if (stmt.isNull(col10)) null else stmt.getLong(col10).toInt() != 0
                        Permissions(chat)
                    } else {
                        null
                    }

                    // Presence is null only when both inCall and intentionalStatus are NULL, so a
                    // saved Presence(null, null) reads back as null. If either column has a value,
                    // a Presence is built and the other field may be null. For example, inCall
                    // NULL with a status gives Presence(null, status).
                    val presence = if (stmt.isNull(col11) && stmt.isNull(col12)) {
                        null
                    } else {
                        // inCall is decoded the same way as chat: a nonzero integer is true and
                        // NULL stays null.
                        val inCall = if (stmt.isNull(col11)) null else stmt.getLong(col11).toInt() != 0
                        val intentionalStatus = if (stmt.isNull(col12)) null else stmt.getText(col12)
                        Presence(inCall, intentionalStatus)
                    }

                    // The constructor arguments are positional: ten text fields first, then the
                    // rebuilt permissions and presence objects.
                    DirectoryContactEntity(contactId, uepId, firstName, lastName, company, displayName, role, mood, sourceId, uid, permissions, presence)
                } else {
                    // No matching contactId gives null rather than an exception.
                    null
                }
            } finally {
                // Closing the statement in finally releases it whether mapping succeeds or
                // getColumnIndexOrThrow throws.
                stmt.close()
            }
        }
    }

    override fun deleteAll() {
        // Unlike the two suspend methods, this call blocks the caller's thread. The flags mark it
        // as a write that runs inside a transaction.
        performBlocking(__db, false, true) { db ->
            val compileStatement = db.prepare("DELETE FROM directory_contacts")
            try {
                // A single step executes the DELETE. It returns no rows, so the result is ignored,
                // and every row of directory_contacts is removed.
                compileStatement.step()
            } finally {
                compileStatement.close()
            }
        }
    }
}
