/*
 * Delivers a Throwable to a MatrixCallback through the failure helper of one of five keys-backup
 * operations. The helper is chosen by kind and called when run() executes.
 */
package org.gallarel.android.sdk.internal.crypto.keysbackup;

import org.gallarel.android.sdk.api.MatrixCallback;

public final class MatrixCallbackFailureRunnable implements Runnable {
    public final int kind;
    public final MatrixCallback callback;
    public final Throwable throwable;

    public MatrixCallbackFailureRunnable(MatrixCallback matrixCallback, Throwable th, int i) {
        this.kind = i;
        this.callback = matrixCallback;
        this.throwable = th;
    }

    @Override
    public final void run() {
        // Kinds 0 to 3 map to prepare, delete, password restore and recovery-key restore. Any
        // other value, such as 4 or 7, reaches the trust-version helper, so an out-of-range kind
        // is not rejected and is reported through that last path.
        switch (this.kind) {
            case 0:
                DefaultKeysBackupService$prepareKeysBackupVersion$1.notifyFailure(this.callback, this.throwable);
                return;
            case 1:
                DefaultKeysBackupService$deleteBackup$1$1$1.notifyFailure(this.callback, this.throwable);
                return;
            case 2:
                DefaultKeysBackupService$restoreKeyBackupWithPassword$1$2.notifyFailure(this.callback, this.throwable);
                return;
            case 3:
                DefaultKeysBackupService$restoreKeysWithRecoveryKey$1$2.notifyFailure(this.callback, this.throwable);
                return;
            default:
                DefaultKeysBackupService$trustKeysBackupVersion$2$1$1.notifyFailure(this.callback, this.throwable);
                return;
        }
    }
}
