/*
 * Converts SpacesResponse to and from a JSON object with the keys next_batch and rooms. Each
 * element of rooms passes through the adapter Moshi supplies for SpaceChildSummaryResponse.
 * fromJson records in a two-bit mask which keys appeared, then uses the plain constructor when
 * both did, or a cached reflected constructor that fills in the defaults otherwise.
 */
package org.gallarel.android.sdk.internal.session.space

import jsonutil.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

internal class SpacesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SpacesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("next_batch", "rooms")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "nextBatch")

    /**
     * Delegates each rooms element to the adapter the Moshi instance resolves for
     * SpaceChildSummaryResponse.
     */
    private val nullableListOfSpaceChildSummaryResponseAdapter: JsonAdapter<List<SpaceChildSummaryResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SpaceChildSummaryResponse::class.java),
                    emptySet(), "rooms")

    @Volatile
    private var constructorRef: Constructor<SpacesResponse>? = null

    /**
     * Both properties default to null, so a missing key and an explicit null produce the same
     * value; only the mask differs, and it decides which constructor runs.
     */
    override fun fromJson(reader: JsonReader): SpacesResponse {
        var nextBatch: String? = null
        var rooms: List<SpaceChildSummaryResponse>? = null
        // A cleared bit marks a defaulted property that was read; set bits fall back to the default value
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nextBatch = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    rooms = nullableListOfSpaceChildSummaryResponseAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Any key other than next_batch and rooms is dropped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc means bits 0 and 1 were both cleared. For example, an object with only rooms
        // leaves 0xfffffffd and falls through to the defaults constructor.
        if (mask == 0xfffffffc.toInt()) {
            return SpacesResponse(nextBatch, rooms)
        }

        // Looked up once and cached in constructorRef; the parameters are the two properties, the
        // Int mask and the marker type.
        val localConstructor = constructorRef ?: SpacesResponse::class.java.getDeclaredConstructor(
                String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }

        // Set bits in mask select which arguments get their declared defaults, and the trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(nextBatch, rooms, mask, null)
    }

    /**
     * A null value throws, so wrap with nullSafe() to allow it. Null fields are handed to the
     * nullable adapters, and their output follows the writer's null settings.
     */
    override fun toJson(writer: JsonWriter, value: SpacesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("next_batch")
        nullableStringAdapter.toJson(writer, value.nextBatch)
        writer.name("rooms")
        nullableListOfSpaceChildSummaryResponseAdapter.toJson(writer, value.rooms)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SpacesResponse)"
    }
}
