/*
 * Implements TextTransformer in one of two modes, chosen by the constructor code and stored in
 * value. With code 1 the kind field holds a g2_2 built from 720 and 1280, and transform returns it
 * whatever the input. With code 0 kind holds a step list that starts empty; transform runs the
 * steps in order and feeds each one the previous result.
 */
package transform;

import androidx.compose.foundation.text.g2_2;

import java.util.ArrayList;

public final class TransformChain implements TextTransformer {

    public final Object kind;
    public final int value;

    public TransformChain(int valuePar) {
        this.value = valuePar;
        switch (valuePar) {
            case 1: {
                this.kind = new g2_2(720, 1280);
                return;
            }
            default: {
                this.kind = new ArrayList<>();
                return;
            }
        }
    }

    @Override
    public final g2_2 transform(final g2_2 frame) {
        try {
            g2_2 curr = frame;
            switch (this.value) {
                case 0: {
                    final ArrayList<TextTransformer> chain = (ArrayList<TextTransformer>) this.kind;
                    for (final TextTransformer t : chain) {
                        curr = t.transform(curr);
                    }
                    return curr;
                }
                default:
                    return (g2_2) this.kind;
            }
        } catch (Throwable error) {
            // Checked exceptions from steps leave unwrapped, because rethrow's unchecked cast lets
            // them escape without a throws clause.
            throw rethrow(error);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
