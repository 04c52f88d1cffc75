/*
 * Carries a callback and an ImportRoomKeysResult to one restore flow's success helper when run()
 * is invoked, so delivery can be posted as a Runnable.
 */
package org.gallarel.android.sdk.internal.crypto.keysbackup;

import org.gallarel.android.sdk.api.MatrixCallback;
import org.gallarel.android.sdk.api.session.crypto.model.ImportRoomKeysResult;

public final class ImportResultRunnable implements Runnable {
    public final int kind;
    public final MatrixCallback callback;
    public final ImportRoomKeysResult result;

    public ImportResultRunnable(MatrixCallback matrixCallback, ImportRoomKeysResult importRoomKeysResult, int i) {
        this.kind = i;
        this.callback = matrixCallback;
        this.result = importRoomKeysResult;
    }

    @Override
    public final void run() {
        // Kind 0 routes to the password-restore helper. Any other value, whether 1 or anything
        // else, goes to the recovery-key helper with the same callback and result.
        switch (this.kind) {
            case 0:
                DefaultKeysBackupService$restoreKeyBackupWithPassword$1$2.notifySuccess(this.callback, this.result);
                return;
            default:
                DefaultKeysBackupService$restoreKeysWithRecoveryKey$1$2.notifySuccess(this.callback, this.result);
                return;
        }
    }
}
