/*
 * Converts TaggedEventsContent to and from a JSON object whose only key, tags, maps strings to
 * maps from strings to TaggedEventInfo. Reading skips other keys and rejects a null tags value. It
 * uses the plain constructor when tags was present and the cached synthetic defaults constructor
 * when it was absent. Writing always emits the tags key.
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
 * The Moshi json adapter for [TaggedEventsContent].
 */
@Suppress("NAME_SHADOWING", "DEPRECATION")
class TaggedEventsContentJsonAdapter(moshi: Moshi) : JsonAdapter<TaggedEventsContent>() {

    private val options: JsonReader.Options = JsonReader.Options.of("tags")

    private val mapOfStringMapOfStringTaggedEventInfoAdapter: JsonAdapter<TaggedEvents> = moshi.adapter(
            Types.newParameterizedType(
                    MutableMap::class.java,
                    String::class.java,
                    Types.newParameterizedType(MutableMap::class.java, String::class.java, TaggedEventInfo::class.java)
            ),
            emptySet(), "tags")
    @Volatile
    private var constructorRef: Constructor<TaggedEventsContent>? = null

    override fun toString(): String {
        return buildString(capacity = 41) {
                append("GeneratedJsonAdapter(").append("TaggedEventsContent").append(')')
            }
    }

    override fun fromJson(reader: JsonReader): TaggedEventsContent {
        var tags: TaggedEvents? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for tags throws a JsonDataException naming the field, rather
                    // than storing null in a non-null property.
                    tags = this.mapOfStringMapOfStringTaggedEventInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
                    // Only bit 0 is tracked, so clearing it gives -2. The mask changes only after
                    // a non-null value is read, which keeps the cast below valid.
                    mask = -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When tags is missing, the mask stays -1 and tags stays null. The set bit 0 makes the
        // synthetic constructor apply the property's default instead of that null.
        if (mask == -2) {
            return TaggedEventsContent(
                    tags = tags as TaggedEvents
            )
        } else {
            // The parameters are the map, the int mask and the marker, passed as tags, mask and
            // null.
            val constructorRef = this.constructorRef ?: TaggedEventsContent::class.java.getDeclaredConstructor(Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return constructorRef.newInstance(tags, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TaggedEventsContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tags")
        this.mapOfStringMapOfStringTaggedEventInfoAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
