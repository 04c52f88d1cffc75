/*
 * Reads and writes ThirdPartyProtocolInstance as a JSON object with Moshi, mapping snake_case keys
 * such as network_id to the Kotlin properties. The child adapters are fetched from the supplied
 * Moshi once, at construction, and reused on every call. fromJson collects each recognised key
 * into a local and skips unknown keys, then builds the object once the JSON object closes. toJson
 * emits all six keys in a fixed order.
 */
package org.gallarel.android.sdk.api.session.room.model.thirdparty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Converts [ThirdPartyProtocolInstance] from and to JSON.
 */
class ThirdPartyProtocolInstanceJsonAdapter(moshi: Moshi) : JsonAdapter<ThirdPartyProtocolInstance>() {
  /**
   * The position of each name must match its branch index in fromJson, because selectName returns
   * that position: "fields" gives 2, and any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("desc",
      "icon", "fields", "network_id", "instance_id", "bot_user_id")

  /**
   * One nullable String adapter serves all five string properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "desc")

  /**
   * Values come back as Moshi's generic types, so a JSON number inside fields is read as a Double.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "fields")

  /**
   * A capacity of 48 is the exact length of "GeneratedJsonAdapter(ThirdPartyProtocolInstance)".
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ThirdPartyProtocolInstance").append(')')
  }

  /**
   * A key missing from the JSON leaves its property null, and if a key repeats, the last value
   * read wins.
   */
  override fun fromJson(reader: JsonReader): ThirdPartyProtocolInstance {
    var desc: String? = null
    var icon: String? = null
    var fields: Map<String, Any>? = null
    var networkId: String? = null
    var instanceId: String? = null
    var botUserId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> desc = nullableStringAdapter.fromJson(reader)
        1 -> icon = nullableStringAdapter.fromJson(reader)
        2 -> fields = nullableMapOfStringAnyAdapter.fromJson(reader)
        3 -> networkId = nullableStringAdapter.fromJson(reader)
        4 -> instanceId = nullableStringAdapter.fromJson(reader)
        5 -> botUserId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed so the reader is positioned on the next name again; a nested
          // object or array value is consumed whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ThirdPartyProtocolInstance(
        desc = desc,
        icon = icon,
        fields = fields,
        networkId = networkId,
        instanceId = instanceId,
        botUserId = botUserId
    )
  }

  /**
   * Null properties are still named here, and whether they appear as JSON null depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ThirdPartyProtocolInstance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("desc")
    nullableStringAdapter.toJson(writer, value_.desc)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("fields")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.fields)
    writer.name("network_id")
    nullableStringAdapter.toJson(writer, value_.networkId)
    writer.name("instance_id")
    nullableStringAdapter.toJson(writer, value_.instanceId)
    writer.name("bot_user_id")
    nullableStringAdapter.toJson(writer, value_.botUserId)
    writer.endObject()
  }
}
