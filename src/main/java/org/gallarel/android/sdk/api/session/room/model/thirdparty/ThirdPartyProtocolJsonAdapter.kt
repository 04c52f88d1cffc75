/*
 * Converts ThirdPartyProtocol to and from a JSON object keyed by user_fields, location_fields,
 * icon, field_types and instances. The adapters for the list, map and nested types come from the
 * given Moshi at construction. Decoding each FieldType and each protocol instance is therefore
 * handed to whatever adapter that Moshi supplies for those types. fromJson fills locals as keys
 * appear and constructs the result only after the object closes. toJson writes the five keys back
 * in the same fixed order.
 */
package org.gallarel.android.sdk.api.session.room.model.thirdparty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Converts [ThirdPartyProtocol] from and to JSON.
 */
class ThirdPartyProtocolJsonAdapter(moshi: Moshi) : JsonAdapter<ThirdPartyProtocol>() {
  /**
   * The position of each name here is its branch number in fromJson, so "field_types" selects 3
   * and an unlisted key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_fields",
      "location_fields", "icon", "field_types", "instances")

  /**
   * This one adapter is shared by userFields and locationFields.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "userFields")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "icon")

  private val nullableMapOfStringFieldTypeAdapter: JsonAdapter<Map<String, FieldType>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, FieldType::class.java),
      emptySet(), "fieldTypes")

  /**
   * Each element of instances is decoded and encoded by the adapter this Moshi resolves for
   * ThirdPartyProtocolInstance.
   */
  private val nullableListOfThirdPartyProtocolInstanceAdapter: JsonAdapter<List<ThirdPartyProtocolInstance>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ThirdPartyProtocolInstance::class.java),
      emptySet(), "instances")

  /**
   * A capacity of 40 is the exact length of "GeneratedJsonAdapter(ThirdPartyProtocol)".
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ThirdPartyProtocol").append(')')
  }

  /**
   * Every key absent from the JSON is passed to the constructor as an explicit null, so no default
   * the class may declare is used.
   */
  override fun fromJson(reader: JsonReader): ThirdPartyProtocol {
    var userFields: List<String>? = null
    var locationFields: List<String>? = null
    var icon: String? = null
    var fieldTypes: Map<String, FieldType>? = null
    var instances: List<ThirdPartyProtocolInstance>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userFields = nullableListOfStringAdapter.fromJson(reader)
        1 -> locationFields = nullableListOfStringAdapter.fromJson(reader)
        2 -> icon = nullableStringAdapter.fromJson(reader)
        3 -> fieldTypes = nullableMapOfStringFieldTypeAdapter.fromJson(reader)
        4 -> instances = nullableListOfThirdPartyProtocolInstanceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the loop aligned, even when an unknown
          // key holds a nested structure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ThirdPartyProtocol(
        userFields = userFields,
        locationFields = locationFields,
        icon = icon,
        fieldTypes = fieldTypes,
        instances = instances
    )
  }

  override fun toJson(writer: JsonWriter, value_: ThirdPartyProtocol?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_fields")
    nullableListOfStringAdapter.toJson(writer, value_.userFields)
    writer.name("location_fields")
    nullableListOfStringAdapter.toJson(writer, value_.locationFields)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("field_types")
    nullableMapOfStringFieldTypeAdapter.toJson(writer, value_.fieldTypes)
    writer.name("instances")
    // An empty instances list is written as [], while a null list goes through the writer's null
    // handling.
    nullableListOfThirdPartyProtocolInstanceAdapter.toJson(writer, value_.instances)
    writer.endObject()
  }
}
