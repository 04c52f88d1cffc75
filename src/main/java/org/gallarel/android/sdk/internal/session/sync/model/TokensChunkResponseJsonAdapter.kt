/*
 * Converts TokensChunkResponse<T> to and from a JSON object with start, end and chunk keys. It
 * uses a string adapter for the two tokens and a List<T> adapter built from the single type
 * argument the caller supplies. fromJson marks seen keys in a bit mask and picks the primary or
 * the default-filling constructor accordingly, while toJson always writes the three names in that
 * order.
 */
package org.gallarel.android.sdk.internal.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor
import java.lang.reflect.Type

internal class TokensChunkResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<TokensChunkResponse<T>>() {
    /**
     * T is the only type parameter, so anything but one entry fails here with an
     * IllegalArgumentException before any adapter is requested.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("start", "end", "chunk")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "start")

    /**
     * types[0] supplies the runtime element type, so a caller passing Event gets a List<Event>
     * adapter.
     */
    private val nullableListOfTNullableAnyAdapter: JsonAdapter<List<T>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "chunk")

    /**
     * Capacity 41 equals the length of GeneratedJsonAdapter(TokensChunkResponse): 21 + 19 + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TokensChunkResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): TokensChunkResponse<T> {
        var start: String? = null
        var end: String? = null
        var chunk: List<T>? = null
        // Bit n clears when the key at option index n is read; all three present gives -8. With
        // only chunk present the mask is -5, so start and end take their defaults, which are null,
        // the same result an explicit JSON null produces.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    start = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }

                1 -> {
                    end = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2).inv()
                }

                2 -> {
                    chunk = nullableListOfTNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (4).inv()
                }
            }
        }
        reader.endObject()

        // All three fields present: call the primary constructor, else the synthetic one applies defaults.
        return if (mask0 == -8) {
            TokensChunkResponse(
                start,
                end,
                chunk,
            )
        } else {
            // The reflected constructor is raw, and because T is erased at runtime the cast to the
            // typed constructor cannot fail.
            val localConstructorRef = this.constructorRef
                ?: (TokensChunkResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).let {
                    @Suppress("UNCHECKED_CAST")
                    val typed = it as Constructor<TokensChunkResponse<T>>
                    constructorRef = typed
                    typed
                })
            localConstructorRef.newInstance(
                start,
                end,
                chunk,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TokensChunkResponse<T>?) {
        // Null input throws; callers needing JSON null must wrap the adapter with nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("start")
        nullableStringAdapter.toJson(writer, value_.start)
        writer.name("end")
        nullableStringAdapter.toJson(writer, value_.end)
        writer.name("chunk")
        nullableListOfTNullableAnyAdapter.toJson(writer, value_.chunk)
        writer.endObject()
    }

    /**
     * Filled on the first object that lacks a key, then reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<TokensChunkResponse<T>>? = null
}
