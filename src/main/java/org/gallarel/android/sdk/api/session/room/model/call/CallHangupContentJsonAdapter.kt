/*
 * Converts CallHangupContent to and from a JSON object with the keys call_id, party_id, version
 * and reason, passing each value to an adapter taken from the Moshi instance. fromJson reads the
 * keys in any order and records in mask0 which of partyId and reason were present. It then builds
 * the object through either the plain constructor or a reflected defaults constructor cached in
 * constructorRef.
 */
package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import util.JsonAdapterUtil

class CallHangupContentJsonAdapter(moshi: Moshi) : JsonAdapter<CallHangupContent>() {
    /**
     * Each name's position in this list is the index that selectName returns in fromJson, so the
     * when branches must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("call_id",
        "party_id", "version", "reason")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "callId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "partyId")

    private val nullableEndCallReasonAdapter: JsonAdapter<EndCallReason?> =
        moshi.adapter(EndCallReason::class.java, emptySet(), "reason")

    /**
     * Volatile so that a constructor stored by one thread is visible to others; if two threads
     * race, the only cost is a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CallHangupContent>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CallHangupContent").append(')')
    }

    override fun fromJson(reader: JsonReader): CallHangupContent {
        reader.beginObject()
        var callId: String? = null
        var partyId: String? = null
        var version: String? = null
        var reason: EndCallReason? = null
        // A set bit marks a defaulted parameter that was not read
        var mask0 = -1
        while (reader.hasNext()) {
            // An unknown name gives -1, and its value is skipped; if a key repeats, the later
            // value overwrites the earlier one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    callId = stringAdapter.fromJson(reader)
                    // Rejects an explicit JSON null for call_id; a key that is absent is caught
                    // after the loop instead.
                    if (callId == null) {
                        throw JsonAdapterUtil.unexpectedNull("callId", "call_id", reader)
                    }
                }
                1 -> {
                    partyId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> version = nullableStringAdapter.fromJson(reader)
                3 -> {
                    reason = nullableEndCallReasonAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // Starting from -1 and clearing bit 1 (value 2) and bit 3 (value 8) gives -11, so both
        // defaulted parameters were read and the plain constructor receives every argument.
        if (mask0 == -11) {
            callId ?: throw JsonAdapterUtil.missingProperty("callId", "call_id", reader)
            return CallHangupContent(callId, partyId, version, reason)
        } else {
            // If only party_id was present, mask0 is -3; bit 3 stays set, so this constructor
            // gives reason its declared default.
            val localConstructor: Constructor<CallHangupContent> = this.constructorRef ?: CallHangupContent::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                EndCallReason::class.java, Integer.TYPE, JsonAdapterUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(callId ?: throw JsonAdapterUtil.missingProperty("callId", "call_id", reader), partyId, version, reason, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CallHangupContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all four keys in a fixed order, including null values; whether nulls reach the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("call_id")
        stringAdapter.toJson(writer, value_.callId)
        writer.name("party_id")
        nullableStringAdapter.toJson(writer, value_.partyId)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)
        writer.name("reason")
        nullableEndCallReasonAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }
}
