/*
 * Converts RoomJoinRulesContent to and from a JSON object with Moshi, mapping the keys "join_rule"
 * and "allow" to joinRulesStr and allowList. fromJson reads each value through a delegate adapter
 * built once in the constructor and records in a bitmask which keys appeared. When both keys
 * appear it calls the primary constructor; otherwise it calls Kotlin's default-arguments
 * constructor, which it looks up by reflection on first need and then caches. toJson writes both
 * names every time.
 */
package org.gallarel.android.sdk.api.session.room.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class RoomJoinRulesContentJsonAdapter(moshi: Moshi) : JsonAdapter<RoomJoinRulesContent>() {
    /**
     * selectName returns index 0 or 1 from this list, and the branches in fromJson match on those
     * indexes.
     */
    private val options = JsonReader.Options.of("join_rule", "allow")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "joinRulesStr")

    private val nullableListOfRoomJoinRulesAllowEntryAdapter = moshi.adapter<List<RoomJoinRulesAllowEntry>?>(
            Types.newParameterizedType(List::class.java, RoomJoinRulesAllowEntry::class.java),
            emptySet(),
            "allowList"
    )

    /**
     * Volatile makes a stored lookup visible to other threads; two racing calls at worst both do
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RoomJoinRulesContent>? = null

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter")
            append("(")
            append("RoomJoinRulesContent")
            append(")")
        }
    }

    override fun fromJson(reader: JsonReader): RoomJoinRulesContent {
        var joinRulesStr: String? = null
        var allowList: List<RoomJoinRulesAllowEntry>? = null

        // Bit 0 stands for join_rule and bit 1 for allow. A bit left set asks the default
        // constructor to use that property's default value.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    joinRulesStr = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, so an explicit null is kept and not
                    // replaced by the default.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                1 -> {
                    allowList = nullableListOfRoomJoinRulesAllowEntryAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With only join_rule present, the mask stays 0xfffffffe, so this check fails and allow
        // takes its default value.
        if (mask1 == 0xfffffffc.toInt()) {
            return RoomJoinRulesContent(
                    joinRulesStr,
                    allowList
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            RoomJoinRulesContent::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java)
                    .also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter.
            return localConstructor.newInstance(
                    joinRulesStr,
                    allowList,
                    mask1,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RoomJoinRulesContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("join_rule")
        nullableStringAdapter.toJson(writer, value_.joinRulesStr)
        writer.name("allow")
        nullableListOfRoomJoinRulesAllowEntryAdapter.toJson(writer, value_.allowList)
        writer.endObject()
    }
}
