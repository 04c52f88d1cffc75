/*
 * Converts between a JSON object with a single "base_url" key and WellKnownBaseConfig, in both
 * directions. fromJson reads that key if present and skips any other key. It then uses a bit mask
 * to choose between the plain constructor and the Kotlin default-arguments constructor, which is
 * found by reflection once and cached in constructorRef.
 */
package org.gallarel.android.sdk.api.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class WellKnownBaseConfigJsonAdapter(moshi: Moshi) : JsonAdapter<WellKnownBaseConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base_url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "baseURL")

    @Volatile
    private var constructorRef: Constructor<WellKnownBaseConfig>? = null

    override fun fromJson(reader: JsonReader): WellKnownBaseConfig {
        var baseURL: String? = null
        // Every bit starts set. Clearing bit 0 records that "base_url" was read, even when its
        // value is JSON null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // The index from selectName follows the order in options, and -1 means any other key,
            // whose name and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    baseURL = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared. If the key was absent, the mask stays -1 and the reflective
        // constructor fills in the declared default for baseURL instead of passing null.
        if (mask == -2) {
            return WellKnownBaseConfig(
                baseURL = baseURL
            )
        } else {
            val localConstructor: Constructor<WellKnownBaseConfig> = (constructorRef
                ?: WellKnownBaseConfig::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
                ).also { constructorRef = it })
            return localConstructor.newInstance(baseURL, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WellKnownBaseConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base_url")
        nullableStringAdapter.toJson(writer, value_.baseURL)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("WellKnownBaseConfig").append(')')
    }
}
