package com.evrizo.mobile.android.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;

import wf.g_2;
import zf.b_2;

public abstract class Hilt_FirebaseMessageReceiver extends FirebaseMessagingService implements b_2 {
    public volatile g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object i() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new g_2(this);
                }
            }
        }
        return this.componentManager.i();
    }

    @Override
    public final void onCreate() {
        // Injects once, before super.onCreate(), so injected members are set before the service
        // starts.
        if (!this.injected) {
            this.injected = true;
            ((FirebaseMessageReceiverInjector) i()).inject((FirebaseMessageReceiver) this);
        }
        super.onCreate();
    }
}
