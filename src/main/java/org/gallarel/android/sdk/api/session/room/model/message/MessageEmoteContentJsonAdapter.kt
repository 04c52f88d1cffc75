/*
 * Converts MessageEmoteContent to and from JSON with Moshi, matching six wire keys to the data
 * class's constructor parameters. fromJson collects values in locals while scanning keys in any
 * order, then builds the object through the primary constructor. toJson writes every key back in
 * fixed order. Child adapters are created once per instance from the supplied Moshi, and the class
 * keeps no other state.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent

class MessageEmoteContentJsonAdapter(moshi: Moshi) : JsonAdapter<MessageEmoteContent>() {
    /**
     * Positions here are the indexes that selectName returns, and the when branches in fromJson
     * match on them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msgtype",
            "body",
            "format",
            "formatted_body",
            "m.relates_to",
            "m.new_content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "msgType")

    /**
     * Shared by format and formatted_body, both of which may be null or missing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "format")

    private val nullableRelationDefaultContentAdapter: JsonAdapter<RelationDefaultContent?> =
            moshi.adapter<RelationDefaultContent?>(RelationDefaultContent::class.java, emptySet(),
                    "relatesTo")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter<Map<String, Any>?>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
                    emptySet(), "newContent")

    override fun toString(): String = "GeneratedJsonAdapter(MessageEmoteContent)"

    override fun fromJson(reader: JsonReader): MessageEmoteContent {
        reader.beginObject()
        var msgType: String? = null
        var body: String? = null
        var format: String? = null
        var formattedBody: String? = null
        var relatesTo: RelationDefaultContent? = null
        var newContent: Map<String, Any>? = null
        // Duplicate keys are not rejected; the last value read for a key wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // msgtype and body reject a JSON null right away, while their absence is reported
                // only after the object ends.
                0 -> msgType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("msgType", "msgtype", reader)
                1 -> body = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("body", "body", reader)
                2 -> format = nullableStringAdapter.fromJson(reader)
                3 -> formattedBody = nullableStringAdapter.fromJson(reader)
                4 -> relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
                5 -> newContent = nullableMapOfStringAnyAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No default mask is needed here. An absent optional key leaves its local null, which is
        // the same value MessageEmoteContent declares as its default, so calling the primary
        // constructor with every argument gives the same result.
        return MessageEmoteContent(
                msgType = msgType ?: throw Util.missingProperty("msgType", "msgtype", reader),
                body = body ?: throw Util.missingProperty("body", "body", reader),
                format = format,
                formattedBody = formattedBody,
                relatesTo = relatesTo,
                newContent = newContent
        )
    }

    /**
     * Both required keys are always written. Null optional values are emitted or dropped according
     * to the writer's serializeNulls setting, so the output may omit keys that fromJson would
     * accept anyway.
     */
    override fun toJson(writer: JsonWriter, value_: MessageEmoteContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msgtype")
        stringAdapter.toJson(writer, value_.msgType)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("format")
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
