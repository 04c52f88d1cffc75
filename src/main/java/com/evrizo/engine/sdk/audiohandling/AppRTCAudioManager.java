/*
 * Call audio routing built on the platform AudioManager and an AppRTCBluetoothManager that this
 * object creates and owns. Every input (start, a new default device, a user choice, or an outside
 * call to updateAudioDeviceState) runs the same recompute. That recompute rebuilds the device set
 * and picks a device, and only while running does it apply the pick and notify. Callers start
 * before a call and stop after it. Between the two, updateAudioDeviceState must be called again
 * when headsets come or go, since this class registers no watcher for them.
 */
package com.evrizo.engine.sdk.audiohandling;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Audio routing for calls. It keeps the set of usable output devices and picks one: the user's
 * choice while it is usable, else a bluetooth headset, else a wired headset, else the default
 * device. While started, call audio is routed to the pick and the events listener is told about
 * changes; stop puts back the audio mode and speaker state saved by start.
 */
public class AppRTCAudioManager {

    public enum AudioDevice {
        SPEAKER_PHONE,
        WIRED_HEADSET,
        EARPIECE,
        BLUETOOTH,
        NONE
    }

    private final Context context;
    private final AudioManager audioManager;
    private final AppRTCBluetoothManager bluetoothManager;
    private AudioManagerEvents audioManagerEvents;
    private boolean running;
    private int savedAudioMode = AudioManager.MODE_NORMAL;
    private int savedRingerMode = AudioManager.RINGER_MODE_NORMAL;
    private boolean savedIsSpeakerPhoneOn;
    private AudioDevice defaultAudioDevice = AudioDevice.EARPIECE;
    private AudioDevice userSelectedAudioDevice = AudioDevice.NONE;
    private AudioDevice selectedAudioDevice = AudioDevice.NONE;
    private Set<AudioDevice> audioDevices = new HashSet<>();

    private AppRTCAudioManager(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        bluetoothManager = new AppRTCBluetoothManager(context, audioManager);
    }

    public static AppRTCAudioManager create(Context context) {
        return new AppRTCAudioManager(context);
    }

    public AppRTCBluetoothManager getAppRTCBluetoothManager() {
        return bluetoothManager;
    }

    public int getSavedAudioMode() {
        return savedAudioMode;
    }

    public int getSavedRingerMode() {
        return savedRingerMode;
    }

    public Set<AudioDevice> getAudioDevices() {
        return new HashSet<>(audioDevices);
    }

    public AudioDevice getSelectedAudioDevice() {
        return selectedAudioDevice;
    }

    /**
     * A second start only replaces the events listener.
     */
    public void start(AudioManagerEvents audioManagerEvents) {
        this.audioManagerEvents = audioManagerEvents;
        if (running) return;
        running = true;
        // Saved before setModeForCall switches to MODE_IN_COMMUNICATION, so stop restores the
        // pre-call mode rather than the call mode.
        savedAudioMode = audioManager.getMode();
        savedRingerMode = audioManager.getRingerMode();
        savedIsSpeakerPhoneOn = audioManager.isSpeakerphoneOn();
        setModeForCall();
        // Bluetooth must be started before the first recompute, because the headset lookup reports
        // nothing while that manager is stopped, and BLUETOOTH would be left out of the set.
        bluetoothManager.start();
        updateAudioDeviceState();
    }

    public void stop() {
        if (!running) return;
        running = false;
        // Stopping bluetooth releases SCO only if it was started here; speaker and mode are
        // restored afterwards.
        bluetoothManager.stop();
        audioManager.setSpeakerphoneOn(savedIsSpeakerPhoneOn);
        audioManager.setMode(savedAudioMode);
        // Clearing both picks makes the next call begin with the automatic choice, and any pick
        // other than NONE counts as a change on the next start.
        userSelectedAudioDevice = AudioDevice.NONE;
        selectedAudioDevice = AudioDevice.NONE;
        audioManagerEvents = null;
    }

    public void setModeForCall() {
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    /**
     * A device without an earpiece gets the speaker instead.
     */
    public void setDefaultAudioDevice(AudioDevice audioDevice) {
        // Example: EARPIECE on a device whose telephony service reports no phone type becomes
        // SPEAKER_PHONE; any other value is stored as given.
        defaultAudioDevice = audioDevice == AudioDevice.EARPIECE && !hasEarpiece() ? AudioDevice.SPEAKER_PHONE : audioDevice;
        updateAudioDeviceState();
    }

    /**
     * NONE drops the user's choice, so the automatic pick applies.
     */
    public void selectAudioDevice(AudioDevice audioDevice) {
        userSelectedAudioDevice = audioDevice;
        updateAudioDeviceState();
    }

    public void updateAudioDeviceState() {
        // SPEAKER_PHONE is always listed, so the set is never empty.
        Set<AudioDevice> devices = new HashSet<>();
        devices.add(AudioDevice.SPEAKER_PHONE);
        if (hasEarpiece()) devices.add(AudioDevice.EARPIECE);
        if (hasWiredHeadset()) devices.add(AudioDevice.WIRED_HEADSET);
        if (bluetoothManager.isHeadsetAvailable()) devices.add(AudioDevice.BLUETOOTH);

        AudioDevice selected;
        // A user choice that is no longer listed, such as an unplugged WIRED_HEADSET, is skipped
        // but kept, so it wins again once the device returns.
        if (userSelectedAudioDevice != AudioDevice.NONE && devices.contains(userSelectedAudioDevice)) {
            selected = userSelectedAudioDevice;
        } else if (devices.contains(AudioDevice.BLUETOOTH)) {
            selected = AudioDevice.BLUETOOTH;
        } else if (devices.contains(AudioDevice.WIRED_HEADSET)) {
            selected = AudioDevice.WIRED_HEADSET;
        } else {
            selected = defaultAudioDevice;
        }
        // Compared against the last computed pick and set, including ones computed while stopped,
        // so a recompute while stopped can absorb a change that start then does not report.
        boolean changed = selected != selectedAudioDevice || !devices.equals(audioDevices);
        audioDevices = devices;
        selectedAudioDevice = selected;
        if (running) {
            // Applied on every recompute while running, even when nothing changed; SCO is started
            // only for BLUETOOTH and otherwise stopped if this manager started it.
            audioManager.setSpeakerphoneOn(selected == AudioDevice.SPEAKER_PHONE);
            if (selected == AudioDevice.BLUETOOTH) {
                bluetoothManager.startScoAudio();
            } else {
                bluetoothManager.stopScoAudio(false);
            }
            if (changed && audioManagerEvents != null) {
                audioManagerEvents.onAudioDeviceChanged(selected, getAudioDevices());
            }
        }
    }

    private boolean hasEarpiece() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null && telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    private boolean hasWiredHeadset() {
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            int type = device.getType();
            // Wired headsets, wired headphones and USB headsets all count; the first matching
            // output ends the scan.
            if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || type == AudioDeviceInfo.TYPE_USB_HEADSET) {
                return true;
            }
        }
        return false;
    }
}
