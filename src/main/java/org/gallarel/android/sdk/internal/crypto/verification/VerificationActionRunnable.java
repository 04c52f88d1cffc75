/*
 * Wraps a service, a transaction and an int selector so that a DefaultVerificationService action
 * can be posted as a Runnable. run passes the stored service and transaction to one of two static
 * handlers.
 */
package org.gallarel.android.sdk.internal.crypto.verification;

import org.gallarel.android.sdk.api.session.crypto.verification.VerificationTransaction;

/** Runs one of two DefaultVerificationService actions for a transaction, chosen by kind. */
public final class VerificationActionRunnable implements Runnable {
    public final int kind;
    public final DefaultVerificationService service;
    public final VerificationTransaction transaction;

    public VerificationActionRunnable(DefaultVerificationService service, VerificationTransaction transaction, int kind) {
        this.kind = kind;
        this.service = service;
        this.transaction = transaction;
    }

    @Override
    public final void run() {
        // Only kind 0 reaches handleTransactionAction. Every other value, negatives included,
        // falls through to handleDefaultTransactionAction, so a new action needs its own case
        // above default.
        switch (kind) {
            case 0:
                DefaultVerificationService.handleTransactionAction(service, transaction);
                return;
            default:
                DefaultVerificationService.handleDefaultTransactionAction(service, transaction);
                return;
        }
    }
}
