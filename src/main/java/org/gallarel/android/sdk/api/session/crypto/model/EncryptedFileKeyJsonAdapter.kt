/*
 * Reads and writes EncryptedFileKey as a JSON object with the keys alg, ext, key_ops, kty and k,
 * passing each value to a nullable String, Boolean or List adapter taken from Moshi. fromJson
 * keeps a bit mask of the names it has seen and builds the object directly when all five are
 * present. Otherwise it goes through a cached reflective constructor that applies the class's
 * defaults. toJson emits the five names in a fixed order.
 */
package org.gallarel.android.sdk.api.session.crypto.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class EncryptedFileKeyJsonAdapter(moshi: Moshi) : JsonAdapter<EncryptedFileKey>() {
    /**
     * The position in this list is what selectName returns, so key_ops at index 2 fills keyOps and
     * clears bit 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alg", "ext", "key_ops", "kty", "k")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "alg")
    /**
     * The boxed Boolean class lets a JSON null for ext be read as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "ext")
    /**
     * Reads key_ops as a JSON array of strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, String::class.java), emptySet(), "keyOps")

    /**
     * Holds the default-filling constructor after its first lookup, so later partial objects skip
     * the reflection lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EncryptedFileKey>? = null

    /**
     * The capacity 38 is the exact length of GeneratedJsonAdapter(EncryptedFileKey).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter").append('(').append("EncryptedFileKey").append(')')
    }

    override fun fromJson(reader: JsonReader): EncryptedFileKey {
        var alg: String? = null
        var ext: Boolean? = null
        var keyOps: List<String>? = null
        var kty: String? = null
        var k: String? = null
        // Starts with every bit set; reading the name at options index i clears bit i, including
        // when its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    alg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    ext = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    keyOps = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    kty = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    k = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    // The unknown key and its entire value, however deeply nested, are consumed so
                    // parsing continues with the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask equal to 0xffffffe0 means all five low bits were cleared, so every property was
        // supplied.
        return if (mask0 == 0xffffffe0.toInt()) {
            EncryptedFileKey(
                    alg = alg,
                    ext = ext,
                    keyOps = keyOps,
                    kty = kty,
                    k = k
            )
        } else {
            // The parameter types must match the synthetic constructor exactly, which is why ext
            // is given as the boxed Boolean. Example: JSON holding only kty and k clears bits 3
            // and 4, giving 0xffffffe7, so alg, ext and keyOps take the defaults declared in
            // EncryptedFileKey.
            @Suppress("LocalVariableName")
            val localConstructor: Constructor<EncryptedFileKey> = constructorRef ?:
                    EncryptedFileKey::class.java.getDeclaredConstructor(String::class.java,
                            Boolean::class.javaObjectType, List::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { constructorRef = it }
            localConstructor.newInstance(
                    alg,
                    ext,
                    keyOps,
                    kty,
                    k,
                    mask0,
                    null
            )
        }
    }

    /**
     * Throws on a null value rather than writing JSON null; wrap the adapter with nullSafe to
     * allow null.
     */
    override fun toJson(writer: JsonWriter, value_: EncryptedFileKey?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alg")
        nullableStringAdapter.toJson(writer, value_.alg)
        writer.name("ext")
        nullableBooleanAdapter.toJson(writer, value_.ext)
        // The JSON name is key_ops while the property is keyOps, matching the name read through
        // options.
        writer.name("key_ops")
        nullableListOfStringAdapter.toJson(writer, value_.keyOps)
        writer.name("kty")
        nullableStringAdapter.toJson(writer, value_.kty)
        writer.name("k")
        nullableStringAdapter.toJson(writer, value_.k)
        writer.endObject()
    }
}
