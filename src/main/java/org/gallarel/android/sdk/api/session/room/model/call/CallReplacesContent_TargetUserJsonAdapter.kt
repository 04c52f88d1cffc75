/*
 * Converts between JSON objects and CallReplacesContent.TargetUser with Moshi, mapping id,
 * display_name and avatar_url to the constructor parameters. fromJson collects keys in any order
 * and calls the constructor directly, with no defaults mask; toJson writes all three keys in fixed
 * order.
 */
package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CallReplacesContent_TargetUserJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CallReplacesContent.TargetUser>() {

    /**
     * The index of each name is the case number selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "display_name", "avatar_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "displayName")

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("CallReplacesContent.TargetUser").append(')')
    }

    override fun fromJson(reader: JsonReader): CallReplacesContent.TargetUser {
        var id: String? = null
        var displayName: String? = null
        var avatarUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null id fails when read; a missing id fails after the object ends, in the id
                // ?: throw below.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // display_name and avatar_url stay null when absent or null, and a repeated key
                // keeps its last value.
                1 -> displayName = nullableStringAdapter.fromJson(reader)
                2 -> avatarUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CallReplacesContent.TargetUser(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                displayName = displayName,
                avatarUrl = avatarUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: CallReplacesContent.TargetUser?) {
        // Null input is rejected rather than written; callers wrap this adapter with nullSafe to
        // allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.endObject()
    }
}
