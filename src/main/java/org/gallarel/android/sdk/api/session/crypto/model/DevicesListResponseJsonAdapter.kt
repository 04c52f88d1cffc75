/*
 * Reads and writes DevicesListResponse as a JSON object with the single key devices. The list
 * itself goes through a Moshi list adapter whose elements use the adapter Moshi resolves for
 * DeviceInfo. fromJson tracks whether the key appeared in a one-bit mask, and that mask chooses
 * the constructor.
 */
package org.gallarel.android.sdk.api.session.crypto.model

import com.google.gson.internal.d_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import util.MarkerTypes
import java.lang.reflect.Constructor

/**
 * JSON adapter for [DevicesListResponse].
 */
class DevicesListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DevicesListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("devices")

    /**
     * The parameterized type makes Moshi build a list adapter that delegates each element to the
     * DeviceInfo adapter.
     */
    private val nullableListOfDeviceInfoAdapter: JsonAdapter<List<DeviceInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DeviceInfo::class.java), emptySet(), "devices")

    @Volatile
    private var constructorRef: Constructor<DevicesListResponse>? = null

    override fun toString(): String =
        d_2.j(41, "GeneratedJsonAdapter(DevicesListResponse)", "StringBuilder(capacity).\u2026builderAction).toString()")

    override fun fromJson(reader: JsonReader): DevicesListResponse {
        // Bit 0 is cleared when devices is read, even if its value is null.
        var mask0 = -1
        var devices: List<DeviceInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    devices = nullableListOfDeviceInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, so devices was present and the primary constructor takes
        // it. When the key is absent, the mask stays -1 and the defaults constructor supplies the
        // declared null.
        return if (mask0 == -2) {
            DevicesListResponse(
                devices = devices,
            )
        } else {
            // Looked up once and then cached; its parameters are the list, the mask and a marker
            // that is passed as null.
            val localConstructor =
                constructorRef
                    ?: DevicesListResponse::class.java.getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        MarkerTypes.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        constructorRef = it
                    }
            localConstructor.newInstance(
                devices,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DevicesListResponse?,
    ) {
        // Throws unless the caller wraps the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("devices")
        // A null list becomes JSON null only when the writer serializes nulls; otherwise the key
        // is dropped.
        nullableListOfDeviceInfoAdapter.toJson(writer, value_.devices)
        writer.endObject()
    }
}
