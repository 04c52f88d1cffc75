/*
 * Passes a Throwable and the service to one of two static failure helpers when run. The
 * constructor used fixes kind: Throwable-first gives 0, which calls reportFailure, and
 * service-first gives 1, which calls handleFailure.
 */
package org.gallarel.android.sdk.internal.crypto.keysbackup;

public final class KeysBackupFailureRunnable implements Runnable {
    public final int kind;
    public final Throwable throwable;
    public final DefaultKeysBackupService service;

    /**
     * Only the argument order tells the two constructors apart. Swapping the arguments at a call
     * site still compiles but changes which helper runs.
     */
    public KeysBackupFailureRunnable(Throwable th, DefaultKeysBackupService defaultKeysBackupService) {
        this.kind = 0;
        this.throwable = th;
        this.service = defaultKeysBackupService;
    }

    public KeysBackupFailureRunnable(DefaultKeysBackupService defaultKeysBackupService, Throwable th) {
        this.kind = 1;
        this.service = defaultKeysBackupService;
        this.throwable = th;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DefaultKeysBackupService$backupKeys$1$1$2$1.reportFailure(this.throwable, this.service);
                return;
            default:
                DefaultKeysBackupService defaultKeysBackupService = this.service;
                DefaultKeysBackupService$backupKeys$1$1$2$1.handleFailure(this.throwable, defaultKeysBackupService);
                return;
        }
    }
}
