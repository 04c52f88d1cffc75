/*
 * Stores the arguments of one FileMessageContent call, including its changed and defaults masks,
 * and replays them when Compose invokes it with a composer. invoke forces bit 0 of the stored
 * changed mask through updateChangedFlags. It passes defaults and the six content values through
 * unchanged.
 */
package com.evrizo.mobile.android.ui.chat.ui;

import com.evrizo.mobile.android.chat.data.media.FileInfo;

public final class FileInfoRecomposer implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int defaults;
    public final FileInfo fileInfo;
    public final String fileName;
    public final long fileSize;
    public final String fileUrl;
    public final int progress;
    public final androidx.compose.ui.Modifier modifier;

    public FileInfoRecomposer(androidx.compose.ui.Modifier modifier, FileInfo fileInfo, String fileName, String fileUrl, int progress, long fileSize, int changed, int defaults) {
        this.modifier = modifier;
        this.fileInfo = fileInfo;
        this.fileName = fileName;
        this.fileUrl = fileUrl;
        this.progress = progress;
        this.fileSize = fileSize;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Dereferences the second argument only, so null fails with NullPointerException before
        // FileMessageContent runs.
        changedArg.getClass();
        // ORing in 1 sets bit 0 on top of the stored mask; the other bits of changed are kept as
        // given.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        androidx.compose.ui.Modifier modifier = this.modifier;
        FileInfo fileInfo = this.fileInfo;
        String fileName = this.fileName;
        String fileUrl = this.fileUrl;
        int progress = this.progress;
        long fileSize = this.fileSize;
        int defaults = this.defaults;
        FileMessageContentKt.FileMessageContent(modifier, fileInfo, fileName, fileUrl, progress, fileSize, composer, changedFlags, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
