/*
 * Writes a String or a Boolean as one bare JSON value through the value context; EncoderBuilder
 * keeps one instance of each kind.
 */
package encoding;

import encoding.ValueEncoder;
import app.serial.ValueEncoderContext;

import java.io.IOException;

public final class PrimitiveValueEncoder implements ValueEncoder {
    // 0 encodes a String, any other kind a Boolean.
    public final int kind;

    public PrimitiveValueEncoder(int i) {
        this.kind = i;
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        switch (this.kind) {
            case 0:
                ((ValueEncoderContext) context).add((String) obj);
                return;
            default:
                ((ValueEncoderContext) context).add(((Boolean) obj).booleanValue());
                return;
        }
    }
}
