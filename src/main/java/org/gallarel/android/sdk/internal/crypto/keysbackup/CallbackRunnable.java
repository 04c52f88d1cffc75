/*
 * Defers either a callback notification or a backup start until run(), so the caller can hand the
 * work to an executor or handler as a plain Runnable. The int kind picks which static helper
 * receives target, and target's runtime type must match that branch.
 */
package org.gallarel.android.sdk.internal.crypto.keysbackup;

import org.gallarel.android.sdk.api.MatrixCallback;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Kinds 0 to 3 cast target to MatrixCallback. Every other value, such as 4 or -1, falls to
        // default and casts it to DefaultKeysBackupService, so a mismatched kind and target pair
        // throws ClassCastException here.
        switch (this.kind) {
            case 0:
                DefaultKeysBackupService$trustKeysBackupVersionWithPassphrase$1.notifyCallback((MatrixCallback) this.target);
                return;
            case 1:
                DefaultKeysBackupService$trustKeysBackupVersionWithRecoveryKey$1.notifyCallback((MatrixCallback) this.target);
                return;
            case 2:
                DefaultKeysBackupService.notifyCallback((MatrixCallback) this.target);
                return;
            case 3:
                DefaultKeysBackupService$deleteBackup$1$1$1.notifyCallback((MatrixCallback) this.target);
                return;
            default:
                DefaultKeysBackupService$maybeBackupKeys$1.startBackup((DefaultKeysBackupService) this.target);
                return;
        }
    }
}
