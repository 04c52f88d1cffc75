/*
 * Converts EventRedactBody to and from JSON with Moshi, handing each field's value to a nullable
 * String or List<String> adapter built from the given Moshi. Reading records which of the two keys
 * appeared in a bit mask and skips unknown keys. When both keys appeared, the primary constructor
 * is called. Otherwise the Kotlin defaults constructor is looked up reflectively, cached and given
 * the mask. Writing emits both keys in a fixed order.
 */
package org.gallarel.android.sdk.internal.session.room.send.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class EventRedactBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventRedactBody>() {
  /**
   * The key order here fixes the indices that selectName returns: 0 for reason and 1 for the
   * relations key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reason",
      "org.gallarel.msc3912.with_relations")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "withRelations")

  /**
   * Holds the constructor after its first lookup; Volatile makes that write visible to other
   * threads.
   */
  @Volatile
  private var constructorRef: Constructor<EventRedactBody>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("EventRedactBody").append(')') }

  override fun fromJson(reader: JsonReader): EventRedactBody {
    var reason: String? = null
    var withRelations: List<String>? = null
    // All bits start set, and a set bit means its parameter was absent and takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // reason
          reason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
          }
        1 -> {
          // org.gallarel.msc3912.with_relations
          withRelations = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both low bits are cleared only when both keys were read; if only reason is present, the mask
    // is 0xfffffffe, so the defaults constructor fills in withRelations.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters have defaults; use the primary constructor directly.
      EventRedactBody(
          reason = reason,
          withRelations = withRelations)
    } else {
      // Reflectively invoke the synthetic defaults constructor. It is cached when this method
      // is first called.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          EventRedactBody::class.java.getDeclaredConstructor(
          String::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java,
          ).also { this.constructorRef = it }
      // The trailing mask tells the defaults constructor which parameters to replace with their
      // declared defaults.
      localConstructor.newInstance(
          reason,
          withRelations,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: EventRedactBody?) {
    // A null body is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("org.gallarel.msc3912.with_relations")
    nullableListOfStringAdapter.toJson(writer, value_.withRelations)
    writer.endObject()
  }
}
