/*
 * Moshi adapter that discards the next JSON value and returns null when reading. When writing, it
 * always fails with an IllegalArgumentException naming the subtypes held by its
 * SubtypeAdapterFactory.
 */
package app.json.adapter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

/**
 * Throws an exception for all encoded values, naming the offending unregistered type.
 */
public final class FallbackSubtypeAdapter extends JsonAdapter<Object> {

    public final SubtypeAdapterFactory label;

    public FallbackSubtypeAdapter(SubtypeAdapterFactory label) {
        this.label = label;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        // skipValue consumes the whole value, nested objects and arrays included, so the reader is
        // left at the following token.
        reader.skipValue();
        return null;
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        throw new IllegalArgumentException(
                "Expected one of "
                        + label.subtypes
                        + " but found "
                        + value
                        + ", a "
                        + value.getClass()
                        + ". Register this subtype.");
    }
}
