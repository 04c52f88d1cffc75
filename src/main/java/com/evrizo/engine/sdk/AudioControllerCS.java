/*
 * Controls call audio for calls that are CallImplCS instances. It registers with callService for
 * presentation and lifecycle events, and with each created call for audio-state changes. The
 * selected and available devices reported by calls are cached under a static lock and returned
 * while any call exists; otherwise the superclass answers. Route and speakerphone requests are
 * sent to each call while calls exist, and to the superclass when none do. Waiting and ringing
 * tones are posted to a Handler so they run on the constructing thread's looper.
 */
package com.evrizo.engine.sdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Message;
import android.os.Build;
import android.telecom.CallAudioState;

import androidx.annotation.NonNull;

import com.evrizo.engine.logger.LogUtils;
import com.evrizo.engine.sdk.audiohandling.AppRTCAudioManager;
import com.evrizo.engine.sdk.audiohandling.AudioManagerEvents;
import com.evrizo.engine.sdk.impl.CallImplCS;
import com.evrizo.engine.sdk.telecom.impl.TelecomConnectionServiceImpl;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@TargetApi(Build.VERSION_CODES.O)
public class AudioControllerCS extends AudioController implements CallPresentationListener, CallLifecycleListener, CallImplCS.AudioStateChangeListener  {

    private final String TAG = AudioControllerCS.class.getSimpleName();
    /**
     * Static, so one lock is shared by every instance. It guards the cached selected and available
     * devices and the last-call reset.
     */
    private static final Object AUDIO_STATE_SYNC = new Object();
    private static final int MSG_PLAY_TONE_SUP_CALL_WAITING = 0;
    private static final int MSG_PLAY_RINGING_TONE = 1;

    /**
     * Earpiece is the default until a call reports its audio state, and onCallTerminated restores
     * it when the last call ends.
     */
    private @NonNull AppRTCAudioManager.AudioDevice mSelectedAudioDevice = AppRTCAudioManager.AudioDevice.EARPIECE;
    private final @NonNull Set<AppRTCAudioManager.AudioDevice> mDefaultAvailableAudioDevices = new HashSet<>(Arrays.asList(AppRTCAudioManager.AudioDevice.EARPIECE, AppRTCAudioManager.AudioDevice.SPEAKER_PHONE));
    /**
     * Starts as the default set and is replaced, not modified, by onAudioStateChanged. The
     * last-call reset points it back at the same default instance.
     */
    private @NonNull Set<AppRTCAudioManager.AudioDevice> mAvailableAudioDevices = mDefaultAvailableAudioDevices;
    /**
     * Volatile so the value written in onCallCreated is visible to whichever thread later runs
     * onShowIncomingCallUi.
     */
    private volatile boolean mIsAnyOtherCallOngoing = false;
    private final Handler mCsHandler;

