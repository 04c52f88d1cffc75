/*
 * Declares the hook through which the component injects a FirebaseMessageReceiver's dependencies.
 */
package com.evrizo.mobile.android.firebase;

public interface FirebaseMessageReceiverInjector {
    void inject(FirebaseMessageReceiver firebaseMessageReceiver);
}
