package androidx.compose.foundation

import androidx.compose.runtime.k1_2
import com.google.gson.Gson
import com.evrizo.mobile.android.rx.services.contacts.model.PresenceDTOWithActivityDTOFields
import com.evrizo.mobile.android.rx.services.directory.contacts.model.Permissions
import com.evrizo.mobile.android.rx.services.directory.contacts.model.Presence
import app.contacts2.CoreContactEntity
import app.contacts2.DirectoryContactEntity
import app.database.StringListTypeToken
import app.contacts.store.ContactDatabaseDao

/**
 * Single-argument function whose behaviour is selected by [c]; every variant works with the string [e]
 * (a semantics description, a text to combine with, or the key of a contact lookup).
 */
class e0_2(s: String, i: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    @JvmField
    val c: Int = i

    @JvmField
    val e: String = s

    constructor(s: String, dao: ContactDatabaseDao, i: Int) : this(s, i)

    /**
     * The type of o depends on c: a semantics configuration for 0 and 1, a String for 2, and a
     * database connection for 3 and above. Any c outside 0 to 4 runs the matrixId query.
     */
    override fun invoke(o: Any?): Any? {
        return when (c) {
            0 -> {
                val config = o as androidx.compose.ui.semantics.z_2
                androidx.compose.ui.semantics.x_2.d(config, e)
                androidx.compose.ui.semantics.x_2.e(config, 5)
                kotlin.Unit
            }
            1 -> {
                val config = o as androidx.compose.ui.semantics.z_2
                androidx.compose.ui.semantics.x_2.d(config, e)
                androidx.compose.ui.semantics.x_2.e(config, 5)
                kotlin.Unit
            }
            2 -> {
                var text = o as String
                // When this check holds, the longer of text and e is kept, and a tie keeps text.
                // For example, a text of length 3 with an e of length 5 returns e.
                if (kotlin.text.n_2.A(text)) {
                    if (text.length < e.length) {
                        text = e
                    }
                } else {
                    // Otherwise the result is built by k1_2.h, with e as the first argument and
                    // text as the second.
                    text = k1_2.h(e, text)
                }
                text
            }
            3 -> {
                val connection = o as androidx.sqlite.SQLiteConnection
                val stmt = connection.s1("SELECT * FROM directory_contacts WHERE contactId = ?")
                // The finally block closes the statement even when a column read or an entity
                // constructor throws.
                try {
                    stmt.E(1, e)
                    // Columns are looked up by name, so the column order returned by SELECT * does
                    // not affect the mapping.
                    val col0 = androidx.room.util.b_2.e(stmt, "contactId")
                    val col1 = androidx.room.util.b_2.e(stmt, "uepId")
                    val col2 = androidx.room.util.b_2.e(stmt, "firstName")
                    val col3 = androidx.room.util.b_2.e(stmt, "lastName")
                    val col4 = androidx.room.util.b_2.e(stmt, "company")
                    val col5 = androidx.room.util.b_2.e(stmt, "displayName")
                    val col6 = androidx.room.util.b_2.e(stmt, "role")
                    val col7 = androidx.room.util.b_2.e(stmt, "mood")
                    val col8 = androidx.room.util.b_2.e(stmt, "sourceId")
                    val col9 = androidx.room.util.b_2.e(stmt, "uid")
                    val col10 = androidx.room.util.b_2.e(stmt, "chat")
                    val col11 = androidx.room.util.b_2.e(stmt, "inCall")
                    val col12 = androidx.room.util.b_2.e(stmt, "intentionalStatus")

                    // Only the first matching row is read. When no row matches, the result is
                    // null.
                    if (stmt.o1()) {
                        // contactId is read without a null check, so it is treated as always
                        // present.
                        val contactId = stmt.R0(col0)
                        val uepId = if (stmt.isNull(col1)) null else stmt.R0(col1)
                        val firstName = if (stmt.isNull(col2)) null else stmt.R0(col2)
                        val lastName = if (stmt.isNull(col3)) null else stmt.R0(col3)
                        val company = if (stmt.isNull(col4)) null else stmt.R0(col4)
                        val displayName = if (stmt.isNull(col5)) null else stmt.R0(col5)
                        val role = if (stmt.isNull(col6)) null else stmt.R0(col6)
                        val mood = if (stmt.isNull(col7)) null else stmt.R0(col7)
                        val sourceId = if (stmt.isNull(col8)) null else stmt.R0(col8)
                        val uid = if (stmt.isNull(col9)) null else stmt.R0(col9)

                        // When the chat column is NULL, permissions is null rather than a
                        // Permissions holding null.
                        val permissions = if (!stmt.isNull(col10)) {
                            // Flags are stored as integers, and any nonzero value reads as true.
                            val chat = if (stmt.isNull(col10)) null else stmt.getLong(col10).toInt() != 0
                            Permissions(chat)
                        } else {
                            null
                        }

                        // Presence is built when either column holds a value. For example, inCall
                        // = 1 with a NULL intentionalStatus gives Presence(null, true).
                        val presence = if (stmt.isNull(col11) && stmt.isNull(col12)) {
                            null
                        } else {
                            val inCall = if (stmt.isNull(col11)) null else stmt.getLong(col11).toInt() != 0
                            val intentionalStatus = if (stmt.isNull(col12)) null else stmt.R0(col12)
                            Presence(intentionalStatus, inCall)
                        }

                        DirectoryContactEntity(contactId, uepId, firstName, lastName, company, displayName, role, mood, sourceId, uid, permissions, presence)
                    } else {
                        null
                    }
                } finally {
                    stmt.close()
                }
            }
            4 -> {
                val connection = o as androidx.sqlite.SQLiteConnection
                val stmt = connection.s1("SELECT * FROM evrizo_core_contacts WHERE contactId = ?")
                try {
                    stmt.E(1, e)
                    val col0 = androidx.room.util.b_2.e(stmt, "contactId")
                    val col1 = androidx.room.util.b_2.e(stmt, "collaboration")
                    val col2 = androidx.room.util.b_2.e(stmt, "company")
                    val col3 = androidx.room.util.b_2.e(stmt, "contactStatus")
                    val col4 = androidx.room.util.b_2.e(stmt, "firstname")
                    val col5 = androidx.room.util.b_2.e(stmt, "lastName")
                    val col6 = androidx.room.util.b_2.e(stmt, "image")
                    val col7 = androidx.room.util.b_2.e(stmt, "incall")
                    val col8 = androidx.room.util.b_2.e(stmt, "inlist")
                    val col9 = androidx.room.util.b_2.e(stmt, "preferredNumber")
                    val col10 = androidx.room.util.b_2.e(stmt, "type")
                    val col11 = androidx.room.util.b_2.e(stmt, "vcard")
                    val col12 = androidx.room.util.b_2.e(stmt, "matrixId")
                    val col13 = androidx.room.util.b_2.e(stmt, "modifiedAt")
                    val col14 = androidx.room.util.b_2.e(stmt, "activityAccess")
                    val col15 = androidx.room.util.b_2.e(stmt, "futurePresenceAccess")
                    val col16 = androidx.room.util.b_2.e(stmt, "noteAccess")
                    val col17 = androidx.room.util.b_2.e(stmt, "roleAccess")
                    val col18 = androidx.room.util.b_2.e(stmt, "isAvailable")
                    val col19 = androidx.room.util.b_2.e(stmt, "capabilities")
                    val col20 = androidx.room.util.b_2.e(stmt, "isIdle")
                    val col21 = androidx.room.util.b_2.e(stmt, "role")
                    val col22 = androidx.room.util.b_2.e(stmt, "note")
                    val col23 = androidx.room.util.b_2.e(stmt, "activityAvailable")
                    val col24 = androidx.room.util.b_2.e(stmt, "activityExpiration")
                    val col25 = androidx.room.util.b_2.e(stmt, "activityId")

                    if (stmt.o1()) {
                        val contactId = stmt.R0(col0)
                        val collaboration = if (stmt.isNull(col1)) null else stmt.getLong(col1).toInt() != 0
                        val company = if (stmt.isNull(col2)) null else stmt.R0(col2)
                        val contactStatus = if (stmt.isNull(col3)) null else stmt.R0(col3)
                        val firstname = if (stmt.isNull(col4)) null else stmt.R0(col4)
                        val lastName = if (stmt.isNull(col5)) null else stmt.R0(col5)
                        // image, incall, inlist and vcard are read without a null check, unlike
                        // the columns around them.
                        val image = stmt.getLong(col6).toInt()
                        val incall = stmt.getLong(col7).toInt() != 0
                        val inlist = stmt.getLong(col8).toInt() != 0
                        val preferredNumber = if (stmt.isNull(col9)) null else stmt.R0(col9)
                        val type = if (stmt.isNull(col10)) null else stmt.R0(col10)
                        val vcard = stmt.getLong(col11).toInt()
                        val matrixId = if (stmt.isNull(col12)) null else stmt.R0(col12)
                        // modifiedAt stays a Long and is not narrowed like the flag columns.
                        val modifiedAt = if (stmt.isNull(col13)) null else stmt.getLong(col13)

                        // This records whether any of the twelve presence columns holds a value.
                        // Only then is fields built.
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
                                val activityAccess = if (stmt.isNull(col14)) null else stmt.R0(col14)
                                val futurePresenceAccess = if (stmt.isNull(col15)) null else stmt.R0(col15)
                                val noteAccess = if (stmt.isNull(col16)) null else stmt.R0(col16)
                                val roleAccess = if (stmt.isNull(col17)) null else stmt.R0(col17)
                                // Once the group is present, isAvailable is read without a null
                                // check. The other columns in the group map NULL to null.
                                val isAvailable = stmt.getLong(col18).toInt() != 0

                                // capabilities is stored as JSON text and parsed with Gson into
                                // the list type that StringListTypeToken supplies. For example,
                                // ["a","b"] becomes a two-element list. A NULL column leaves
                                // capabilities null.
                                val capabilitiesJson: String? = if (stmt.isNull(col19)) null else stmt.R0(col19)
                                val capabilities = capabilitiesJson?.let {
                                    val token = com.google.gson.reflect.TypeToken<Any>(StringListTypeToken().b)
                                    // A new Gson instance is created for every row that has
                                    // capabilities.
                                    val gson = Gson()
                                    val parsed: Any = gson.b<Any>(it, token)
                                    parsed
                                }?.let {
                                    it as List<*>
                                }

                                val isIdle = if (stmt.isNull(col20)) null else stmt.getLong(col20).toInt() != 0
                                val role = if (stmt.isNull(col21)) null else stmt.R0(col21)
                                val note = if (stmt.isNull(col22)) null else stmt.R0(col22)
                                val activityAvailable = if (stmt.isNull(col23)) null else stmt.getLong(col23).toInt() != 0
                                val activityExpiration = if (stmt.isNull(col24)) null else stmt.R0(col24)
                                val activityId = if (stmt.isNull(col25)) null else stmt.R0(col25)
                                fields = PresenceDTOWithActivityDTOFields(activityAccess, futurePresenceAccess, noteAccess, roleAccess, isAvailable, capabilities, isIdle, role, note, activityAvailable, activityExpiration, activityId)
                            } else {
                                fields = null
                            }
                        }

                        // fields is null only when all twelve presence columns are NULL.
                        CoreContactEntity(contactId, collaboration, company, contactStatus, firstname, lastName, image, incall, inlist, preferredNumber, type, vcard, matrixId, modifiedAt, fields)
                    } else {
                        null
                    }
                } finally {
                    stmt.close()
                }
            }
            else -> {
                val connection = o as androidx.sqlite.SQLiteConnection
                // This uses the same mapping as case 4, but keyed on matrixId. When several rows
                // share a matrixId, only the first is returned. Which row comes first is not
                // fixed, because the query has no ORDER BY.
                val stmt = connection.s1("SELECT * FROM evrizo_core_contacts WHERE matrixId = ?")
                try {
                    stmt.E(1, e)
                    val col0 = androidx.room.util.b_2.e(stmt, "contactId")
                    val col1 = androidx.room.util.b_2.e(stmt, "collaboration")
                    val col2 = androidx.room.util.b_2.e(stmt, "company")
                    val col3 = androidx.room.util.b_2.e(stmt, "contactStatus")
                    val col4 = androidx.room.util.b_2.e(stmt, "firstname")
                    val col5 = androidx.room.util.b_2.e(stmt, "lastName")
                    val col6 = androidx.room.util.b_2.e(stmt, "image")
                    val col7 = androidx.room.util.b_2.e(stmt, "incall")
                    val col8 = androidx.room.util.b_2.e(stmt, "inlist")
                    val col9 = androidx.room.util.b_2.e(stmt, "preferredNumber")
                    val col10 = androidx.room.util.b_2.e(stmt, "type")
                    val col11 = androidx.room.util.b_2.e(stmt, "vcard")
                    val col12 = androidx.room.util.b_2.e(stmt, "matrixId")
                    val col13 = androidx.room.util.b_2.e(stmt, "modifiedAt")
                    val col14 = androidx.room.util.b_2.e(stmt, "activityAccess")
                    val col15 = androidx.room.util.b_2.e(stmt, "futurePresenceAccess")
                    val col16 = androidx.room.util.b_2.e(stmt, "noteAccess")
                    val col17 = androidx.room.util.b_2.e(stmt, "roleAccess")
                    val col18 = androidx.room.util.b_2.e(stmt, "isAvailable")
                    val col19 = androidx.room.util.b_2.e(stmt, "capabilities")
                    val col20 = androidx.room.util.b_2.e(stmt, "isIdle")
                    val col21 = androidx.room.util.b_2.e(stmt, "role")
                    val col22 = androidx.room.util.b_2.e(stmt, "note")
                    val col23 = androidx.room.util.b_2.e(stmt, "activityAvailable")
                    val col24 = androidx.room.util.b_2.e(stmt, "activityExpiration")
                    val col25 = androidx.room.util.b_2.e(stmt, "activityId")

                    if (stmt.o1()) {
                        val contactId = stmt.R0(col0)
                        val collaboration = if (stmt.isNull(col1)) null else stmt.getLong(col1).toInt() != 0
                        val company = if (stmt.isNull(col2)) null else stmt.R0(col2)
                        val contactStatus = if (stmt.isNull(col3)) null else stmt.R0(col3)
                        val firstname = if (stmt.isNull(col4)) null else stmt.R0(col4)
                        val lastName = if (stmt.isNull(col5)) null else stmt.R0(col5)
                        val image = stmt.getLong(col6).toInt()
                        val incall = stmt.getLong(col7).toInt() != 0
                        val inlist = stmt.getLong(col8).toInt() != 0
                        val preferredNumber = if (stmt.isNull(col9)) null else stmt.R0(col9)
                        val type = if (stmt.isNull(col10)) null else stmt.R0(col10)
                        val vcard = stmt.getLong(col11).toInt()
                        val matrixId = if (stmt.isNull(col12)) null else stmt.R0(col12)
                        val modifiedAt = if (stmt.isNull(col13)) null else stmt.getLong(col13)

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
                                val activityAccess = if (stmt.isNull(col14)) null else stmt.R0(col14)
                                val futurePresenceAccess = if (stmt.isNull(col15)) null else stmt.R0(col15)
                                val noteAccess = if (stmt.isNull(col16)) null else stmt.R0(col16)
                                val roleAccess = if (stmt.isNull(col17)) null else stmt.R0(col17)
                                val isAvailable = stmt.getLong(col18).toInt() != 0

                                val capabilitiesJson: String? = if (stmt.isNull(col19)) null else stmt.R0(col19)
                                val capabilities = capabilitiesJson?.let {
                                    val token = com.google.gson.reflect.TypeToken<Any>(StringListTypeToken().b)
                                    val gson = Gson()
                                    val parsed: Any = gson.b<Any>(it, token)
                                    parsed
                                }?.let {
                                    it as List<*>
                                }

                                val isIdle = if (stmt.isNull(col20)) null else stmt.getLong(col20).toInt() != 0
                                val role = if (stmt.isNull(col21)) null else stmt.R0(col21)
                                val note = if (stmt.isNull(col22)) null else stmt.R0(col22)
                                val activityAvailable = if (stmt.isNull(col23)) null else stmt.getLong(col23).toInt() != 0
                                val activityExpiration = if (stmt.isNull(col24)) null else stmt.R0(col24)
                                val activityId = if (stmt.isNull(col25)) null else stmt.R0(col25)
                                fields = PresenceDTOWithActivityDTOFields(activityAccess, futurePresenceAccess, noteAccess, roleAccess, isAvailable, capabilities, isIdle, role, note, activityAvailable, activityExpiration, activityId)
                            } else {
                                fields = null
                            }
                        }

                        CoreContactEntity(contactId, collaboration, company, contactStatus, firstname, lastName, image, incall, inlist, preferredNumber, type, vcard, matrixId, modifiedAt, fields)
                    } else {
                        null
                    }
                } finally {
                    stmt.close()
                }
            }
        }
    }
}
