/*
 * Reads and writes the top-level search response object, whose only recognised key is
 * search_categories. fromJson hands that value to the categories adapter and skips every other
 * key, and toJson writes the same single key back.
 */
package org.gallarel.android.sdk.internal.session.search.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.Util

class SearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("search_categories")
    
    private val searchResponseCategoriesAdapter: JsonAdapter<SearchResponseCategories> =
            moshi.adapter(SearchResponseCategories::class.java, emptySet(), "searchCategories")
    
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SearchResponse").append(')') }
    
    /**
     * The only property is required and has no default, so there is no mask or reflective
     * constructor path here.
     */
    override fun fromJson(reader: JsonReader): SearchResponse {
        var searchCategories: SearchResponseCategories? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null value fails at once here, and if the key appears twice the
                // later value wins.
                0 -> searchCategories = searchResponseCategoriesAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("searchCategories", "search_categories", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole nested value, so an unknown object or array is
                    // passed over in full.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws only when the key never appeared anywhere in the object, after the object has
        // been closed.
        return SearchResponse(searchCategories = searchCategories ?: throw
                Util.missingProperty("searchCategories", "search_categories", reader))
    }
    
    override fun toJson(writer: JsonWriter, value_: SearchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("search_categories")
        searchResponseCategoriesAdapter.toJson(writer, value_.searchCategories)
        writer.endObject()
    }
}
