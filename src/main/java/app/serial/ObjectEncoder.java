package app.serial;

/**
 * An encoder that writes a value of type T through a ValueEncoderContext.
 */
public interface ObjectEncoder<T> extends Encoder<T, ValueEncoderContext> {}
