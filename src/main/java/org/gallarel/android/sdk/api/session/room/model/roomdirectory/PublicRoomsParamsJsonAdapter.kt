/*
 * Converts PublicRoomsParams to and from JSON with Moshi under five snake_case keys. fromJson
 * reads the object once, keeps each known value in a local and clears one mask bit per key seen.
 * The mask then picks either the plain constructor or the cached synthetic constructor that fills
 * defaults. toJson writes every key in a fixed order through the same per-type adapters.
 */
package org.gallarel.android.sdk.api.session.room.model.roomdirectory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "PrivatePropertyName", "UnusedImport", "unused", "RedundantUnitReturnType", "LocalVariableName", "FunctionName", "MemberVisibilityCanBePrivate", "PropertyName")
public class PublicRoomsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<PublicRoomsParams>() {
  /**
   * Each name's position is the index selectName returns, so the when branches in fromJson must
   * keep this order; any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("limit", "since", "filter",
      "include_all_networks", "third_party_instance_id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "limit")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "since")

  private val nullablePublicRoomsFilterAdapter: JsonAdapter<PublicRoomsFilter?> =
      moshi.adapter(PublicRoomsFilter::class.java, emptySet(), "filter")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "includeAllNetworks")

  /**
   * Cached reflective lookup of the synthetic constructor; volatile so other threads see it once
   * set, and two racing threads resolve the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PublicRoomsParams>? = null

  /**
   * 39 is the exact built length: 21 for the prefix, 17 for the class name, 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PublicRoomsParams").append(')') }

  public override fun fromJson(reader: JsonReader): PublicRoomsParams {
    var limit: Int? = null
    var since: String? = null
    var filter: PublicRoomsFilter? = null
    var includeAllNetworks: Boolean? = false
    var thirdPartyInstanceId: String? = null
    // Bits 0 to 4 stand for the five properties in declaration order. A bit still set at the end
    // means that key never appeared, so the property takes its Kotlin default. A repeated key
    // overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // ensure default if json literally contains "limit":null
          limit = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // ensure default if json literally contains "since":null
          since = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          // ensure default if json literally contains "filter":null
          filter = nullablePublicRoomsFilterAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          // Unlike the other keys, an explicit null is rejected here because the property is a
          // non-null Boolean.
          includeAllNetworks = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("includeAllNetworks", "include_all_networks", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          // ensure default if json literally contains "third_party_instance_id":null
          thirdPartyInstanceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has only the five low bits clear, so every key was present. For {"limit":10} the
    // mask is 0xfffffffe, so the synthetic path gives since, filter, includeAllNetworks and
    // thirdPartyInstanceId their defaults.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are non-null, we can call the constructor directly.
      PublicRoomsParams(
          limit = limit,
          since = since,
          filter = filter,
          includeAllNetworks = includeAllNetworks!!,
          thirdPartyInstanceId = thirdPartyInstanceId
      )
    } else {
      // There are non-null parameters with defaults. Use the synthetic constructor and apply the
      // mask.
      val localConstructor = this.constructorRef ?:
          PublicRoomsParams::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, PublicRoomsFilter::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // After the five values come the mask, whose set bits select defaults, and null for the
      // constructor marker.
      localConstructor.newInstance(
          limit,
          since,
          filter,
          includeAllNetworks,
          thirdPartyInstanceId,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PublicRoomsParams?) {
    if (value_ == null) {
      // Wrapping this adapter with nullSafe() writes null instead of reaching here.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is named even for null values; whether a null pair is kept is up to the writer's
    // serializeNulls setting.
    writer.name("limit")
    nullableIntAdapter.toJson(writer, value_.limit)
    writer.name("since")
    nullableStringAdapter.toJson(writer, value_.since)
    writer.name("filter")
    nullablePublicRoomsFilterAdapter.toJson(writer, value_.filter)
    writer.name("include_all_networks")
    booleanAdapter.toJson(writer, value_.includeAllNetworks)
    writer.name("third_party_instance_id")
    nullableStringAdapter.toJson(writer, value_.thirdPartyInstanceId)
    writer.endObject()
  }
}
