/*
 * Converts RoomEventFilter to and from a JSON object with Moshi, mapping each of its twelve
 * nullable properties to a snake_case key. fromJson matches keys through the options table and
 * records in a bitmask which ones appeared. It then builds the object with the full constructor,
 * or, when any key was missing, with the Kotlin default-arguments constructor, which it finds by
 * reflection and caches. toJson writes all twelve keys in a fixed order.
 */
package org.gallarel.android.sdk.internal.session.filter

import com.google.gson.internal.d_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import reflectutil.ConstructorMarkers

class RoomEventFilterJsonAdapter(moshi: Moshi) : JsonAdapter<RoomEventFilter>() {
    /**
     * A key's position in this list is the index selectName returns, so the order must match the
     * when branches in fromJson and the bit each branch clears; keys not in the list give -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("limit", "not_senders", "not_types", "senders",
                "types", "related_by_rel_types", "related_by_senders", "rooms",
                "not_rooms", "contains_url", "lazy_load_members", "unread_thread_notifications")

    /**
     * The boxed Integer type makes the adapter accept a JSON null for limit and read it as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "limit")

    /**
     * One adapter serves all eight list properties; the name passed is only the first of them.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
                    "notSenders")

    /**
     * Shared by containsUrl, lazyLoadMembers and enableUnreadThreadNotifications.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "containsUrl")

    @Volatile
    private var constructorRef: Constructor<RoomEventFilter>? = null

    override fun toString(): String {
        return d_2.j(37, "GeneratedJsonAdapter(RoomEventFilter)",
                "StringBuilder(capacity).\u2026builderAction).toString()")
    }

    /**
     * A key whose JSON value is null still clears its bit, so an explicit null is kept as null
     * rather than replaced by the property's default.
     */
    override fun fromJson(reader: JsonReader): RoomEventFilter {
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        var limit: Int? = null
        var notSenders: List<String>? = null
        var notTypes: List<String>? = null
        var senders: List<String>? = null
        var types: List<String>? = null
        var relationTypes: List<String>? = null
        var relationSenders: List<String>? = null
        var rooms: List<String>? = null
        var notRooms: List<String>? = null
        var containsUrl: Boolean? = null
        var lazyLoadMembers: Boolean? = null
        var enableUnreadThreadNotifications: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key appears twice, the later value overwrites the earlier one and the bit
                // stays cleared.
                0 -> {
                    limit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    notSenders = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    notTypes = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    senders = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    types = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    relationTypes = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    relationSenders = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    rooms = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    notRooms = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    containsUrl = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    lazyLoadMembers = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    enableUnreadThreadNotifications = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
            }
        }
        reader.endObject()
        // -4096 is -1 with its low twelve bits cleared (0xFFFFF000), which means all twelve keys
        // were seen, so every argument is known and the plain constructor is enough.
        if (mask0 == -4096) {
            return RoomEventFilter(
                    limit,
                    notSenders,
                    notTypes,
                    senders,
                    types,
                    relationTypes,
                    relationSenders,
                    rooms,
                    notRooms,
                    containsUrl,
                    lazyLoadMembers,
                    enableUnreadThreadNotifications)
        }
        // Some properties were absent: use the default-arguments constructor so their defaults apply
        val localConstructor: Constructor<RoomEventFilter> = this.constructorRef
                ?: RoomEventFilter::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Each bit still set in mask0 makes the synthetic constructor use that parameter's
        // default. For JSON that holds only limit, mask0 is -2, so the other eleven properties
        // take their defaults. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
                limit,
                notSenders,
                notTypes,
                senders,
                types,
                relationTypes,
                relationSenders,
                rooms,
                notRooms,
                containsUrl,
                lazyLoadMembers,
                enableUnreadThreadNotifications,
                mask0,
                null)
    }

    /**
     * Writes all twelve keys in the options order; whether a null property is written or dropped
     * along with its name depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: RoomEventFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // These key names must stay identical to the strings in options, so that output reads back
        // through fromJson.
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value_.limit)

        writer.name("not_senders")
        nullableListOfStringAdapter.toJson(writer, value_.notSenders)

        writer.name("not_types")
        nullableListOfStringAdapter.toJson(writer, value_.notTypes)

        writer.name("senders")
        nullableListOfStringAdapter.toJson(writer, value_.senders)

        writer.name("types")
        nullableListOfStringAdapter.toJson(writer, value_.types)

        writer.name("related_by_rel_types")
        nullableListOfStringAdapter.toJson(writer, value_.relationTypes)

        writer.name("related_by_senders")
        nullableListOfStringAdapter.toJson(writer, value_.relationSenders)

        writer.name("rooms")
        nullableListOfStringAdapter.toJson(writer, value_.rooms)

        writer.name("not_rooms")
        nullableListOfStringAdapter.toJson(writer, value_.notRooms)

        writer.name("contains_url")
        nullableBooleanAdapter.toJson(writer, value_.containsUrl)

        writer.name("lazy_load_members")
        nullableBooleanAdapter.toJson(writer, value_.lazyLoadMembers)

        writer.name("unread_thread_notifications")
        nullableBooleanAdapter.toJson(writer, value_.enableUnreadThreadNotifications)

        // The object is closed only after all twelve name/value pairs have been written.
        writer.endObject()
    }
}
