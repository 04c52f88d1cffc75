/*
 * Converts DeviceInfo to and from a JSON object with seven optional keys, each holding a string or
 * a long. fromJson matches keys through the options table and reads each value with one of two
 * shared nullable adapters. It also records in a bit mask which keys appeared. The mask then picks
 * either the primary constructor or a defaults constructor found by reflection and cached in
 * constructorRef. toJson writes all seven keys in a fixed order.
 */
package org.gallarel.android.sdk.api.session.crypto.model

import com.google.gson.internal.d_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import util.MarkerTypes
import java.lang.reflect.Constructor

/**
 * JSON adapter for [DeviceInfo].
 */
class DeviceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceInfo>() {
    /**
     * The position of each key here is the index selectName returns, so the when branches in
     * fromJson depend on this order. The prefixed and unprefixed user agent keys fill two separate
     * fields and are never merged.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "user_id",
            "device_id",
            "display_name",
            "last_seen_ts",
            "last_seen_ip",
            "org.gallarel.msc3852.last_seen_user_agent",
            "last_seen_user_agent",
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userId")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "lastSeenTs")

    /**
     * Filled on the first object that lacks some key and reused after that; volatile so a
     * constructor stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<DeviceInfo>? = null

    override fun toString(): String =
        d_2.j(32, "GeneratedJsonAdapter(DeviceInfo)", "StringBuilder(capacity).\u2026builderAction).toString()")

    override fun fromJson(reader: JsonReader): DeviceInfo {
        // Starts with all bits set, and reading key i clears bit i, so a bit still set marks a key
        // missing from the JSON. A key present with a null value still clears its bit.
        var mask0 = -1
        var userId: String? = null
        var deviceId: String? = null
        var displayName: String? = null
        var lastSeenTs: Long? = null
        var lastSeenIp: String? = null
        var unstableLastSeenUserAgent: String? = null
        var lastSeenUserAgent: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    deviceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    lastSeenTs = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    lastSeenIp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    unstableLastSeenUserAgent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    lastSeenUserAgent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is -1 with the low seven bits cleared, so it means every key was seen and the
        // primary constructor can take the values directly.
        return if (mask0 == 0xffffff80.toInt()) {
            DeviceInfo(
                userId = userId,
                deviceId = deviceId,
                displayName = displayName,
                lastSeenTs = lastSeenTs,
                lastSeenIp = lastSeenIp,
                unstableLastSeenUserAgent = unstableLastSeenUserAgent,
                lastSeenUserAgent = lastSeenUserAgent,
            )
        } else {
            // The synthetic constructor takes the seven values, the mask and a marker, and uses
            // the declared default for each parameter whose bit is still set. For example, JSON
            // with only user_id and device_id leaves the mask at -4, so the other five parameters
            // take their defaults.
            val localConstructor =
                constructorRef ?: DeviceInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    MarkerTypes.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // The trailing null fills the marker parameter.
            localConstructor.newInstance(
                userId,
                deviceId,
                displayName,
                lastSeenTs,
                lastSeenIp,
                unstableLastSeenUserAgent,
                lastSeenUserAgent,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeviceInfo?) {
        // Null values must be handled by a nullSafe wrapper; this adapter throws on them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, even for null fields. Whether a null pair actually appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("device_id")
        nullableStringAdapter.toJson(writer, value_.deviceId)
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("last_seen_ts")
        nullableLongAdapter.toJson(writer, value_.lastSeenTs)
        writer.name("last_seen_ip")
        nullableStringAdapter.toJson(writer, value_.lastSeenIp)
        writer.name("org.gallarel.msc3852.last_seen_user_agent")
        nullableStringAdapter.toJson(writer, value_.unstableLastSeenUserAgent)
        writer.name("last_seen_user_agent")
        nullableStringAdapter.toJson(writer, value_.lastSeenUserAgent)
        writer.endObject()
    }
}
