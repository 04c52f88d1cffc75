/*
 * Reads and writes the to-device part of a sync response, whose only field is an optional events
 * list of Event values decoded by a list adapter from Moshi. A mask records whether events
 * appeared. If it did, the primary constructor is used; otherwise a cached reflective defaults
 * constructor applies the declared default of null.
 */
package org.gallarel.android.sdk.api.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.gallarel.android.sdk.api.session.events.model.Event

class ToDeviceSyncResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ToDeviceSyncResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    private val nullableListOfEventAdapter: JsonAdapter<List<Event>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java),
                    emptySet(), "events")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ToDeviceSyncResponse").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<ToDeviceSyncResponse>? = null

    override fun fromJson(reader: JsonReader): ToDeviceSyncResponse {
        var events: List<Event>? = null
        // Bit 0 stands for events, and -1 keeps it set until that name is read; an explicit JSON
        // null also clears it.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    events = nullableListOfEventAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with only bit 0 cleared, meaning events was present. An empty object {}
        // leaves the mask at -1 and takes the reflective path, which yields events = null, the
        // same as the default.
        if (mask0 == 0xfffffffe.toInt()) {
            return ToDeviceSyncResponse(
                    events
            )
        } else {
            // Looked up once and kept in the volatile constructorRef; the marker argument is
            // passed as null.
            val localConstructor: Constructor<ToDeviceSyncResponse> = this.constructorRef ?:
            ToDeviceSyncResponse::class.java.getDeclaredConstructor(List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                    events,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null value throws, while a present object is written with its single events name.
     */
    override fun toJson(writer: JsonWriter, value: ToDeviceSyncResponse?): Unit = writer.run {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        beginObject()
        name("events")
        nullableListOfEventAdapter.toJson(writer, value.events)

        endObject()
    }
}
