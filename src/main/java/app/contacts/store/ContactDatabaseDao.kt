/*
 * Maps CoreContactEntity values to and from rows of the evrizo_core_contacts SQLite table through
 * Room. Writes bind fourteen top-level entity fields and the twelve fields of the nested presence
 * object into one statement, with nullable values sent as SQL NULL and Booleans as 0 or 1
 * integers. The stored upsert adapter joins a plain INSERT adapter to a plain UPDATE adapter. The
 * two OR REPLACE adapters use the same binds. Reads prepare a SELECT *, find each column by name,
 * step once, and rebuild the entity. They create the nested presence only when at least one of its
 * columns is non-null. All database work runs inside performSuspending blocks: the lookups are
 * read-only, and the upsert runs in a writable transaction.
 */
package app.contacts.store

import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.contacts2.CoreContactEntity
import app.database.StringListJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evrizo.mobile.android.rx.services.contacts.model.PresenceDTOWithActivityDTOFields
import androidx.sqlite.SQLiteStatement

/**
 * Room-backed ContactLookup over the table evrizo_core_contacts. All four adapters below share one
 * 26-column bind layout, so a schema change must be made in each SQL string and each bind method
 * together.
 */
class ContactDatabaseDao(@JvmField val database: RoomDatabase) : ContactLookup {

