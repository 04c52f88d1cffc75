/*
 * Converts CallInviteContent to and from a JSON object with seven keys, using an adapter from
 * Moshi for each value type. The string adapter is shared by call_id, party_id, version and
 * invitee. fromJson accepts null or absent values for every key. It clears bits in mask0 for
 * party_id, invitee and capabilities, then uses the plain constructor only when all three were
 * read. Otherwise it uses a reflected constructor that applies defaults, and caches it in
 * constructorRef.
 */
package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import util.JsonAdapterUtil

class CallInviteContentJsonAdapter(moshi: Moshi) : JsonAdapter<CallInviteContent>() {
    /**
     * Each name's index here must match its branch in fromJson's when; for example, "invitee" is
     * index 5 and clears bit 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("call_id",
        "party_id", "offer", "version", "lifetime", "invitee", "capabilities")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "callId")

    private val nullableOfferAdapter: JsonAdapter<CallInviteContent.Offer?> =
        moshi.adapter(CallInviteContent.Offer::class.java, emptySet(), "offer")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Integer::class.java, emptySet(), "lifetime")

    private val nullableCallCapabilitiesAdapter: JsonAdapter<CallCapabilities?> =
        moshi.adapter(CallCapabilities::class.java, emptySet(), "capabilities")

    /**
     * Holds the defaults constructor after the first lookup; volatile so other threads can see it
     * once it is stored.
     */
    @Volatile
    private var constructorRef: Constructor<CallInviteContent>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CallInviteContent").append(')')
    }

    override fun fromJson(reader: JsonReader): CallInviteContent {
        reader.beginObject()
        var callId: String? = null
        var partyId: String? = null
        var offer: CallInviteContent.Offer? = null
        var version: String? = null
        var lifetime: Int? = null
        var invitee: String? = null
        var capabilities: CallCapabilities? = null
        // A set bit marks a defaulted parameter that was not read
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // call_id is nullable here, so neither an explicit null nor an absent key raises
                // an error.
                0 -> callId = nullableStringAdapter.fromJson(reader)
                1 -> {
                    partyId = nullableStringAdapter.fromJson(reader)
                    // Marks party_id as present even when its value is null, so a JSON null
                    // overrides the default instead of triggering it.
                    mask0 = mask0 and 2.inv()
                }
                2 -> offer = nullableOfferAdapter.fromJson(reader)
                3 -> version = nullableStringAdapter.fromJson(reader)
                4 -> lifetime = nullableIntAdapter.fromJson(reader)
                5 -> {
                    invitee = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    capabilities = nullableCallCapabilitiesAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // -1 minus bits 1, 5 and 6 (2 + 32 + 64) is -99, which means every defaulted parameter was
        // read.
        if (mask0 == -99) {
            return CallInviteContent(callId, partyId, offer, version, lifetime, invitee, capabilities)
        } else {
            // The lifetime parameter is looked up as the boxed Integer class because it is
            // nullable, while the mask uses the primitive Integer.TYPE.
            val localConstructor: Constructor<CallInviteContent> = this.constructorRef ?: CallInviteContent::class.java.getDeclaredConstructor(String::class.java, String::class.java, CallInviteContent.Offer::class.java,
                String::class.java, Integer::class.java, String::class.java,
                CallCapabilities::class.java, Integer.TYPE, JsonAdapterUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With only capabilities missing, mask0 is -35 (-1 & ~2 & ~32), so bit 6 stays set and
            // capabilities takes its default.
            return localConstructor.newInstance(callId, partyId, offer, version, lifetime, invitee, capabilities, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CallInviteContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every key, including null values, so the output has the same shape whatever is
        // set.
        writer.beginObject()
        writer.name("call_id")
        nullableStringAdapter.toJson(writer, value_.callId)
        writer.name("party_id")
        nullableStringAdapter.toJson(writer, value_.partyId)
        writer.name("offer")
        nullableOfferAdapter.toJson(writer, value_.offer)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)
        writer.name("lifetime")
        nullableIntAdapter.toJson(writer, value_.lifetime)
        writer.name("invitee")
        nullableStringAdapter.toJson(writer, value_.invitee)
        writer.name("capabilities")
        nullableCallCapabilitiesAdapter.toJson(writer, value_.capabilities)
        writer.endObject()
    }
}
