/*
 * Packs a DefaultVerificationService, a PendingVerificationRequest and a kind into a Runnable. Its
 * run reports the request to the service as either added or updated.
 */
package org.gallarel.android.sdk.internal.crypto.verification;

import org.gallarel.android.sdk.api.session.crypto.verification.PendingVerificationRequest;

public final class VerificationRequestNotifier implements Runnable {
    public final int kind;
    public final DefaultVerificationService service;
    public final PendingVerificationRequest request;

    public VerificationRequestNotifier(DefaultVerificationService service, PendingVerificationRequest request, int i) {
        this.kind = i;
        this.service = service;
        this.request = request;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 dispatches the request as newly added. Any other value, such as 1, dispatches it
        // as an update.
        switch (this.kind) {
            case 0:
                DefaultVerificationService.dispatchRequestAdded(this.service, this.request);
                return;
            default:
                DefaultVerificationService.dispatchRequestUpdated(this.service, this.request);
                return;
        }
    }
}
