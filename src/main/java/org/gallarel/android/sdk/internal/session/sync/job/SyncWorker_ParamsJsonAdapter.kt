/*
 * Converts SyncWorker.Params to and from JSON with Moshi. fromJson reads each known key through
 * the adapter for its type, picked by the index into options, and records in a bit mask which
 * defaulted fields were present. It then calls the Params constructor directly or, if some were
 * absent, a defaults constructor found by reflection and cached in constructorRef. toJson writes
 * every field back in a fixed order.
 */
package org.gallarel.android.sdk.internal.session.sync.job

import cd.c_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import org.gallarel.android.sdk.internal.session.sync.job.SyncWorker.Params

class SyncWorker_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<Params>() {

    /**
     * The position in this list is the index reader.i0 returns for a matched name, so branch 0 is
     * sessionId and branch 5 is lastFailureMessage; reordering it breaks fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionId",
        "timeout",
        "delay",
        "periodic",
        "forceImmediate",
        "lastFailureMessage")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "sessionId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "timeout")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "periodic")

    @Volatile
    private var constructorRef: Constructor<Params>? = null

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "lastFailureMessage")
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SyncWorker.Params").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): Params {
        // Starts with all bits set. Each defaulted field that is read clears its own bit, from
        // 0x02 for timeout up to 0x20 for lastFailureMessage, so a bit still set marks a key
        // absent from the JSON.
        var mask0 = -1
        var sessionId: String? = null
        var timeout: Long = 0L
        var delay: Long = 0L
        var periodic: Boolean = false
        var forceImmediate: Boolean = false
        var lastFailureMessage: String? = null
        reader.c()
        while (reader.k()) {
            when (reader.i0(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-nullable field throws what c_2.l returns, naming the
                    // field. sessionId clears no mask bit because it has no default.
                    sessionId = stringAdapter.fromJson(reader) ?: throw c_2.l("sessionId",
                        "sessionId", reader)
                }
                1 -> {
                    timeout = longAdapter.fromJson(reader) ?: throw c_2.l("timeout", "timeout",
                        reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    delay = longAdapter.fromJson(reader) ?: throw c_2.l("delay", "delay", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    periodic = booleanAdapter.fromJson(reader) ?: throw c_2.l("periodic", "periodic",
                        reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    forceImmediate = booleanAdapter.fromJson(reader) ?: throw c_2.l("forceImmediate",
                        "forceImmediate", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    // A null is accepted and still clears the bit, so an explicit null is kept
                    // apart from a missing key.
                    lastFailureMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
            }
        }
        reader.f()
        // 0xffffffc1 is -1 with bits 0x02 through 0x20 cleared, which means all five defaulted
        // fields were read. For example, JSON with only sessionId and timeout leaves mask0 at
        // 0xfffffffd, which takes the reflective branch.
        if (mask0 == 0xffffffc1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Params(
                sessionId = sessionId ?: throw c_2.f("sessionId", "sessionId",
                    reader),
                timeout = timeout,
                delay = delay,
                periodic = periodic,
                forceImmediate = forceImmediate,
                lastFailureMessage = lastFailureMessage
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Params> = this.constructorRef ?: Params::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, c_2.c).also { this.constructorRef = it }
            val localParams = arrayOfNulls<Any>(8)
            // A missing sessionId throws what c_2.f returns, in either branch.
            localParams[0] = sessionId ?: throw c_2.f("sessionId", "sessionId", reader)
            localParams[1] = timeout
            localParams[2] = delay
            localParams[3] = periodic
            localParams[4] = forceImmediate
            localParams[5] = lastFailureMessage
            // Kotlin's defaults constructor substitutes the declared default for each parameter
            // whose bit is set, so for absent fields the 0, false or null placeholders above are
            // not used.
            localParams[6] = mask0
            localParams[7] = null
            val newInstance = localConstructor.newInstance(*localParams) as Params
            return newInstance
        }
    }

    /**
     * Always writes all six keys, lastFailureMessage included even when null, in the same order as
     * options.
     */
    override fun toJson(writer: JsonWriter, value_: Params?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.v("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.v("timeout")
        longAdapter.toJson(writer, value_.timeout)
        writer.v("delay")
        longAdapter.toJson(writer, value_.delay)
        writer.v("periodic")
        booleanAdapter.toJson(writer, value_.periodic)
        writer.v("forceImmediate")
        booleanAdapter.toJson(writer, value_.forceImmediate)
        writer.v("lastFailureMessage")
        nullableStringAdapter.toJson(writer, value_.lastFailureMessage)
        writer.g()
    }
}
