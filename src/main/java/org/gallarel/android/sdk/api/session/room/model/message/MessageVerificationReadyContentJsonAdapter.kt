/*
 * Converts MessageVerificationReadyContent to and from a JSON object with the keys from_device,
 * methods and m.relates_to, using Moshi. Reading matches each key against a fixed options table
 * and hands each value to an adapter built once in the constructor. A bit mask records whether
 * from_device and methods appeared. When both appeared, the plain constructor is called. Otherwise
 * a reflective constructor that takes the mask is looked up once, cached, and used so the class's
 * own defaults fill the missing values.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent

class MessageVerificationReadyContentJsonAdapter(moshi: Moshi) : JsonAdapter<MessageVerificationReadyContent>() {
    /**
     * The index of each name is what selectName returns, so this order must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from_device", "methods", "m.relates_to")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "fromDevice")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "methods"
    )

    private val nullableRelationDefaultContentAdapter: JsonAdapter<RelationDefaultContent?> =
        moshi.adapter<RelationDefaultContent?>(RelationDefaultContent::class.java, emptySet(), "relatesTo")

    /**
     * Marked volatile so a constructor cached by one thread is seen by the others; if two threads
     * race, the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<MessageVerificationReadyContent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MessageVerificationReadyContent)"

    override fun fromJson(reader: JsonReader): MessageVerificationReadyContent {
        var fromDevice: String? = null
        var methods: List<String>? = null
        var relatesTo: RelationDefaultContent? = null
        // Bits left set mark parameters that were absent and must take their default values
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fromDevice = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0, so -1 becomes 0xfffffffe, recording that from_device was
                    // present, even with a null value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    methods = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // No mask bit is cleared here, so the fast-path test below depends only on
                // from_device and methods.
                2 -> relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys lose both name and value so the reader stays aligned on the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared, so both keys were seen.
        if (mask0 == 0xfffffffc.toInt()) {
            return MessageVerificationReadyContent(
                fromDevice = fromDevice,
                methods = methods,
                relatesTo = relatesTo
            )
        } else {
            // Use the synthetic constructor that fills in default values for the masked parameters
            val localConstructor: Constructor<MessageVerificationReadyContent> = this.constructorRef
                ?: MessageVerificationReadyContent::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    RelationDefaultContent::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter. If only methods was read, mask0 is
            // 0xfffffffe, so fromDevice takes its default.
            return localConstructor.newInstance(
                fromDevice,
                methods,
                relatesTo,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MessageVerificationReadyContent?) {
        if (value_ == null) {
            // Null is rejected here; a nullSafe wrapper deals with null before this method runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("from_device")
        nullableStringAdapter.toJson(writer, value_.fromDevice)
        writer.name("methods")
        nullableListOfStringAdapter.toJson(writer, value_.methods)
        writer.name("m.relates_to")
        nullableRelationDefaultContentAdapter.toJson(writer, value_.relatesTo)
        writer.endObject()
    }
}
