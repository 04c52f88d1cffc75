/*
 * Converts RoomKeysBackupData to and from a JSON object whose only recognised key, "sessions",
 * holds a map from strings to KeyBackupData. Reading walks the object once and hands the
 * "sessions" value to a nested map adapter that init obtains from Moshi. It also records in a bit
 * mask whether that key appeared. The mask then chooses between a direct constructor call and a
 * reflective one that lets Kotlin fill in defaults. Writing emits the same single key through the
 * same nested adapter.
 */
package org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest

import moshiinternal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.lang.reflect.Type

/**
 * Parse a backup keys data
 */
class RoomKeysBackupDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<RoomKeysBackupData>() {
  /**
   * selectName returns the index of a matched key in this list (0 for "sessions") or -1 for any
   * other key.
   */
  private val options: Options = Options.of("sessions")

  private val mutableMapOfStringKeyBackupDataAdapter: JsonAdapter<MutableMap<String, KeyBackupData>>
  /**
   * Caches the reflectively found default-arguments constructor; a race between threads only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RoomKeysBackupData>? = null

  override fun toString(): kotlin.String {
    return buildString(40) {
      append("GeneratedJsonAdapter(").append("RoomKeysBackupData")
      append(')')
    }
  }

  override fun fromJson(reader: JsonReader): org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.RoomKeysBackupData {
    var sessionIdToKeyBackupData0: MutableMap<String, KeyBackupData>? = null
    // All bits start set, meaning "use the default"; clearing bit 0 marks sessions as supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sessionIdToKeyBackupData0 = mutableMapOfStringKeyBackupDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
          // An explicit JSON null for "sessions" is rejected here rather than falling back to a
          // default.
          if (sessionIdToKeyBackupData0 == null) {
            throw Util.unexpectedNull("sessionIdToKeyBackupData", "sessions", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, a body of {"sessions":{}} leaves mask0 at 0xfffffffe and takes this branch,
    // while {} keeps it at -1 and goes the reflective way.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters, call the constructor directly.
      return RoomKeysBackupData(
          sessionIdToKeyBackupData = sessionIdToKeyBackupData0 as MutableMap<String, KeyBackupData>
      )
    } else {
      // Some parameters are absent, call the constructor with reflection.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RoomKeysBackupData> = this.constructorRef ?:
          RoomKeysBackupData::class.java.getDeclaredConstructor(MutableMap::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The synthetic constructor reads bit 0 of mask0 and substitutes the declared default when
      // it is still set, ignoring the null passed in its place.
      return localConstructor.newInstance(
          sessionIdToKeyBackupData0,                    // sessionIdToKeyBackupData
          mask0,                                        // mask0
          null                                          // DefaultConstructorMarker
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.RoomKeysBackupData?) {
    // Nulls must be handled by a nullSafe wrapper around this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessions")
    mutableMapOfStringKeyBackupDataAdapter.toJson(writer, value_.sessionIdToKeyBackupData)

    writer.endObject()
  }

  init {
    val type1: Type = Types.newParameterizedType(MutableMap::class.java, String::class.java,
        KeyBackupData::class.java)
    this.mutableMapOfStringKeyBackupDataAdapter = moshi.adapter(type1, emptySet(),
        "sessionIdToKeyBackupData")
  }
}
