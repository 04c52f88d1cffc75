/*
 * Converts DevicesListResponse to and from a JSON object with a single devices key. Parsing reads
 * the list through a DeviceInfo list adapter, skips any other keys, and tracks whether devices
 * appeared with a one-bit mask. That mask chooses between the plain constructor and the cached
 * default-argument constructor.
 */
package org.gallarel.android.sdk.internal.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DevicesListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DevicesListResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("devices")

  /**
   * The parameterized List type makes Moshi decode each element with the adapter it resolves for
   * DeviceInfo.
   */
  private val nullableListOfDeviceInfoAdapter: JsonAdapter<List<DeviceInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DeviceInfo::class.java),
          emptySet(), "devices")

  @Volatile
  private var constructorRef: Constructor<DevicesListResponse>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter").append('(').append("DevicesListResponse").append(')') }

  override fun fromJson(reader: JsonReader): DevicesListResponse {
    reader.beginObject()
    var devices: List<DeviceInfo>? = null
    var mask0: Int = -1
    while (reader.hasNext()) reader.selectName(this.options).also {
      when(it) {
          0 -> {
              devices = this.nullableListOfDeviceInfoAdapter.fromJson(reader)
              mask0 = mask0 and 1.inv()
          }
          -1 -> {
              reader.skipName()
              reader.skipValue()
          }
      }
 }
    reader.endObject()
    // Clearing bit 0 of -1 gives -2. A devices key, even with a null value, takes the direct
    // constructor. An absent key leaves -1, and the default-argument constructor then supplies the
    // default of null.
    return if (mask0 == -2) {
      DevicesListResponse(
        devices = devices
      )
    } else {
      val localConstructor: Constructor<DevicesListResponse> = this.constructorRef ?:
          DevicesListResponse::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
	this.constructorRef = it
      }
      localConstructor.newInstance(
        devices,
        mask0,
        null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DevicesListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("devices")
    this.nullableListOfDeviceInfoAdapter.toJson(writer, value_.devices)
    writer.endObject()
  }
}
