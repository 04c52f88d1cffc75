package app.contacts.store

import androidx.room.RoomDatabase
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.util.b_2
import app.contacts2.CoreContactEntity
import app.database.StringListJson
import app.lambdas.MultiLambda
import androidx.compose.foundation.e0_2
import com.evrizo.mobile.android.rx.services.contacts.model.PresenceDTOWithActivityDTOFields
import sqlite.SqlStatement

/**
 * Room-backed ContactLookup over the table evrizo_core_contacts. All four adapters below share one
 * 26-column bind layout, so a schema change must be made in each SQL string and each bind method
 * together.
 */
class ContactDatabaseDao(@JvmField val database: RoomDatabase) : ContactLookup {

    /**
     * Writes a whole contact row with INSERT OR REPLACE. Under SQLite's REPLACE rule, a row that
     * clashes on a unique key is deleted and this one is inserted in its place, so nothing from
     * the old row is merged in.
     */
    class ContactInsertOrReplaceAdapter : EntityInsertionAdapter<CoreContactEntity>() {
        override fun b(): String {
            // The column list fixes the bind positions used in a(): contactId is 1, and so on up
            // to activityId at 26. Adding, removing or reordering a column means renumbering every
            // bind here and in the three sibling adapters.
            return "INSERT OR REPLACE INTO `evrizo_core_contacts` (`contactId`,`collaboration`,`company`,`contactStatus`,`firstname`,`lastName`,`image`,`incall`,`inlist`,`preferredNumber`,`type`,`vcard`,`matrixId`,`modifiedAt`,`activityAccess`,`futurePresenceAccess`,`noteAccess`,`roleAccess`,`isAvailable`,`capabilities`,`isIdle`,`role`,`note`,`activityAvailable`,`activityExpiration`,`activityId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        /**
         * Every placeholder is bound on every path, nulls included. This means a value left from
         * an earlier bind on the same statement is always overwritten.
         */
        override fun a(statement: SqlStatement, entity: CoreContactEntity) {
            statement.bindString(1, entity.contactId)
            // A nullable Boolean is stored in three states: true becomes 1, false becomes 0, and
            // null becomes SQL NULL. This keeps "unknown" distinct from false when read back.
            val _tmp: Int? = entity.collaboration?.let { if (it) 1 else 0 }
            if (_tmp == null) {
                statement.bindNull(2)
            } else {
                statement.bindLong(2, _tmp.toLong())
            }
            if (entity.company == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, entity.company)
            }
            if (entity.contactStatus == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, entity.contactStatus)
            }
            if (entity.firstname == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, entity.firstname)
            }
            if (entity.lastName == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, entity.lastName)
            }
            // There is no null branch for image and vcard. Columns 7 and 12 always receive a
            // number taken straight from the entity.
            statement.bindLong(7, entity.image)
            // Non-null flags are stored as 1L or 0L and never as NULL, unlike collaboration above.
            statement.bindLong(8, if (entity.incall) 1L else 0L)
            statement.bindLong(9, if (entity.inlist) 1L else 0L)
            if (entity.preferredNumber == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, entity.preferredNumber)
            }
            if (entity.type == null) {
                statement.bindNull(11)
            } else {
                statement.bindString(11, entity.type)
            }
            statement.bindLong(12, entity.vcard)
            if (entity.matrixId == null) {
                statement.bindNull(13)
            } else {
                statement.bindString(13, entity.matrixId)
            }
            if (entity.modifiedAt == null) {
                statement.bindNull(14)
            } else {
                statement.bindLong(14, entity.modifiedAt)
            }
            // Presence fields are flattened into columns 15 to 26 of the same row rather than
            // stored in a separate table.
            val _tmpPresence = entity.presence
            if (_tmpPresence != null) {
                if (_tmpPresence.activityAccess == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, _tmpPresence.activityAccess)
                }
                if (_tmpPresence.futurePresenceAccess == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindString(16, _tmpPresence.futurePresenceAccess)
                }
                if (_tmpPresence.noteAccess == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, _tmpPresence.noteAccess)
                }
                if (_tmpPresence.roleAccess == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindString(18, _tmpPresence.roleAccess)
                }
                // isAvailable gets 0 or 1 only when a presence object exists. In the else branch
                // it is NULL, so NULL in column 19 marks a missing presence. For example, presence
                // = null writes NULL, while presence with isAvailable = false writes 0.
                statement.bindLong(19, if (_tmpPresence.isAvailable) 1L else 0L)
                // The capability list goes into one text column as JSON via
                // StringListJson.toJson2. A null list is bound as SQL NULL instead of being
                // encoded.
                val _tmp_3: String? =
                        if (_tmpPresence.capabilities == null) null
                        else StringListJson.toJson2(_tmpPresence.capabilities)
                if (_tmp_3 == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindString(20, _tmp_3)
                }
                // isIdle and activityAvailable below use the same three-state encoding as
                // collaboration.
                val _tmp_4: Int? = _tmpPresence.isIdle?.let { if (it) 1 else 0 }
                if (_tmp_4 == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindLong(21, _tmp_4.toLong())
                }
                if (_tmpPresence.role == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindString(22, _tmpPresence.role)
                }
                if (_tmpPresence.note == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindString(23, _tmpPresence.note)
                }
                val _tmp_5: Int? = _tmpPresence.activityAvailable?.let { if (it) 1 else 0 }
                if (_tmp_5 == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindLong(24, _tmp_5.toLong())
                }
                if (_tmpPresence.activityExpiration == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindString(25, _tmpPresence.activityExpiration)
                }
                if (_tmpPresence.activityId == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindString(26, _tmpPresence.activityId)
                }
            } else {
                // With no presence, all twelve presence columns get NULL. Because REPLACE swaps in
                // the whole row, any presence stored earlier for this contact is lost.
                statement.bindNull(15)
                statement.bindNull(16)
                statement.bindNull(17)
                statement.bindNull(18)
                statement.bindNull(19)
                statement.bindNull(20)
                statement.bindNull(21)
                statement.bindNull(22)
                statement.bindNull(23)
                statement.bindNull(24)
                statement.bindNull(25)
                statement.bindNull(26)
            }
        }
    }

    /**
     * UPDATE OR REPLACE variant. It uses the same 26 SET bindings as the insert adapters, plus the
     * WHERE key at position 27.
     */
    class ContactUpdateOrReplaceAdapter : EntityDeletionOrUpdateAdapter<CoreContactEntity>() {
        override fun b(): String {
            return "UPDATE OR REPLACE `evrizo_core_contacts` SET `contactId` = ?,`collaboration` = ?,`company` = ?,`contactStatus` = ?,`firstname` = ?,`lastName` = ?,`image` = ?,`incall` = ?,`inlist` = ?,`preferredNumber` = ?,`type` = ?,`vcard` = ?,`matrixId` = ?,`modifiedAt` = ?,`activityAccess` = ?,`futurePresenceAccess` = ?,`noteAccess` = ?,`roleAccess` = ?,`isAvailable` = ?,`capabilities` = ?,`isIdle` = ?,`role` = ?,`note` = ?,`activityAvailable` = ?,`activityExpiration` = ?,`activityId` = ? WHERE `contactId` = ?"
        }

        override fun a(statement: SqlStatement, entity: CoreContactEntity) {
            statement.bindString(1, entity.contactId)
            val _tmp: Int? = entity.collaboration?.let { if (it) 1 else 0 }
            if (_tmp == null) {
                statement.bindNull(2)
            } else {
                statement.bindLong(2, _tmp.toLong())
            }
            if (entity.company == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, entity.company)
            }
            if (entity.contactStatus == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, entity.contactStatus)
            }
            if (entity.firstname == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, entity.firstname)
            }
            if (entity.lastName == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, entity.lastName)
            }
            statement.bindLong(7, entity.image)
            statement.bindLong(8, if (entity.incall) 1L else 0L)
            statement.bindLong(9, if (entity.inlist) 1L else 0L)
            if (entity.preferredNumber == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, entity.preferredNumber)
            }
            if (entity.type == null) {
                statement.bindNull(11)
            } else {
                statement.bindString(11, entity.type)
            }
            statement.bindLong(12, entity.vcard)
            if (entity.matrixId == null) {
                statement.bindNull(13)
            } else {
                statement.bindString(13, entity.matrixId)
            }
            if (entity.modifiedAt == null) {
                statement.bindNull(14)
            } else {
                statement.bindLong(14, entity.modifiedAt)
            }
            // On update, a null presence also writes NULL over columns 15 to 26, so it clears
            // presence already stored for the row rather than leaving it untouched.
            val _tmpPresence = entity.presence
            if (_tmpPresence != null) {
                if (_tmpPresence.activityAccess == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, _tmpPresence.activityAccess)
                }
                if (_tmpPresence.futurePresenceAccess == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindString(16, _tmpPresence.futurePresenceAccess)
                }
                if (_tmpPresence.noteAccess == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, _tmpPresence.noteAccess)
                }
                if (_tmpPresence.roleAccess == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindString(18, _tmpPresence.roleAccess)
                }
                statement.bindLong(19, if (_tmpPresence.isAvailable) 1L else 0L)
                val _tmp_3: String? =
                        if (_tmpPresence.capabilities == null) null
                        else StringListJson.toJson2(_tmpPresence.capabilities)
                if (_tmp_3 == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindString(20, _tmp_3)
                }
                val _tmp_4: Int? = _tmpPresence.isIdle?.let { if (it) 1 else 0 }
                if (_tmp_4 == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindLong(21, _tmp_4.toLong())
                }
                if (_tmpPresence.role == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindString(22, _tmpPresence.role)
                }
                if (_tmpPresence.note == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindString(23, _tmpPresence.note)
                }
                val _tmp_5: Int? = _tmpPresence.activityAvailable?.let { if (it) 1 else 0 }
                if (_tmp_5 == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindLong(24, _tmp_5.toLong())
                }
                if (_tmpPresence.activityExpiration == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindString(25, _tmpPresence.activityExpiration)
                }
                if (_tmpPresence.activityId == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindString(26, _tmpPresence.activityId)
                }
            } else {
                statement.bindNull(15)
                statement.bindNull(16)
                statement.bindNull(17)
                statement.bindNull(18)
                statement.bindNull(19)
                statement.bindNull(20)
                statement.bindNull(21)
                statement.bindNull(22)
                statement.bindNull(23)
                statement.bindNull(24)
                statement.bindNull(25)
                statement.bindNull(26)
            }
            // Position 27 is the WHERE key. It is bound from the same contactId as position 1, so
            // this statement never changes a row's contactId; it only rewrites the row whose id
            // already matches, and with no match it changes nothing.
            statement.bindString(27, entity.contactId)
        }
    }

    /**
     * Plain INSERT. If the table rejects the row on a constraint, SQLite aborts the statement with
     * an error instead of replacing the existing row, unlike the OR REPLACE adapter above.
     */
    class ContactInsertAdapter : EntityInsertionAdapter<CoreContactEntity>() {
        override fun b(): String {
            return "INSERT INTO `evrizo_core_contacts` (`contactId`,`collaboration`,`company`,`contactStatus`,`firstname`,`lastName`,`image`,`incall`,`inlist`,`preferredNumber`,`type`,`vcard`,`matrixId`,`modifiedAt`,`activityAccess`,`futurePresenceAccess`,`noteAccess`,`roleAccess`,`isAvailable`,`capabilities`,`isIdle`,`role`,`note`,`activityAvailable`,`activityExpiration`,`activityId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        override fun a(statement: SqlStatement, entity: CoreContactEntity) {
            statement.bindString(1, entity.contactId)
            val _tmp: Int? = entity.collaboration?.let { if (it) 1 else 0 }
            if (_tmp == null) {
                statement.bindNull(2)
            } else {
                statement.bindLong(2, _tmp.toLong())
            }
            if (entity.company == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, entity.company)
            }
            if (entity.contactStatus == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, entity.contactStatus)
            }
            if (entity.firstname == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, entity.firstname)
            }
            if (entity.lastName == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, entity.lastName)
            }
            statement.bindLong(7, entity.image)
            statement.bindLong(8, if (entity.incall) 1L else 0L)
            statement.bindLong(9, if (entity.inlist) 1L else 0L)
            if (entity.preferredNumber == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, entity.preferredNumber)
            }
            if (entity.type == null) {
                statement.bindNull(11)
            } else {
                statement.bindString(11, entity.type)
            }
            statement.bindLong(12, entity.vcard)
            if (entity.matrixId == null) {
                statement.bindNull(13)
            } else {
                statement.bindString(13, entity.matrixId)
            }
            if (entity.modifiedAt == null) {
                statement.bindNull(14)
            } else {
                statement.bindLong(14, entity.modifiedAt)
            }
            val _tmpPresence = entity.presence
            if (_tmpPresence != null) {
                if (_tmpPresence.activityAccess == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, _tmpPresence.activityAccess)
                }
                if (_tmpPresence.futurePresenceAccess == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindString(16, _tmpPresence.futurePresenceAccess)
                }
                if (_tmpPresence.noteAccess == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, _tmpPresence.noteAccess)
                }
                if (_tmpPresence.roleAccess == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindString(18, _tmpPresence.roleAccess)
                }
                statement.bindLong(19, if (_tmpPresence.isAvailable) 1L else 0L)
                val _tmp_3: String? =
                        if (_tmpPresence.capabilities == null) null
                        else StringListJson.toJson2(_tmpPresence.capabilities)
                if (_tmp_3 == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindString(20, _tmp_3)
                }
                val _tmp_4: Int? = _tmpPresence.isIdle?.let { if (it) 1 else 0 }
                if (_tmp_4 == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindLong(21, _tmp_4.toLong())
                }
                if (_tmpPresence.role == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindString(22, _tmpPresence.role)
                }
                if (_tmpPresence.note == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindString(23, _tmpPresence.note)
                }
                val _tmp_5: Int? = _tmpPresence.activityAvailable?.let { if (it) 1 else 0 }
                if (_tmp_5 == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindLong(24, _tmp_5.toLong())
                }
                if (_tmpPresence.activityExpiration == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindString(25, _tmpPresence.activityExpiration)
                }
                if (_tmpPresence.activityId == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindString(26, _tmpPresence.activityId)
                }
            } else {
                statement.bindNull(15)
                statement.bindNull(16)
                statement.bindNull(17)
                statement.bindNull(18)
                statement.bindNull(19)
                statement.bindNull(20)
                statement.bindNull(21)
                statement.bindNull(22)
                statement.bindNull(23)
                statement.bindNull(24)
                statement.bindNull(25)
                statement.bindNull(26)
            }
        }
    }

    /**
     * Plain UPDATE with the same layout as the OR REPLACE update. A contactId with no matching row
     * leaves the table unchanged without any error.
     */
    class ContactUpdateAdapter : EntityDeletionOrUpdateAdapter<CoreContactEntity>() {
        override fun b(): String {
            return "UPDATE `evrizo_core_contacts` SET `contactId` = ?,`collaboration` = ?,`company` = ?,`contactStatus` = ?,`firstname` = ?,`lastName` = ?,`image` = ?,`incall` = ?,`inlist` = ?,`preferredNumber` = ?,`type` = ?,`vcard` = ?,`matrixId` = ?,`modifiedAt` = ?,`activityAccess` = ?,`futurePresenceAccess` = ?,`noteAccess` = ?,`roleAccess` = ?,`isAvailable` = ?,`capabilities` = ?,`isIdle` = ?,`role` = ?,`note` = ?,`activityAvailable` = ?,`activityExpiration` = ?,`activityId` = ? WHERE `contactId` = ?"
        }

        override fun a(statement: SqlStatement, entity: CoreContactEntity) {
            statement.bindString(1, entity.contactId)
            val _tmp: Int? = entity.collaboration?.let { if (it) 1 else 0 }
            if (_tmp == null) {
                statement.bindNull(2)
            } else {
                statement.bindLong(2, _tmp.toLong())
            }
            if (entity.company == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, entity.company)
            }
            if (entity.contactStatus == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, entity.contactStatus)
            }
            if (entity.firstname == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, entity.firstname)
            }
            if (entity.lastName == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, entity.lastName)
            }
            statement.bindLong(7, entity.image)
            statement.bindLong(8, if (entity.incall) 1L else 0L)
            statement.bindLong(9, if (entity.inlist) 1L else 0L)
            if (entity.preferredNumber == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, entity.preferredNumber)
            }
            if (entity.type == null) {
                statement.bindNull(11)
            } else {
                statement.bindString(11, entity.type)
            }
            statement.bindLong(12, entity.vcard)
            if (entity.matrixId == null) {
                statement.bindNull(13)
            } else {
                statement.bindString(13, entity.matrixId)
            }
            if (entity.modifiedAt == null) {
                statement.bindNull(14)
            } else {
                statement.bindLong(14, entity.modifiedAt)
            }
            val _tmpPresence = entity.presence
            if (_tmpPresence != null) {
                if (_tmpPresence.activityAccess == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, _tmpPresence.activityAccess)
                }
                if (_tmpPresence.futurePresenceAccess == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindString(16, _tmpPresence.futurePresenceAccess)
                }
                if (_tmpPresence.noteAccess == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, _tmpPresence.noteAccess)
                }
                if (_tmpPresence.roleAccess == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindString(18, _tmpPresence.roleAccess)
                }
                statement.bindLong(19, if (_tmpPresence.isAvailable) 1L else 0L)
                val _tmp_3: String? =
                        if (_tmpPresence.capabilities == null) null
                        else StringListJson.toJson2(_tmpPresence.capabilities)
                if (_tmp_3 == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindString(20, _tmp_3)
                }
                val _tmp_4: Int? = _tmpPresence.isIdle?.let { if (it) 1 else 0 }
                if (_tmp_4 == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindLong(21, _tmp_4.toLong())
                }
                if (_tmpPresence.role == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindString(22, _tmpPresence.role)
                }
                if (_tmpPresence.note == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindString(23, _tmpPresence.note)
                }
                val _tmp_5: Int? = _tmpPresence.activityAvailable?.let { if (it) 1 else 0 }
                if (_tmp_5 == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindLong(24, _tmp_5.toLong())
                }
                if (_tmpPresence.activityExpiration == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindString(25, _tmpPresence.activityExpiration)
                }
                if (_tmpPresence.activityId == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindString(26, _tmpPresence.activityId)
                }
            } else {
                statement.bindNull(15)
                statement.bindNull(16)
                statement.bindNull(17)
                statement.bindNull(18)
                statement.bindNull(19)
                statement.bindNull(20)
                statement.bindNull(21)
                statement.bindNull(22)
                statement.bindNull(23)
                statement.bindNull(24)
                statement.bindNull(25)
                statement.bindNull(26)
            }
            // The WHERE key again comes from the same contactId as position 1, so the row's id
            // cannot be changed through this adapter.
            statement.bindString(27, entity.contactId)
        }
    }

    init {
        // The replace adapters are built but not kept
        ContactInsertOrReplaceAdapter()
        ContactUpdateOrReplaceAdapter()
    }

    /**
     * Built from the plain INSERT and plain UPDATE adapters; the two REPLACE adapters take no part
     * in it. Any change to the column layout must stay identical across both adapters passed here.
     */
    @JvmField
    val __upsertAdapterOfCoreContactEntity:
            EntityUpsertionAdapter<CoreContactEntity> =
            EntityUpsertionAdapter(
                    ContactInsertAdapter(),
                    ContactUpdateAdapter()
            )

    /**
     * The nullable result means callers must handle a name that matches no stored contact.
     */
    override suspend fun findByName(name: String): CoreContactEntity? {
        return b_2.h(database,
            true, false,
            e0_2(name, this, 4))
    }

    /**
     * The nullable result means callers must handle an id that matches no stored contact.
     */
    override suspend fun findById(contactId: String): CoreContactEntity? {
        return b_2.h(
            database,
            true,
            false,
            e0_2(contactId, this, 5)
        )
    }

    /**
     * Returns Unit, so whatever the call yields is discarded. A failed write reaches the caller
     * only as a thrown exception.
     */
    override suspend fun upsertLookup(contact: CoreContactEntity) {
        b_2.h(
            database, false, true,
        MultiLambda(
                28,
                this,
            contact
        )
        )
    }
}
