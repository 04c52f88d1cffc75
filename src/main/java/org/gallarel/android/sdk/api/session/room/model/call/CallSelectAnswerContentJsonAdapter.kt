/*
 * Converts CallSelectAnswerContent to and from a JSON object with the keys call_id, party_id,
 * selected_party_id and version. fromJson reads the keys in any order and notes in a bit mask
 * which of the two optional party keys were present. It then picks either the plain constructor or
 * a reflective constructor that fills in the class's defaults for absent fields. That reflective
 * constructor is looked up once and cached in constructorRef. toJson writes all four keys in a
 * fixed order.
 */
package org.gallarel.android.sdk.api.session.room.model.call

import com.google.gson.internal.d_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.Util

public class CallSelectAnswerContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<CallSelectAnswerContent>() {
    /**
     * A name's index here is the case number it gets in fromJson's when, so reordering these names
     * changes which field each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "call_id", "party_id", "selected_party_id", "version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "callId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "partyId")

    @Volatile
    private var constructorRef: Constructor<CallSelectAnswerContent>? = null

    override fun toString(): String =
            d_2.j(45, "GeneratedJsonAdapter(CallSelectAnswerContent)",
                    "StringBuilder(capacity).\u2026builderAction).toString()")

    override fun fromJson(reader: JsonReader): CallSelectAnswerContent {
        // Starts with every bit set. Bit 1 is cleared once party_id is read and bit 2 once
        // selected_party_id is read, even when the JSON value is null.
        var mask0 = -1
        var callId: String? = null
        var partyId: String? = null
        var selectedPartyId: String? = null
        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // call_id must be present and non-null: a JSON null throws here, and a missing key
                // throws after the loop.
                0 -> callId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("callId", "call_id", reader)
                1 -> {
                    partyId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    selectedPartyId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                // version has no mask bit, so an absent version reaches the constructor as null
                // rather than as a class default.
                3 -> version = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, so this branch runs only when both optional
        // keys appeared; with only call_id and party_id the mask is 0xfffffffd and the reflective
        // path runs.
        return if (mask0 == 0xfffffff9.toInt()) {
            CallSelectAnswerContent(
                    callId = callId ?: throw Util.missingProperty("callId", "call_id", reader),
                    partyId = partyId,
                    selectedPartyId = selectedPartyId,
                    version = version
            )
        } else {
            val localConstructor: Constructor<CallSelectAnswerContent> = this.constructorRef
                    ?: CallSelectAnswerContent::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java, Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .let {
                                this.constructorRef = it
                                it
                            }

            // The mask's set bits tell the constructor which parameters take their defaults; the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                    callId ?: throw Util.missingProperty("callId", "call_id", reader),
                    partyId,
                    selectedPartyId,
                    version,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CallSelectAnswerContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("call_id")
        stringAdapter.toJson(writer, value_.callId)

        // Nullable fields go through the writer even when null, so the writer's null setting
        // decides whether these keys appear.
        writer.name("party_id")
        nullableStringAdapter.toJson(writer, value_.partyId)

        writer.name("selected_party_id")
        nullableStringAdapter.toJson(writer, value_.selectedPartyId)

        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)

        writer.endObject()
    }
}
