/*
 * Reads and writes SetPresenceBody as a JSON object with the keys presence and status_msg, using
 * adapters from the supplied Moshi. Neither property needs a default, so fromJson collects the two
 * values and calls the constructor directly, and toJson writes both keys in order.
 */
package org.gallarel.android.sdk.internal.session.presence.model

import cd.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.gallarel.android.sdk.api.session.presence.model.PresenceEnum

internal class SetPresenceBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SetPresenceBody>() {
  /**
   * selectName returns 0 for presence and 1 for status_msg, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("presence", "status_msg")

  private val presenceEnumAdapter: JsonAdapter<PresenceEnum> =
      moshi.adapter<PresenceEnum>(PresenceEnum::class.java, emptySet(), "presence")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "statusMsg")

  @OptIn(ExperimentalStdlibApi::class)
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SetPresenceBody").append(')')
  }

  public override fun fromJson(reader: JsonReader): SetPresenceBody {
    var presence: PresenceEnum? = null
    var statusMsg: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit null for presence throws here, while a missing key throws later, when the
        // body is built.
        0 -> {
            // presence
            presence = this.presenceEnumAdapter.fromJson(reader) ?: throw Util.unexpectedNull("presence",
                "presence", reader)
        }

        // status_msg may be absent or null, and in both cases the body gets null.
        1 -> {
            // status_msg
            statusMsg = this.nullableStringAdapter.fromJson(reader)
        }

          -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // The unknown key's value is skipped whole, so reading continues at the next key.
              reader.skipValue()
          }
      }
    }
    reader.endObject()
    // If presence never appeared, missingProperty is thrown here, after the whole object has been
    // consumed.
    return SetPresenceBody(
        presence = presence ?: throw Util.missingProperty("presence", "presence", reader),
        statusMsg = statusMsg
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SetPresenceBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("presence")
    this.presenceEnumAdapter.toJson(writer, value_.presence)
    // status_msg is written even when null; whether it then appears as null depends on the writer.
    writer.name("status_msg")
    this.nullableStringAdapter.toJson(writer, value_.statusMsg)
    writer.endObject()
  }
}
