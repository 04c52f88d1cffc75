/*
 * Converts RedactEventWorker.Params to and from JSON with Moshi. fromJson walks the object once
 * and matches each name against a fixed option list. It hands values to one of three child
 * adapters built in the constructor, skips unknown names and requires the four identifier strings.
 * Afterwards it picks a constructor: the plain one when both optional fields were present,
 * otherwise a reflectively looked-up default-arguments constructor that is cached in a shared
 * field. toJson writes all seven fields in a fixed order.
 */
package org.gallarel.android.sdk.internal.session.room.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import jsonutil.JsonUtil

internal class RedactEventWorker_ParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RedactEventWorker.Params>() {
  /**
   * The index of each name here must match the branch numbers in fromJson, because selectName
   * returns that position, or -1 for a name not in the list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "txID", "roomId", "eventId",
      "reason", "withRelations", "lastFailureMessage")

  /**
   * Serves the four required string fields; a JSON null read through it comes back as null, which
   * fromJson reports as unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<kotlin.String>(String::class.java,
      emptySet(), "sessionId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<kotlin.String?>(
      String::class.java, emptySet(), "reason")

  /**
   * The parameterized type keeps the String element type, which a bare class literal would lose to
   * erasure.
   */
  private val nullableListOfStringAdapter:
      JsonAdapter<List<String>?> = moshi.adapter<kotlin.collections.List<kotlin.String>?>(
      Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "withRelations")

  @Volatile
  private var constructorRef: Constructor<RedactEventWorker.Params>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RedactEventWorker.Params").append(')') }

  override fun fromJson(reader: JsonReader): RedactEventWorker.Params {
      var sessionId: String? = null
      var txID: String? = null
      var roomId: String? = null
      var eventId: String? = null
      var reason: String? = null
      var withRelations: List<String>? = null
      var lastFailureMessage: String? = null
      // Starts with every bit set; bit 0x20 tracks withRelations and bit 0x40 tracks
      // lastFailureMessage, and each is cleared once its name appears, even with a null value.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            // The unknown name and its whole value are consumed so the reader stays aligned on the
            // next name.
            reader.skipName()
            reader.skipValue()
          }
          0 -> sessionId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("sessionId",
              "sessionId", reader)
          1 -> txID = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("txID", "txID", reader)
          2 -> roomId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("roomId", "roomId",
              reader)
          3 -> eventId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("eventId", "eventId",
              reader)
          // No mask bit tracks reason, so its absence and an explicit null both leave it null.
          4 -> reason = nullableStringAdapter.fromJson(reader)
          5 -> {
            withRelations = nullableListOfStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000020.inv()
          }
          6 -> {
            lastFailureMessage = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000040.inv()
          }
        }
      }
      reader.endObject()
      // 0xffffff9f is -1 with only bits 0x20 and 0x40 cleared, so this branch runs only when both
      // optional names were read; input with withRelations but no lastFailureMessage leaves
      // 0xffffffdf and falls through.
      if (mask0 == 0xffffff9f.toInt()) {
        // All parameters with defaults are set, call primary constructor with all arguments
        if (sessionId == null) {
            throw JsonUtil.missingProperty("sessionId", "sessionId", reader)
        }
        if (txID == null) {
            throw JsonUtil.missingProperty("txID", "txID", reader)
        }
        if (roomId == null) {
            throw JsonUtil.missingProperty("roomId", "roomId", reader)
        }
        if (eventId == null) {
            throw JsonUtil.missingProperty("eventId", "eventId", reader)
        }
        return RedactEventWorker.Params(
          sessionId = sessionId,
          txID = txID,
          roomId = roomId,
          eventId = eventId,
          reason = reason,
          withRelations = withRelations,
          lastFailureMessage = lastFailureMessage
        )
      }
      // The default-arguments constructor is looked up once and cached without
      // synchronization; racing threads may each look it up.
      val localConstructor: Constructor<RedactEventWorker.Params> = this.constructorRef ?:
          RedactEventWorker.Params::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, String::class.java, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask follows the seven values; each bit still set tells the Kotlin default-arguments
      // constructor to use that parameter's declared default instead of the passed null, and the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          sessionId ?: throw JsonUtil.missingProperty("sessionId", "sessionId", reader),
          txID ?: throw JsonUtil.missingProperty("txID", "txID", reader),
          roomId ?: throw JsonUtil.missingProperty("roomId", "roomId", reader),
          eventId ?: throw JsonUtil.missingProperty("eventId", "eventId", reader),
          reason,
          withRelations,
          lastFailureMessage,            mask0,          null
      )
    }

  override fun toJson(writer: JsonWriter, value_: RedactEventWorker.Params?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names go out in option order; for the nullable fields a null value goes to the writer, which
    // by default drops the whole name-value pair unless serializeNulls is on.
    writer.beginObject()
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.name("txID")
    stringAdapter.toJson(writer, value_.txID)
    writer.name("roomId")
    stringAdapter.toJson(writer, value_.roomId)
    writer.name("eventId")
    stringAdapter.toJson(writer, value_.eventId)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("withRelations")
    nullableListOfStringAdapter.toJson(writer, value_.withRelations)
    writer.name("lastFailureMessage")
    nullableStringAdapter.toJson(writer, value_.lastFailureMessage)
    writer.endObject()
  }
}
