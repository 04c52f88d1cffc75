package app.ui.widgets;

import androidx.compose.runtime.Composer;

import com.evrizo.mobile.android.chat.data.media.FileInfo;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * Captures every argument of showFileItem so it can be called again later with identical values.
 */
public final class FileBubbleLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float width;
    public final FileInfo fileInfo;
    public final boolean isOutgoing;
    public final Function0 onClick;
    public final int changedMask;

    public FileBubbleLambda(androidx.compose.ui.Modifier dVar, float f, FileInfo fileInfo2, boolean z, Function0 function0, int i) {
        this.modifier = dVar;
        this.width = f;
        this.fileInfo = fileInfo2;
        this.isOutgoing = z;
        this.onClick = function0;
        this.changedMask = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer dVar = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of the stored mask is set on every call. The stored mask itself is never
        // modified.
        FilePreviewKt.showFileItem(this.modifier, this.width, this.fileInfo, this.isOutgoing, this.onClick, dVar, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedMask | 1));
        return Unit.INSTANCE;
    }
}
