/*
 * Converts DeviceInfo to and from a JSON object with the keys user_id, device_id, display_name,
 * last_seen_ts and last_seen_ip. fromJson walks the object once into local variables and records
 * in a bit mask which keys appeared. That mask then picks either the plain constructor or Kotlin's
 * default-argument constructor, so absent keys take the data class defaults.
 */
package org.gallarel.android.sdk.internal.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DeviceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceInfo>() {
  /**
   * The key order fixes the indexes that selectName returns, and the when branches match them as 0
   * to 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "device_id",
      "display_name", "last_seen_ts", "last_seen_ip")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "lastSeenTs")

  /**
   * Cached on first use; concurrent first calls may each look up the constructor before one is
   * stored.
   */
  @Volatile
  private var constructorRef: Constructor<DeviceInfo>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter").append('(').append("DeviceInfo").append(')') }

  override fun fromJson(reader: JsonReader): DeviceInfo {
    reader.beginObject()
    var userId: String? = null
    var deviceId: String? = null
    var displayName: String? = null
    var lastSeenTs: Long = 0
    var lastSeenIp: String? = null
    // All bits start set, and each key read clears its own bit (user_id 1, device_id 2,
    // display_name 4, last_seen_ts 8, last_seen_ip 16). A repeated key overwrites the earlier
    // value.
    var mask0: Int = -1
    while (reader.hasNext()) reader.selectName(this.options).also {
      when(it) {
          0 -> {
              userId = this.nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 1.inv()
          }
          1 -> {
              deviceId = this.nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 2.inv()
          }
          2 -> {
              displayName = this.nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 4.inv()
          }
          3 -> {
        // A JSON null fails the read here instead of leaving 0, because the property is non-null.
        lastSeenTs = this.longAdapter.fromJson(reader) ?:
	  throw Util.unexpectedNull("lastSeenTs", "last_seen_ts", reader)
              mask0 = mask0 and 8.inv()
          }
          4 -> {
              lastSeenIp = this.nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 16.inv()
          }
          -1 -> {
              // Unknown keys are dropped together with their values.
              reader.skipName()
              reader.skipValue()
          }
      }
 }
    reader.endObject()
    // -32 means bits 0 to 4 are all cleared. Example: only user_id and last_seen_ts gives -1 and
    // not 9, which is -10, so the else branch runs and the still-set bits make the constructor
    // default deviceId, displayName and lastSeenIp.
    return if (mask0 == -32) {
      DeviceInfo(
        userId = userId,
        deviceId = deviceId,
        displayName = displayName,
        lastSeenTs = lastSeenTs,
        lastSeenIp = lastSeenIp
      )
    } else {
      val localConstructor: Constructor<DeviceInfo> = this.constructorRef ?:
          DeviceInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Long::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
        userId,
        deviceId,
        displayName,
        lastSeenTs,
        lastSeenIp,
        mask0,
        null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DeviceInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    this.nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("device_id")
    this.nullableStringAdapter.toJson(writer, value_.deviceId)
    writer.name("display_name")
    this.nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("last_seen_ts")
    this.longAdapter.toJson(writer, value_.lastSeenTs)
    writer.name("last_seen_ip")
    this.nullableStringAdapter.toJson(writer, value_.lastSeenIp)
    writer.endObject()
  }
}
