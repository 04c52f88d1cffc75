/*
 * Converts a SecretStorageKeyContent to and from a JSON object with the keys algorithm, name,
 * passphrase, pubkey and signatures, handing each value to a Moshi adapter built once in the
 * constructor. Reading records which keys appeared in a bit mask. If every key appeared, the
 * Kotlin constructor is called directly. Otherwise a synthetic default-parameter constructor,
 * found by reflection and cached, receives the mask so that missing parameters take their declared
 * defaults.
 */
package org.gallarel.android.sdk.api.session.securestorage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SecretStorageKeyContentJsonAdapter(moshi: Moshi) : JsonAdapter<SecretStorageKeyContent>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so the when
     * branches and mask bits must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("algorithm", "name", "passphrase", "pubkey", "signatures")

    /**
     * One String adapter serves algorithm, name and pubkey; the last argument only labels the
     * adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "algorithm")

    private val nullableSsssPassphraseAdapter: JsonAdapter<SsssPassphrase?> = moshi.adapter(SsssPassphrase::class.java, emptySet(), "passphrase")

    private val nullableMapOfStringMapOfStringStringAdapter: JsonAdapter<Map<String, Map<String, String>>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)), emptySet(), "signatures")

    /**
     * The constructor is looked up once and reused. If two threads race, both may look it up, and
     * either one works for later calls.
     */
    @Volatile
    private var constructorRef: Constructor<SecretStorageKeyContent>? = null

    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("SecretStorageKeyContent").append(')') }

    override fun fromJson(reader: JsonReader): SecretStorageKeyContent {
        var algorithm: String? = null
        var name: String? = null
        var passphrase: SsssPassphrase? = null
        var publicKey: String? = null
        var signatures: Map<String, Map<String, String>>? = null
        // Each cleared bit marks a parameter read from JSON; set bits make the constructor use its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the matched name, or -1 for any key not in options.
            when (reader.selectName(options)) {
                0 -> {
                    algorithm = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null is passed instead of the
                    // default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    passphrase = nullableSsssPassphraseAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    publicKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    signatures = nullableMapOfStringMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the five low bits cleared, meaning all five keys were read. If only
        // algorithm and name appear, mask0 is -4 and the reflective path is taken.
        if (mask0 == -32) {
            return SecretStorageKeyContent(
                    algorithm = algorithm,
                    name = name,
                    passphrase = passphrase,
                    publicKey = publicKey,
                    signatures = signatures
            )
        }
        // The Kotlin default constructor takes the five properties, then the mask Int, then a
        // marker parameter.
        val localConstructor: Constructor<SecretStorageKeyContent> = this.constructorRef
                ?: SecretStorageKeyContent::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        SsssPassphrase::class.java,
                        String::class.java,
                        Map::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(
                algorithm,
                name,
                passphrase,
                publicKey,
                signatures,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: SecretStorageKeyContent?) {
        // This adapter does not accept a null value itself.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("algorithm")
        nullableStringAdapter.toJson(writer, value.algorithm)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("passphrase")
        nullableSsssPassphraseAdapter.toJson(writer, value.passphrase)
        // The Kotlin property publicKey is written under the JSON key "pubkey", matching options
        // index 3.
        writer.name("pubkey")
        nullableStringAdapter.toJson(writer, value.publicKey)
        writer.name("signatures")
        nullableMapOfStringMapOfStringStringAdapter.toJson(writer, value.signatures)
        writer.endObject()
    }
}
