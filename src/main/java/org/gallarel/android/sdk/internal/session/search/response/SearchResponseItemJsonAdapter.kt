/*
 * Reads and writes one search result object with the keys rank, result and context, and maps
 * result to the event property. fromJson fills local variables in a single pass over the object
 * and records in a bit mask which optional keys appeared. It then picks either the direct
 * constructor or a cached reflective one that applies defaults. toJson writes all three keys back
 * in a fixed order.
 */
package org.gallarel.android.sdk.internal.session.search.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.Util
import org.gallarel.android.sdk.api.session.events.model.Event
import java.lang.reflect.Constructor

class SearchResponseItemJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponseItem>() {
    /**
     * The key order here fixes the indexes that selectName returns: 0 for rank, 1 for result and 2
     * for context.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rank", "result", "context")
    
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "rank")
    
    private val eventAdapter: JsonAdapter<Event> = moshi.adapter(Event::class.java, emptySet(), "event")
    
    private val nullableSearchResponseEventContextAdapter: JsonAdapter<SearchResponseEventContext?> =
            moshi.adapter(SearchResponseEventContext::class.java, emptySet(), "context")
    
    /**
     * The reflective constructor is looked up on first use, when an optional key is missing, and
     * reused afterwards. It is volatile so other threads see the stored reference, and a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SearchResponseItem>? = null
    
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SearchResponseItem").append(')') }
    
    override fun fromJson(reader: JsonReader): SearchResponseItem {
        var rank: Double? = null
        var event: Event? = null
        var context: SearchResponseEventContext? = null
        // All bits start set. Reading rank clears bit 0 and reading context clears bit 2, while
        // result is required and has no bit. A bit still set tells the constructor to use that
        // property's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so null replaces the default
                    // instead of falling back to it.
                    rank = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                // An explicit null for result fails here, whereas an absent result is only caught
                // after the loop as a missing property. A repeated key keeps its last value.
                1 -> event = eventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event",
                        "result", reader)
                2 -> {
                    context = nullableSearchResponseEventContextAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value ~5 means both optional keys were seen, so the plain constructor is enough. For
        // example, with only rank present, mask0 = ~1 = -2 and bit 2 is still set, so the else
        // branch runs and context takes its default.
        if (mask0 == 0x0000_0005.inv()) {
            return SearchResponseItem(rank, event ?: throw Util.missingProperty("event", "result",
                    reader), context)
        } else {
            @Suppress("UNCHECKED_CAST") 
            val localConstructor = this.constructorRef ?: SearchResponseItem::class.java.getDeclaredConstructor(Double::class.javaObjectType, Event::class.java, SearchResponseEventContext::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(rank, event ?: throw Util.missingProperty("event",
                    "result", reader), context, mask0, null)
        }
    }
    
    override fun toJson(writer: JsonWriter, value_: SearchResponseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are always written in this order, whatever order they were read in, and rank and
        // context are written even when null.
        writer.name("rank")
        nullableDoubleAdapter.toJson(writer, value_.rank)
        writer.name("result")
        eventAdapter.toJson(writer, value_.event)
        writer.name("context")
        nullableSearchResponseEventContextAdapter.toJson(writer, value_.context)
        writer.endObject()
    }
}
