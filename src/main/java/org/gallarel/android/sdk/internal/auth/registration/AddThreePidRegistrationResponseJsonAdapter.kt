/*
 * Converts AddThreePidRegistrationResponse to and from a JSON object with Moshi, mapping the keys
 * sid, submit_url, msisdn, intl_fmt and success onto its properties. fromJson reads keys in any
 * order and records in a bit mask which optional keys it saw. It then builds the object with the
 * plain constructor, or with a cached reflective one that fills Kotlin defaults for missing keys.
 * toJson writes every property back under the same keys.
 */
package org.gallarel.android.sdk.internal.auth.registration

import adapterutil.AdapterUtil
import com.google.gson.internal.d_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class AddThreePidRegistrationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddThreePidRegistrationResponse>() {
    /**
     * Key order fixes the index selectName returns, from 0 for sid to 4 for success, and the
     * branches in fromJson rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sid", "submit_url", "msisdn", "intl_fmt", "success")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "submitUrl")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "success")

    @Volatile
    private var constructorRef: Constructor<AddThreePidRegistrationResponse>? = null

    override fun toString(): String = d_2.j(53, "GeneratedJsonAdapter(AddThreePidRegistrationResponse)", "StringBuilder(capacity).\u2026builderAction).toString()")

    override fun fromJson(reader: JsonReader): AddThreePidRegistrationResponse {
        reader.beginObject()
        var sid: String? = null
        var submitUrl: String? = null
        var msisdn: String? = null
        var formattedMsisdn: String? = null
        var success: Boolean? = null
        // All bits start set, and each optional key read clears its bit (submit_url 2, msisdn 4,
        // intl_fmt 8, success 16); sid has no bit because it is required.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sid = stringAdapter.fromJson(reader)
                    // An explicit JSON null for sid is rejected here, while an absent sid is
                    // caught after the loop.
                    if (sid == null) {
                        throw AdapterUtil.unexpectedNull("sid", "sid", reader)
                    }
                }
                1 -> {
                    submitUrl = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit null
                    // overrides any default.
                    mask = mask and 2.inv()
                }
                2 -> {
                    msisdn = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    formattedMsisdn = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    success = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 2, 4, 8 and 16 cleared is -31, meaning every optional key was present.
        if (mask == -31) {
            if (sid == null) {
                throw AdapterUtil.missingProperty("sid", "sid", reader)
            }
            return AddThreePidRegistrationResponse(sid, submitUrl, msisdn, formattedMsisdn, success)
        } else {
            val localConstructor: Constructor<AddThreePidRegistrationResponse>? = this.constructorRef
            // This is Kotlin's synthetic defaults constructor, which takes the values plus the
            // mask and a marker; a body with only sid leaves mask at -1, so all four optional
            // parameters take their defaults.
            val localConstructor2: Constructor<AddThreePidRegistrationResponse> = localConstructor ?: AddThreePidRegistrationResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Integer.TYPE, AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor2
            if (sid == null) {
                throw AdapterUtil.missingProperty("sid", "sid", reader)
            } else {
                return localConstructor2.newInstance(sid, submitUrl, msisdn, formattedMsisdn, success, mask, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddThreePidRegistrationResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("sid")
        stringAdapter.toJson(writer, value_.sid)
        writer.name("submit_url")
        nullableStringAdapter.toJson(writer, value_.submitUrl)
        writer.name("msisdn")
        nullableStringAdapter.toJson(writer, value_.msisdn)
        writer.name("intl_fmt")
        nullableStringAdapter.toJson(writer, value_.formattedMsisdn)
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
