/*
 * Gives the messaging service a lazily created ServiceComponentManager. It injects the concrete
 * FirebaseMessageReceiver once, on the first onCreate, before the parent service's onCreate runs.
 */
package com.evrizo.mobile.android.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_FirebaseMessageReceiver extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final ServiceComponentManager componentManager() {
        // Double-checked locking on the volatile field creates only one manager per service, even
        // when threads race here.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The injected flag stops a repeated onCreate from injecting twice. The cast needs this
        // instance to be a FirebaseMessageReceiver and the component to implement the injector.
        if (!this.injected) {
            this.injected = true;
            ((FirebaseMessageReceiverInjector) generatedComponent()).inject((FirebaseMessageReceiver) this);
        }
        super.onCreate();
    }
}