    /**
     * Runs INSERT OR REPLACE. When the new row breaks a uniqueness constraint, SQLite deletes the
     * conflicting row and then inserts, so this statement never fails on a duplicate the way the
     * plain INSERT adapter does.
     */
    class ContactInsertOrReplaceAdapter : EntityInsertAdapter<CoreContactEntity>() {
        override fun createQuery(): String {
            // The order of the column list sets the parameter numbers. contactId is parameter 1
            // and activityId is parameter 26, so bind must use exactly these positions.
            return "INSERT OR REPLACE INTO `evrizo_core_contacts` (`contactId`,`collaboration`,`company`,`contactStatus`,`firstname`,`lastName`,`image`,`incall`,`inlist`,`preferredNumber`,`type`,`vcard`,`matrixId`,`modifiedAt`,`activityAccess`,`futurePresenceAccess`,`noteAccess`,`roleAccess`,`isAvailable`,`capabilities`,`isIdle`,`role`,`note`,`activityAvailable`,`activityExpiration`,`activityId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        /**
         * Fills parameters 1 to 26 in the column order of the query. Each nullable field gets an
         * explicit NULL check, because bindText and bindLong take non-null values. Non-null Int
         * and Boolean fields are bound directly as integers.
         */
        override fun bind(statement: SQLiteStatement, entity: CoreContactEntity) {
            statement.bindText(1, entity.contactId)
            // The nullable Boolean becomes a nullable Int so all three states survive: true binds
            // 1, false binds 0 and null binds SQL NULL.
            val _tmp: Int? = entity.collaboration?.let { if (it) 1 else 0 }
            if (_tmp == null) {
                statement.bindNull(2)
            } else {
                statement.bindLong(2, _tmp.toLong())
            }
            if (entity.company == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, entity.company)
            }
            if (entity.contactStatus == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, entity.contactStatus)
            }
            if (entity.firstname == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, entity.firstname)
            }
            if (entity.lastName == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, entity.lastName)
            }
            // image is a non-null Int, so it is widened to Long and always bound. Reads narrow it
            // back with toInt.
            statement.bindLong(7, entity.image.toLong())
            // incall and inlist are non-null Booleans, so each always writes 1 or 0 and never
            // NULL.
            statement.bindLong(8, if (entity.incall) 1L else 0L)
            statement.bindLong(9, if (entity.inlist) 1L else 0L)
            if (entity.preferredNumber == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, entity.preferredNumber)
            }
            if (entity.type == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, entity.type)
            }
            // vcard follows the same Int-to-Long rule as image at parameter 7.
            statement.bindLong(12, entity.vcard.toLong())
            if (entity.matrixId == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, entity.matrixId)
            }
            // modifiedAt is a nullable Long and is stored as an integer column. Reads recover it
            // with getLong and no narrowing.
            if (entity.modifiedAt == null) {
                statement.bindNull(14)
            } else {
                statement.bindLong(14, entity.modifiedAt)
            }
            // The presence object fills parameters 15 to 26. Copying it into a local lets the
            // compiler smart-cast it to non-null for the twelve binds that follow.
            val _tmpPresence = entity.presence
            if (_tmpPresence != null) {
                if (_tmpPresence.activityAccess == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpPresence.activityAccess)
                }
                if (_tmpPresence.futurePresenceAccess == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmpPresence.futurePresenceAccess)
                }
                if (_tmpPresence.noteAccess == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmpPresence.noteAccess)
                }
                if (_tmpPresence.roleAccess == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmpPresence.roleAccess)
                }
                // isAvailable is non-null, so column 19 holds 0 or 1 whenever a presence exists.
                // That keeps a presence whose other fields are all null from reading back as a
                // null presence.
                statement.bindLong(19, if (_tmpPresence.isAvailable) 1L else 0L)
                // The capability list goes into one text column as JSON via
                // StringListJson.toJson. A null list is bound as SQL NULL instead of being
                // encoded.
                val _tmp_3: String? =
                        if (_tmpPresence.capabilities == null) null
                        else StringListJson.toJson(_tmpPresence.capabilities)
                if (_tmp_3 == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, _tmp_3)
                }
                // isIdle is a nullable Boolean and uses the same 1, 0 or NULL mapping as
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
                    statement.bindText(22, _tmpPresence.role)
                }
                if (_tmpPresence.note == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindText(23, _tmpPresence.note)
                }
                // activityAvailable is bound through the same three-state mapping. The reader
                // turns it back into null, true or false.
                val _tmp_5: Int? = _tmpPresence.activityAvailable?.let { if (it) 1 else 0 }
                if (_tmp_5 == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindLong(24, _tmp_5.toLong())
                }
                // activityExpiration is bound as plain text and not converted. Reads return the
                // same string.
                if (_tmpPresence.activityExpiration == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindText(25, _tmpPresence.activityExpiration)
                }
                if (_tmpPresence.activityId == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindText(26, _tmpPresence.activityId)
                }
            } else {
                // With no presence, each of the twelve presence parameters becomes NULL. A row
                // written this way has every presence column NULL, and the readers below then
                // rebuild the presence as null, so a null presence survives a round trip.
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
     * Runs UPDATE OR REPLACE. If the new values would clash with a unique constraint held by
     * another row, SQLite deletes that other row and finishes the update instead of failing.
     */
    class ContactUpdateOrReplaceAdapter : EntityDeleteOrUpdateAdapter<CoreContactEntity>() {
        override fun createQuery(): String {
            // This statement has 27 parameters: the 26 SET values in insert order plus one more
            // for the WHERE key.
            return "UPDATE OR REPLACE `evrizo_core_contacts` SET `contactId` = ?,`collaboration` = ?,`company` = ?,`contactStatus` = ?,`firstname` = ?,`lastName` = ?,`image` = ?,`incall` = ?,`inlist` = ?,`preferredNumber` = ?,`type` = ?,`vcard` = ?,`matrixId` = ?,`modifiedAt` = ?,`activityAccess` = ?,`futurePresenceAccess` = ?,`noteAccess` = ?,`roleAccess` = ?,`isAvailable` = ?,`capabilities` = ?,`isIdle` = ?,`role` = ?,`note` = ?,`activityAvailable` = ?,`activityExpiration` = ?,`activityId` = ? WHERE `contactId` = ?"
        }

        /**
         * Parameters 1 to 26 get the same values as in the insert adapters. A change to any bind
         * here must be repeated in the other three adapters to keep their layouts the same.
         */
        override fun bind(statement: SQLiteStatement, entity: CoreContactEntity) {
            statement.bindText(1, entity.contactId)
            val _tmp: Int? = entity.collaboration?.let { if (it) 1 else 0 }
            if (_tmp == null) {
                statement.bindNull(2)
            } else {
                statement.bindLong(2, _tmp.toLong())
            }
            if (entity.company == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, entity.company)
            }
            if (entity.contactStatus == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, entity.contactStatus)
            }
            if (entity.firstname == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, entity.firstname)
            }
            if (entity.lastName == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, entity.lastName)
            }
            statement.bindLong(7, entity.image.toLong())
            statement.bindLong(8, if (entity.incall) 1L else 0L)
            statement.bindLong(9, if (entity.inlist) 1L else 0L)
            if (entity.preferredNumber == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, entity.preferredNumber)
            }
            if (entity.type == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, entity.type)
            }
            statement.bindLong(12, entity.vcard.toLong())
            if (entity.matrixId == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, entity.matrixId)
            }
            if (entity.modifiedAt == null) {
                statement.bindNull(14)
            } else {
                statement.bindLong(14, entity.modifiedAt)
            }
            // The nested presence again fills parameters 15 to 26. The null and non-null branches
            // must each bind all twelve so that no placeholder is left unset.
            val _tmpPresence = entity.presence
            if (_tmpPresence != null) {
                if (_tmpPresence.activityAccess == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpPresence.activityAccess)
                }
                if (_tmpPresence.futurePresenceAccess == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmpPresence.futurePresenceAccess)
                }
                if (_tmpPresence.noteAccess == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmpPresence.noteAccess)
                }
                if (_tmpPresence.roleAccess == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmpPresence.roleAccess)
                }
                // The non-null isAvailable is always written as 0 or 1 here.
                statement.bindLong(19, if (_tmpPresence.isAvailable) 1L else 0L)
                // Capabilities are encoded with StringListJson.toJson, the same way the insert
                // adapter does it. A null list stays SQL NULL.
                val _tmp_3: String? =
                        if (_tmpPresence.capabilities == null) null
                        else StringListJson.toJson(_tmpPresence.capabilities)
                if (_tmp_3 == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, _tmp_3)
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
                    statement.bindText(22, _tmpPresence.role)
                }
                if (_tmpPresence.note == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindText(23, _tmpPresence.note)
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
                    statement.bindText(25, _tmpPresence.activityExpiration)
                }
                if (_tmpPresence.activityId == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindText(26, _tmpPresence.activityId)
                }
            } else {
                // A missing presence clears all twelve presence columns on the updated row, so any
                // presence data stored earlier is removed.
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
            // Parameter 27 fills the WHERE clause with the same contactId used in SET, so the
            // matched row keeps its key. For example, contact "c1" gives SET contactId = 'c1' …
            // WHERE contactId = 'c1'. If no row has that contactId, the UPDATE changes nothing.
            statement.bindText(27, entity.contactId)
        }
    }

    /**
     * A plain INSERT uses SQLite's default ABORT conflict handling, so a duplicate on a unique
     * column throws a constraint error. The upsert adapter relies on that error to switch to the
     * update.
     */
    class ContactInsertAdapter : EntityInsertAdapter<CoreContactEntity>() {
        override fun createQuery(): String {
            // Same column list and 26 placeholders as the INSERT OR REPLACE query. Only the
            // conflict handling differs.
            return "INSERT INTO `evrizo_core_contacts` (`contactId`,`collaboration`,`company`,`contactStatus`,`firstname`,`lastName`,`image`,`incall`,`inlist`,`preferredNumber`,`type`,`vcard`,`matrixId`,`modifiedAt`,`activityAccess`,`futurePresenceAccess`,`noteAccess`,`roleAccess`,`isAvailable`,`capabilities`,`isIdle`,`role`,`note`,`activityAvailable`,`activityExpiration`,`activityId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        /**
         * Binds parameters 1 to 26 exactly as the INSERT OR REPLACE adapter does, so the row
         * written is the same whichever insert path runs.
         */
        override fun bind(statement: SQLiteStatement, entity: CoreContactEntity) {
            statement.bindText(1, entity.contactId)
            val _tmp: Int? = entity.collaboration?.let { if (it) 1 else 0 }
            if (_tmp == null) {
                statement.bindNull(2)
            } else {
                statement.bindLong(2, _tmp.toLong())
            }
            if (entity.company == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, entity.company)
            }
            if (entity.contactStatus == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, entity.contactStatus)
            }
            if (entity.firstname == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, entity.firstname)
            }
            if (entity.lastName == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, entity.lastName)
            }
            statement.bindLong(7, entity.image.toLong())
            statement.bindLong(8, if (entity.incall) 1L else 0L)
            statement.bindLong(9, if (entity.inlist) 1L else 0L)
            if (entity.preferredNumber == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, entity.preferredNumber)
            }
            if (entity.type == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, entity.type)
            }
            statement.bindLong(12, entity.vcard.toLong())
            if (entity.matrixId == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, entity.matrixId)
            }
            if (entity.modifiedAt == null) {
                statement.bindNull(14)
            } else {
                statement.bindLong(14, entity.modifiedAt)
            }
            // The presence sub-fields fill parameters 15 to 26 when the presence is non-null.
            val _tmpPresence = entity.presence
            if (_tmpPresence != null) {
                if (_tmpPresence.activityAccess == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpPresence.activityAccess)
                }
                if (_tmpPresence.futurePresenceAccess == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmpPresence.futurePresenceAccess)
                }
                if (_tmpPresence.noteAccess == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmpPresence.noteAccess)
                }
                if (_tmpPresence.roleAccess == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmpPresence.roleAccess)
                }
                statement.bindLong(19, if (_tmpPresence.isAvailable) 1L else 0L)
                // The capability list is stored as a single JSON text value in column 20. The
                // readers below decode it with Gson into a List<String>.
                val _tmp_3: String? =
                        if (_tmpPresence.capabilities == null) null
                        else StringListJson.toJson(_tmpPresence.capabilities)
                if (_tmp_3 == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, _tmp_3)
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
                    statement.bindText(22, _tmpPresence.role)
                }
                if (_tmpPresence.note == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindText(23, _tmpPresence.note)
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
                    statement.bindText(25, _tmpPresence.activityExpiration)
                }
                if (_tmpPresence.activityId == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindText(26, _tmpPresence.activityId)
                }
            } else {
                // A null presence writes NULL into all twelve presence columns.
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
     * Runs a plain UPDATE keyed on contactId, with no OR REPLACE. It is the second half of the
     * upsert adapter and runs only after the plain insert has hit a conflict.
     */
    class ContactUpdateAdapter : EntityDeleteOrUpdateAdapter<CoreContactEntity>() {
        override fun createQuery(): String {
            // Same SET list and WHERE clause as the UPDATE OR REPLACE query, without the conflict
            // clause, so a uniqueness clash raises an error instead of deleting another row.
            return "UPDATE `evrizo_core_contacts` SET `contactId` = ?,`collaboration` = ?,`company` = ?,`contactStatus` = ?,`firstname` = ?,`lastName` = ?,`image` = ?,`incall` = ?,`inlist` = ?,`preferredNumber` = ?,`type` = ?,`vcard` = ?,`matrixId` = ?,`modifiedAt` = ?,`activityAccess` = ?,`futurePresenceAccess` = ?,`noteAccess` = ?,`roleAccess` = ?,`isAvailable` = ?,`capabilities` = ?,`isIdle` = ?,`role` = ?,`note` = ?,`activityAvailable` = ?,`activityExpiration` = ?,`activityId` = ? WHERE `contactId` = ?"
        }

        /**
         * Parameters 1 to 26 match the insert layout. Parameter 27 is the key bound at the end.
         */
        override fun bind(statement: SQLiteStatement, entity: CoreContactEntity) {
            statement.bindText(1, entity.contactId)
            val _tmp: Int? = entity.collaboration?.let { if (it) 1 else 0 }
            if (_tmp == null) {
                statement.bindNull(2)
            } else {
                statement.bindLong(2, _tmp.toLong())
            }
            if (entity.company == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, entity.company)
            }
            if (entity.contactStatus == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, entity.contactStatus)
            }
            if (entity.firstname == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, entity.firstname)
            }
            if (entity.lastName == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, entity.lastName)
            }
            statement.bindLong(7, entity.image.toLong())
            statement.bindLong(8, if (entity.incall) 1L else 0L)
            statement.bindLong(9, if (entity.inlist) 1L else 0L)
            if (entity.preferredNumber == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, entity.preferredNumber)
            }
            if (entity.type == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, entity.type)
            }
            statement.bindLong(12, entity.vcard.toLong())
            if (entity.matrixId == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, entity.matrixId)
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
                    statement.bindText(15, _tmpPresence.activityAccess)
                }
                if (_tmpPresence.futurePresenceAccess == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmpPresence.futurePresenceAccess)
                }
                if (_tmpPresence.noteAccess == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmpPresence.noteAccess)
                }
                if (_tmpPresence.roleAccess == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmpPresence.roleAccess)
                }
                statement.bindLong(19, if (_tmpPresence.isAvailable) 1L else 0L)
                val _tmp_3: String? =
                        if (_tmpPresence.capabilities == null) null
                        else StringListJson.toJson(_tmpPresence.capabilities)
                if (_tmp_3 == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, _tmp_3)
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
                    statement.bindText(22, _tmpPresence.role)
                }
                if (_tmpPresence.note == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindText(23, _tmpPresence.note)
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
                    statement.bindText(25, _tmpPresence.activityExpiration)
                }
                if (_tmpPresence.activityId == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindText(26, _tmpPresence.activityId)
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
            // The WHERE key is the entity's own contactId, so the upsert's update path overwrites
            // the row whose insert just conflicted on that contactId.
            statement.bindText(27, entity.contactId)
        }
    }

    init {
        // The replace adapters are built but not kept
        ContactInsertOrReplaceAdapter()
        ContactUpdateOrReplaceAdapter()
    }

    /**
     * Room's upsert adapter tries the insert adapter first. When that insert fails on a unique
     * constraint, it runs the update adapter with the same entity. This one instance serves every
     * upsertLookup call.
     */
    @JvmField
    val __upsertAdapterOfCoreContactEntity:
            EntityUpsertAdapter<CoreContactEntity> =
            EntityUpsertAdapter(
                    ContactInsertAdapter(),
                    ContactUpdateAdapter()
            )

    /**
     * Despite its name, this method matches the parameter against the contactId column by
     * equality. It returns null when no row matches. The performSuspending flags ask for a
     * read-only connection without a transaction.
     */
    override suspend fun findByName(name: String): CoreContactEntity? {
        return performSuspending(database, true, false) { connection ->
            val stmt = connection.prepare("SELECT * FROM evrizo_core_contacts WHERE contactId = ?")
            // The try/finally ensures the prepared statement is closed on both the found and
            // not-found paths, and also when a getter or Gson throws.
            try {
                // Parameter 1 is the value compared with contactId.
                stmt.bindText(1, name)
                // Each lookup returns a 0-based result column index, unlike the 1-based bind
                // positions. It throws if the column is missing, so a schema mismatch fails before
                // any row is read.
                val col0 = getColumnIndexOrThrow(stmt, "contactId")
                val col1 = getColumnIndexOrThrow(stmt, "collaboration")
                val col2 = getColumnIndexOrThrow(stmt, "company")
                val col3 = getColumnIndexOrThrow(stmt, "contactStatus")
                val col4 = getColumnIndexOrThrow(stmt, "firstname")
                val col5 = getColumnIndexOrThrow(stmt, "lastName")
                val col6 = getColumnIndexOrThrow(stmt, "image")
                val col7 = getColumnIndexOrThrow(stmt, "incall")
                val col8 = getColumnIndexOrThrow(stmt, "inlist")
                val col9 = getColumnIndexOrThrow(stmt, "preferredNumber")
                val col10 = getColumnIndexOrThrow(stmt, "type")
                val col11 = getColumnIndexOrThrow(stmt, "vcard")
                val col12 = getColumnIndexOrThrow(stmt, "matrixId")
                val col13 = getColumnIndexOrThrow(stmt, "modifiedAt")
                val col14 = getColumnIndexOrThrow(stmt, "activityAccess")
                val col15 = getColumnIndexOrThrow(stmt, "futurePresenceAccess")
                val col16 = getColumnIndexOrThrow(stmt, "noteAccess")
                val col17 = getColumnIndexOrThrow(stmt, "roleAccess")
                val col18 = getColumnIndexOrThrow(stmt, "isAvailable")
                val col19 = getColumnIndexOrThrow(stmt, "capabilities")
                val col20 = getColumnIndexOrThrow(stmt, "isIdle")
                val col21 = getColumnIndexOrThrow(stmt, "role")
                val col22 = getColumnIndexOrThrow(stmt, "note")
                val col23 = getColumnIndexOrThrow(stmt, "activityAvailable")
                val col24 = getColumnIndexOrThrow(stmt, "activityExpiration")
                val col25 = getColumnIndexOrThrow(stmt, "activityId")

                // step moves to the first matching row and returns false when there is none. Only
                // that first row is ever mapped.
                if (stmt.step()) {
                    // contactId is read with no NULL check because every writer binds it with
                    // bindText.
                    val contactId = stmt.getText(col0)
                    // Any non-zero stored value reads as true. Stored 1 gives true, 0 gives false,
                    // and NULL gives null.
                    val collaboration = if (stmt.isNull(col1)) null else stmt.getLong(col1).toInt() != 0
                    val company = if (stmt.isNull(col2)) null else stmt.getText(col2)
                    val contactStatus = if (stmt.isNull(col3)) null else stmt.getText(col3)
                    val firstname = if (stmt.isNull(col4)) null else stmt.getText(col4)
                    val lastName = if (stmt.isNull(col5)) null else stmt.getText(col5)
                    // The non-null fields image, incall, inlist and vcard are read with no NULL
                    // check. SQLite returns 0 for a NULL integer, so such a column would read as 0
                    // or false.
                    val image = stmt.getLong(col6).toInt()
                    val incall = stmt.getLong(col7).toInt() != 0
                    val inlist = stmt.getLong(col8).toInt() != 0
                    val preferredNumber = if (stmt.isNull(col9)) null else stmt.getText(col9)
                    val type = if (stmt.isNull(col10)) null else stmt.getText(col10)
                    val vcard = stmt.getLong(col11).toInt()
                    val matrixId = if (stmt.isNull(col12)) null else stmt.getText(col12)
                    // A NULL modifiedAt reads back as null, not 0, because of the isNull check.
                    val modifiedAt = if (stmt.isNull(col13)) null else stmt.getLong(col13)

                    // This flag records whether any presence column holds a value. It decides
                    // whether the nested object is created at all.
                    var nonNullKeyValueColumn = false
                    var fields: PresenceDTOWithActivityDTOFields?

                    run {
                        // The embedded presence is only built when at least one of its columns holds a value.
                        if (
                            !stmt.isNull(col14) || !stmt.isNull(col15) || !stmt.isNull(col16) ||
                            !stmt.isNull(col17) || !stmt.isNull(col18) || !stmt.isNull(col19) ||
                            !stmt.isNull(col20) || !stmt.isNull(col21) || !stmt.isNull(col22) ||
                            !stmt.isNull(col23) || !stmt.isNull(col24) || !stmt.isNull(col25)
                        ) {
                            nonNullKeyValueColumn = true
                        }

                        // Once some presence column is set, each of the twelve fields is read.
                        // Nullable ones come back as null where their column is NULL.
                        if (nonNullKeyValueColumn) {
                            val activityAccess = if (stmt.isNull(col14)) null else stmt.getText(col14)
                            val futurePresenceAccess = if (stmt.isNull(col15)) null else stmt.getText(col15)
                            val noteAccess = if (stmt.isNull(col16)) null else stmt.getText(col16)
                            val roleAccess = if (stmt.isNull(col17)) null else stmt.getText(col17)
                            // isAvailable has no NULL check. A row whose only presence value is a
                            // note would therefore get isAvailable = false.
                            val isAvailable = stmt.getLong(col18).toInt() != 0

                            // capabilities is stored as JSON text and parsed with Gson into
                            // the List<String> type of the TypeToken below. For example,
                            // ["a","b"] becomes a two-element list. A NULL column leaves
                            // capabilities null.
                            val capabilitiesJson: String? = if (stmt.isNull(col19)) null else stmt.getText(col19)
                            // A new Gson instance and TypeToken are created on every read. The
                            // TypeToken keeps the List<String> element type for parsing.
                            val capabilities = capabilitiesJson?.let {
                                val token = object : TypeToken<List<String>>() {}
                                val gson = Gson()
                                val parsed: Any = gson.fromJson(it, token)
                                parsed
                            }?.let {
                                // The parsed value is cast to List<String>. The element type comes
                                // from the TypeToken, not from checking each element.
                                it as List<String>
                            }

                            // isIdle and activityAvailable keep all three states: NULL gives null,
                            // 0 gives false, and any other value gives true.
                            val isIdle = if (stmt.isNull(col20)) null else stmt.getLong(col20).toInt() != 0
                            val role = if (stmt.isNull(col21)) null else stmt.getText(col21)
                            val note = if (stmt.isNull(col22)) null else stmt.getText(col22)
                            val activityAvailable = if (stmt.isNull(col23)) null else stmt.getLong(col23).toInt() != 0
                            val activityExpiration = if (stmt.isNull(col24)) null else stmt.getText(col24)
                            val activityId = if (stmt.isNull(col25)) null else stmt.getText(col25)
                            // The twelve values are passed by position, so their order must match
                            // the constructor parameters of PresenceDTOWithActivityDTOFields.
                            fields = PresenceDTOWithActivityDTOFields(activityAccess, futurePresenceAccess, noteAccess, roleAccess, isAvailable, capabilities, isIdle, role, note, activityAvailable, activityExpiration, activityId)
                        } else {
                            // When every presence column is NULL, as happens after a null presence
                            // is written, the entity gets a null presence.
                            fields = null
                        }
                    }

                    // The entity is built by position from the fourteen top-level values plus the
                    // presence. This order must match the CoreContactEntity constructor and the
                    // bind order.
                    CoreContactEntity(contactId, collaboration, company, contactStatus, firstname, lastName, image, incall, inlist, preferredNumber, type, vcard, matrixId, modifiedAt, fields)
                } else {
                    // No matching row gives null, which performSuspending returns to the caller.
                    null
                }
            } finally {
                // Closing here releases the prepared statement whatever path the mapping took.
                stmt.close()
            }
        }
    }

    override suspend fun findById(contactId: String): CoreContactEntity? {
        // Same mapping as findByName, but keyed on matrixId.
        return performSuspending(database, true, false) { connection ->
            val stmt = connection.prepare("SELECT * FROM evrizo_core_contacts WHERE matrixId = ?")
            try {
                // The contactId argument is compared with the matrixId column, not with the
                // contactId column. If several rows share a matrixId, the query has no ORDER BY
                // and only the first row SQLite returns is mapped.
                stmt.bindText(1, contactId)
                // Columns are resolved by name, as in findByName, so this code does not depend on
                // the table's column order.
                val col0 = getColumnIndexOrThrow(stmt, "contactId")
                val col1 = getColumnIndexOrThrow(stmt, "collaboration")
                val col2 = getColumnIndexOrThrow(stmt, "company")
                val col3 = getColumnIndexOrThrow(stmt, "contactStatus")
                val col4 = getColumnIndexOrThrow(stmt, "firstname")
                val col5 = getColumnIndexOrThrow(stmt, "lastName")
                val col6 = getColumnIndexOrThrow(stmt, "image")
                val col7 = getColumnIndexOrThrow(stmt, "incall")
                val col8 = getColumnIndexOrThrow(stmt, "inlist")
                val col9 = getColumnIndexOrThrow(stmt, "preferredNumber")
                val col10 = getColumnIndexOrThrow(stmt, "type")
                val col11 = getColumnIndexOrThrow(stmt, "vcard")
                val col12 = getColumnIndexOrThrow(stmt, "matrixId")
                val col13 = getColumnIndexOrThrow(stmt, "modifiedAt")
                val col14 = getColumnIndexOrThrow(stmt, "activityAccess")
                val col15 = getColumnIndexOrThrow(stmt, "futurePresenceAccess")
                val col16 = getColumnIndexOrThrow(stmt, "noteAccess")
                val col17 = getColumnIndexOrThrow(stmt, "roleAccess")
                val col18 = getColumnIndexOrThrow(stmt, "isAvailable")
                val col19 = getColumnIndexOrThrow(stmt, "capabilities")
                val col20 = getColumnIndexOrThrow(stmt, "isIdle")
                val col21 = getColumnIndexOrThrow(stmt, "role")
                val col22 = getColumnIndexOrThrow(stmt, "note")
                val col23 = getColumnIndexOrThrow(stmt, "activityAvailable")
                val col24 = getColumnIndexOrThrow(stmt, "activityExpiration")
                val col25 = getColumnIndexOrThrow(stmt, "activityId")

                // A single step: the first matching row is mapped and any further matches are
                // ignored.
                if (stmt.step()) {
                    // This local contactId shadows the method parameter. The returned entity
                    // carries the row's own contactId, not the matrixId that was searched for.
                    val contactId = stmt.getText(col0)
                    val collaboration = if (stmt.isNull(col1)) null else stmt.getLong(col1).toInt() != 0
                    val company = if (stmt.isNull(col2)) null else stmt.getText(col2)
                    val contactStatus = if (stmt.isNull(col3)) null else stmt.getText(col3)
                    val firstname = if (stmt.isNull(col4)) null else stmt.getText(col4)
                    val lastName = if (stmt.isNull(col5)) null else stmt.getText(col5)
                    val image = stmt.getLong(col6).toInt()
                    val incall = stmt.getLong(col7).toInt() != 0
                    val inlist = stmt.getLong(col8).toInt() != 0
                    val preferredNumber = if (stmt.isNull(col9)) null else stmt.getText(col9)
                    val type = if (stmt.isNull(col10)) null else stmt.getText(col10)
                    val vcard = stmt.getLong(col11).toInt()
                    val matrixId = if (stmt.isNull(col12)) null else stmt.getText(col12)
                    val modifiedAt = if (stmt.isNull(col13)) null else stmt.getLong(col13)

                    // The presence is built only if at least one of the twelve presence columns is
                    // non-null.
                    var nonNullKeyValueColumn = false
                    var fields: PresenceDTOWithActivityDTOFields?

                    run {
                        // The embedded presence is only built when at least one of its columns holds a value.
                        if (
                            !stmt.isNull(col14) || !stmt.isNull(col15) || !stmt.isNull(col16) ||
                            !stmt.isNull(col17) || !stmt.isNull(col18) || !stmt.isNull(col19) ||
                            !stmt.isNull(col20) || !stmt.isNull(col21) || !stmt.isNull(col22) ||
                            !stmt.isNull(col23) || !stmt.isNull(col24) || !stmt.isNull(col25)
                        ) {
                            nonNullKeyValueColumn = true
                        }

                        if (nonNullKeyValueColumn) {
                            val activityAccess = if (stmt.isNull(col14)) null else stmt.getText(col14)
                            val futurePresenceAccess = if (stmt.isNull(col15)) null else stmt.getText(col15)
                            val noteAccess = if (stmt.isNull(col16)) null else stmt.getText(col16)
                            val roleAccess = if (stmt.isNull(col17)) null else stmt.getText(col17)
                            // A NULL isAvailable reads as 0 and so becomes false, the same as in
                            // findByName.
                            val isAvailable = stmt.getLong(col18).toInt() != 0

                            // A NULL capabilities column skips the Gson parse and leaves the list
                            // null.
                            val capabilitiesJson: String? = if (stmt.isNull(col19)) null else stmt.getText(col19)
                            val capabilities = capabilitiesJson?.let {
                                val token = object : TypeToken<List<String>>() {}
                                val gson = Gson()
                                val parsed: Any = gson.fromJson(it, token)
                                parsed
                            }?.let {
                                it as List<String>
                            }

                            val isIdle = if (stmt.isNull(col20)) null else stmt.getLong(col20).toInt() != 0
                            val role = if (stmt.isNull(col21)) null else stmt.getText(col21)
                            val note = if (stmt.isNull(col22)) null else stmt.getText(col22)
                            val activityAvailable = if (stmt.isNull(col23)) null else stmt.getLong(col23).toInt() != 0
                            val activityExpiration = if (stmt.isNull(col24)) null else stmt.getText(col24)
                            val activityId = if (stmt.isNull(col25)) null else stmt.getText(col25)
                            // The presence fields are passed by position, in the same order the
                            // adapters bind them at parameters 15 to 26.
                            fields = PresenceDTOWithActivityDTOFields(activityAccess, futurePresenceAccess, noteAccess, roleAccess, isAvailable, capabilities, isIdle, role, note, activityAvailable, activityExpiration, activityId)
                        } else {
                            fields = null
                        }
                    }

                    // The positional constructor call mirrors findByName, so both lookups return
                    // entities built the same way.
                    CoreContactEntity(contactId, collaboration, company, contactStatus, firstname, lastName, image, incall, inlist, preferredNumber, type, vcard, matrixId, modifiedAt, fields)
                } else {
                    null
                }
            } finally {
                // The statement is closed on every path, including exceptions thrown while mapping
                // the row.
                stmt.close()
            }
        }
    }

    /**
     * Runs the upsert on a writable connection inside a transaction, as the two boolean flags
     * request. The call suspends until the insert, or its fallback update, has finished.
     */
    override suspend fun upsertLookup(contact: CoreContactEntity) {
        performSuspending(database, false, true) { connection ->
            // The entry is upserted on the connection the lambda receives.
            __upsertAdapterOfCoreContactEntity.upsert(connection, contact)
        }
    }
}
