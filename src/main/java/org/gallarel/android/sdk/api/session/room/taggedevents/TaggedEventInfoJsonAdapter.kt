/*
 * Converts TaggedEventInfo to and from a JSON object with the keys keywords, origin_server_ts and
 * tagged_at. Both timestamps share one nullable Long adapter. While reading, a bit mask records
 * which keys appeared. The plain constructor is used when all three keys were seen, and Kotlin's
 * synthetic defaults constructor otherwise.
 */
package org.gallarel.android.sdk.api.session.room.taggedevents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi json adapter for [TaggedEventInfo].
 */
@Suppress("NAME_SHADOWING", "DEPRECATION")
class TaggedEventInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TaggedEventInfo>() {

    /**
     * The index order here matches the fromJson branches: 0 is keywords, 1 is origin_server_ts and
     * 2 is tagged_at.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("keywords", "origin_server_ts", "tagged_at")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "keywords")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "originServerTs")
    /**
     * Holds the defaults constructor after one reflective lookup, and is volatile so other threads
     * see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<TaggedEventInfo>? = null

    override fun toString(): String {
        // A capacity of 37 is the exact length of the result: 21 + 15 + 1.
        return buildString(capacity = 37) {
                append("GeneratedJsonAdapter(").append("TaggedEventInfo").append(')')
            }
    }

    override fun fromJson(reader: JsonReader): TaggedEventInfo {
        var keywords: List<String>? = null
        var originServerTs: Long? = null
        var taggedAt: Long? = null
        // All bits start set, and each key read clears its bit, even when its value is JSON null.
        // The mask therefore reaches -8 only when all three keys were present. If a key repeats,
        // the later value wins.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    keywords = this.nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    originServerTs = this.nullableLongAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    taggedAt = this.nullableLongAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == -8) {
            return TaggedEventInfo(
                    keywords = keywords,
                    originServerTs = originServerTs,
                    taggedAt = taggedAt
            )
        } else {
            // For example, when only keywords is present the mask is -1 and not 1 = -2. Bits 1 and
            // 2 stay set, so the constructor uses the defaults for both timestamps. The trailing
            // null fills the marker parameter.
            val constructorRef = this.constructorRef ?: TaggedEventInfo::class.java.getDeclaredConstructor(List::class.java, Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return constructorRef.newInstance(keywords, originServerTs, taggedAt, mask, null)
        }
    }

    /**
     * All three names are written even for null fields. Whether those nulls appear in the output
     * depends on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value_: TaggedEventInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keywords")
        this.nullableListOfStringAdapter.toJson(writer, value_.keywords)
        writer.name("origin_server_ts")
        this.nullableLongAdapter.toJson(writer, value_.originServerTs)
        writer.name("tagged_at")
        this.nullableLongAdapter.toJson(writer, value_.taggedAt)
        writer.endObject()
    }
}
