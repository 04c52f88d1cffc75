/*
 * Converts SendEventWorker.Params to and from a JSON object with keys sessionId,
 * lastFailureMessage, eventId and isEncrypted, using Moshi adapters held as fields. fromJson
 * records in a bit mask which optional keys appeared. When both appeared it calls the constructor
 * directly; otherwise it calls a cached reflective constructor that takes the mask, so Kotlin
 * supplies the missing defaults. toJson always writes all four keys.
 */
package org.gallarel.android.sdk.internal.session.room.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SendEventWorker_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SendEventWorker.Params>() {

    @Volatile
    private var constructorRef: Constructor<SendEventWorker.Params>? = null

    /**
     * Order matters: selectName returns the index into this list, and the when branches in
     * fromJson match those indexes as 0 to 3.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("sessionId", "lastFailureMessage", "eventId", "isEncrypted")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "sessionId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "lastFailureMessage")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEncrypted")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(SendEventWorker.Params)")
    }

    override fun fromJson(reader: JsonReader): SendEventWorker.Params {
        reader.beginObject()
        var sessionId: String? = null
        var lastFailureMessage: String? = null
        var eventId: String? = null
        var isEncrypted: Boolean? = null
        // A cleared bit marks a parameter with a default value that was read from the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key fails here with unexpectedNull, whereas an absent
                // key fails only after the loop, with missingProperty.
                0 -> sessionId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
                1 -> {
                    lastFailureMessage = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 (value 2), the position of lastFailureMessage among the
                    // constructor parameters; an explicit JSON null also clears it, so that null
                    // replaces the default.
                    mask0 = mask0 and 2.inv()
                }
                2 -> eventId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eventId", "eventId", reader)
                3 -> {
                    isEncrypted = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 3 (value 8) for isEncrypted, the fourth constructor parameter.
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 2 and 8 from -1 gives -11, so this holds only when both optional keys were
        // read; reading only isEncrypted leaves -9 and takes the reflective path.
        if (mask0 == -11) {
            // All parameters with default values were present
            if (sessionId == null) {
                throw Util.missingProperty("sessionId", "sessionId", reader)
            }
            if (eventId == null) {
                throw Util.missingProperty("eventId", "eventId", reader)
            }
            return SendEventWorker.Params(sessionId, lastFailureMessage, eventId, isEncrypted)
        }
        var localConstructor: Constructor<SendEventWorker.Params>? = this.constructorRef
        if (localConstructor == null) {
            localConstructor = SendEventWorker.Params::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        if (sessionId == null) {
            throw Util.missingProperty("sessionId", "sessionId", reader)
        }
        if (eventId == null) {
            throw Util.missingProperty("eventId", "eventId", reader)
        }
        // Each bit still set in mask0 makes the constructor ignore the null passed for that
        // parameter and use its default instead; the trailing null fills the marker slot.
        return localConstructor!!.newInstance(
                sessionId,
                lastFailureMessage,
                eventId,
                isEncrypted,
                mask0,
                /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SendEventWorker.Params?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("lastFailureMessage")
        nullableStringAdapter.toJson(writer, value_.lastFailureMessage)
        writer.name("eventId")
        stringAdapter.toJson(writer, value_.eventId)
        writer.name("isEncrypted")
        nullableBooleanAdapter.toJson(writer, value_.isEncrypted)
        writer.endObject()
    }
}
