/*
 * Converts CallInviteContent.Offer to and from a JSON object with the keys type and sdp. Only type
 * has a bit in mask0, and that bit decides whether fromJson calls the plain constructor or a
 * reflected constructor cached in constructorRef that fills in type's default.
 */
package org.gallarel.android.sdk.api.session.room.model.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import util.JsonAdapterUtil

class CallInviteContent_OfferJsonAdapter(moshi: Moshi) : JsonAdapter<CallInviteContent.Offer>() {
    /**
     * Index 0 is "type" and index 1 is "sdp"; the branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "sdp")

    private val nullableSdpTypeAdapter: JsonAdapter<SdpType?> =
        moshi.adapter(SdpType::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sdp")

    @Volatile
    private var constructorRef: Constructor<CallInviteContent.Offer>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CallInviteContent.Offer").append(')')
    }

    override fun fromJson(reader: JsonReader): CallInviteContent.Offer {
        reader.beginObject()
        var type: SdpType? = null
        var sdp: String? = null
        // A set bit marks a defaulted parameter that was not read
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = nullableSdpTypeAdapter.fromJson(reader)
                    // Assigns -2 directly because clearing bit 0 of -1 always gives -2; this
                    // records that type was present, even if its value was null.
                    mask0 = -2
                }
                // sdp has no mask bit, so leaving it absent simply leaves it null.
                1 -> sdp = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -2 means type was read, so both arguments are known; an absent type leaves mask0 at -1.
        if (mask0 == -2) {
            return CallInviteContent.Offer(type, sdp)
        } else {
            // The mask -1 passed with this constructor keeps bit 0 set, so the constructor applies
            // type's default value.
            val localConstructor: Constructor<CallInviteContent.Offer> = this.constructorRef ?: CallInviteContent.Offer::class.java.getDeclaredConstructor(SdpType::class.java, String::class.java, Integer.TYPE, JsonAdapterUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(type, sdp, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CallInviteContent.Offer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, and a null type or sdp is passed to its adapter as null.
        writer.beginObject()
        writer.name("type")
        nullableSdpTypeAdapter.toJson(writer, value_.type)
        writer.name("sdp")
        nullableStringAdapter.toJson(writer, value_.sdp)
        writer.endObject()
    }
}
