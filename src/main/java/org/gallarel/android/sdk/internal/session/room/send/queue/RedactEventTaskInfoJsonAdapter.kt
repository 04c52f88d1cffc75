/*
 * Reads and writes RedactEventTaskInfo as a JSON object with the keys type, redactionLocalEcho and
 * order, using Moshi. fromJson reads each known key into a local and records in a bit mask whether
 * type was seen. It then builds the object with the plain constructor, or through a cached
 * reflective constructor that lets the class supply its default for type. toJson writes the three
 * keys back in one fixed order.
 */
package org.gallarel.android.sdk.internal.session.room.send.queue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RedactEventTaskInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RedactEventTaskInfo>() {
  /**
   * selectName returns the position of a key in this list, so this order must match the branches
   * 0, 1 and 2 in fromJson; any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "redactionLocalEcho",
      "order")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "redactionLocalEcho")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "order")

  @Volatile
  private var constructorRef: Constructor<RedactEventTaskInfo>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RedactEventTaskInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): RedactEventTaskInfo {
    reader.beginObject()
    var type: String? = null
    var redactionLocalEcho: String? = null
    var order: Int? = null
    // All bits start set, meaning "use the default"; only bit 0 (type) is ever cleared, so -2
    // after the loop means type was present.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          // Clear the bit marking "type" as defaulted
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> redactionLocalEcho = nullableStringAdapter.fromJson(reader)
        // A JSON null for order throws here, while an absent order throws later as a missing
        // property.
        2 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"type":"X","order":1} clears bit 0, so mask0 becomes -2 and the direct constructor
    // runs. Without type, mask0 stays -1 and the else branch passes it on, so the class fills in
    // type itself.
    if (mask0 == -2) {
      return RedactEventTaskInfo(
        type = type!!,
        redactionLocalEcho = redactionLocalEcho,
        order = order ?: throw Util.missingProperty("order", "order", reader)
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<RedactEventTaskInfo>? = this.constructorRef
      if (localConstructor == null) {
        // The parameters are the three properties plus the mask int and the marker type Kotlin
        // uses for default-argument constructors; the lookup happens once and is kept in the
        // volatile constructorRef.
        localConstructor =
            RedactEventTaskInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
          type,
          redactionLocalEcho,
          order ?: throw Util.missingProperty("order", "order", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RedactEventTaskInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("redactionLocalEcho")
    nullableStringAdapter.toJson(writer, value_.redactionLocalEcho)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.endObject()
  }
}
