/*
 * Converts RoomKeyContent to and from a JSON object with Moshi, matching keys through a
 * precompiled options table and reading the six nullable properties with one shared adapter per
 * value type. fromJson records in a bitmask which keys it saw. If all six were seen, it calls the
 * primary constructor. Otherwise it uses the Kotlin defaults constructor, found by reflection and
 * cached, so absent keys take their declared defaults. toJson always writes all six keys in a
 * fixed order.
 */
package org.gallarel.android.sdk.api.session.events.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomKeyContentJsonAdapter(moshi: Moshi) : JsonAdapter<RoomKeyContent>() {
  /**
   * selectName returns a key's index in this list, so each when branch below must use the same
   * position as its key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("algorithm", "room_id",
      "session_id", "session_key", "chain_index", "org.gallarel.msc3061.shared_history")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "algorithm")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "chainIndex")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "sharedHistory")

  /**
   * Set on the first partial object and reused afterwards; concurrent first calls may each look up
   * the constructor and store an equivalent one.
   */
  @Volatile
  private var constructorRef: Constructor<RoomKeyContent>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RoomKeyContent)"

  override fun fromJson(reader: JsonReader): RoomKeyContent {
    // All bits start set, and reading a key clears its bit (algorithm 1, room_id 2, up to
    // shared_history 32). An explicit JSON null therefore counts as present and is passed as null
    // rather than replaced by a default. A repeated key overwrites the earlier value.
    var mask0 = -1
    var algorithm: String? = null
    var roomId: String? = null
    var sessionId: String? = null
    var sessionKey: String? = null
    var chainIndex: Any? = null
    var sharedHistory: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          algorithm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          roomId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          sessionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          sessionKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          // With Moshi's built-in Object adapter, a JSON number comes back as a Double, so 5
          // becomes 5.0.
          chainIndex = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          sharedHistory = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
      }
    }
    reader.endObject()
    // The mask equals 0xffffffc0 only when all six low bits are cleared, meaning every key was
    // present. For example, a body with only algorithm and room_id leaves 0xfffffffc, so the else
    // branch runs.
    return if (mask0 == 0xffffffc0.toInt()) {
      RoomKeyContent(
          algorithm = algorithm,
          roomId = roomId,
          sessionId = sessionId,
          sessionKey = sessionKey,
          chainIndex = chainIndex,
          sharedHistory = sharedHistory
      )
    } else {
      val localConstructor: Constructor<RoomKeyContent> = this.constructorRef ?:
          RoomKeyContent::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Any::class.java, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask's still-set bits tell the defaults constructor which parameters to replace with
      // defaults; the trailing null fills the marker parameter.
      localConstructor.newInstance(
          algorithm,
          roomId,
          sessionId,
          sessionKey,
          chainIndex,
          sharedHistory,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RoomKeyContent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are handed to the writer, whose serializeNulls setting decides whether their
    // keys appear.
    writer.beginObject()
    writer.name("algorithm")
    nullableStringAdapter.toJson(writer, value.algorithm)
    writer.name("room_id")
    nullableStringAdapter.toJson(writer, value.roomId)
    writer.name("session_id")
    nullableStringAdapter.toJson(writer, value.sessionId)
    writer.name("session_key")
    nullableStringAdapter.toJson(writer, value.sessionKey)
    writer.name("chain_index")
    nullableAnyAdapter.toJson(writer, value.chainIndex)
    writer.name("org.gallarel.msc3061.shared_history")
    nullableBooleanAdapter.toJson(writer, value.sharedHistory)
    writer.endObject()
  }
}
