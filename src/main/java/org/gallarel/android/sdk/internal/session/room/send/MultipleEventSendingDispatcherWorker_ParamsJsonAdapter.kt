/*
 * Converts MultipleEventSendingDispatcherWorker.Params to and from a JSON object with the keys
 * sessionId, localEchoIds, isEncrypted and lastFailureMessage, delegating each value to a Moshi
 * adapter that the constructor obtains. Reading collects each field into a nullable local, then
 * builds Params either through its normal constructor or through a cached reflective constructor
 * that lets Kotlin fill in the default for lastFailureMessage. Writing emits all four keys in a
 * fixed order.
 */
package org.gallarel.android.sdk.internal.session.room.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonsupport.GeneratedAdapterSupport
import java.lang.reflect.Constructor

internal class MultipleEventSendingDispatcherWorker_ParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MultipleEventSendingDispatcherWorker.Params>() {

    /**
     * The key order here defines the indexes that selectName returns, so the when branches in
     * fromJson must stay in step with it.
     */
    private val options = JsonReader.Options.of("sessionId", "localEchoIds", "isEncrypted",
            "lastFailureMessage")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "sessionId")

    private val listOfLocalEchoIdentifiersAdapter: JsonAdapter<List<LocalEchoIdentifiers>> =
            moshi.adapter<List<LocalEchoIdentifiers>>(Types.newParameterizedType(List::class.java,
            LocalEchoIdentifiers::class.java), emptySet(), "localEchoIds")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isEncrypted")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "lastFailureMessage")

    /**
     * Filled on the first read that needs the defaults constructor and reused afterwards, and
     * marked volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<MultipleEventSendingDispatcherWorker.Params>? = null

    override fun toString(): String = buildString(65) {
            append("GeneratedJsonAdapter(").append("MultipleEventSendingDispatcherWorker.Params").append(')')
        }

    override fun fromJson(reader: JsonReader): MultipleEventSendingDispatcherWorker.Params {
        var localSessionId: String? = null
        var localLocalEchoIds: List<LocalEchoIdentifiers>? = null
        var localIsEncrypted: Boolean? = null
        var localLastFailureMessage: String? = null
        // Bit mask of parameters that still need their default. It starts as -1 (all bits set),
        // and only bit 3, the fourth parameter lastFailureMessage, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips both the name and its value so that unknown keys are ignored.
                    reader.skipValue()
                }
                0 -> {
                    // sessionId
                    localSessionId = stringAdapter.fromJson(reader) ?: throw GeneratedAdapterSupport.unexpectedNull("sessionId",
                            "sessionId", reader)
                }
                1 -> {
                    // localEchoIds
                    localLocalEchoIds = listOfLocalEchoIdentifiersAdapter.fromJson(reader) ?:
                            throw GeneratedAdapterSupport.unexpectedNull("localEchoIds", "localEchoIds", reader)
                }
                2 -> {
                    // isEncrypted
                    localIsEncrypted = booleanAdapter.fromJson(reader) ?: throw GeneratedAdapterSupport.unexpectedNull("isEncrypted",
                            "isEncrypted", reader)
                }
                3 -> {
                    // lastFailureMessage
                    localLastFailureMessage = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 3 records that the key was present, even if its value is null,
                    // so an explicit null is kept instead of being replaced by the default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // For example,
        // {"sessionId":"s","localEchoIds":[],"isEncrypted":true,"lastFailureMessage":null} leaves
        // mask0 at -9 and takes this branch. Without lastFailureMessage, mask0 stays -1 and the
        // reflective branch applies the default.
        if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MultipleEventSendingDispatcherWorker.Params(
                    sessionId = localSessionId ?: throw GeneratedAdapterSupport.missingProperty("sessionId", "sessionId", reader),
                    localEchoIds = localLocalEchoIds ?: throw GeneratedAdapterSupport.missingProperty("localEchoIds",
                            "localEchoIds", reader),
                    isEncrypted = localIsEncrypted ?: throw GeneratedAdapterSupport.missingProperty("isEncrypted", "isEncrypted",
                            reader),
                    lastFailureMessage = localLastFailureMessage
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: MultipleEventSendingDispatcherWorker.Params::class.java.getDeclaredConstructor(String::class.java, List::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, GeneratedAdapterSupport.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask goes after the declared parameters, followed by a null marker, to match the
            // lookup above. An absent required key still throws missingProperty, while a present
            // null value has already thrown unexpectedNull.
            return localConstructor.newInstance(
                    localSessionId ?: throw GeneratedAdapterSupport.missingProperty("sessionId", "sessionId", reader),
                    localLocalEchoIds ?: throw GeneratedAdapterSupport.missingProperty("localEchoIds", "localEchoIds", reader),
                    localIsEncrypted ?: throw GeneratedAdapterSupport.missingProperty("isEncrypted", "isEncrypted", reader),
                    localLastFailureMessage,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MultipleEventSendingDispatcherWorker.Params?) {
        // A null Params cannot be written here. Wrapping the adapter with nullSafe handles null
        // before this method is called.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // All four names are always written, lastFailureMessage included, so that fromJson on this
        // output takes the direct constructor path.
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("localEchoIds")
        listOfLocalEchoIdentifiersAdapter.toJson(writer, value_.localEchoIds)
        writer.name("isEncrypted")
        booleanAdapter.toJson(writer, value_.isEncrypted)
        writer.name("lastFailureMessage")
        nullableStringAdapter.toJson(writer, value_.lastFailureMessage)
        writer.endObject()
    }
}
