package com.evrizo.engine.sdk.audiohandling;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.HashSet;
import java.util.Set;

/**
 * Bluetooth headset part of the call audio routing. A headset counts only while the manager is
 * started and, from Android 12, when BLUETOOTH_CONNECT is granted or use without the permission is
 * allowed. Call audio reaches the headset through SCO.
 */
public class AppRTCBluetoothManager {

    private final Context context;
    private final AudioManager audioManager;
    private final Set<BluetoothHeadsetButtonEvents> bluetoothEventsListeners = new HashSet<>();
    private boolean useBluetoothWithoutPermission;
    private boolean started;
    private boolean scoStarted;

    AppRTCBluetoothManager(Context context, AudioManager audioManager) {
        this.context = context;
        this.audioManager = audioManager;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        stopScoAudio(false);
        started = false;
    }

    public boolean isUseBluetoothWithoutPermission() {
        return useBluetoothWithoutPermission;
    }

    public void setUseBluetoothWithoutPermission(boolean useBluetoothWithoutPermission) {
        this.useBluetoothWithoutPermission = useBluetoothWithoutPermission;
    }

    public void registerBluetoothEventsListener(BluetoothHeadsetButtonEvents listener) {
        bluetoothEventsListeners.add(listener);
    }

    public void unRegisterBluetoothEventsListener(BluetoothHeadsetButtonEvents listener) {
        bluetoothEventsListeners.remove(listener);
    }

    private AudioDeviceInfo getHeadset() {
        if (!started) return null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !useBluetoothWithoutPermission
                && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) return device;
        }
        return null;
    }

    public boolean isHeadsetAvailable() {
        return getHeadset() != null;
    }

    /**
     * Null when no headset is usable.
     */
    public String getBluetoothHeadsetName() {
        AudioDeviceInfo headset = getHeadset();
        return headset != null ? String.valueOf(headset.getProductName()) : null;
    }

    public void startScoAudio() {
        if (!scoStarted) {
            audioManager.startBluetoothSco();
            audioManager.setBluetoothScoOn(true);
            scoStarted = true;
        }
    }

    /**
     * Stops SCO if this manager started it; with force, also when something else started it.
     */
    public void stopScoAudio(boolean force) {
        if (scoStarted || force) {
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
            scoStarted = false;
        }
    }
}
