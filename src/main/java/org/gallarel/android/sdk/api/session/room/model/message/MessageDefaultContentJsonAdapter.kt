/*
 * Converts MessageDefaultContent to and from JSON objects with Moshi, mapping the wire keys
 * msgtype, body, m.relates_to and m.new_content to four constructor parameters. fromJson reads
 * keys in any order into locals, handing each value to a child adapter built once from the
 * supplied Moshi. It then builds the object either directly or through the synthetic
 * default-argument constructor, depending on which optional keys appeared. toJson writes the four
 * keys back in fixed order, and the only mutable state is the lazily cached reflective
 * constructor.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent

class MessageDefaultContentJsonAdapter(moshi: Moshi) : JsonAdapter<MessageDefaultContent>() {
    /**
     * Order matters here, because selectName returns the index of the matched key and the when
     * branches in fromJson are keyed on these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msgtype",
            "body",
            "m.relates_to",
            "m.new_content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "msgType")

    private val nullableRelationDefaultContentAdapter: JsonAdapter<RelationDefaultContent?> =
            moshi.adapter<RelationDefaultContent?>(RelationDefaultContent::class.java, emptySet(),
                    "relatesTo")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter<Map<String, Any>?>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
                    emptySet(), "newContent")

    @Volatile
    private var constructorRef: Constructor<MessageDefaultContent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MessageDefaultContent)"

    override fun fromJson(reader: JsonReader): MessageDefaultContent {
        reader.beginObject()
        var msgType: String? = null
        var body: String? = null
        var relatesTo: RelationDefaultContent? = null
        var newContent: Map<String, Any>? = null
        // Each cleared bit marks an optional parameter that was present in the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key is present with a JSON null value, parsing fails at once; if the key
                // is absent, only missingProperty after the loop catches it.
                0 -> msgType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("msgType", "msgtype", reader)
                1 -> body = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("body", "body", reader)
                2 -> {
                    // The bit is cleared even when the decoded value is null, so an explicit null
                    // overrides the parameter's default.
                    relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    newContent = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1 (all bits set) and clearing bits 2 and 3 gives -1 & ~4 & ~8 = -13, so
        // this holds only when both m.relates_to and m.new_content appeared.
        if (mask0 == -13) {
            // All optional parameters were present, the primary constructor can be used.
            return MessageDefaultContent(
                    msgType = msgType ?: throw Util.missingProperty("msgType", "msgtype", reader),
                    body = body ?: throw Util.missingProperty("body", "body", reader),
                    relatesTo = relatesTo,
                    newContent = newContent
            )
        }
        // Use the synthetic constructor so that missing parameters get their default values.
        val localConstructor: Constructor<MessageDefaultContent> = this.constructorRef
                ?: MessageDefaultContent::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, RelationDefaultContent::class.java, Map::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Kotlin's synthetic constructor treats each set mask bit as "use the default". For
        // example, JSON with only msgtype, body and m.relates_to leaves mask0 = -1 & ~4 = -5, so
        // newContent takes its declared default. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
                msgType ?: throw Util.missingProperty("msgType", "msgtype", reader),
                body ?: throw Util.missingProperty("body", "body", reader),
                relatesTo,
                newContent,
                mask0,
                null
        )
    }

    /**
     * Writes all four keys in fixed order. Whether null values for the two optional keys reach the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: MessageDefaultContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msgtype")
        stringAdapter.toJson(writer, value_.msgType)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("m.relates_to")
        nullableRelationDefaultContentAdapter.toJson(writer, value_.relatesTo)
        writer.name("m.new_content")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.newContent)
        writer.endObject()
    }
}
