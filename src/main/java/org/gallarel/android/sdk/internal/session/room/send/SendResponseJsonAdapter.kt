/*
 * Converts SendResponse to and from a JSON object whose only recognised key is event_id, mapped to
 * the eventId property. Reading skips any other keys and requires event_id to be present and
 * non-null. Writing emits just that one key.
 */
package org.gallarel.android.sdk.internal.session.room.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SendResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SendResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("event_id")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "eventId")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(SendResponse)")
    }

    override fun fromJson(reader: JsonReader): SendResponse {
        reader.beginObject()
        var eventId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws unexpectedNull, naming both the Kotlin property and the
                // JSON key.
                0 -> eventId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eventId", "event_id", reader)
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If event_id never appeared, eventId is still null, and missingProperty is thrown after
        // the object has been closed.
        return SendResponse(
                eventId ?: throw Util.missingProperty("eventId", "event_id", reader)
        )
    }

    /**
     * Passing null throws; wrap the adapter with nullSafe() to write null instead.
     */
    override fun toJson(writer: JsonWriter, value_: SendResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_id")
        stringAdapter.toJson(writer, value_.eventId)
        writer.endObject()
    }
}
