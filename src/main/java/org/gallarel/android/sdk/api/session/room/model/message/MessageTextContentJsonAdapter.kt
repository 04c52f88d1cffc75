/*
 * Converts a text message's JSON object to MessageTextContent and back with Moshi. Each field's
 * value goes through a delegate adapter that is obtained from the Moshi instance at construction.
 * fromJson matches keys by their position in options, holds the values in locals and records in a
 * bitmask which optional fields appeared. If all four optional fields were present it calls the
 * primary constructor. Otherwise it calls a cached reflective default-argument constructor that
 * supplies the absent ones. toJson writes the same six keys in the same order.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonAdapterUtil
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent

class MessageTextContentJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MessageTextContent>() {

    override fun toString(): String {
        // The capacity 40 equals the length of the fixed text that is appended.
        return buildString(40) { append("GeneratedJsonAdapter(MessageTextContent)") }
    }

    /**
     * The position of each name is the index selectName returns in fromJson, so this order must
     * match the when branches 0 to 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "msgtype",
            "body",
            "format",
            "formatted_body",
            "m.relates_to",
            "m.new_content")

    /**
     * One adapter serves both msgtype and body; fromJson turns a null result for either into an
     * unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
            String::class.java,
            emptySet(), "msgType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java,
            emptySet(), "format")

    private val nullableRelationDefaultContentAdapter: JsonAdapter<RelationDefaultContent?> =
            moshi.adapter<RelationDefaultContent?>(RelationDefaultContent::class.java,
                    emptySet(), "relatesTo")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter<Map<String, Any>?>(Types.newParameterizedType(Map::class.java,
                    String::class.java, Any::class.java), emptySet(), "newContent")

    /**
     * Reflective constructor cache, looked up only when an optional field is absent. Concurrent
     * first calls may each look it up and store it, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MessageTextContent>? = null

    override fun fromJson(reader: JsonReader): MessageTextContent {
        var msgType: String? = null
        var body: String? = null
        var format: String? = null
        var formatted_body: String? = null
        var relatesTo: RelationDefaultContent? = null
        var newContent: Map<String, Any>? = null
        // A cleared bit marks an optional parameter that was present in the JSON
        var mask0 = -1
        // mask0 starts with every bit set, and bit i stands for constructor parameter i; branches
        // 2 to 5 clear bits 2 to 5.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known key, or -1 for any other key without
            // consuming it, so the -1 branch must skip both the name and the value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    msgType = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here; an absent field fails
                    // only later, at construction, through missingProperty.
                    if (msgType == null) {
                        throw JsonAdapterUtil.unexpectedNull("msgType",
                                "msgtype", reader)
                    }
                }
                1 -> {
                    body = stringAdapter.fromJson(reader)
                    if (body == null) {
                        throw JsonAdapterUtil.unexpectedNull("body",
                                "body", reader)
                    }
                }
                2 -> {
                    format = nullableStringAdapter.fromJson(reader)
                    // Bit 2 is cleared even when the value read is JSON null, so a present null
                    // counts as given and replaces any default.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    formatted_body = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    newContent = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFC3 is every bit set except 2 to 5, reached only when all four optional keys were
        // present. Example: an object with only msgtype, body and format leaves 0xFFFFFFFB, so the
        // else branch runs.
        return if (mask0 == 0xFFFFFFC3.toInt()) {

            @Suppress("UNCHECKED_CAST")
            MessageTextContent(
                    msgType = msgType ?:
                throw JsonAdapterUtil.missingProperty("msgType", "msgtype", reader),
                    body = body ?: throw JsonAdapterUtil.missingProperty("body", "body", reader),
                    format = format,
                    formattedBody = formatted_body,
                    relatesTo = relatesTo,
                    newContent = newContent
            )
        } else {
            // The Kotlin default-argument constructor takes the six values, then the int mask,
            // then a marker, and it uses a parameter's default wherever that parameter's bit is
            // set.
            val localConstructor: Constructor<MessageTextContent> =
                    this.constructorRef ?:
                    MessageTextContent::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            RelationDefaultContent::class.java, Map::class.java,
                            Integer.TYPE, JsonAdapterUtil.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // msgType and body are checked before the reflective call, so a missing required key
            // fails with missingProperty and not inside reflection.
            localConstructor.newInstance(msgType ?:
            throw JsonAdapterUtil.missingProperty("msgType", "msgtype", reader), body ?:
            throw JsonAdapterUtil.missingProperty("body", "body", reader), format, formatted_body, relatesTo,
                    newContent, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MessageTextContent?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("msgtype")
        stringAdapter.toJson(writer, value_.msgType)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("format")
        // A null optional field is handed to the delegate as null, and whether its key then
        // appears depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.format)
        writer.name("formatted_body")
        nullableStringAdapter.toJson(writer, value_.formattedBody)
        writer.name("m.relates_to")
        nullableRelationDefaultContentAdapter.toJson(writer, value_.relatesTo)
        writer.name("m.new_content")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.newContent)
        writer.endObject()
    }
}
