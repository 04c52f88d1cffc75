package com.evrizo.engine.sdk.audiohandling;

/**
 * Listener for the buttons of a bluetooth headset, registered with AppRTCBluetoothManager.
 */
public interface BluetoothHeadsetButtonEvents {
}
