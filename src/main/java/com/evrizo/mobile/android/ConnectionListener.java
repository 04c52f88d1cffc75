/*
 * Callback pair notified when a connection drops or is established.
 */
package com.evrizo.mobile.android;

public interface ConnectionListener {
    void onDisconnected2();
    void onConnected();
}
