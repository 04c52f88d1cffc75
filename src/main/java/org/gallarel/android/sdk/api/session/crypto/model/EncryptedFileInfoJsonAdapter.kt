/*
 * Converts EncryptedFileInfo to and from a JSON object with the keys url, key, iv, hashes and v,
 * handing each value to a nullable child adapter obtained from the given Moshi instance. fromJson
 * accepts the keys in any order and records in a bit mask which ones it saw. From that mask it
 * picks either the plain constructor or a reflective one that fills in defaults. toJson writes the
 * same five names in a fixed order.
 */
package org.gallarel.android.sdk.api.session.crypto.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class EncryptedFileInfoJsonAdapter(moshi: Moshi) : JsonAdapter<EncryptedFileInfo>() {
    /**
     * selectName returns positions in this list, so 0 fills url and 4 fills v; changing the order
     * without changing the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "key", "iv", "hashes", "v")

    /**
     * One String adapter serves url, iv and v.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "url")
    private val nullableEncryptedFileKeyAdapter: JsonAdapter<EncryptedFileKey?> = moshi.adapter(
            EncryptedFileKey::class.java, emptySet(), "key")
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(
            Map::class.java, String::class.java, String::class.java),
            emptySet(), "hashes")

    /**
     * Caches the reflective constructor so getDeclaredConstructor is normally looked up once per
     * adapter; Volatile lets other threads see a value cached by one thread.
     */
    @Volatile
    private var constructorRef: Constructor<EncryptedFileInfo>? = null

    /**
     * The capacity 39 is the exact length of GeneratedJsonAdapter(EncryptedFileInfo).
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter").append('(').append("EncryptedFileInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): EncryptedFileInfo {
        var url: String? = null
        var key: EncryptedFileKey? = null
        var iv: String? = null
        var hashes: Map<String, String>? = null
        var v: String? = null
        // All bits start set, and bit i is cleared once the name at options index i is read, even
        // when its value is JSON null; a repeated name simply overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    key = nullableEncryptedFileKeyAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    iv = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    hashes = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    v = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    // skipName drops the unmatched key and skipValue drops its whole value, nested
                    // objects included, so unknown fields do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // In 0xffffffe0 only the low five bits are clear, which means all five names were present
        // and the ordinary constructor is enough.
        return if (mask0 == 0xffffffe0.toInt()) {
            EncryptedFileInfo(
                    url = url,
                    key = key,
                    iv = iv,
                    hashes = hashes,
                    v = v
            )
        } else {
            // Some names were missing, so the synthetic Kotlin constructor is used; it takes the
            // five values plus the mask, and each bit still set makes it use that parameter's
            // default. Example: reading only url and key leaves mask 0xfffffffc, so iv, hashes and
            // v get their default null.
            @Suppress("LocalVariableName")
            val localConstructor: Constructor<EncryptedFileInfo> = constructorRef ?:
                    EncryptedFileInfo::class.java.getDeclaredConstructor(String::class.java,
                            EncryptedFileKey::class.java, String::class.java, Map::class.java, String::class.java, Int::class.javaPrimitiveType,
                            DefaultConstructorMarker::class.java).also { constructorRef = it }
            localConstructor.newInstance(
                    url,
                    key,
                    iv,
                    hashes,
                    v,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null value throws instead of being written as JSON null; callers that need null output
     * must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: EncryptedFileInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are written every time; a null property comes out as JSON null or is
        // dropped, depending on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("key")
        nullableEncryptedFileKeyAdapter.toJson(writer, value_.key)
        writer.name("iv")
        nullableStringAdapter.toJson(writer, value_.iv)
        writer.name("hashes")
        nullableMapOfStringStringAdapter.toJson(writer, value_.hashes)
        writer.name("v")
        nullableStringAdapter.toJson(writer, value_.v)
        writer.endObject()
    }
}
