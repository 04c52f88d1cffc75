/*
 * Object encoder whose behaviour depends on kind. EncoderBuilder keeps a kind 0 instance as its
 * fallback, so any type with no registered encoder ends here with an EncodingException.
 */
package encoding;

import app.serial.ObjectEncoder;
import app.serial.ObjectEncoderContext;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    // 1 encodes a map entry as key and value fields; any other kind rejects the value.
    public final int kind;

    public MapEntryEncoder(int i) {
        this.kind = i;
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        switch (this.kind) {
            case 0:
                // getCanonicalName is null for anonymous and local classes, so the message then
                // reads "null".
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1: {
                Map.Entry entry = (Map.Entry) obj;
                ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
                // Key goes under descriptor b_2.g and value under b_2.h, each through
                // add(FieldDescriptor, Object) so nested values are encoded too.
                objectEncoderContext.add(com.google.firebase.encoders.proto.b_2.g, entry.getKey());
                objectEncoderContext.add(com.google.firebase.encoders.proto.b_2.h, entry.getValue());
                return;
            }
            default:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
