/*
 * Packs a kind, a target and a value so that one Runnable class can do either of two things when
 * run. It can deliver a success result to a MatrixCallback, or deliver a new backup state to a
 * KeysBackupStateManager.
 */
package org.gallarel.android.sdk.internal.crypto.keysbackup;

import org.gallarel.android.sdk.api.MatrixCallback;
import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupState;
import org.gallarel.android.sdk.api.session.crypto.keysbackup.MegolmBackupCreationInfo;

import ug.n_2;

public final class KeysBackupCallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public KeysBackupCallbackRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.value = obj2;
    }

    @Override
    public final void run() {
        // Kind 0 expects value to be a MegolmBackupCreationInfo, and kind 1 expects an n_2. Every
        // other kind treats target as a KeysBackupStateManager and value as a KeysBackupState, so
        // a mismatched target or value throws ClassCastException.
        switch (this.kind) {
            case 0:
                DefaultKeysBackupService$prepareKeysBackupVersion$1.notifySuccess((MatrixCallback) this.target, (MegolmBackupCreationInfo) this.value);
                return;
            case 1:
                DefaultKeysBackupService$trustKeysBackupVersion$2$1$1.notifySuccess((MatrixCallback) this.target, (n_2) this.value);
                return;
            default:
                KeysBackupStateManager.dispatchState((KeysBackupStateManager) this.target, (KeysBackupState) this.value);
                return;
        }
    }
}
