/*
 * Converts AuthParams to and from a JSON object with Moshi, mapping type, session, response and
 * threepid_creds onto type, session, captchaResponse and threePidCredentials. fromJson tracks in a
 * bit mask which defaulted keys it read. It then uses the plain constructor or a cached reflective
 * one that fills defaults, and toJson writes all four keys back.
 */
package org.gallarel.android.sdk.internal.auth.registration

import adapterutil.AdapterUtil
import com.google.gson.internal.d_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class AuthParamsJsonAdapter(moshi: Moshi) : JsonAdapter<AuthParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "session", "response", "threepid_creds")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "session")

    private val nullableThreePidCredentialsAdapter: JsonAdapter<ThreePidCredentials?> = moshi.adapter(ThreePidCredentials::class.java, emptySet(), "threePidCredentials")

    @Volatile
    private var constructorRef: Constructor<AuthParams>? = null

    override fun toString(): String = d_2.j(32, "GeneratedJsonAdapter(AuthParams)", "StringBuilder(capacity).\u2026builderAction).toString()")

    override fun fromJson(reader: JsonReader): AuthParams {
        reader.beginObject()
        var type: String? = null
        var session: String? = null
        var captchaResponse: String? = null
        var threePidCredentials: ThreePidCredentials? = null
        // Only response (bit 4) and threepid_creds (bit 8) clear bits; session clears none, so an
        // absent session reaches the constructor as null rather than as a default.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options give -1 and are skipped together with their
                    // values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw AdapterUtil.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> session = nullableStringAdapter.fromJson(reader)
                2 -> {
                    captchaResponse = nullableStringAdapter.fromJson(reader)
                    // Cleared even for an explicit null, so that null replaces the default.
                    mask = mask and 4.inv()
                }
                3 -> {
                    threePidCredentials = nullableThreePidCredentialsAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 4 and 8 cleared is -13, meaning both response and threepid_creds were
        // present.
        if (mask == -13) {
            if (type == null) {
                throw AdapterUtil.missingProperty("type", "type", reader)
            }
            return AuthParams(type, session, captchaResponse, threePidCredentials)
        } else {
            val localConstructor: Constructor<AuthParams>? = this.constructorRef
            // With only type and session in the body, mask stays -1, so both captchaResponse and
            // threePidCredentials take their defaults.
            val localConstructor2: Constructor<AuthParams> = localConstructor ?: AuthParams::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, ThreePidCredentials::class.java, Integer.TYPE, AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor2
            // The loop rejects only an explicit null, so an absent type is still null here.
            if (type == null) {
                throw AdapterUtil.missingProperty("type", "type", reader)
            } else {
                return localConstructor2.newInstance(type, session, captchaResponse, threePidCredentials, mask, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: AuthParams?) {
        // A null value is refused rather than written; wrapping the adapter with nullSafe handles
        // null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("session")
        nullableStringAdapter.toJson(writer, value_.session)
        writer.name("response")
        nullableStringAdapter.toJson(writer, value_.captchaResponse)
        writer.name("threepid_creds")
        nullableThreePidCredentialsAdapter.toJson(writer, value_.threePidCredentials)
        writer.endObject()
    }
}
