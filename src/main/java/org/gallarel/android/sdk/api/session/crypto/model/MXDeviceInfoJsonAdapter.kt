/*
 * Converts MXDeviceInfo to and from JSON objects with Moshi, mapping snake_case keys to its seven
 * properties. Reading matches each key against a fixed list of names and hands each value to a
 * type-specific adapter built once in the constructor. It also records in a bit mask which
 * defaulted properties appeared. If all of them appeared, it calls the primary constructor
 * directly; otherwise it calls the Kotlin default-argument constructor, found by reflection and
 * cached, so that absent properties take their declared defaults. Writing emits all seven keys in
 * a fixed order.
 */
package org.gallarel.android.sdk.api.session.crypto.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MXDeviceInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MXDeviceInfo>() {
    /**
     * The order of these names fixes the indexes that selectName returns, so the when branches 0
     * to 6 and the mask bits in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device_id",
        "user_id",
        "algorithms",
        "keys",
        "signatures",
        "unsigned",
        "verified")

    /**
     * One String adapter serves both device_id and user_id; the last argument only names the
     * property in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "deviceId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "algorithms")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        String::class.java), emptySet(), "keys")

    private val nullableMapOfStringMapOfStringStringAdapter:
            JsonAdapter<Map<String, Map<String, String>>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)),
        emptySet(), "signatures")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(), "unsigned")

    /**
     * This adapter yields a non-null Int, so a JSON null for verified is rejected by the check in
     * fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "verified")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("MXDeviceInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): MXDeviceInfo {
        var deviceId: String? = null
        var userId: String? = null
        var algorithms: List<String>? = null
        var keys: Map<String, String>? = null
        var signatures: Map<String, Map<String, String>>? = null
        var unsigned: Map<String, Any>? = null
        // Starts at 0 so that the primary constructor's `!!` never sees null; when the key is
        // absent, the mask makes the default constructor ignore this 0.
        var verified: Int? = 0
        // Each cleared bit marks a defaulted constructor parameter that was read from JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched option index, or -1 for a name outside the list,
            // whose value is then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for device_id or user_id fails at once, whereas the nullable fields
                // accept null and still clear their mask bit.
                0 -> deviceId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deviceId",
                                "device_id", reader)
                1 -> userId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId",
                                "user_id", reader)
                2 -> {
                    algorithms = nullableListOfStringAdapter.fromJson(reader)
                    // Bit n matches constructor parameter n, so algorithms at index 2 clears 0x4;
                    // the bit is cleared even when the value read was null, because an explicit
                    // null replaces the default.
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    keys = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    signatures = nullableMapOfStringMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    unsigned = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    verified = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("verified", "verified",
                                    reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were present, so the primary constructor can be used
        if (mask0 == (0xffffff83.toInt())) {
            return MXDeviceInfo(
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
                userId = userId ?: throw Util.missingProperty("userId",
                        "user_id", reader),
                algorithms = algorithms,
                keys = keys,
                signatures =
                    signatures,
                unsigned = unsigned,
                verified = verified!!.toInt()
            )
        }
        // The looked-up constructor takes the seven properties, then the mask, then a marker; it
        // is stored in the volatile field, so later calls skip the lookup, though concurrent first
        // calls may each perform it.
        val constructorRef = this.constructorRef
                ?: MXDeviceInfo::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, List::class.java, Map::class.java, Map::class.java, Map::class.java, Int::class.java,
                        Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask tells this constructor which arguments at positions 2 to 6 to replace with
        // their declared defaults; the trailing null fills the marker parameter.
        return constructorRef.newInstance(
                deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
                userId ?: throw Util.missingProperty("userId", "user_id", reader),
                algorithms,
                keys,
                signatures,
                unsigned,
                verified,
                mask0,
                null
        )
    }

    @Volatile
    private var constructorRef: Constructor<MXDeviceInfo>? = null

    override fun toJson(
        writer: JsonWriter,
        value_: MXDeviceInfo?
    ) {
        // A null value is rejected here; callers that need null output wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, and the nullable properties are
        // passed to their adapters even when null.
        writer.beginObject()
        writer.name("device_id")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("algorithms")
        nullableListOfStringAdapter.toJson(writer, value_.algorithms)
        writer.name("keys")
        nullableMapOfStringStringAdapter.toJson(writer, value_.keys)
        writer.name("signatures")
        nullableMapOfStringMapOfStringStringAdapter.toJson(writer, value_.signatures)
        writer.name("unsigned")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.unsigned)
        writer.name("verified")
        intAdapter.toJson(writer, value_.verified)
        writer.endObject()
    }
}
