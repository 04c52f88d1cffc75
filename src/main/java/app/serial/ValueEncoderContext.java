/*
 * Fluent sink for single string or boolean values, each call returning a context.
 */
package app.serial;

import java.io.IOException;

public interface ValueEncoderContext {
    /** Encode a string. */
    ValueEncoderContext addString(String value) throws IOException;

    ValueEncoderContext addBooleanValue(boolean value) throws IOException;
}
