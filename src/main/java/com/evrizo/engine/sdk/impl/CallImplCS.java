/*
 * Extends CallImpl for an Android self-managed telecom connection, handling audio routing for the
 * call. setCallConnection attaches the connection and registers this object for its audio-state
 * callbacks. Each callback converts the Android route and supported-route mask into
 * AppRTCAudioManager.AudioDevice values and passes them to every registered
 * AudioStateChangeListener. setSpeakerPhoneOn switches the connection to the speaker, or back to
 * the last non-speaker route kept in mPreviousAudioRoute by those callbacks. When an
 * AudioController is set, it is consulted first for whether the speaker is on.
 */
package com.evrizo.engine.sdk.impl;

import android.annotation.TargetApi;
import android.os.Build;
import android.telecom.CallAudioState;
import android.util.Log;

import com.evrizo.engine.logger.LogUtils;
import com.evrizo.engine.sdk.AudioController;
import com.evrizo.engine.sdk.audiohandling.AppRTCAudioManager;
import com.evrizo.engine.sdk.telecom.SelfManagedVoipCallConnection;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

@TargetApi(Build.VERSION_CODES.O)
public class CallImplCS extends CallImpl implements SelfManagedVoipCallConnection.AudioStateChangeListener {

    private static final String LOG_TAG = "CallImplCS";
    /**
     * Copy-on-write, so the loop in onAudioStateChanged runs over a snapshot and listeners may
     * register or unregister during dispatch without ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<AudioStateChangeListener> mAudioStateChangeListeners
            = new CopyOnWriteArrayList<>();
    /**
     * Null until setCallConnection is called; setSpeakerPhoneOn needs it, and so does
     * isSpeakerPhoneOn when no AudioController is set.
     */
    private SelfManagedVoipCallConnection mCallConnection;
    private AudioController mAudioController;
    /**
     * Last route other than the speaker, starting at earpiece; it is the target when the speaker
     * is turned off.
     */
    private int mPreviousAudioRoute = CallAudioState.ROUTE_EARPIECE;

    public CallImplCS(String callId, CallControl callControl) {
        super(callId, callControl);
    }

    /**
     * Bluetooth, earpiece, speaker and wired headset map to their AudioDevice; any other route
     * value falls back to EARPIECE.
     */
    private AppRTCAudioManager.AudioDevice getAudioDeviceFromRoute(int audioRoute) {
        switch (audioRoute) {
            case CallAudioState.ROUTE_BLUETOOTH:
                return AppRTCAudioManager.AudioDevice.BLUETOOTH;
            case CallAudioState.ROUTE_EARPIECE:
                return AppRTCAudioManager.AudioDevice.EARPIECE;
            case CallAudioState.ROUTE_SPEAKER:
                return AppRTCAudioManager.AudioDevice.SPEAKER_PHONE;
            case CallAudioState.ROUTE_WIRED_HEADSET:
                return AppRTCAudioManager.AudioDevice.WIRED_HEADSET;
        }
        return AppRTCAudioManager.AudioDevice.EARPIECE;
    }

    /**
     * Tests each known route bit on its own, so a mask with ROUTE_SPEAKER and ROUTE_EARPIECE set
     * yields {SPEAKER_PHONE, EARPIECE}, and a mask of zero yields an empty set.
     */
    private Set<AppRTCAudioManager.AudioDevice> getAudioDevicesFromRouteMask(int routeMask) {
        Set<AppRTCAudioManager.AudioDevice> audioDevices = new HashSet<>();
        if ((routeMask & CallAudioState.ROUTE_SPEAKER) != 0) {
            audioDevices.add(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE);
        }
        if ((routeMask & CallAudioState.ROUTE_BLUETOOTH) != 0) {
            audioDevices.add(AppRTCAudioManager.AudioDevice.BLUETOOTH);
        }
        if ((routeMask & CallAudioState.ROUTE_EARPIECE) != 0) {
            audioDevices.add(AppRTCAudioManager.AudioDevice.EARPIECE);
        }
        if ((routeMask & CallAudioState.ROUTE_WIRED_HEADSET) != 0) {
            audioDevices.add(AppRTCAudioManager.AudioDevice.WIRED_HEADSET);
        }
        return audioDevices;
    }

    /**
     * The controller's answer wins when one is set. Otherwise the connection's current route is
     * compared with ROUTE_SPEAKER, which needs a connection.
     */
    private boolean isSpeakerPhoneOn() {
        if (mAudioController != null) {
            return mAudioController.isSpeakerPhoneOn();
        } else {
            return mCallConnection.getCallAudioState().getRoute() == CallAudioState.ROUTE_SPEAKER;
        }
    }

    public SelfManagedVoipCallConnection getCallConnection() {
        return mCallConnection;
    }

