/*
 * Maps the well-known JSON document, with its four recognised keys, to WellKnown and back. Each
 * key's value is handed to a nested Moshi adapter taken from the Moshi instance at construction,
 * and unrecognised keys are skipped. fromJson records in a bit mask which keys appeared. Unless
 * all four did, it builds the object through the Kotlin default-arguments constructor, found by
 * reflection and cached in constructorRef, so absent properties take their declared defaults.
 * toJson always writes all four keys in the same order.
 */
package org.gallarel.android.sdk.api.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class WellKnownJsonAdapter(moshi: Moshi) : JsonAdapter<WellKnown>() {
    /**
     * Each position here is the index selectName returns below: 0 for homeserver, 1 for identity
     * server, 2 for integrations and 3 for authentication.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "m.homeserver",
        "m.identity_server",
        "m.integrations",
        "org.gallarel.msc2965.authentication"
    )

    /**
     * Shared by "m.homeserver" and "m.identity_server", since both values are decoded as
     * WellKnownBaseConfig.
     */
    private val nullableWellKnownBaseConfigAdapter: JsonAdapter<WellKnownBaseConfig?> =
        moshi.adapter(WellKnownBaseConfig::class.java, emptySet(), "homeServer")

    /**
     * Decodes the integrations object as a String-keyed map whose values keep Moshi's generic
     * representation of arbitrary JSON.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java, String::class.java,
                Any::class.java
            ), emptySet(), "integrations"
        )

    private val nullableDelegatedAuthConfigAdapter: JsonAdapter<DelegatedAuthConfig?> =
        moshi.adapter(DelegatedAuthConfig::class.java, emptySet(), "unstableDelegatedAuthConfig")

    /**
     * Volatile so that a constructor cached by one thread is visible to others; at worst, two
     * threads each look it up once.
     */
    @Volatile
    private var constructorRef: Constructor<WellKnown>? = null

    override fun fromJson(reader: JsonReader): WellKnown {
        var homeServer: WellKnownBaseConfig? = null
        var identityServer: WellKnownBaseConfig? = null
        var integrations: Map<String, Any?>? = null
        var unstableDelegatedAuthConfig: DelegatedAuthConfig? = null
        // Bit n is cleared when the key at options index n is read. A repeated key clears the same
        // bit again, and its later value replaces the earlier one.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    homeServer = nullableWellKnownBaseConfigAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    identityServer = nullableWellKnownBaseConfigAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    integrations = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    unstableDelegatedAuthConfig = nullableDelegatedAuthConfigAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 has only bits 0 to 3 cleared, meaning all four keys appeared. For example, with just
        // "m.homeserver" the mask is -2, so bits 1, 2 and 3 stay set and the default-arguments
        // constructor uses defaults for the other three properties.
        if (mask == -16) {
            return WellKnown(
                homeServer = homeServer,
                identityServer = identityServer,
                integrations = integrations,
                unstableDelegatedAuthConfig = unstableDelegatedAuthConfig
            )
        } else {
            val localConstructor: Constructor<WellKnown> = (constructorRef
                ?: WellKnown::class.java.getDeclaredConstructor(
                    WellKnownBaseConfig::class.java,
                    WellKnownBaseConfig::class.java,
                    MutableMap::class.java,
                    DelegatedAuthConfig::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { constructorRef = it })
            // The trailing null fills the DefaultConstructorMarker parameter, and the mask tells
            // the constructor which arguments to replace with defaults.
            return localConstructor.newInstance(
                homeServer,
                identityServer, integrations, unstableDelegatedAuthConfig,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WellKnown?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("m.homeserver")
        nullableWellKnownBaseConfigAdapter.toJson(writer, value_.homeServer)
        writer.name("m.identity_server")
        nullableWellKnownBaseConfigAdapter.toJson(writer, value_.identityServer)
        writer.name("m.integrations")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.integrations)
        writer.name("org.gallarel.msc2965.authentication")
        nullableDelegatedAuthConfigAdapter.toJson(writer, value_.unstableDelegatedAuthConfig)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("WellKnown").append(')')
    }
}
