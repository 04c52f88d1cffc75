/*
 * Converts SecretSendEventContent to and from JSON with Moshi. Both properties are required
 * non-null strings, so the class has no defaults and needs no mask or reflective constructor.
 * fromJson fails with a JsonDataException when either key is missing or holds null. toJson always
 * writes both keys.
 */
package org.gallarel.android.sdk.api.session.events.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SecretSendEventContentJsonAdapter(moshi: Moshi) : JsonAdapter<SecretSendEventContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("request_id", "secret")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  override fun toString(): String = "GeneratedJsonAdapter(SecretSendEventContent)"

  override fun fromJson(reader: JsonReader): SecretSendEventContent {
    var requestId: String? = null
    var secretValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null fails here at once, naming both the property and the JSON key. A
          // repeated key simply overwrites the earlier value.
          requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
              "request_id", reader)
        }
        1 -> {
          secretValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secretValue",
              "secret", reader)
        }
      }
    }
    reader.endObject()
    // Missing-key checks run only after the whole object is consumed, so an unknown or
    // out-of-order key never triggers them early.
    return SecretSendEventContent(
        requestId = requestId ?: throw Util.missingProperty("requestId", "request_id", reader),
        secretValue = secretValue ?: throw Util.missingProperty("secretValue", "secret", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SecretSendEventContent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("request_id")
    stringAdapter.toJson(writer, value.requestId)
    writer.name("secret")
    stringAdapter.toJson(writer, value.secretValue)
    writer.endObject()
  }
}
