/*
 * Converts SendEventTaskInfo to and from a JSON object with the keys type, localEchoId, encrypt
 * and order, using Moshi. fromJson reads each known key into a nullable local and clears bit 0 of
 * a mask when type is present. If type was seen, it calls the constructor directly; otherwise it
 * uses a reflective default-argument constructor, looked up once and kept in constructorRef, so
 * type becomes TYPE_SEND. localEchoId and order are required, and encrypt may be null or absent.
 * toJson writes all four keys in one fixed order.
 */
package org.gallarel.android.sdk.internal.session.room.send.queue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SendEventTaskInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SendEventTaskInfo>() {
  /**
   * The indexes 0 to 3 from selectName map to the when branches in fromJson, so this order must
   * stay in step with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "localEchoId",
      "encrypt", "order")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  /**
   * The object type of Boolean is used so this adapter accepts and writes JSON null for encrypt.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "encrypt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "order")

  @Volatile
  private var constructorRef: Constructor<SendEventTaskInfo>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SendEventTaskInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): SendEventTaskInfo {
    reader.beginObject()
    var type: String? = null
    var localEchoId: String? = null
    var encrypt: Boolean? = null
    var order: Int? = null
    // Starts with all bits set; -2 after the loop means only the type bit was cleared, that is,
    // type was read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          // Clear the bit marking "type" as defaulted
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // A repeated key overwrites the earlier value, since each branch just reassigns its local.
        1 -> localEchoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localEchoId",
              "localEchoId", reader)
        2 -> encrypt = nullableBooleanAdapter.fromJson(reader)
        3 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return SendEventTaskInfo(
        type = type!!,
        localEchoId = localEchoId ?: throw Util.missingProperty("localEchoId", "localEchoId",
        reader),
        encrypt = encrypt,
        order = order ?: throw Util.missingProperty("order", "order", reader)
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<SendEventTaskInfo>? = this.constructorRef
      if (localConstructor == null) {
        // Example: {"localEchoId":"a","order":3} leaves mask0 at -1, so this constructor gets a
        // null type with bit 0 set and substitutes TYPE_SEND.
        localConstructor =
            SendEventTaskInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
          type,
          localEchoId ?: throw Util.missingProperty("localEchoId", "localEchoId", reader),
          encrypt,
          order ?: throw Util.missingProperty("order", "order", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SendEventTaskInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("localEchoId")
    stringAdapter.toJson(writer, value_.localEchoId)
    writer.name("encrypt")
    nullableBooleanAdapter.toJson(writer, value_.encrypt)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.endObject()
  }
}