    public AudioControllerCS(@NonNull Context context, @NonNull CallService callService) {
        super(context, callService);

        callService.registerCallPresentationListener(this);
        callService.registerCallServiceListener(this);

        // The handler is bound to the constructing thread's looper, so that thread must have one.
        // Both tone actions run there. On Terminated, removeCallbacksAndMessages drops any still
        // queued, including the 700 ms delayed ring.
        mCsHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case MSG_PLAY_TONE_SUP_CALL_WAITING:
                        LogUtils.d(TAG, "handleMessage MSG_PLAY_TONE_SUP_CALL_WAITING");
                        playDefaultTone(ToneGenerator.TONE_SUP_CALL_WAITING, -1, 90);
                        break;
                    case MSG_PLAY_RINGING_TONE:
                        LogUtils.d(TAG, "handleMessage MSG_PLAY_RINGING_TONE");
                        startAlertRing();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Maps a device to its CallAudioState route. Any other device yields 0, which
     * selectAudioDeviceOutput treats as no route and ignores.
     */
    private int getCSAudioRoute(AppRTCAudioManager.AudioDevice audioDevice) {
        switch (audioDevice) {
            case SPEAKER_PHONE:
                return CallAudioState.ROUTE_SPEAKER;
            case WIRED_HEADSET:
                return CallAudioState.ROUTE_WIRED_HEADSET;
            case EARPIECE:
                return CallAudioState.ROUTE_EARPIECE;
            case BLUETOOTH:
                return CallAudioState.ROUTE_BLUETOOTH;
            default:
                return 0;
        }
    }

    /**
     * Also removes the two listeners added in the constructor. Per-call audio listeners are
     * removed in onCallTerminated instead.
     */
    @Override
    public void clearCallbacks() {
        super.clearCallbacks();

        if (callService != null) {
            callService.unregisterCallServiceListener(this);
            callService.unregisterCallPresentationListener(this);
        }
    }

    /**
     * This and the next three overrides are empty, turning off the superclass's audio-mode and
     * ringer handling; onShowIncomingCallUi still calls keepOldAudioMode, which therefore does
     * nothing.
     */
    @Override
    public void keepOldAudioMode() {
    }

    @Override
    public void restoreOldAudioMode() {
    }

    @Override
    public void restoreRinger() {
    }

    @Override
    public void stopRinger() {
    }

    @Override
    public Set<AppRTCAudioManager.AudioDevice> getAvailableAudioDevices() {
        synchronized (AUDIO_STATE_SYNC) {
            // With at least one call, returns the devices last reported by a call; with no calls
            // or no callService, the superclass decides.
            return callService != null && !callService.getCalls().isEmpty() ?
                    mAvailableAudioDevices : super.getAvailableAudioDevices();
        }
    }

    @Override
    public AppRTCAudioManager.AudioDevice getSelectedAudioDevice() {
        synchronized (AUDIO_STATE_SYNC) {
            return callService != null && !callService.getCalls().isEmpty() ?
                    mSelectedAudioDevice : super.getSelectedAudioDevice();
        }
    }

    @Override
    public void onCallCreated(@NonNull Call call) {
        // Stores the superclass's shouldPlayCallWaitingTone result for this call, which later
        // chooses between waiting tone and ringer. Every call passed in must be a CallImplCS, or
        // the cast below throws.
        mIsAnyOtherCallOngoing = super.shouldPlayCallWaitingTone(call.getUniqueId());
        LogUtils.d(TAG,  "onCallCreated : " + call.getUniqueId() + " , mIsAnyOtherCallOngoing : " +  mIsAnyOtherCallOngoing);
        ((CallImplCS)call).registerAudioStateChangeListener(this);
    }

    @Override
    public void onCallTerminated(@NonNull Call call) {
        ((CallImplCS)call).unregisterAudioStateChangeListener(this);
        if (callService != null) {
            synchronized (AUDIO_STATE_SYNC) {
                List<Call> calls = callService.getCalls();
                // Resets only when the ending call is the sole call still listed. For example,
                // with two calls and one ending, the cached state is kept. If the call has already
                // left the list, nothing is reset either.
                if (calls.size() == 1 && calls.contains(call)) {
                    // The last call is ending: go back to the default audio state.
                    mSelectedAudioDevice = AppRTCAudioManager.AudioDevice.EARPIECE;
                    mAvailableAudioDevices = mDefaultAvailableAudioDevices;
                    isSpeakerPhone = false;
                }
            }
        }
    }

    @Override
    public void onShowIncomingCallUi(@NonNull Call call) {
        LogUtils.d(TAG, "onShowIncomingCallUi - call id : " + call.getUniqueId() + " , CallState : " + call.getCallState());

        // While another call is ongoing, only the waiting tone is queued, and the ringer path is
        // skipped.
        if (mIsAnyOtherCallOngoing) {
            mCsHandler.sendEmptyMessage(MSG_PLAY_TONE_SUP_CALL_WAITING);
            return;
        }
        stopDefaultTone();
        // Only an incoming call in Ringing, Idle or Connecting state rings. Outgoing calls and
        // other states get no ringer.
        boolean isIncomingRinging = call.isIncoming() &&
                (call.getCallState() == Call.CallStates.Ringing ||
                        call.getCallState() == Call.CallStates.Idle ||
                        call.getCallState() == Call.CallStates.Connecting);
        LogUtils.d(TAG, "isIncomingRinging : " + isIncomingRinging);
        if (isIncomingRinging) {
            keepOldAudioMode();
            startRingerVibration();

            // In vibrate ringer mode the ring is queued 700 ms later; otherwise it is queued at
            // once. Either way startAlertRing runs on the handler's looper.
            if (mAudioManager != null && mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                LogUtils.d(TAG, "MSG_PLAY_RINGING_TONE with delay ");
                mCsHandler.sendEmptyMessageDelayed(MSG_PLAY_RINGING_TONE, 700);
            } else {
                LogUtils.d(TAG, "MSG_PLAY_RINGING_TONE without delay ");
                mCsHandler.sendEmptyMessage(MSG_PLAY_RINGING_TONE);
            }
        }
    }

    @Override
    public void onCallStateChanged(@NonNull Call call, Call.CallStates callState) {
        LogUtils.d(TAG, "Call State : " + callState);

        // Re-evaluated on every state change: alert tones are enabled only while the Telecom
        // connection service is not enabled, and playAlertTone checks this flag.
        enabled = !TelecomConnectionServiceImpl.isEnabled(context);

        // Connected prepares audio and marks the call connected without calling the superclass.
        // Terminated drops queued tones, then calls the superclass. Ringing, Resuming, OnHold and
        // Holding are ignored, and every other state goes to the superclass.
        switch (callState) {
            case Connected:
                prepareConnectedCall();
                mConnectedCalls.put(call.getUniqueId(), true);
                break;

            case Terminated:
                mCsHandler.removeCallbacksAndMessages(null);
                super.onCallStateChanged(call, callState);
                return;

            case Ringing:
            case Resuming:
            case OnHold:
            case Holding:
                break;
            default:
                super.onCallStateChanged(call, callState);
                break;
        }
    }

    @Override
    public void playAlertTone(int resourceId, boolean repeat, int messagePriority,
                              int waitBeforeCalledParty, MediaPlayerCompleted completed) {
        LogUtils.d(TAG, "playAlertTone, resourceId : " + resourceId + " , looping : " +
                repeat + ", loopCount : " + messagePriority + " , startDelay : " + waitBeforeCalledParty);
        // A resource id of -1 or a disabled controller returns at once, without playing and
        // without invoking completed.
        if (resourceId == -1 || !enabled) {
            return;
        }

        playAlertToneInternal(resourceId, repeat, messagePriority, waitBeforeCalledParty, completed);
    }

    @Override
    public void onAudioStateChanged(AppRTCAudioManager.AudioDevice selectedAudioDevice, Set<AppRTCAudioManager.AudioDevice> availableAudioDevices) {
        // Both cached values are replaced and listeners notified while the lock is held. Getters
        // therefore never mix two updates, and listener callbacks run under the lock.
        synchronized (AUDIO_STATE_SYNC) {
            mSelectedAudioDevice = selectedAudioDevice;
            mAvailableAudioDevices = availableAudioDevices;

            for (AudioManagerEvents audioManagerEvents : mAudioManagerEventsListeners) {
                // Notify listeners about new state
                audioManagerEvents.onAudioDeviceChanged(selectedAudioDevice, availableAudioDevices);
            }
        }
    }

    @Override
    public void prepareConnectedCall() {
        LogUtils.d(TAG,  "prepareConnectedCall");
        // Any ringing or tone sound is stopped before the route settings for the connected call
        // are applied.
        stopSound();
        applyAudioRouteSettings();
    }

    @Override
    public void selectAudioDeviceOutput(AppRTCAudioManager.AudioDevice audioDevice) {
        // With no calls, the request falls back to the superclass's own routing.
        if (callService == null || callService.getCalls().isEmpty()) {
            LogUtils.e(TAG, "selectAudioDeviceOutput - no active call, but setting output device using AudioController");
            super.selectAudioDeviceOutput(audioDevice);
            return;
        }
        int audioOutput = getCSAudioRoute(audioDevice);
        // A device with no Telecom route (0) is dropped silently. Otherwise each CallImplCS call
        // that has a connection gets the same route, and calls without one are skipped.
        if (audioOutput != 0) {
            for (Call call : callService.getCalls()) {
                if (call instanceof CallImplCS) {
                    CallImplCS callImpl = (CallImplCS)call;
                    if (callImpl.getCallConnection() != null) {
                        LogUtils.i(TAG, "selectAudioDeviceOutput - setting audio route of call " + call.getUniqueId() + " to " + CallAudioState.audioRouteToString(audioOutput));
                        callImpl.getCallConnection().setAudioRoute(audioOutput);
                    }
                }
            }
        }
    }

    @Override
    public void setSpeakerPhoneOn(boolean enable) {
        LogUtils.i(TAG, "setSpeakerPhoneOn to " + enable);
        if (callService == null || callService.getCalls().isEmpty()) {
            LogUtils.w(TAG, "setSpeakerPhoneOn - cannot set speakerphone to " + enable + ", CallService not available!");
            super.setSpeakerPhoneOn(enable);
            return;
        }
        // Each listed call must be a CallImplCS, since it is cast without a type check.
        for (Call call : callService.getCalls()) {
            CallImplCS callImpl = (CallImplCS) call;
            callImpl.setSpeakerPhoneOn(enable);
        }
        // The cached flag is set only on this path, after every call has been told; the no-call
        // path leaves it to the superclass.
        isSpeakerPhone = enable;
    }
}
