/*
 * Converts the sync response JSON object to and from SyncResponse using Moshi, handing each of
 * eight fields to an adapter for its type. Reading walks the object once. Each name is matched
 * against the options table, the decoded value is stored, and that field's bit is cleared in a
 * mask. When all eight bits are cleared, the primary constructor is called directly. Otherwise the
 * Kotlin default-arguments constructor is looked up by reflection, cached in constructorRef, and
 * given the mask, so absent fields take their declared defaults. Writing emits the eight names in
 * a fixed order.
 */
package org.gallarel.android.sdk.api.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SyncResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SyncResponse>() {
    /**
     * Positions in this table are the indices selectName returns in fromJson. Its order must match
     * the when branches 0 to 7 and the bit each branch clears: index n clears bit 2^n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account_data", "next_batch", "presence",
            "to_device", "rooms", "device_lists", "device_one_time_keys_count",
            "org.gallarel.msc2732.device_unused_fallback_key_types")

    /**
     * Each field adapter is obtained once from the Moshi instance when this adapter is built, then
     * reused for every read and write.
     */
    private val nullableUserAccountDataSyncAdapter: JsonAdapter<UserAccountDataSync?> =
            moshi.adapter(UserAccountDataSync::class.java, emptySet(), "accountData")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "nextBatch")

    private val nullablePresenceSyncResponseAdapter: JsonAdapter<PresenceSyncResponse?> =
            moshi.adapter(PresenceSyncResponse::class.java, emptySet(), "presence")

    private val nullableToDeviceSyncResponseAdapter: JsonAdapter<ToDeviceSyncResponse?> =
            moshi.adapter(ToDeviceSyncResponse::class.java, emptySet(), "toDevice")

    private val nullableRoomsSyncResponseAdapter: JsonAdapter<RoomsSyncResponse?> =
            moshi.adapter(RoomsSyncResponse::class.java, emptySet(), "rooms")

    private val nullableDeviceListResponseAdapter: JsonAdapter<DeviceListResponse?> =
            moshi.adapter(DeviceListResponse::class.java, emptySet(), "deviceLists")

    private val nullableDeviceOneTimeKeysCountSyncResponseAdapter: JsonAdapter<DeviceOneTimeKeysCountSyncResponse?> =
            moshi.adapter(DeviceOneTimeKeysCountSyncResponse::class.java, emptySet(),
                    "deviceOneTimeKeysCount")

    /**
     * List<String> needs Types.newParameterizedType because a Class literal alone cannot carry the
     * String element type.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "deviceUnusedFallbackKeyTypes")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SyncResponse").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<SyncResponse>? = null

    override fun fromJson(reader: JsonReader): SyncResponse {
        var localAccountData: UserAccountDataSync? = null
        var nextBatch: String? = null
        var presence: PresenceSyncResponse? = null
        var toDevice: ToDeviceSyncResponse? = null
        var rooms: RoomsSyncResponse? = null
        var deviceLists: DeviceListResponse? = null
        var deviceOneTimeKeysCount: DeviceOneTimeKeysCountSyncResponse? = null
        var deviceUnusedFallbackKeyTypes: List<String>? = null
        // Starts with all 32 bits set, and each field found clears its own bit, from account_data
        // at bit 0 up to the fallback key types at bit 7. A JSON null still counts as found, so it
        // clears the bit and overrides any default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a name in options, or -1 for any name not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localAccountData = nullableUserAccountDataSyncAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    nextBatch = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    presence = nullablePresenceSyncResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    toDevice = nullableToDeviceSyncResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    rooms = nullableRoomsSyncResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    deviceLists = nullableDeviceListResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    deviceOneTimeKeysCount = nullableDeviceOneTimeKeysCountSyncResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    deviceUnusedFallbackKeyTypes = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means bits 0 to 7 are all cleared, so every field appeared. Example: an
        // object with only next_batch and rooms gives -1 and not 2 and not 16, which is
        // 0xffffffed, so the else branch runs.
        if (mask0 == 0xffffff00.toInt()) {
            return SyncResponse(
                    localAccountData,
                    nextBatch,
                    presence,
                    toDevice,
                    rooms,
                    deviceLists,
                    deviceOneTimeKeysCount,
                    deviceUnusedFallbackKeyTypes
            )
        } else {
            // The defaults constructor takes the eight fields plus the mask and a marker
            // parameter. Parameters whose bit is still set receive their declared defaults instead
            // of the null passed here. The lookup happens only while constructorRef is null.
            val localConstructor: Constructor<SyncResponse> = this.constructorRef ?:
            SyncResponse::class.java.getDeclaredConstructor(UserAccountDataSync::class.java,
                            String::class.java,
                            PresenceSyncResponse::class.java,
                            ToDeviceSyncResponse::class.java,
                            RoomsSyncResponse::class.java,
                            DeviceListResponse::class.java,
                            DeviceOneTimeKeysCountSyncResponse::class.java,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                    localAccountData,
                    nextBatch,
                    presence,
                    toDevice,
                    rooms,
                    deviceLists,
                    deviceOneTimeKeysCount,
                    deviceUnusedFallbackKeyTypes,
                    mask0,
                    /*DefaultConstructorMarker*/null
            )
        }
    }

    /**
     * Throws on a null SyncResponse, so callers that need null must wrap this adapter with
     * nullSafe(). Names are written in the order of the options table, and each value, null or
     * not, is handed to its field adapter.
     */
    override fun toJson(writer: JsonWriter, value: SyncResponse?): Unit = writer.run {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        beginObject()
        name("account_data")
        nullableUserAccountDataSyncAdapter.toJson(writer, value.accountData)

        name("next_batch")
        nullableStringAdapter.toJson(writer, value.nextBatch)

        name("presence")
        nullablePresenceSyncResponseAdapter.toJson(writer, value.presence)

        name("to_device")
        nullableToDeviceSyncResponseAdapter.toJson(writer, value.toDevice)

        name("rooms")
        nullableRoomsSyncResponseAdapter.toJson(writer, value.rooms)

        name("device_lists")
        nullableDeviceListResponseAdapter.toJson(writer, value.deviceLists)

        name("device_one_time_keys_count")
        nullableDeviceOneTimeKeysCountSyncResponseAdapter.toJson(writer, value.deviceOneTimeKeysCount)

        name("org.gallarel.msc2732.device_unused_fallback_key_types")
        nullableListOfStringAdapter.toJson(writer, value.deviceUnusedFallbackKeyTypes)

        endObject()
    }
}
