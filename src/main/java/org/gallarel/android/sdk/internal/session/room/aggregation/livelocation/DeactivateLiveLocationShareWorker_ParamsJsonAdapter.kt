/*
 * Converts DeactivateLiveLocationShareWorker.Params to and from a JSON object with Moshi. fromJson
 * reads the four known keys into locals and skips any other key. It also keeps a bit mask of
 * whether lastFailureMessage appeared, then builds Params. If the key appeared it calls the
 * primary constructor; if not, it calls a constructor found by reflection that takes the mask, so
 * the class's own default applies. That constructor is cached in a volatile field reused across
 * calls, and toJson always writes the four keys in one fixed order.
 */
package org.gallarel.android.sdk.internal.session.room.aggregation.livelocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeactivateLiveLocationShareWorker_ParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeactivateLiveLocationShareWorker.Params>() {

    /**
     * selectName returns the position of a key in this list, so the when branches 0 to 3 in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "lastFailureMessage",
        "eventId", "roomId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "sessionId")

    /**
     * The nullable adapter lets lastFailureMessage accept JSON null, where stringAdapter would
     * yield null and trip the unexpectedNull checks.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "lastFailureMessage")

    /**
     * Volatile lets a constructor found on one thread be seen by others; if two threads race, both
     * just repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DeactivateLiveLocationShareWorker.Params>? = null

    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("DeactivateLiveLocationShareWorker.Params").append(')')
    }

    override fun fromJson(reader: JsonReader): DeactivateLiveLocationShareWorker.Params {
        var sessionId: String? = null
        var lastFailureMessage: String? = null
        var eventId: String? = null
        var roomId: String? = null
        // A set bit means that parameter takes its default; starting at -1 sets every bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed name and value together so the reader stays
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sessionId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails at once, before the
                    // missing-key checks below.
                    if (sessionId == null) {
                        throw Util.unexpectedNull("sessionId", "sessionId", reader)
                    }
                }
                1 -> {
                    lastFailureMessage = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 (value 2): -1 and -3 gives -3. This happens even for a JSON
                    // null, so an explicit null replaces the default.
                    mask0 = mask0 and -3
                }
                2 -> {
                    eventId = stringAdapter.fromJson(reader)
                    if (eventId == null) {
                        throw Util.unexpectedNull("eventId", "eventId", reader)
                    }
                }
                3 -> {
                    roomId = stringAdapter.fromJson(reader)
                    if (roomId == null) {
                        throw Util.unexpectedNull("roomId", "roomId", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Only lastFailureMessage has a default, so -3 means it was read and every argument is
        // known.
        return if (mask0 == -3) {
            // All parameters with defaults are set, invoke the constructor directly
            if (sessionId == null) {
                // Required keys that never appeared are still null here and fail with a
                // missing-property error.
                throw Util.missingProperty("sessionId", "sessionId", reader)
            } else if (eventId == null) {
                throw Util.missingProperty("eventId", "eventId", reader)
            } else if (roomId == null) {
                throw Util.missingProperty("roomId", "roomId", reader)
            }
            DeactivateLiveLocationShareWorker.Params(
                sessionId = sessionId,
                lastFailureMessage = lastFailureMessage,
                eventId = eventId,
                roomId = roomId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DeactivateLiveLocationShareWorker.Params> =
                this.constructorRef ?:
                    DeactivateLiveLocationShareWorker.Params::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask marks the parameters that take their defaults; the trailing null is the constructor marker
            if (sessionId == null) {
                throw Util.missingProperty("sessionId", "sessionId", reader)
            } else if (eventId == null) {
                throw Util.missingProperty("eventId", "eventId", reader)
            } else if (roomId == null) {
                throw Util.missingProperty("roomId", "roomId", reader)
            }
            // With mask -1, bit 1 is still set, so the constructor ignores the null passed for
            // lastFailureMessage and uses the default instead.
            localConstructor.newInstance(sessionId, lastFailureMessage, eventId, roomId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeactivateLiveLocationShareWorker.Params?) {
        if (value_ == null) {
            // This adapter does not accept a null Params; callers that need null must wrap it with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("lastFailureMessage")
        // Goes through the nullable adapter so a null lastFailureMessage does not throw.
        nullableStringAdapter.toJson(writer, value_.lastFailureMessage)
        writer.name("eventId")
        stringAdapter.toJson(writer, value_.eventId)
        writer.name("roomId")
        stringAdapter.toJson(writer, value_.roomId)
        writer.endObject()
    }
}
