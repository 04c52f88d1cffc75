/*
 * Holds the type-to-encoder tables for JSON encoding: object encoders write a type as a nested
 * JSON object, value encoders as one bare value. String, Boolean and Date start with value
 * encoders, and each registration keeps a type in only one table. Types found in neither table
 * fall to fallbackObjectEncoder, a MapEntryEncoder of kind 0 that throws EncodingException.
 */
package encoding;

import config.EncoderConfig;
import app.serial.ObjectEncoder;
import encoding.ValueEncoder;
import app.serial.ValueEncoderContext;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class EncoderBuilder implements EncoderConfig<EncoderBuilder> {
    public static final MapEntryEncoder fallbackEncoder = new MapEntryEncoder(0);
    public static final PrimitiveValueEncoder stringEncoder = new PrimitiveValueEncoder(0);
    public static final PrimitiveValueEncoder booleanEncoder = new PrimitiveValueEncoder(1);
    public static final DateEncoder dateEncoder = new DateEncoder();
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final MapEntryEncoder fallbackObjectEncoder = fallbackEncoder;
    public boolean ignoreNullValues = false;

    public static final class DateEncoder implements ValueEncoder {
        public static final SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        static {
            // UTC makes the literal 'Z' suffix true, so a Date prints like "…T14:05:09.007Z"
            // whatever the device time zone.
            isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void encode(Object obj, Object context) throws IOException {
            ((ValueEncoderContext) context).add(isoFormat.format((Date) obj));
        }
    }

    public EncoderBuilder() {
        HashMap objectEncoderMap = new HashMap();
        this.objectEncoders = objectEncoderMap;
        HashMap valueEncoderMap = new HashMap();
        this.valueEncoders = valueEncoderMap;
        valueEncoderMap.put(String.class, stringEncoder);
        // The object table is still empty, so these removes change nothing; they keep
        // registerEncoder's rule that a type sits in one table.
        objectEncoderMap.remove(String.class);
        valueEncoderMap.put(Boolean.class, booleanEncoder);
        objectEncoderMap.remove(Boolean.class);
        valueEncoderMap.put(Date.class, dateEncoder);
        objectEncoderMap.remove(Date.class);
    }

    @Override
    public final EncoderConfig registerEncoder(Class cls, ObjectEncoder encoder) {
        this.objectEncoders.put(cls, encoder);
        this.valueEncoders.remove(cls);
        return this;
    }
}
