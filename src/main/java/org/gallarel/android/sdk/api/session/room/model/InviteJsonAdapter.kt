/*
 * Converts Invite objects to and from JSON objects with the keys display_name and signed, passing
 * each field to a Moshi adapter obtained once at construction. Reading walks the object key by
 * key, skips unknown keys and fails on any null or absent field. Writing emits both keys in a
 * fixed order and throws on a null Invite.
 */
package org.gallarel.android.sdk.api.session.room.model

import adapterutil.AdapterErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * This class allows Moshi to convert Json into instances of the Kotlin class Invite.
 */
internal class InviteJsonAdapter(moshi: Moshi): JsonAdapter<Invite>() {
    /**
     * The index of each name here is what selectName returns, so the 0 and 1 branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("display_name", "signed")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayName")
    private val signedAdapter: JsonAdapter<Signed> = moshi.adapter(Signed::class.java, emptySet(), "signed")
    override fun toString() = buildString(28) {
        append("GeneratedJsonAdapter").append('(').append("Invite").append(')')
    }
    override fun fromJson(reader: JsonReader): Invite {
        var displayName: String? = null
        var signed: Signed? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1; a repeated known key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> displayName = stringAdapter.fromJson(reader)
                        ?: throw AdapterErrors.unexpectedNull("displayName", "display_name", reader)
                1 -> signed = signedAdapter.fromJson(reader) ?: throw AdapterErrors.unexpectedNull("signed", "signed", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after the whole object is read, so {"signed":{...}} alone
        // reaches here and throws for display_name.
        return Invite(displayName ?: throw AdapterErrors.missingProperty("displayName", "display_name", reader), signed ?:
                throw AdapterErrors.missingProperty("signed", "signed", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Invite?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output key order is always display_name then signed, whatever order the input had.
        writer.beginObject()
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("signed")
        signedAdapter.toJson(writer, value_.signed)
        writer.endObject()
    }
}
