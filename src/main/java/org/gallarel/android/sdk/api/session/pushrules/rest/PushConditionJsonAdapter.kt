/*
 * Converts PushCondition objects to and from JSON objects with the names kind, key, pattern and
 * is, using Moshi string adapters. fromJson accepts fields in any order, records which optional
 * fields appeared in a bitmask, then either calls the constructor directly or calls the defaults
 * constructor through reflection, keeping that constructor in a volatile field. toJson writes the
 * four fields in a fixed order.
 */
package org.gallarel.android.sdk.api.session.pushrules.rest

import cd.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor

class PushConditionJsonAdapter(moshi: Moshi) : JsonAdapter<PushCondition>() {
    /**
     * Indexes 0 to 3 returned by selectName follow this order and match the when branches in
     * fromJson, so reordering these names sends values into the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("kind", "key", "pattern", "is")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "kind")
    /**
     * Shared by key, pattern and is, so a JSON null is accepted for those fields, unlike kind.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "key")

    @Volatile
    private var constructorRef: Constructor<PushCondition>? = null

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter")
            append("(PushCondition)")
        }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PushCondition {
        reader.beginObject()

        // Starts with every bit set; bits 1, 2 and 3 are cleared when key, pattern or is is read.
        // With only pattern present the mask ends as 0xfffffffb.
        var mask0 = -1
        var kind: String? = null
        var key: String? = null
        var pattern: String? = null
        var `is`: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    kind = stringAdapter.fromJson(reader)
                    if (kind == null) {
                        // An explicit JSON null for kind fails here, while an absent kind fails
                        // later as a missing property.
                        throw Util.unexpectedNull("kind", "kind", reader)
                    }
                }

                1 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    pattern = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    `is` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped too, or the next selectName would read it as a
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 means bits 1 to 3 are all cleared, so every optional field was present and no
        // defaults are needed.
        return if (mask0 == 0xfffffff1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PushCondition(
                    kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
                    key = key,
                    pattern = pattern,
                    iz = `is`
            )
        } else {
            // 'mask0' will have bits set for all unset properties on this invocation.  If
            // that's nonzero, we need to look up the default values.  Otherwise, we
            // can just call the constructor.
            val localConstructor: Constructor<PushCondition> = this.constructorRef ?: PushCondition::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Later calls reuse this constructor and skip the reflective lookup.
                this.constructorRef = it
            }
            // Call the constructor using the short-lived [localConstructor]
            localConstructor.newInstance(
                    kind ?: throw Util.missingProperty("kind", "kind", reader),
                    key,
                    pattern,
                    `is`,
                    mask0,
                    null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PushCondition?) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kind")
        stringAdapter.toJson(writer, value.kind)

        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)

        writer.name("pattern")
        nullableStringAdapter.toJson(writer, value.pattern)

        writer.name("is")
        // The property iz is written under the JSON name is, matching how fromJson reads it.
        nullableStringAdapter.toJson(writer, value.iz)

        writer.endObject()
    }
}
