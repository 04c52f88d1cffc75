/*
 * Converts SearchRequestEventContext to and from a JSON object with the keys before_limit,
 * after_limit and include_profile. Reading walks the object once. It keeps each known value and
 * clears one bit of a mask for each key it meets. The mask then chooses either the plain
 * constructor or the cached Kotlin defaults constructor. Writing always emits all three keys in
 * that order.
 */
package org.gallarel.android.sdk.internal.session.search.request

import cd.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [SearchRequestEventContext].
 */
internal class SearchRequestEventContextJsonAdapter(moshi: Moshi) : JsonAdapter<SearchRequestEventContext>() {
	/**
	 * selectName returns the position of a name in this list, so this order must match the when
	 * branches and the mask bits 1, 2 and 4.
	 */
	private val options = JsonReader.Options.of("before_limit",
			"after_limit",
			"include_profile")
	
	private val nullableIntAdapter = moshi.adapter<Int>(Int::class.javaObjectType,
			emptySet(), "beforeLimit")
	
	private val nullableBooleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
			emptySet(), "includeProfile")
	
	
	@Volatile private var constructorRef: Constructor<SearchRequestEventContext>? = null
	
	override fun fromJson(reader: JsonReader): SearchRequestEventContext {
		var beforeLimit: Int? = null
		var afterLimit: Int? = null
		var includeProfile: Boolean? = null
		// Every bit starts set, and each key that is read clears its own bit, so a bit left set
		// means that parameter was absent. A duplicate key overwrites the value and clears the
		// same bit again.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				
				0    -> {
					beforeLimit = nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and (0x00000001).inv()
				}
				
				1    -> {
					afterLimit = nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and (0x00000002).inv()
				}
				
				2    -> {
					includeProfile = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and (0x00000004).inv()
				}
				
				
				-1   -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// For example, {"before_limit": 5} leaves mask0 at -1 with only bit 1 cleared, which is
		// not ~7. The defaults constructor then fills after_limit and include_profile. A key sent
		// as JSON null still clears its bit and passes null through.
		return if (mask0 == (0x00000007).inv()) {
			SearchRequestEventContext(
					beforeLimit = beforeLimit,
					afterLimit = afterLimit,
					includeProfile = includeProfile,
			)
		} else {
			val localConstructor: Constructor<SearchRequestEventContext> =
					this.constructorRef ?: SearchRequestEventContext::class.java.getDeclaredConstructor(Int::class.javaObjectType,
							Int::class.javaObjectType,
							Boolean::class.javaObjectType,
							Int::class.javaPrimitiveType,
							Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			localConstructor.newInstance(
					beforeLimit,
					afterLimit,
					includeProfile,
					mask0,
					/* DefaultConstructorMarker */ null)
		}
	}
	
	override fun toJson(writer: JsonWriter, value: SearchRequestEventContext?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		
		writer.beginObject()
		writer.name("before_limit")
		nullableIntAdapter.toJson(writer, value.beforeLimit)
		
		writer.name("after_limit")
		nullableIntAdapter.toJson(writer, value.afterLimit)
		
		writer.name("include_profile")
		nullableBooleanAdapter.toJson(writer, value.includeProfile)
		
		writer.endObject()
	}
	
	override fun toString(): String = buildString(47) {
		append("GeneratedJsonAdapter(").append("SearchRequestEventContext").append(')')
	}
}
