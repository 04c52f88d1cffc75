/*
 * Moshi adapter mapping ReplyToContent to and from an object with a single event_id key. fromJson
 * uses bit 0 of mask0 to track whether event_id appeared. If it did, the primary constructor is
 * called; otherwise a cached reflective defaults constructor supplies eventId's default.
 */
package org.gallarel.android.sdk.api.session.room.model.relation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ReplyToContentJsonAdapter(moshi: Moshi) : JsonAdapter<ReplyToContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "eventId")

    @Volatile

    private var constructorRef: Constructor<ReplyToContent>? = null

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("ReplyToContent").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ReplyToContent {
        reader.beginObject()
        var eventId: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    eventId = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0, turning -1 into -2, even when the value is JSON null.
                    mask0 = mask0 and -2
                }
            }
        }
        reader.endObject()
        // -2 means event_id was present; mask0 stays -1 only when the key was absent, so for {}
        // the defaults constructor is used.
        if (mask0 == -2) {

            return ReplyToContent(eventId = eventId)
        } else {
            val localConstructor = this.constructorRef ?: ReplyToContent::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            return localConstructor.newInstance(
                eventId,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReplyToContent?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // event_id is always named, and a null eventId is then written or omitted according to the
        // writer's serializeNulls setting.
        writer.name("event_id")
        nullableStringAdapter.toJson(writer, value_.eventId)
        writer.endObject()
    }
}
