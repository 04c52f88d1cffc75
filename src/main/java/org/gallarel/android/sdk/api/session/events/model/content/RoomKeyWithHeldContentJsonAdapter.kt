/*
 * Converts RoomKeyWithHeldContent to and from a JSON object with Moshi, reading all seven nullable
 * string properties through a single shared String adapter. fromJson matches keys through the
 * options table and clears one mask bit per key it reads. If every key was present, it builds the
 * object with the primary constructor. Otherwise it passes the mask to the reflectively found
 * defaults constructor, which is cached after first use. toJson writes the raw codeString under
 * "code" and never writes the derived code property.
 */
package org.gallarel.android.sdk.api.session.events.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomKeyWithHeldContentJsonAdapter(moshi: Moshi) : JsonAdapter<RoomKeyWithHeldContent>() {
  /**
   * selectName returns a key's position in this list, which must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("room_id", "algorithm",
      "session_id", "sender_key", "code", "reason", "from_device")

  /**
   * The name argument is only the property name Moshi reports in errors; the same adapter also
   * serves the other six fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "roomId")

  /**
   * Cached after the first partial object; concurrent first calls may each perform the lookup and
   * store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RoomKeyWithHeldContent>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RoomKeyWithHeldContent)"

  override fun fromJson(reader: JsonReader): RoomKeyWithHeldContent {
    // Bits 1 through 64 stand for room_id through from_device in order. A key read as JSON null
    // still clears its bit, so the property stays null instead of taking its default.
    var mask0 = -1
    var roomId: String? = null
    var algorithm: String? = null
    var sessionId: String? = null
    var senderKey: String? = null
    var codeString: String? = null
    var reason: String? = null
    var fromDevice: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown value is skipped whether it is a scalar, array or object, so extra fields
          // never fail parsing.
          reader.skipValue()
        }
        0 -> {
          roomId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          algorithm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          sessionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          senderKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          codeString = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          reason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          fromDevice = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
      }
    }
    reader.endObject()
    // Only a mask of 0xffffff80, with seven bits cleared, means that all keys were read. For
    // example, a body holding only code and reason gives -1 with bits 16 and 32 cleared, which is
    // 0xffffffcf, so the other five parameters fall back to their defaults.
    return if (mask0 == 0xffffff80.toInt()) {
      RoomKeyWithHeldContent(
          roomId = roomId,
          algorithm = algorithm,
          sessionId = sessionId,
          senderKey = senderKey,
          codeString = codeString,
          reason = reason,
          fromDevice = fromDevice
      )
    } else {
      val localConstructor: Constructor<RoomKeyWithHeldContent> = this.constructorRef ?:
          RoomKeyWithHeldContent::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask's still-set bits pick which arguments are replaced by defaults; the final null
      // fills the marker slot.
      localConstructor.newInstance(
          roomId,
          algorithm,
          sessionId,
          senderKey,
          codeString,
          reason,
          fromDevice,
          mask0,
          null
      )
    }
  }

  /**
   * Every key is emitted in a fixed order. Null properties go to the writer, whose serializeNulls
   * setting decides whether they appear.
   */
  override fun toJson(writer: JsonWriter, value: RoomKeyWithHeldContent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("room_id")
    nullableStringAdapter.toJson(writer, value.roomId)
    writer.name("algorithm")
    nullableStringAdapter.toJson(writer, value.algorithm)
    writer.name("session_id")
    nullableStringAdapter.toJson(writer, value.sessionId)
    writer.name("sender_key")
    nullableStringAdapter.toJson(writer, value.senderKey)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.codeString)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value.reason)
    writer.name("from_device")
    nullableStringAdapter.toJson(writer, value.fromDevice)
    writer.endObject()
  }
}
