/*
 * Packs a DefaultVerificationService, a listener and a kind into a Runnable. The kind, given as
 * the last constructor argument, picks whether run registers or unregisters the stored listener.
 */
package org.gallarel.android.sdk.internal.crypto.verification;

import org.gallarel.android.sdk.api.session.crypto.verification.VerificationService;

public final class VerificationListenerNotifier implements Runnable {
    public final int kind;
    public final DefaultVerificationService service;
    public final VerificationService.Listener listener;

    public VerificationListenerNotifier(DefaultVerificationService service, VerificationService.Listener listener, int i) {
        this.kind = i;
        this.service = service;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 means register. Every other value falls to default, so kind 1, or equally 7,
        // unregisters the listener.
        switch (this.kind) {
            case 0:
                DefaultVerificationService.registerListener(this.service, this.listener);
                return;
            default:
                DefaultVerificationService.unregisterListener(this.service, this.listener);
                return;
        }
    }
}
