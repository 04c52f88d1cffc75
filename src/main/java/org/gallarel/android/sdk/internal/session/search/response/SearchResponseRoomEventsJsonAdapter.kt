/*
 * Reads and writes the room-events object with the keys results, count, highlights and next_batch,
 * all of them optional. fromJson reads each present key through its type-specific adapter and
 * clears one bit per key seen. It then chooses the plain constructor when all four keys appeared,
 * or otherwise a cached reflective constructor that fills in defaults for the rest. toJson writes
 * all four keys in declaration order.
 */
package org.gallarel.android.sdk.internal.session.search.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.Util
import java.lang.reflect.Constructor

internal class SearchResponseRoomEventsJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponseRoomEvents>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results", "count", "highlights",
        "next_batch")
    
    /**
     * The parameterised List type lets Moshi delegate each element to the SearchResponseItem
     * adapter.
     */
    private val nullableListOfSearchResponseItemAdapter: JsonAdapter<List<SearchResponseItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SearchResponseItem::class.java),
        emptySet(), "results")
    
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "count")
    
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "highlights")
    
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "nextBatch")
    
    /**
     * This is looked up lazily the first time a key is missing and stored for later calls. Being
     * volatile makes the stored reference visible across threads, and a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SearchResponseRoomEvents>? = null
    
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SearchResponseRoomEvents").append(')') }
    
    override fun fromJson(reader: JsonReader): SearchResponseRoomEvents {
        var results: List<SearchResponseItem>? = null
        var count: Int? = null
        var highlights: List<String>? = null
        var nextBatch: String? = null
        // Bits 0 to 3 track results, count, highlights and next_batch. Each key read clears its
        // bit even when its value is null, and a repeated key keeps its last value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    results = nullableListOfSearchResponseItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    highlights = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }
                3 -> {
                    nextBatch = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown names and their whole nested values are consumed, so extra keys
                    // never cause a failure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value ~0xf means all four keys appeared. For example, an object with only results
        // and next_batch leaves bits 1 and 2 set, giving mask0 = ~9 = -10, so the reflective path
        // runs and count and highlights take their defaults.
        if (mask0 == 0x0000_000f.inv()) {
            return SearchResponseRoomEvents(results, count, highlights, nextBatch)
        } else {
            @Suppress("UNCHECKED_CAST") 
            val localConstructor = this.constructorRef ?: SearchResponseRoomEvents::class.java.getDeclaredConstructor(List::class.java, Int::class.javaObjectType, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(results, count, highlights, nextBatch, mask0, null)
        }
    }
    
    override fun toJson(writer: JsonWriter, value_: SearchResponseRoomEvents?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All four keys are always written in this order, null properties included, whatever order
        // they were read in.
        writer.name("results")
        nullableListOfSearchResponseItemAdapter.toJson(writer, value_.results)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("highlights")
        nullableListOfStringAdapter.toJson(writer, value_.highlights)
        writer.name("next_batch")
        nullableStringAdapter.toJson(writer, value_.nextBatch)
        writer.endObject()
    }
}
