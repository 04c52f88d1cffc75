/*
 * Holds every argument of one FilePreviewKt.showTextWithSpacer call, including text style, line
 * metrics, line limits and two callbacks, so the call can be made again whenever invoke runs.
 * invoke forwards the stored values in constructor order, puts its own first argument in the slot
 * after onLayout, and returns the shared unit value.
 */
package app.ui.widgets;

import androidx.compose.runtime.i_2;
import androidx.compose.runtime.s_2;

import core.UnitValue;

import functional.ComposableFunction2;
import functional.Function1;

public final class TextContentLambda implements ComposableFunction2 {
    public final androidx.compose.ui.g_2 modifier;
    public final androidx.compose.ui.text.b_2 textStyle;
    public final Function1 onTextChanged;
    public final long lineHeight;
    public final long letterSpacing;
    public final long fontSize;
    public final long padding;
    public final int maxLines;
    public final boolean singleLine;
    public final int minLines;
    public final long background;
    public final Function1 onLayout;
    public final int changed;
    public final int changedFlags;
    public final int defaultsMask;

    public TextContentLambda(androidx.compose.ui.g_2 dVar, androidx.compose.ui.text.b_2 bVar, Function1 function1, long j, long j2, long j3, long j4, int i, boolean z, int i2, long j5, Function1 function12, int i3, int i4, int i5) {
        this.modifier = dVar;
        this.textStyle = bVar;
        this.onTextChanged = function1;
        this.lineHeight = j;
        this.letterSpacing = j2;
        this.fontSize = j3;
        this.padding = j4;
        this.maxLines = i;
        this.singleLine = z;
        this.minLines = i2;
        this.background = j5;
        this.onLayout = function12;
        this.changed = i3;
        this.changedFlags = i4;
        this.defaultsMask = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only cast to Integer, which throws on any other type, and its
        // value is ignored.
        i_2 dVar = (i_2) obj;
        ((Integer) obj2).getClass();
        // Only changed gets its lowest bit forced on (6 becomes 7); changedFlags goes to s_2.s as
        // stored, and defaultsMask is passed through with no change.
        int i = this.changed | 1;
        int i2 = this.changedFlags;
        androidx.compose.ui.g_2 dVar2 = this.modifier;
        long j = this.letterSpacing;
        // Local j2 holds lineHeight and j holds letterSpacing, and they are passed as j2 then j,
        // so the call sees them in the order the constructor received them.
        long j2 = this.lineHeight;
        androidx.compose.ui.text.b_2 bVar = this.textStyle;
        Function1 function1 = this.onTextChanged;
        int i3 = s_2.s(i);
        int s = s_2.s(i2);
        FilePreviewKt.showTextWithSpacer(dVar2, bVar, function1, j2, j, this.fontSize, this.padding, this.maxLines, this.singleLine, this.minLines, this.background, this.onLayout, dVar, i3, s, this.defaultsMask);
        return UnitValue.INSTANCE;
    }
}
