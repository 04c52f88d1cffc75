/*
 * Converts between JSON objects and MessageEndPollContent using Moshi. fromJson reads each known
 * key through a delegate adapter chosen by its position in options and records each key it sees by
 * clearing a bit in an int mask. It then builds the object with the plain constructor if every key
 * was present, or otherwise through a cached reflective constructor that fills in defaults. toJson
 * writes the same five keys back in a fixed order.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent

/**
 * Maps JSON keys to properties where they differ: "m.new_content" to newContent, "m.relates_to" to
 * relatesTo and "org.gallarel.msc1767.text" to unstableText.
 */
class MessageEndPollContentJsonAdapter(moshi: Moshi) : JsonAdapter<MessageEndPollContent>() {
    /**
     * selectName returns the index in this list, so its order must match the when branches in
     * fromJson, from body at 0 to m.text at 4; reordering it without renumbering the branches
     * would send values into the wrong properties.
     */
    private val options = JsonReader.Options.of(
            "body",
            "m.new_content",
            "m.relates_to",
            "org.gallarel.msc1767.text",
            "m.text"
    )
    private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "body")
    private val nullableRelationDefaultContentAdapter = moshi.adapter(RelationDefaultContent::class.java, emptySet(), "relatesTo")
    /**
     * Both org.gallarel.msc1767.text and m.text are read through this one adapter; the last
     * argument only names the property in error messages.
     */
    private val nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "unstableText")
    private val nullableMapOfStringAnyAdapter = moshi.adapter<Map<String, Any?>?>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(),
            "newContent"
    )

    @Volatile
    private var constructorRef: Constructor<MessageEndPollContent>? = null

    override fun toString(): String =
            buildString(43) {
                append("GeneratedJsonAdapter")
                append('(')
                append("MessageEndPollContent")
                append(')')
            }

    override fun fromJson(reader: JsonReader): MessageEndPollContent {
        var body: String? = null
        var newContent: Map<String, Any?>? = null
        var relatesTo: RelationDefaultContent? = null
        var unstableText: String? = null
        var text: String? = null
        // Starts with all 32 bits set; each key that is read clears its own bit, from body at 0x2
        // up to text at 0x20, and bit 0 is never cleared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for body throws instead of being stored, so a cleared
                    // 0x2 bit means body holds a non-null string.
                    body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                    mask = mask and 0x0000_0002.inv()
                }
                1 -> {
                    newContent = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 0x0000_0004.inv()
                }
                2 -> {
                    relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
                    mask = mask and 0x0000_0008.inv()
                }
                3 -> {
                    unstableText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0010.inv()
                }
                4 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0020.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFF_FFC1 is -1 with bits 0x2 through 0x20 cleared, so this branch runs only when all
        // five keys appeared, which also makes the cast of body sound; an object with only body
        // and m.text leaves the mask at 0xFFFF_FFDD and falls back.
        return if (mask == 0xFFFF_FFC1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MessageEndPollContent(
                    body = body as String,
                    newContent = newContent,
                    relatesTo = relatesTo,
                    unstableText = unstableText,
                    text = text
            )
        } else {
            // Fall back to the synthetic constructor that fills in the defaults for unset parameters
            val localConstructorRef = this.constructorRef ?: MessageEndPollContent::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Map::class.java,
                    RelationDefaultContent::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                    .also { this.constructorRef = it };
            
            // The leading null goes to a parameter whose mask bit 0 stays set; every set bit makes
            // the constructor use that parameter's default instead of the passed value, and the
            // trailing null fills the marker slot.
            localConstructorRef.newInstance(
                    null,
                    body,
                    newContent,
                    relatesTo,
                    unstableText,
                    text,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MessageEndPollContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is named even when its value is null; whether the null is actually written
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, value_ .body)
        writer.name("m.new_content")
        nullableMapOfStringAnyAdapter.toJson(writer, value_ .newContent)
        writer.name("m.relates_to")
        nullableRelationDefaultContentAdapter.toJson(writer, value_ .relatesTo)
        writer.name("org.gallarel.msc1767.text")
        nullableStringAdapter.toJson(writer, value_ .unstableText)
        writer.name("m.text")
        nullableStringAdapter.toJson(writer, value_ .text)
        writer.endObject()
    }
}
