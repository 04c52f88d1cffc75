/*
 * Converts the JSON content of a verification accept message to MessageVerificationAcceptContent
 * and back with Moshi, using delegate adapters for strings, string lists and relation content.
 * fromJson collects the six fields into nullable locals, so no key is ever reported missing. Only
 * the commitment key clears a bit in the presence mask. When commitment was present the primary
 * constructor is called; otherwise a cached reflective default-argument constructor is used.
 * toJson writes the six keys in the order of options.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import jsonutil.JsonAdapterUtil
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent

class MessageVerificationAcceptContentJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MessageVerificationAcceptContent>() {

    override fun toString(): String {
        // The capacity 54 equals the length of the appended text.
        return buildString(54) { append("GeneratedJsonAdapter(MessageVerificationAcceptContent)") }
    }

    /**
     * Each name's position is the index selectName returns; the JSON key
     * short_authentication_string feeds the property shortAuthenticationStrings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "hash",
            "key_agreement_protocol",
            "message_authentication_code",
            "short_authentication_string",
            "m.relates_to",
            "commitment")

    /**
     * One nullable string adapter serves hash, key_agreement_protocol, message_authentication_code
     * and commitment.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java,
            emptySet(), "hash")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java,
                    String::class.java), emptySet(),
                    "shortAuthenticationStrings")

    private val nullableRelationDefaultContentAdapter: JsonAdapter<RelationDefaultContent?> =
            moshi.adapter<RelationDefaultContent?>(RelationDefaultContent::class.java,
                    emptySet(), "relatesTo")

    /**
     * Looked up lazily on the first object without commitment; a race between first calls only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef:
            Constructor<MessageVerificationAcceptContent>? = null

    override fun fromJson(reader: JsonReader): MessageVerificationAcceptContent {
        var hash: String? = null
        var keyAgreementProtocol: String? = null
        var messageAuthenticationCode: String? = null
        var shortAuthenticationStrings: List<String>? = null
        var relatesTo: RelationDefaultContent? = null
        var commitment: String? = null
        // A cleared bit marks an optional parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key outside options gives -1 and is left unconsumed, hence skipName before
            // skipValue.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Branches 0 to 4 never touch mask0, so these keys have no effect on which
                // constructor is chosen.
                0 -> hash = nullableStringAdapter.fromJson(reader)
                1 -> keyAgreementProtocol = nullableStringAdapter.fromJson(reader)
                2 -> messageAuthenticationCode = nullableStringAdapter.fromJson(reader)
                3 -> shortAuthenticationStrings = nullableListOfStringAdapter.fromJson(reader)
                4 -> relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
                5 -> {
                    // Clears bit 5, the commitment parameter, even when the value read is JSON
                    // null.
                    commitment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
            }
        }
        reader.endObject()
        // This value is reached only when commitment appeared; an object holding only hash keeps
        // mask0 at -1 and takes the reflective path.
        return if (mask0 == 0xFFFFFFDF.toInt()) {
            MessageVerificationAcceptContent(
                    hash = hash,
                    keyAgreementProtocol = keyAgreementProtocol,
                    messageAuthenticationCode = messageAuthenticationCode,
                    shortAuthenticationStrings = shortAuthenticationStrings,
                    relatesTo = relatesTo,
                    commitment = commitment
            )
        } else {
            // The parameter types follow the property order (String, String, String, List,
            // RelationDefaultContent, String), then the int mask and the default-constructor
            // marker.
            val localConstructor: Constructor<MessageVerificationAcceptContent> =
                    this.constructorRef ?:
                    MessageVerificationAcceptContent::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, List::class.java,
                            RelationDefaultContent::class.java, String::class.java,
                            Integer.TYPE, JsonAdapterUtil.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // Every value is passed by position together with mask0, whose bits 0 to 4 are still
            // set. For each set bit, the callee uses that parameter's default if the parameter has
            // one.
            localConstructor.newInstance(hash, keyAgreementProtocol, messageAuthenticationCode,
                    shortAuthenticationStrings, relatesTo, commitment, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MessageVerificationAcceptContent?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in a fixed order, and null fields go to their delegates as null, so how
        // they appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("hash")
        nullableStringAdapter.toJson(writer, value_.hash)
        writer.name("key_agreement_protocol")
        nullableStringAdapter.toJson(writer, value_.keyAgreementProtocol)
        writer.name("message_authentication_code")
        nullableStringAdapter.toJson(writer, value_.messageAuthenticationCode)
        writer.name("short_authentication_string")
        nullableListOfStringAdapter.toJson(writer, value_.shortAuthenticationStrings)
        writer.name("m.relates_to")
        nullableRelationDefaultContentAdapter.toJson(writer, value_.relatesTo)
        writer.name("commitment")
        nullableStringAdapter.toJson(writer, value_.commitment)
        writer.endObject()
    }
}
