/*
 * Converts SearchRequestRoomEvents to and from JSON. The nested filter, order_by and event_context
 * values go to the adapters Moshi resolves for their types, and keys goes to Moshi's general
 * Object adapter. fromJson makes one pass over the object, storing known values and skipping
 * unknown names. The mask of defaulted fields then decides whether to call the constructor
 * directly or through the cached defaults constructor. The search term is required: an explicit
 * null fails at once, and a missing key fails after the object is closed. toJson writes all six
 * keys in a fixed order.
 */
package org.gallarel.android.sdk.internal.session.search.request

import cd.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [SearchRequestRoomEvents].
 */
internal class SearchRequestRoomEventsJsonAdapter(moshi: Moshi) : JsonAdapter<SearchRequestRoomEvents>() {
	private val options = JsonReader.Options.of("search_term",
			"keys",
			"filter",
			"order_by",
			"event_context",
			"include_state")
	
	private val stringAdapter = moshi.adapter<String>(String::class.java,
			emptySet(), "searchTerm")
	
	private val nullableAnyAdapter = moshi.adapter<Any?>(Any::class.java,
			emptySet(), "keys")
	
	private val nullableSearchRequestFilterAdapter = moshi.adapter<SearchRequestFilter?>(SearchRequestFilter::class.java,
			emptySet(), "filter")
	
	private val nullableSearchRequestOrderAdapter = moshi.adapter<SearchRequestOrder?>(SearchRequestOrder::class.java,
			emptySet(), "orderBy")
	
	private val nullableSearchRequestEventContextAdapter = moshi.adapter<SearchRequestEventContext?>(SearchRequestEventContext::class.java,
			emptySet(), "eventContext")
	
	private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
			emptySet(), "includeState")
	
	
	/**
	 * Filled on first use of the reflective path. Concurrent first calls may each run the lookup,
	 * and the last write wins.
	 */
	@Volatile private var constructorRef: Constructor<SearchRequestRoomEvents>? = null
	
	override fun fromJson(reader: JsonReader): SearchRequestRoomEvents {
		var searchTerm: String? = null
		var keys: Any? = null
		var filter: SearchRequestFilter? = null
		var orderBy: SearchRequestOrder? = null
		var eventContext: SearchRequestEventContext? = null
		var includeState: Boolean? = null
		// searchTerm has no default, so reading it never touches bit 0. That bit stays set, and
		// the direct check compares against ~0x3e (bits 1 to 5 cleared) rather than ~0x3f.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				
				0    -> {
					// An explicit JSON null fails here, naming both the property and the JSON key.
					// Absence is caught later by missingProperty.
					searchTerm = stringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("searchTerm", "search_term", reader)
				}
				
				1    -> {
					// With the type Any, whatever JSON value arrives is kept as Moshi's generic
					// form of maps, lists, strings, numbers or booleans.
					keys = nullableAnyAdapter.fromJson(reader)
					mask0 = mask0 and (0x00000002).inv()
				}
				
				2    -> {
					filter = nullableSearchRequestFilterAdapter.fromJson(reader)
					mask0 = mask0 and (0x00000004).inv()
				}
				
				3    -> {
					// Uses the @Json names on the enum constants, so only "rank" and "recent" map
					// to RANK and RECENT.
					orderBy = nullableSearchRequestOrderAdapter.fromJson(reader)
					mask0 = mask0 and (0x00000008).inv()
				}
				
				4    -> {
					eventContext = nullableSearchRequestEventContextAdapter.fromJson(reader)
					mask0 = mask0 and (0x000000010).inv()
				}
				
				5    -> {
					includeState = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and (0x000000020).inv()
				}
				
				
				-1   -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// For example, {"search_term": "cat", "order_by": "rank"} leaves mask0 = -1 with only bit
		// 3 cleared. That differs from ~0x3e, so the constructor is called through reflection, and
		// keys, filter, eventContext and includeState take their defaults.
		return if (mask0 == (0x00000003e).inv()) {
			SearchRequestRoomEvents(
					searchTerm = searchTerm ?: throw Util.missingProperty("searchTerm",
							"search_term",
							reader),
					keys = keys,
					filter = filter,
					orderBy = orderBy,
					eventContext = eventContext,
					includeState = includeState,
			)
		} else {
			val localConstructor: Constructor<SearchRequestRoomEvents> =
					this.constructorRef ?: SearchRequestRoomEvents::class.java.getDeclaredConstructor(String::class.java,
							Any::class.java,
							SearchRequestFilter::class.java,
							SearchRequestOrder::class.java,
							SearchRequestEventContext::class.java,
							Boolean::class.javaObjectType,
							Int::class.javaPrimitiveType,
							Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			// The missing-term check is repeated here because both branches must reject a body
			// without search_term.
			localConstructor.newInstance(
					searchTerm ?: throw Util.missingProperty("searchTerm", "search_term", reader),
					keys,
					filter,
					orderBy,
					eventContext,
					includeState,
					mask0,
					/* DefaultConstructorMarker */ null)
		}
	}
	
	/**
	 * Nulls are handed to each nullable adapter rather than skipped here. Whether a null key
	 * appears in the output is left to the writer.
	 */
	override fun toJson(writer: JsonWriter, value: SearchRequestRoomEvents?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		
		writer.beginObject()
		writer.name("search_term")
		stringAdapter.toJson(writer, value.searchTerm)
		
		writer.name("keys")
		nullableAnyAdapter.toJson(writer, value.keys)
		
		writer.name("filter")
		nullableSearchRequestFilterAdapter.toJson(writer, value.filter)
		
		writer.name("order_by")
		nullableSearchRequestOrderAdapter.toJson(writer, value.orderBy)
		
		writer.name("event_context")
		nullableSearchRequestEventContextAdapter.toJson(writer, value.eventContext)
		
		writer.name("include_state")
		nullableBooleanAdapter.toJson(writer, value.includeState)
		
		writer.endObject()
	}
	
	/**
	 * The capacity 45 equals the 21-character prefix, plus the 23-character class name, plus the
	 * closing parenthesis.
	 */
	override fun toString(): String = buildString(45) {
		append("GeneratedJsonAdapter(").append("SearchRequestRoomEvents").append(')')
	}
}
