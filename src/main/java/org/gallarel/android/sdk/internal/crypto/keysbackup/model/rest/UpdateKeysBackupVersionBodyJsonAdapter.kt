/*
 * Converts UpdateKeysBackupVersionBody to and from JSON with the keys "algorithm", "auth_data" and
 * "version", delegating each value to a per-type adapter from Moshi. While reading, "algorithm"
 * and "auth_data" are required non-null values, checked both when read and once the object ends.
 * "version" is optional, and its presence is tracked in a bit mask. When the mask shows "version"
 * was absent, the Kotlin default-arguments constructor is found by reflection and cached, so the
 * declared default applies. Writing always emits all three names in a fixed order.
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

internal class UpdateKeysBackupVersionBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateKeysBackupVersionBody>() {
  /**
   * Indexes 0, 1 and 2 returned by selectName match these names in order; any other key gives -1.
   */
  private val options: Options = Options.of("algorithm", "auth_data", "version")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "algorithm")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>>

  private val nullableStringAdapter: JsonAdapter<kotlin.String?>
  @Volatile
  private var constructorRef: Constructor<org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.UpdateKeysBackupVersionBody>? = null

  override fun toString(): kotlin.String {
    return buildString(49) {
      append("GeneratedJsonAdapter(").append("UpdateKeysBackupVersionBody")
      append(')')
    }
  }

  override fun fromJson(reader: JsonReader): org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.UpdateKeysBackupVersionBody {
    var algorithm: String? = null
    var authData: Map<String, Any>? = null
    var version: kotlin.String? = null
    // Only bit 2 is ever cleared, for "version"; the two required fields have no default and take
    // no part in the mask.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result != null) {
            algorithm = result
          }
          else {
            // An explicit "algorithm": null fails here, whereas a missing key fails later with
            // missingProperty.
            throw Util.unexpectedNull("algorithm", "algorithm", reader)
          }
        }
        1 -> {
          val result = mapOfStringAnyAdapter.fromJson(reader)
          if (result != null) {
            authData = result
          }
          else {
            throw Util.unexpectedNull("authData", "auth_data", reader)
          }
        }
        2 -> {
          version = nullableStringAdapter.fromJson(reader)
          // Clearing bit 2 records that "version" was present, even as JSON null, so an explicit
          // null is kept instead of the default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"algorithm":"a","auth_data":{},"version":null} gives 0xfffffffb and a direct
    // call with version null, while omitting "version" leaves -1 and uses reflection.
    if (mask0 == 0xfffffffb.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return UpdateKeysBackupVersionBody(
          algorithm ?: throw Util.missingProperty("algorithm", "algorithm", reader),
          authData ?: throw Util.missingProperty("authData", "auth_data", reader),
          version
      )
    } else {
      // Some parameters are absent, call the constructor with reflection.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.UpdateKeysBackupVersionBody> =
          this.constructorRef ?:
          org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.UpdateKeysBackupVersionBody::class.java.getDeclaredConstructor(kotlin.String::class.java,
              Map::class.java, kotlin.String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required fields are checked again here because the reflective path cannot fall back to a
      // default for them; a set bit 2 tells the constructor to ignore the passed version and use
      // its default.
      return localConstructor.newInstance(
          algorithm ?: throw Util.missingProperty("algorithm", "algorithm", reader),
          authData ?: throw Util.missingProperty("authData", "auth_data", reader),
          version,                                      // version
          mask0,                                        // mask0
          null                                          // DefaultConstructorMarker
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.UpdateKeysBackupVersionBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("algorithm")
    stringAdapter.toJson(writer, value_.algorithm)

    writer.name("auth_data")
    mapOfStringAnyAdapter.toJson(writer, value_.authData)

    // A null version is still routed through the nullable adapter, so whether it appears in the
    // output depends on the writer's serializeNulls setting.
    writer.name("version")
    nullableStringAdapter.toJson(writer, value_.version)

    writer.endObject()
  }

  init {
    // Map<String, Any> is generic, so its adapter needs a parameterized Type built at run time,
    // unlike the plain String adapters.
    val type1: Type = Types.newParameterizedType(Map::class.java, String::class.java,
        Any::class.java)
    this.mapOfStringAnyAdapter = moshi.adapter(type1, emptySet(), "authData")
    this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "version")
  }
}
