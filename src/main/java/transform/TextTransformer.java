/*
 * One step that maps a g2_2 value to another and may throw.
 */
package transform;

import androidx.compose.foundation.text.g2_2;

public interface TextTransformer {
    g2_2 transform(final g2_2 frame) throws Exception;
}
