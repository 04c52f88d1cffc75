/*
 * Converts UpdateTrustWorker.Params to and from a JSON object with four keys, using Moshi.
 * fromJson matches each key to an index through options, reads its value with the matching
 * adapter, and records which optional keys appeared in the bitmask mask0. If all three optional
 * keys appeared, it calls the Params constructor directly. Otherwise it calls a reflective
 * constructor that takes the mask, so Kotlin defaults fill the absent fields; that constructor is
 * looked up once and kept in constructorRef. toJson writes all four keys in a fixed order.
 */
package org.gallarel.android.sdk.internal.crypto.crosssigning

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.gallarel.android.sdk.internal.crypto.crosssigning.UpdateTrustWorker.Params

public class UpdateTrustWorker_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<Params>() {
  /**
   * The position of each name here is the index that selectName returns, so the order must match
   * the when branches 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "lastFailureMessage",
      "updatedUserIds", "filename")

  /**
   * The adapter's type allows null, so the non-null rule for sessionId is enforced in fromJson
   * instead.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "lastFailureMessage")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "updatedUserIds")

  /**
   * Volatile makes the cached constructor visible to other threads. If two threads race, each does
   * the lookup and stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Params>? = null

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UpdateTrustWorker.Params").append(')') }

  public override fun fromJson(reader: JsonReader): Params {
    var sessionId: String? = null
    var lastFailureMessage: String? = null
    var updatedUserIds: List<String>? = null
    var filename: String? = null
    // Starts with all bits set. Reading property i clears bit i, and bit 0 for sessionId is never
    // cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values instead of failing the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for sessionId throws here. A missing key only fails after the
          // object ends.
          sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
        }
        1 -> {
          lastFailureMessage = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is null, so an explicit null replaces the
          // default.
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          updatedUserIds = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          filename = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
      }
    }
    reader.endObject()
    // -15 means every optional property was read; otherwise the synthetic
    // constructor fills in defaults for the ones still set in mask0.
    return if (mask0 == -15) {
      // Clearing bits 1, 2 and 3 (values 2, 4 and 8) from -1 gives -1 - 14 = -15.
      Params(
          sessionId = sessionId ?: throw
              Util.missingProperty("sessionId", "sessionId", reader),
          lastFailureMessage = lastFailureMessage,
          updatedUserIds = updatedUserIds,
          filename = filename
      )
    } else {
      // The constructor takes the four fields, then the int mask, then the marker type.
      val localConstructor = constructorRef ?:
          Params::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          List::class.java, String::class.java, Int::class.javaPrimitiveType!!,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
      }
      localConstructor.newInstance(
          sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
          lastFailureMessage,
          updatedUserIds,
          filename,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Params?) {
    if (value_ == null) {
      // A null Params throws here, so it never reaches the writer.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)

    writer.name("lastFailureMessage")
    nullableStringAdapter.toJson(writer, value_.lastFailureMessage)

    writer.name("updatedUserIds")
    nullableListOfStringAdapter.toJson(writer, value_.updatedUserIds)

    writer.name("filename")
    nullableStringAdapter.toJson(writer, value_.filename)

    writer.endObject()
  }
}
