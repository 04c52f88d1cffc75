/*
 * Writes Java objects as JSON text through an Android JsonWriter. encodeEscapedValue first handles
 * null, numbers, arrays, collections and string-keyed maps itself. It then looks up an object
 * encoder or value encoder by exact class, then handles enums, and finally uses the fallback
 * encoder. An object encoder receives this context and writes its fields through the
 * add(FieldDescriptor, …) methods between beginObject and endObject. A value encoder calls
 * add(String) or add(boolean) to write one bare value. Each field name is written before its
 * value, as JsonWriter requires.
 */
package encoding;

import android.util.Base64;
import android.util.JsonWriter;

import serial.Encoder;
import app.serial.FieldDescriptor;
import app.serial.ObjectEncoder;
import app.serial.ObjectEncoderContext;
import encoding.ValueEncoder;
import app.serial.ValueEncoderContext;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class JsonEncoderContext implements ObjectEncoderContext, ValueEncoderContext {
    /**
     * Set true in the constructor; checkOpen refuses writes when it is false.
     */
    public final boolean open;
    public final ObjectEncoder<Object> fallbackEncoder;
    public final boolean ignoreNullValues;
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final JsonWriter writer;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;

    /**
     * Keeps the passed maps themselves, without copying, and wraps writer in the JsonWriter that
     * all output passes through.
     */
    public JsonEncoderContext(Writer writer, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder mapEntryEncoder, boolean ignoreNullValues) {
        this.open = true;
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = mapEntryEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /**
     * Primitive fields are written even when ignoreNullValues is set. JsonWriter rejects NaN and
     * infinite doubles with IllegalArgumentException unless lenient, and nothing here makes it
     * lenient.
     */
    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, double d) throws IOException {
        String str = fieldDescriptor.name;
        checkOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        checkOpen();
        jsonWriter.value(d);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int i) throws IOException {
        String str = fieldDescriptor.name;
        checkOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        checkOpen();
        jsonWriter.value(i);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long j) throws IOException {
        String str = fieldDescriptor.name;
        checkOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        checkOpen();
        jsonWriter.value(j);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean z) throws IOException {
        String str = fieldDescriptor.name;
        checkOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        checkOpen();
        jsonWriter.value(z);
        return this;
    }

    /**
     * Objects go through encodeField, so unlike the primitive overloads they honour
     * ignoreNullValues.
     */
    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        encodeField(obj, fieldDescriptor.name);
        return this;
    }

    /**
     * Writes a bare value with no name, valid only where JsonWriter expects a value: in an array
     * or right after a field name.
     */
    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        checkOpen();
        this.writer.value(str);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean z) throws IOException {
        checkOpen();
        this.writer.value(z);
        return this;
    }

    public final void checkOpen() {
        if (this.open) {
            return;
        }
        throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
    }

    /**
     * Order matters: Number is tested first, so any Number is written by JsonWriter even if an
     * encoder is registered for its class, and enums are reached only when neither table has their
     * class.
     */
    public final JsonEncoderContext encodeEscapedValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.writer;
        // A null value, including a null array or collection element, becomes JSON null.
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
        } else if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                checkOpen();
                // Flag 2 is Base64.NO_WRAP, so the string has no line breaks; bytes 1, 2, 3 become
                // "AQID".
                jsonWriter.value(Base64.encodeToString((byte[]) obj, 2));
            } else {
                // Other arrays become JSON arrays; primitive elements are written directly, object
                // elements recurse so nested arrays and nulls work.
                jsonWriter.beginArray();
                if (obj instanceof int[]) {
                    for (int i : (int[]) obj) {
                        jsonWriter.value(i);
                    }
                } else if (obj instanceof long[]) {
                    for (long j : (long[]) obj) {
                        checkOpen();
                        jsonWriter.value(j);
                    }
                } else if (obj instanceof double[]) {
                    for (double d : (double[]) obj) {
                        jsonWriter.value(d);
                    }
                } else if (obj instanceof boolean[]) {
                    for (boolean z : (boolean[]) obj) {
                        jsonWriter.value(z);
                    }
                } else if (obj instanceof Number[]) {
                    for (Number number : (Number[]) obj) {
                        encodeEscapedValue(number);
                    }
                } else {
                    for (Object element : (Object[]) obj) {
                        encodeEscapedValue(element);
                    }
                }
                jsonWriter.endArray();
            }
        } else if (obj instanceof Collection) {
            jsonWriter.beginArray();
            Iterator iterator = ((Collection) obj).iterator();
            while (iterator.hasNext()) {
                encodeEscapedValue(iterator.next());
            }
            jsonWriter.endArray();
        } else if (obj instanceof Map) {
            // Map keys become field names; a non-String key fails its cast inside the try, and the
            // ClassCastException is rethrown as EncodingException naming the key and its class.
            jsonWriter.beginObject();
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                Object key = entry.getKey();
                try {
                    encodeField(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
        } else {
            // Lookups use the exact runtime class, so a subclass of a registered type does not
            // match and falls through to enums or the fallback.
            Encoder encoder = this.objectEncoders.get(obj.getClass());
            if (encoder != null) {
                jsonWriter.beginObject();
                encoder.encode(obj, this);
                jsonWriter.endObject();
                return this;
            }
            Encoder valueEncoder = this.valueEncoders.get(obj.getClass());
            if (valueEncoder != null) {
                valueEncoder.encode(obj, this);
            } else if (obj instanceof Enum) {
                if (obj instanceof NumberedEnum) {
                    int number = ((NumberedEnum) obj).getNumber();
                    checkOpen();
                    jsonWriter.value(number);
                } else {
                    String name = ((Enum) obj).name();
                    checkOpen();
                    jsonWriter.value(name);
                }
            } else {
                // The fallback is wrapped in an object like an object encoder; a MapEntryEncoder
                // of kind 0 throws EncodingException here.
                jsonWriter.beginObject();
                this.fallbackEncoder.encode(obj, this);
                jsonWriter.endObject();
            }
        }
        return this;
    }

    /**
     * With ignoreNullValues set, a null value writes nothing, not even the name; otherwise a null
     * is written as the name followed by JSON null.
     */
    public final JsonEncoderContext encodeField(Object obj, String str) throws IOException {
        if (this.ignoreNullValues) {
            if (obj == null) {
                return this;
            }
            checkOpen();
            this.writer.name(str);
            encodeEscapedValue(obj);
            return this;
        }
        checkOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            encodeEscapedValue(obj);
        }
        return this;
    }
}
