/*
 * Stores the arguments of one ThumbnailFileItem call and replays them with a composer when Compose
 * invokes it. The eight stored values go through in constructor order. The changed flags come from
 * a fixed constant instead of a stored mask, so each replay passes the same value.
 */
package com.evrizo.mobile.android.ui.chat.ui;

import com.evrizo.mobile.android.chat.data.media.FileInfo;

public final class FileAttachmentRecomposer implements kotlin.jvm.functions.Function2 {
    public final FileInfo fileInfo;
    public final String fileName;
    public final long fileSize;
    public final String fileUrl;
    public final boolean isOwn;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function1 onLongClick;

    public FileAttachmentRecomposer(androidx.compose.ui.Modifier modifier, String fileName, String fileUrl, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 onLongClick, long fileSize, FileInfo fileInfo, boolean isOwn, int changed) {
        this.modifier = modifier;
        this.fileName = fileName;
        this.fileUrl = fileUrl;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.fileSize = fileSize;
        this.fileInfo = fileInfo;
        this.isOwn = isOwn;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Only dereferenced, so a null second argument throws NullPointerException; the value is
        // unused.
        changedArg.getClass();
        // The constant goes through updateChangedFlags as is. MessageBubbleContent calls
        // ThumbnailFileItem directly with a value one lower, differing only in bit 0.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(12779521);
        androidx.compose.ui.Modifier modifier = this.modifier;
        String fileName = this.fileName;
        String fileUrl = this.fileUrl;
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        kotlin.jvm.functions.Function1 onLongClick = this.onLongClick;
        long fileSize = this.fileSize;
        FileInfo fileInfo = this.fileInfo;
        boolean isOwn = this.isOwn;
        FileMessageContentKt.ThumbnailFileItem(modifier, fileName, fileUrl, onClick, onLongClick, fileSize, fileInfo, isOwn, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
