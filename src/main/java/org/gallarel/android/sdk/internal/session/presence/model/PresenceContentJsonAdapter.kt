/*
 * Converts PresenceContent to and from a JSON object with snake_case keys, passing each field to
 * an adapter taken from the supplied Moshi. While reading, a bitmask records which fields that
 * have defaults were present. When all five appeared, the primary constructor is called directly.
 * Otherwise a constructor found by reflection receives the mask, so absent fields take their
 * declared defaults. That constructor is cached across calls, and writing emits all six keys in a
 * fixed order.
 */
package org.gallarel.android.sdk.internal.session.presence.model

import cd.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.gallarel.android.sdk.api.session.presence.model.PresenceEnum
import java.lang.reflect.Constructor

internal class PresenceContentJsonAdapter(moshi: Moshi) : JsonAdapter<PresenceContent>() {
  /**
   * selectName returns the index in this list, so the order must match the when branches in
   * fromJson: 0 is presence, through 5 for displayname.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("presence", "last_active_ago",
      "status_msg", "currently_active", "avatar_url", "displayname")

  private val presenceEnumAdapter: JsonAdapter<PresenceEnum?> =
      moshi.adapter<PresenceEnum?>(PresenceEnum::class.java, emptySet(), "presence")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "lastActiveAgo")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "statusMessage")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isCurrentlyActive")

  /**
   * Filled on the first read that lacks some defaulted field; volatile so other threads see it,
   * and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PresenceContent>? = null

  @OptIn(ExperimentalStdlibApi::class)
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PresenceContent").append(')')
  }

  public override fun fromJson(reader: JsonReader): PresenceContent {
    var presence: PresenceEnum? = null
    var lastActiveAgo: Long? = null
    var statusMessage: String? = null
    // This false is only a placeholder: when currently_active is absent, bit 3 stays set and the
    // constructor uses the property's default instead.
    var isCurrentlyActive: Boolean? = false
    var avatarUrl: String? = null
    var displayName: String? = null
    // Every bit starts set, and bits 1 to 5 are cleared as their keys are read, one bit per
    // defaulted field; presence, bit 0, has no default and is checked separately.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null for presence throws here, while a missing key is only caught when
        // the object is built.
        0 -> {
            // presence
            presence = this.presenceEnumAdapter.fromJson(reader) ?: throw Util.unexpectedNull("presence",
                "presence", reader)
        }

        1 -> {
            // last_active_ago
            lastActiveAgo = this.nullableLongAdapter.fromJson(reader)
            // Clearing the bit marks the field as supplied even when its value is JSON null, so an
            // explicit null overrides the default.
            mask0 = mask0 and 0x00000002.inv()
        }

        2 -> {
            // status_msg
            statusMessage = this.nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000004.inv()
        }

        // Unlike the nullable fields, an explicit null for currently_active throws instead of
        // being stored.
        3 -> {
            // currently_active
            isCurrentlyActive = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCurrentlyActive",
                "currently_active", reader)
            mask0 = mask0 and 0x00000008.inv()
        }

        4 -> {
            // avatar_url
            avatarUrl = this.nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000010.inv()
        }

        5 -> {
            // displayname
            displayName = this.nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000020.inv()
        }

          -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // Unknown keys are dropped together with their whole value, nested objects included,
              // so reading resumes at the next key.
              reader.skipValue()
          }
      }
    }
    reader.endObject()
    // 0xFFFFFFC1 has every bit set except 1 to 5, meaning all five defaulted keys were read. For
    // example, a body with only presence and currently_active leaves the mask at 0xFFFFFFF7, so
    // control falls through to the reflective path.
    if (mask0 == 0xFFFFFFC1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PresenceContent(
          presence = presence ?: throw Util.missingProperty("presence", "presence", reader),
          lastActiveAgo = lastActiveAgo,
          statusMessage = statusMessage,
          isCurrentlyActive = isCurrentlyActive!!,
          avatarUrl = avatarUrl,
          displayName = displayName
      )
    }
    // Reflectively fetch the constructor and bind __constructorMarker
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<PresenceContent> = this.constructorRef ?:
        PresenceContent::class.java.getDeclaredConstructor(PresenceEnum::class.java, Long::class.javaObjectType,
            String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      // Cached so later reads skip the getDeclaredConstructor lookup.
      this.constructorRef = it
    }
    // The constructor replaces each argument whose mask bit is still set with its default, and the
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(
        presence ?: throw Util.missingProperty("presence", "presence", reader),
        lastActiveAgo,
        statusMessage,
        isCurrentlyActive,
        avatarUrl,
        displayName,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PresenceContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in declaration order whatever its value; how null values appear depends
    // on the writer's settings.
    writer.beginObject()
    writer.name("presence")
    this.presenceEnumAdapter.toJson(writer, value_.presence)
    writer.name("last_active_ago")
    this.nullableLongAdapter.toJson(writer, value_.lastActiveAgo)
    writer.name("status_msg")
    this.nullableStringAdapter.toJson(writer, value_.statusMessage)
    writer.name("currently_active")
    this.booleanAdapter.toJson(writer, value_.isCurrentlyActive)
    writer.name("avatar_url")
    this.nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("displayname")
    this.nullableStringAdapter.toJson(writer, value_.displayName)
    writer.endObject()
  }
}