    @Override
    public void onAudioStateChanged(CallAudioState audioState) {
        LogUtils.i(LOG_TAG, "onAudioStateChanged for call " + getUniqueId());
        // Speaker routes are not recorded, so turning the speaker off can restore the route that
        // was in use before it.
        if (audioState.getRoute() != CallAudioState.ROUTE_SPEAKER) {
            mPreviousAudioRoute = audioState.getRoute();
        }
        AppRTCAudioManager.AudioDevice selectedRoute = getAudioDeviceFromRoute(audioState.getRoute());
        Set<AppRTCAudioManager.AudioDevice> availableRoutes = getAudioDevicesFromRouteMask(audioState.getSupportedRouteMask());
        LogUtils.i(LOG_TAG, "onAudioStateChanged for call " + getUniqueId()
                + " mPreviousAudioRoute : " + mPreviousAudioRoute
                + " selectedRoute : " + selectedRoute + " availableRoutes : " + availableRoutes);
        for (AudioStateChangeListener listener : mAudioStateChangeListeners) {
            listener.onAudioStateChanged(selectedRoute, availableRoutes);
        }
    }

    public void registerAudioStateChangeListener(AudioStateChangeListener listener) {
        // Duplicates are skipped, so a listener registered twice is notified once per change.
        if (!mAudioStateChangeListeners.contains(listener)) mAudioStateChangeListeners.add(listener);
    }

    public void setAudioController(AudioController audioController) {
        this.mAudioController = audioController;
    }

    public void setCallConnection(SelfManagedVoipCallConnection callConnection) {
        this.mCallConnection = callConnection;
        // Registration makes the connection call onAudioStateChanged on this object, which keeps
        // mPreviousAudioRoute current.
        mCallConnection.registerAudioStateChangeListener(this);
    }

    public void setSpeakerPhoneOn(boolean on) {
        LogUtils.d(LOG_TAG, "setSpeakerPhoneOn - " + on);
        try {
            CallAudioState audioState = mCallConnection.getCallAudioState();
            int supportedRoutes = audioState.getSupportedRouteMask();
            // Acts only when the requested state differs from the current one. A speaker request
            // is honoured only if the supported mask includes ROUTE_SPEAKER.
            if (on && !isSpeakerPhoneOn()) {
                if ((supportedRoutes & CallAudioState.ROUTE_SPEAKER) != 0) {
                    LogUtils.d(LOG_TAG, "setSpeakerPhoneOn - Switching audio route of call " + getUniqueId()
                            + " from " + CallAudioState.audioRouteToString(mPreviousAudioRoute)
                            + " to " + CallAudioState.audioRouteToString(CallAudioState.ROUTE_SPEAKER));
                    mCallConnection.setAudioRoute(CallAudioState.ROUTE_SPEAKER);
                } else {
                    LogUtils.e(LOG_TAG, "setSpeakerPhoneOn - Speaker-phone not supported for call " + getUniqueId());
                }
            } else if (!on && isSpeakerPhoneOn()) {
                // A route is a single bit, so the AND tests whether the remembered route is still
                // supported. For example, a remembered ROUTE_WIRED_HEADSET that is missing from
                // the mask falls back to earpiece.
                if ((mPreviousAudioRoute & supportedRoutes) != 0) {
                    LogUtils.i(LOG_TAG, "setSpeakerPhoneOn - Restoring audio-route of call " + getUniqueId()
                            + " to " + CallAudioState.audioRouteToString(mPreviousAudioRoute));
                    mCallConnection.setAudioRoute(mPreviousAudioRoute);
                } else {
                    LogUtils.e(LOG_TAG, "setSpeakerPhoneOn - Unable to restore audio-route of call " + getUniqueId()
                            + " to " + CallAudioState.audioRouteToString(mPreviousAudioRoute)
                            + ", falling back to " + CallAudioState.audioRouteToString(CallAudioState.ROUTE_EARPIECE));
                    mCallConnection.setAudioRoute(CallAudioState.ROUTE_EARPIECE);
                }
            } else {
                LogUtils.d(LOG_TAG, "setSpeakerPhoneOn - nothing to do, current audio route: "
                        + CallAudioState.audioRouteToString(audioState.getRoute()));
            }
        } catch (Exception ex) {
            // Any failure in the switch, including a connection that was never set, is logged as a
            // warning and not rethrown.
            LogUtils.w(LOG_TAG, "setSpeakerPhoneOn - exception occurred: "
                    + mCallConnection + " , " + Log.getStackTraceString(ex));
        }
    }

    public void unregisterAudioStateChangeListener(AudioStateChangeListener listener) {
        mAudioStateChangeListeners.remove(listener);
    }

    /**
     * Receives the selected device and the set of available devices after each route change,
     * already translated from Android route values.
     */
    public interface AudioStateChangeListener {
        void onAudioStateChanged(AppRTCAudioManager.AudioDevice selectedAudioDevice,
                                 Set<AppRTCAudioManager.AudioDevice> availableAudioDevices);
    }
}
