/*
 * Converts SearchRequestFilter to and from JSON with the keys limit and rooms, read by Moshi's Int
 * adapter and List<String> adapter. While parsing, fromJson clears bit 1 or bit 2 of mask0 for
 * each key it finds and skips unknown names. If both keys were seen, it calls the constructor
 * directly. Otherwise it passes the mask to the Kotlin defaults constructor, which it looks up
 * once through reflection and caches. toJson needs a non-null value and writes both keys.
 */
package org.gallarel.android.sdk.internal.session.search.request

import cd.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [SearchRequestFilter].
 */
internal class SearchRequestFilterJsonAdapter(moshi: Moshi) : JsonAdapter<SearchRequestFilter>() {
	private val options = JsonReader.Options.of("limit",
			"rooms")
	
	private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType,
			emptySet(), "limit")
	
	private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
			Types.newParameterizedType(List::class.java, String::class.java),
			emptySet(), "rooms")
	
	
	@Volatile private var constructorRef: Constructor<SearchRequestFilter>? = null
	
	override fun fromJson(reader: JsonReader): SearchRequestFilter {
		var limit: Int? = null
		var rooms: List<String>? = null
		// Bits still set after the loop mark parameters that take their declared default. A key
		// repeated in the input keeps its last value.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				
				0    -> {
					limit = nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and (0x00000001).inv()
				}
				
				1    -> {
					rooms = nullableListOfStringAdapter.fromJson(reader)
					mask0 = mask0 and (0x00000002).inv()
				}
				
				
				-1   -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// ~3 means both bits are cleared. For example, {"rooms": ["a"]} gives mask0 = -1 with bit
		// 2 cleared, so the reflective path runs and limit keeps its default of null.
		return if (mask0 == (0x00000003).inv()) {
			SearchRequestFilter(
					limit = limit,
					rooms = rooms,
			)
		} else {
			val localConstructor: Constructor<SearchRequestFilter> =
					this.constructorRef ?: SearchRequestFilter::class.java.getDeclaredConstructor(Int::class.javaObjectType,
							List::class.java,
							Int::class.javaPrimitiveType,
							Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			localConstructor.newInstance(
					limit,
					rooms,
					mask0,
					/* DefaultConstructorMarker */ null)
		}
	}
	
	override fun toJson(writer: JsonWriter, value: SearchRequestFilter?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		
		writer.beginObject()
		writer.name("limit")
		nullableIntAdapter.toJson(writer, value.limit)
		
		writer.name("rooms")
		nullableListOfStringAdapter.toJson(writer, value.rooms)
		
		writer.endObject()
	}
	
	/**
	 * The capacity 41 is the exact length of the result: 21 for the prefix, 19 for the class name
	 * and 1 for the closing parenthesis.
	 */
	override fun toString(): String = buildString(41) {
		append("GeneratedJsonAdapter(").append("SearchRequestFilter").append(')')
	}
}
