/*
 * Forwards a pair of int values to a target when run, with kind selecting the target type. Kinds 0
 * and 1 go to the two keys-backup progress listeners, kind 2 to a SurfaceTextureHelper, and all
 * other kinds to a SurfaceViewRenderer.
 */
package org.gallarel.android.sdk.internal.crypto.keysbackup;

import org.gallarel.android.sdk.api.listeners.ProgressListener;
import org.gallarel.android.sdk.api.listeners.StepProgressListener;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;

public final class ProgressRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int first;
    public final int second;

    /**
     * Kind is the last parameter, after first and second. For example, new ProgressRunnable(l, 3,
     * 10, 1) stores first as 3, second as 10 and kind as 1.
     */
    public ProgressRunnable(Object obj, int i, int i2, int i3) {
        this.kind = i3;
        this.target = obj;
        this.first = i;
        this.second = i2;
    }

    @Override
    public final void run() {
        // Kind 0 needs a ProgressListener, 1 a StepProgressListener, 2 a SurfaceTextureHelper, and
        // any other value a SurfaceViewRenderer. In every branch first and second are passed in
        // that order, and a target of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                DefaultKeysBackupService$prepareKeysBackupVersion$1$signalableMegolmBackupAuthData$backgroundProgressListener$1.notifyProgress((ProgressListener) this.target, this.first, this.second);
                return;
            case 1:
                DefaultKeysBackupService$restoreKeyBackupWithPassword$1$1$progressListener$1.notifyProgress((StepProgressListener) this.target, this.first, this.second);
                return;
            case 2:
                SurfaceTextureHelper.g((SurfaceTextureHelper) this.target, this.first, this.second);
                return;
            default:
                SurfaceViewRenderer.a((SurfaceViewRenderer) this.target, this.first, this.second);
                return;
        }
    }
}
