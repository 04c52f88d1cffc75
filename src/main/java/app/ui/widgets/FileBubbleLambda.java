/*
 * Stores the arguments of one FilePreviewKt.showFileItem call so that the call can be made again
 * each time invoke runs with a new first argument. Every invocation passes the same captured
 * values and returns the shared unit value.
 */
package app.ui.widgets;

import androidx.compose.runtime.i_2;
import androidx.compose.runtime.s_2;

import com.evrizo.mobile.android.chat.data.media.FileInfo;

import core.UnitValue;

import functional.ComposableFunction2;
import functional.Function0;

public final class FileBubbleLambda implements ComposableFunction2 {
    public final androidx.compose.ui.g_2 modifier;
    public final float width;
    public final FileInfo fileInfo;
    public final boolean isOutgoing;
    public final Function0 onClick;
    public final int changedMask;

    public FileBubbleLambda(androidx.compose.ui.g_2 dVar, float f, FileInfo fileInfo2, boolean z, Function0 function0, int i) {
        this.modifier = dVar;
        this.width = f;
        this.fileInfo = fileInfo2;
        this.isOutgoing = z;
        this.onClick = function0;
        this.changedMask = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only cast to Integer, which throws on any other type; its value
        // is never used.
        i_2 dVar = (i_2) obj;
        ((Integer) obj2).getClass();
        // changedMask gets its lowest bit set before going through s_2.s, so 4 becomes 5 and 5
        // stays 5.
        FilePreviewKt.showFileItem(this.modifier, this.width, this.fileInfo, this.isOutgoing, this.onClick, dVar, s_2.s(this.changedMask | 1));
        return UnitValue.INSTANCE;
    }
}
