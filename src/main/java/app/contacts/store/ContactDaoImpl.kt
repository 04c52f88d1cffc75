package app.contacts.store

import androidx.compose.foundation.e0_2
import androidx.room.RoomDatabase
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.util.b_2
import app.contacts2.DirectoryContactEntity
import app.db.SqlStatement
import app.lambdas.MultiLambda
import app.text.saver.RestoreFunction
import com.evrizo.mobile.android.rx.services.directory.contacts.model.Permissions
import com.evrizo.mobile.android.rx.services.directory.contacts.model.Presence

/**
 * Room DAO over directory_contacts. All four adapters bind the thirteen columns in the order their
 * SQL lists them, with indexes starting at 1.
 */
internal class ContactDaoImpl(
    val __db: RoomDatabase
) : ContactDao {
    /**
     * When a row clashes with an existing one, INSERT OR REPLACE deletes the old row and writes
     * the new one.
     */
    private val __insertAdapterOfDirectoryContactEntity =
        object : EntityInsertionAdapter<DirectoryContactEntity>() {
            override fun b(): String =
                ("INSERT OR REPLACE INTO `directory_contacts` (`contactId`,`uepId`,`firstName`," +
                    "`lastName`,`company`,`displayName`,`role`,`mood`,`sourceId`,`uid`,`chat`," +
                    "`inCall`,`intentionalStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)")

            // Index n binds the nth column in the list above. Adding or moving a column means
            // changing the SQL and every index after it.
            override fun a(statement: SqlStatement, entity: DirectoryContactEntity) {
                // contactId is bound without a null check. It is the only column always given a
                // value.
                statement.bindString(1, entity.contactId)
                // Each nullable string goes in as NULL when absent. An empty string is stored as
                // it is.
                val _tmpUepId: String? = entity.uepId
                if (_tmpUepId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpUepId)
                }
                val _tmpFirstName: String? = entity.firstName
                if (_tmpFirstName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpFirstName)
                }
                val _tmpLastName: String? = entity.lastName
                if (_tmpLastName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpLastName)
                }
                val _tmpCompany: String? = entity.company
                if (_tmpCompany == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpCompany)
                }
                val _tmpDisplayName: String? = entity.displayName
                if (_tmpDisplayName == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpDisplayName)
                }
                val _tmpRole: String? = entity.role
                if (_tmpRole == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmpRole)
                }
                val _tmpMood: String? = entity.mood
                if (_tmpMood == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _tmpMood)
                }
                val _tmpSourceId: String? = entity.sourceId
                if (_tmpSourceId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _tmpSourceId)
                }
                val _tmpUid: String? = entity.uid
                if (_tmpUid == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, _tmpUid)
                }
                // chat is stored as 1 or 0. A null permissions object and a null chat both give
                // NULL, so a read cannot tell them apart.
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
                // A null presence leaves both inCall and intentionalStatus NULL, even though they
                // are separate columns.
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
                        statement.bindString(13, _tmpIntentionalStatus)
                    }
                } else {
                    statement.bindNull(12)
                    statement.bindNull(13)
                }
            }
        }

    /**
     * OR REPLACE makes SQLite settle a constraint clash by deleting the other conflicting row
     * instead of failing.
     */
    private val __updateAdapterOfDirectoryContactEntity =
        object : EntityDeletionOrUpdateAdapter<DirectoryContactEntity>() {
            override fun b(): String =
                ("UPDATE OR REPLACE `directory_contacts` SET `contactId` = ?,`uepId` = ?," +
                    "`firstName` = ?,`lastName` = ?,`company` = ?,`displayName` = ?,`role` = ?," +
                    "`mood` = ?,`sourceId` = ?,`uid` = ?,`chat` = ?,`inCall` = ?," +
                    "`intentionalStatus` = ? WHERE `contactId` = ?")

            // Binds the same thirteen values as the insert, plus the WHERE key in slot 14.
            override fun a(statement: SqlStatement, entity: DirectoryContactEntity) {
                statement.bindString(1, entity.contactId)
                val _tmpUepId: String? = entity.uepId
                if (_tmpUepId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpUepId)
                }
                val _tmpFirstName: String? = entity.firstName
                if (_tmpFirstName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpFirstName)
                }
                val _tmpLastName: String? = entity.lastName
                if (_tmpLastName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpLastName)
                }
                val _tmpCompany: String? = entity.company
                if (_tmpCompany == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpCompany)
                }
                val _tmpDisplayName: String? = entity.displayName
                if (_tmpDisplayName == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpDisplayName)
                }
                val _tmpRole: String? = entity.role
                if (_tmpRole == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmpRole)
                }
                val _tmpMood: String? = entity.mood
                if (_tmpMood == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _tmpMood)
                }
                val _tmpSourceId: String? = entity.sourceId
                if (_tmpSourceId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _tmpSourceId)
                }
                val _tmpUid: String? = entity.uid
                if (_tmpUid == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, _tmpUid)
                }
                val _tmpPermissions: Permissions? = entity.permissions
                if (_tmpPermissions != null) {
                    // Same 1 or 0 mapping as the insert, with NULL for a missing permissions
                    // object or chat value.
                    val _tmp: Int? = _tmpPermissions.chat?.let { if (it) 1 else 0 }
                    if (_tmp == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindInt(11, _tmp)
                    }
                } else {
                    statement.bindNull(11)
                }
                // A null presence again clears both presence columns.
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
                        statement.bindString(13, _tmpIntentionalStatus)
                    }
                } else {
                    statement.bindNull(12)
                    statement.bindNull(13)
                }
                // The old key comes from the same entity, so contactId is set to itself and the
                // row keeps its key.
                statement.bindString(14, entity.contactId)
            }
        }

    /**
     * Plain INSERT: an existing contactId makes it fail with a constraint error instead of
     * replacing the row.
     */
    private val __insertAdapterOfDirectoryContactEntity_1 =
        object : EntityInsertionAdapter<DirectoryContactEntity>() {
            override fun b(): String =
                ("INSERT INTO `directory_contacts` (`contactId`,`uepId`,`firstName`,`lastName`" +
                    ",`company`,`displayName`,`role`,`mood`,`sourceId`,`uid`,`chat`,`inCall`," +
                    "`intentionalStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)")

            // Bindings match the OR REPLACE insert slot for slot. Both must change together with
            // the column list.
            override fun a(statement: SqlStatement, entity: DirectoryContactEntity) {
                statement.bindString(1, entity.contactId)
                val _tmpUepId: String? = entity.uepId
                if (_tmpUepId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpUepId)
                }
                val _tmpFirstName: String? = entity.firstName
                if (_tmpFirstName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpFirstName)
                }
                val _tmpLastName: String? = entity.lastName
                if (_tmpLastName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpLastName)
                }
                val _tmpCompany: String? = entity.company
                if (_tmpCompany == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpCompany)
                }
                val _tmpDisplayName: String? = entity.displayName
                if (_tmpDisplayName == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpDisplayName)
                }
                val _tmpRole: String? = entity.role
                if (_tmpRole == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmpRole)
                }
                val _tmpMood: String? = entity.mood
                if (_tmpMood == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _tmpMood)
                }
                val _tmpSourceId: String? = entity.sourceId
                if (_tmpSourceId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _tmpSourceId)
                }
                val _tmpUid: String? = entity.uid
                if (_tmpUid == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, _tmpUid)
                }
                val _tmpPermissions: Permissions? = entity.permissions
                if (_tmpPermissions != null) {
                    // chat is 1 or 0, or NULL when permissions or chat is null.
                    val _tmp: Int? = _tmpPermissions.chat?.let { if (it) 1 else 0 }
                    if (_tmp == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindInt(11, _tmp)
                    }
                } else {
                    statement.bindNull(11)
                }
                // A null presence binds NULL to slots 12 and 13.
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
                        statement.bindString(13, _tmpIntentionalStatus)
                    }
                } else {
                    statement.bindNull(12)
                    statement.bindNull(13)
                }
            }
        }

    /**
     * Plain UPDATE: a constraint clash aborts the statement rather than deleting another row.
     */
    private val __updateAdapterOfDirectoryContactEntity_1 =
        object : EntityDeletionOrUpdateAdapter<DirectoryContactEntity>() {
            override fun b(): String =
                ("UPDATE `directory_contacts` SET `contactId` = ?,`uepId` = ?,`firstName` = ?," +
                    "`lastName` = ?,`company` = ?,`displayName` = ?,`role` = ?,`mood` = ?," +
                    "`sourceId` = ?,`uid` = ?,`chat` = ?,`inCall` = ?,`intentionalStatus` = ? " +
                    "WHERE `contactId` = ?")

            // Same slots as the OR REPLACE update, including the WHERE key in slot 14.
            override fun a(statement: SqlStatement, entity: DirectoryContactEntity) {
                statement.bindString(1, entity.contactId)
                val _tmpUepId: String? = entity.uepId
                if (_tmpUepId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpUepId)
                }
                val _tmpFirstName: String? = entity.firstName
                if (_tmpFirstName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpFirstName)
                }
                val _tmpLastName: String? = entity.lastName
                if (_tmpLastName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpLastName)
                }
                val _tmpCompany: String? = entity.company
                if (_tmpCompany == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpCompany)
                }
                val _tmpDisplayName: String? = entity.displayName
                if (_tmpDisplayName == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpDisplayName)
                }
                val _tmpRole: String? = entity.role
                if (_tmpRole == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmpRole)
                }
                val _tmpMood: String? = entity.mood
                if (_tmpMood == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _tmpMood)
                }
                val _tmpSourceId: String? = entity.sourceId
                if (_tmpSourceId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _tmpSourceId)
                }
                val _tmpUid: String? = entity.uid
                if (_tmpUid == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, _tmpUid)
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
                        statement.bindString(13, _tmpIntentionalStatus)
                    }
                } else {
                    statement.bindNull(12)
                    statement.bindNull(13)
                }
                // If no row has this contactId, the update changes nothing.
                statement.bindString(14, entity.contactId)
            }
        }

    /**
     * Built from the plain insert and plain update adapters, not the OR REPLACE pair.
     */
    val __upsertionAdapterOfDirectoryContactEntity: EntityUpsertionAdapter<DirectoryContactEntity>

    init {
        this.__upsertionAdapterOfDirectoryContactEntity = EntityUpsertionAdapter(
            __insertAdapterOfDirectoryContactEntity_1,
            __updateAdapterOfDirectoryContactEntity_1
        )
    }

    override suspend fun upsert(contactEntity: DirectoryContactEntity) {
        b_2.h(__db, false, true, MultiLambda(27, this, contactEntity))
    }

    override suspend fun getContact(query: String): DirectoryContactEntity? {
        return b_2.h(__db, true, false, e0_2(query, 3))
    }

    override fun deleteAll() {
        b_2.g(__db, RestoreFunction(6))
    }
}
