/*
 * Converts PowerLevelsContent to and from a JSON object, mapping snake_case keys such as
 * events_default onto its fields. Every field is nullable, so a JSON null is accepted for any key.
 * fromJson records the keys it reads in a ten-bit mask. When all ten keys are present it calls the
 * primary constructor. Otherwise it builds the object through a defaults constructor, found by
 * reflection and cached in constructorRef. toJson passes the fields to their adapters in the same
 * order as the key list.
 */
package org.gallarel.android.sdk.api.session.room.model

import jsonutil.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class PowerLevelsContentJsonAdapter(
        moshi: Moshi) :
        JsonAdapter<PowerLevelsContent>() {
    /**
     * The order must match the when indices in fromJson and the mask bits: index n clears bit 2^n,
     * so notifications at index 9 clears 512.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("ban", "kick", "invite", "redact", "events_default",
            "events", "users_default", "users", "state_default", "notifications")

    /**
     * One nullable Int adapter serves ban, kick, invite, redact, events_default, users_default and
     * state_default.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "ban")

    /**
     * Shared by events and users.
     */
    private val nullableMapOfStringIntAdapter: JsonAdapter<Map<String, Int>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java,
                    String::class.java, Int::class.javaObjectType), emptySet(),
                    "events")

    /**
     * The values in notifications are read and written by whatever adapter this Moshi instance
     * supplies for Any.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java,
                    String::class.java, Any::class.java), emptySet(), "notifications")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PowerLevelsContent")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): PowerLevelsContent {
        var ban: Int? = null
        var kick: Int? = null
        var invite: Int? = null
        var redact: Int? = null
        var eventsDefault: Int? = null
        var events: Map<String, Int>? = null
        var usersDefault: Int? = null
        var users: Map<String, Int>? = null
        var stateDefault: Int? = null
        var notifications: Map<String, Any>? = null
        // Each bit is cleared once its field has been read; remaining set bits select constructor defaults.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown name is left unread by selectName, so the name and its value are
                    // both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is stored and clears the bit, so {"ban":50,"kick":null} leaves
                    // kick null rather than defaulted. That input clears the 1 and 2 bits, giving
                    // mask -4.
                    ban = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    kick = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    invite = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    redact = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    eventsDefault = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    events =
                            this.nullableMapOfStringIntAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    usersDefault = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    users =
                            this.nullableMapOfStringIntAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    stateDefault = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    // With Map<String, Any>, nested structure inside notifications is kept as
                    // whatever types the Any adapter produces.
                    notifications =
                            this.nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
            }
        }
        reader.endObject()
        // -1024 means all ten low bits were cleared. With the -4 example, the other eight fields
        // take their class defaults through the reflective path below.
        return if (mask == -1024) {
            PowerLevelsContent(ban, kick, invite, redact, eventsDefault, events,
                    usersDefault, users, stateDefault, notifications)
        } else {
            // The volatile cache is read once, so the null check and the call see the same
            // reference.
            val localConstructor: Constructor<PowerLevelsContent>? =
                    constructorRef
            if (localConstructor == null) {
                // The parameter types must mirror the constructor exactly: a boxed Integer for
                // each nullable Int, Map for the three maps, a primitive int for the mask, then
                // the marker type. If they do not match, getDeclaredConstructor throws
                // NoSuchMethodException.
                val constructor =
                        PowerLevelsContent::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                                Int::class.javaObjectType, Int::class.javaObjectType,
                                Int::class.javaObjectType, Int::class.javaObjectType,
                                Map::class.java, Int::class.javaObjectType, Map::class.java,
                                Int::class.javaObjectType, Map::class.java,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef =
                        constructor
                constructor
            } else {
                // The mask tells the constructor which arguments to replace with defaults, and the
                // trailing null fills the marker parameter.
                localConstructor
            }.newInstance(ban, kick, invite, redact, eventsDefault, events, usersDefault,
                    users, stateDefault, notifications, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter,
                                 value_: PowerLevelsContent?) {
        // Null values are refused here; wrapping the adapter with nullSafe() is how null gets
        // written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written under the same snake_case names that options reads. Null fields still
        // go to their adapters, and the writer's null setting decides whether they appear.
        writer.name("ban")
        this.nullableIntAdapter.toJson(writer, value_.ban)
        writer.name("kick")
        this.nullableIntAdapter.toJson(writer, value_.kick)
        writer.name("invite")
        this.nullableIntAdapter.toJson(writer, value_.invite)
        writer.name("redact")
        this.nullableIntAdapter.toJson(writer, value_.redact)
        writer.name("events_default")
        this.nullableIntAdapter.toJson(writer, value_.eventsDefault)
        writer.name("events")
        this.nullableMapOfStringIntAdapter.toJson(writer, value_.events)
        writer.name("users_default")
        this.nullableIntAdapter.toJson(writer, value_.usersDefault)
        writer.name("users")
        this.nullableMapOfStringIntAdapter.toJson(writer, value_.users)
        writer.name("state_default")
        this.nullableIntAdapter.toJson(writer, value_.stateDefault)
        writer.name("notifications")
        this.nullableMapOfStringAnyAdapter.toJson(writer, value_.notifications)
        writer.endObject()
    }

    /**
     * Filled on the first read that takes the defaults path; volatile, so the stored constructor
     * is visible across threads.
     */
    @Volatile
    private var constructorRef:
            Constructor<PowerLevelsContent>? = null
}
