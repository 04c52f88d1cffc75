/*
 * Converts the user account data object, whose JSON name events maps to the list property, to and
 * from UserAccountDataSync. Unlike the other sync adapters here, the list adapter is not nullable,
 * so a JSON null for events fails the read. A missing events name instead leaves bit 0 set, and
 * the reflective defaults constructor supplies an empty list.
 */
package org.gallarel.android.sdk.api.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.gallarel.android.sdk.api.session.accountdata.UserAccountDataEvent

class UserAccountDataSyncJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserAccountDataSync>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    /**
     * The non-null type means a null result is treated as an error at the read site below rather
     * than stored.
     */
    private val listOfUserAccountDataEventAdapter: JsonAdapter<List<UserAccountDataEvent>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    UserAccountDataEvent::class.java), emptySet(), "list")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UserAccountDataSync").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<UserAccountDataSync>? = null

    override fun fromJson(reader: JsonReader): UserAccountDataSync {
        var list: List<UserAccountDataEvent>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Util.unexpectedNull builds an exception naming the property list, the JSON
                    // name events and the reader's path, so {"events": null} is rejected instead
                    // of replacing the default.
                    list = listOfUserAccountDataEventAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("list", "events", reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return UserAccountDataSync(
                    list!!
            )
        } else {
            // Reached for {} or an object with only unknown names; bit 0, still set, makes the
            // constructor use emptyList().
            val localConstructor: Constructor<UserAccountDataSync> = this.constructorRef ?:
            UserAccountDataSync::class.java.getDeclaredConstructor(List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                    list,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes events in every case, while a null UserAccountDataSync throws instead.
     */
    override fun toJson(writer: JsonWriter, value: UserAccountDataSync?): Unit = writer.run {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        beginObject()
        name("events")
        listOfUserAccountDataEventAdapter.toJson(writer, value.list)

        endObject()
    }
}
