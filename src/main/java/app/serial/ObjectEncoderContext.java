package app.serial;

import java.io.IOException;

/**
 * Every add method returns a context so calls can be chained. Write failures are thrown as
 * IOException rather than returned.
 */
public interface ObjectEncoderContext {
    /** Encode an object value for an object field. */
    ObjectEncoderContext addObject(FieldDescriptor field, Object value) throws IOException;

    /** Encode a double value for an object field. */
    ObjectEncoderContext addDouble(FieldDescriptor field, double value)
            throws IOException;

    /** Encode a boolean value for an object field. */
    ObjectEncoderContext addBoolean(FieldDescriptor field, boolean value)
            throws IOException;

    /** Encode an int value for an object field. */
    ObjectEncoderContext addInt(FieldDescriptor field, int value) throws IOException;

    /** Encode a long value for an object field. */
    ObjectEncoderContext addLong(FieldDescriptor field, long value) throws IOException;
}
