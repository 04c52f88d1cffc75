/*
 * Converts PublicRoomsResponse to and from JSON with Moshi under four snake_case keys. fromJson
 * records which keys appeared in a bit mask, then calls the plain constructor when all four were
 * present, or the cached synthetic constructor, which fills the missing ones with their null
 * defaults. toJson always names all four keys in the same order.
 */
package org.gallarel.android.sdk.api.session.room.model.roomdirectory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "PrivatePropertyName", "UnusedImport", "unused", "RedundantUnitReturnType", "LocalVariableName", "FunctionName", "MemberVisibilityCanBePrivate", "PropertyName")
public class PublicRoomsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PublicRoomsResponse>() {
  /**
   * Positions here are the indices selectName returns and must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("next_batch", "prev_batch", "chunk",
      "total_room_count_estimate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "nextBatch")

  /**
   * The parameterized type makes Moshi decode each chunk element with its PublicRoom adapter
   * rather than as a raw map.
   */
  private val nullableListOfPublicRoomAdapter: JsonAdapter<List<PublicRoom>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PublicRoom::class.java), emptySet(),
      "chunk")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "totalRoomCountEstimate")

  /**
   * Resolved by reflection on first use and then reused; volatile so other threads see the cached
   * value.
   */
  @Volatile
  private var constructorRef: Constructor<PublicRoomsResponse>? = null

  /**
   * 41 is the exact length: 21 for the prefix, 19 for the class name, 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PublicRoomsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): PublicRoomsResponse {
    var nextBatch: String? = null
    var prevBatch: String? = null
    var chunk: List<PublicRoom>? = null
    var totalRoomCountEstimate: Int? = null
    // Bits 0 to 3 track next_batch, prev_batch, chunk and total_room_count_estimate; a bit left
    // set means that key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // ensure default if json literally contains "next_batch":null
          nextBatch = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // ensure default if json literally contains "prev_batch":null
          prevBatch = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          // ensure default if json literally contains "chunk":null
          chunk = nullableListOfPublicRoomAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          // ensure default if json literally contains "total_room_count_estimate":null
          totalRoomCountEstimate = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 clears just the four low bits, so every key was read. For {"next_batch":"t"} the
    // mask is 0xfffffffe, so prevBatch, chunk and totalRoomCountEstimate come from defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are non-null, we can call the constructor directly.
      PublicRoomsResponse(
          nextBatch = nextBatch,
          prevBatch = prevBatch,
          chunk = chunk,
          totalRoomCountEstimate = totalRoomCountEstimate
      )
    } else {
      // There are non-null parameters with defaults. Use the synthetic constructor and apply the
      // mask.
      val localConstructor = this.constructorRef ?:
          PublicRoomsResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask follows the four values, then null for the default-constructor marker.
      localConstructor.newInstance(
          nextBatch,
          prevBatch,
          chunk,
          totalRoomCountEstimate,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PublicRoomsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null values still get their key written; the writer's serializeNulls setting decides whether
    // the pair is kept.
    writer.beginObject()
    writer.name("next_batch")
    nullableStringAdapter.toJson(writer, value_.nextBatch)
    writer.name("prev_batch")
    nullableStringAdapter.toJson(writer, value_.prevBatch)
    writer.name("chunk")
    nullableListOfPublicRoomAdapter.toJson(writer, value_.chunk)
    writer.name("total_room_count_estimate")
    nullableIntAdapter.toJson(writer, value_.totalRoomCountEstimate)
    writer.endObject()
  }
}
