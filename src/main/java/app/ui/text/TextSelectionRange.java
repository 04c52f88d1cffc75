/*
 * Passes start and end to g2_2 and also keeps them as public final fields.
 */
package app.ui.text;

import androidx.compose.foundation.text.g2_2;

public final class TextSelectionRange extends g2_2 {
    public final int start;
    public final int end;

    public TextSelectionRange(int start, int end) {
        super(start, end);
        this.start = start;
        this.end = end;
    }
}
