/*
 * Plays call audio in response to call-state changes that CallService reports to this listener.
 * For each state it plays progress tones, rings or vibrates, and switches the audio mode and
 * routing through AppRTCAudioManager. Custom tone resource ids are kept in SharedPreferences;
 * while an id is unset (-1), the matching alert uses a ToneGenerator tone instead. Routing is
 * applied on the main thread and follows an available user-selected device first, then Bluetooth,
 * then the speakerphone flag. The system audio state is saved when the first call starts and reset
 * by restoreOldAudioMode once no other call remains. A phone-state listener moves routing aside
 * while a cellular call takes over and puts it back afterwards.
 */
package com.evrizo.engine.sdk;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.evrizo.engine.logger.LogUtils;
import com.evrizo.engine.sdk.Call.CallStates;
import com.evrizo.engine.sdk.audiohandling.AppRTCAudioManager;
import com.evrizo.engine.sdk.audiohandling.AppRTCAudioManager.AudioDevice;
import com.evrizo.engine.sdk.audiohandling.AudioManagerEvents;
import com.evrizo.engine.sdk.audiohandling.BluetoothHeadsetButtonEvents;
import com.evrizo.engine.sdk.telecom.impl.TelecomConnectionServiceImpl;
import com.evrizo.engine.sdk.telephony.TelephonyStatus;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import androidx.core.content.ContextCompat;

import static com.evrizo.engine.sdk.audiohandling.AppRTCAudioManager.AudioDevice.EARPIECE;
import static com.evrizo.engine.sdk.audiohandling.AppRTCAudioManager.AudioDevice.NONE;

/**
 * Registers itself as a CallStateListener in init, so every state change of every call reaches
 * onCallStateChanged, which picks the tones and routing.
 */
public class AudioController implements CallStateListener, AlertToneHandler {

    /**
     * Static, so starting and stopping ToneGenerator tones is serialized across all instances, not
     * only within one.
     */
    private static final Object SYNC_TONE_GENERATORS = new Object();
    private final String TAG = "AlertHandlerImpl";
    protected AudioManager mAudioManager;
    protected CallService callService;
    protected Context context;
    /**
     * Keyed by call unique id, it holds true for calls that reached Connected, which is how
     * Terminated decides whether to play the hang-up tone; init replaces it with a new empty map.
     */
    protected Hashtable<String, Boolean> mConnectedCalls;
    protected HashSet<AudioManagerEvents> mAudioManagerEventsListeners = new HashSet<>();
    /**
     * Default: True
     */
    protected boolean enabled = true;
    /**
     * Speakerphone wish used when no user-selected device or Bluetooth applies;
     * selectAudioDeviceOutput and setSpeakerPhoneOn set it, and resetAudioRoute clears it.
     */
    protected boolean isSpeakerPhone = false;
    private static final Object SYNC_AUDIO_MODE = new Object();
    /**
     * Static default copied into the Bluetooth manager each time startRtcAudioManager runs.
     */
    private static boolean useBluetoothWithoutPermission = true;
    private SharedPreferences mPersistence;
    /**
     * Each tone id stays -1 while unset, which makes the matching alert fall back to a
     * ToneGenerator tone; init reloads all five from preferences.
     */
    private int inboundCallAlertToneResourceId = -1;
    private int endedCallAlertToneResourceId = -1;
    private int outboundBusyCallAlertToneResourceId = -1;
    private int failedCallAlertToneResourceId = -1;
    private int outboundCallAlertToneResourceId = -1;
    private ToneGenerator mToneGenerator;
    /**
     * -1 means no ringer mode is saved; stopRinger saves it once and restoreRinger sets it back to
     * -1.
     */
    private volatile int oldRingerMode = -1;
    private volatile boolean oldSpeakerMode = false;
    /**
     * Default: true
     */
    private boolean vibrationForInboundCallsEnabled = true;
    /**
     * Default: true
     */
    private boolean defaultAlertTonesEnabled = true;
    /**
     * Current alert-tone player, set to null after every release so each stop path checks it for
     * null first.
     */
    private MediaPlayer mPlayer = null;
    private Vibrator mVibrator = null;
    /**
     * Handler and runnable for a delayed tone start, kept so that stopSound or a later undelayed
     * tone can cancel the pending start.
     */
    private Handler mAlertToneHandler = null;
    private Runnable mAlertToneRunnable = null;
    // If early media is detected, the remote part has taken care of the call progress. Do not
    // generate ring-back tones.
    private boolean earlyMediaDetected = false;
    private final boolean mIsNativeCallOngoing = false;
    private AppRTCAudioManager rtcAudioManager;
    /**
     * Device chosen through selectAudioDeviceOutput; NONE means no explicit choice, so
     * initAudioRoute falls back to Bluetooth or the speaker flag.
     */
    private AppRTCAudioManager.AudioDevice userSelectedAudioDevice = AppRTCAudioManager.AudioDevice.NONE;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IntentFilter intentFilter = null;
    /**
     * Set by the ringer-mode receiver; when it is true, restoreRinger leaves the ringer mode as
     * the user changed it.
     */
    private boolean ringerModeChangedDuringCall = false;
    /**
     * Non-null only while a cellular call has interrupted this one; it holds the device that was
     * selected before, and handleAudioAfterGSMCall runs only while it is set.
     */
    private AppRTCAudioManager.AudioDevice audioDeviceBeforeGSMInterruption = null;
    private Ringtone ringtone;
    private AudioManagerEvents mAudioManagerEvents;
    /**
     * Last reported selected device that was not the speakerphone; onAudioManagerDevicesChanged
     * updates it.
     */
    private AppRTCAudioManager.AudioDevice mSpeakerphoneTogglePreviousDevice = AppRTCAudioManager.AudioDevice.EARPIECE;
    /**
     * Manages the state of the telephony.
     */
    private TelephonyStatus telephonyStatus = null;
    /**
     * Registered by stopRinger and unregistered by restoreRinger or clearCallbacks.
     */
    private final BroadcastReceiver ringerModeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registering for this action delivers the current sticky ringer state at once;
            // skipping it keeps the registration itself from counting as a change made by the
            // user.
            if (isInitialStickyBroadcast()) return;
            LogUtils.d(TAG, "BroadcastReceiver Ringer Mode Changed : " + mAudioManager.getRingerMode());
            ringerModeChangedDuringCall = true;
        }
    };
    /**
     * Receives cellular call states once registerPhoneStateListener has run, which happens when a
     * call connects.
     */
    private final TelephonyStatus.CallStatusListener gsmCallStatusListener = new TelephonyStatus.CallStatusListener() {
        @Override
        public void onCallStateChanged(int callState) {
            LogUtils.d(TAG, "GSM Call onCallStateChanged: " + callState);
            switch (callState) {
                // Ringing and off-hook both mean a cellular call is taking over, so the current
                // device is saved and the Bluetooth manager is stopped.
                case TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK -> handleAudioForGSMCall();
                case TelephonyManager.CALL_STATE_IDLE -> {
                    // An idle state with no saved interruption does nothing, so idle events
                    // outside an interruption are ignored.
                    if (audioDeviceBeforeGSMInterruption != null) handleAudioAfterGSMCall();
                }
            }
        }
    };

    /**
     * Leaves every field at its default; init must be called before use, and because only the
     * two-argument constructor creates rtcAudioManager, the methods guarded by a null check do
     * nothing here.
     */
    public AudioController() {
    }

    /**
     * @param context     Context
     * @param callService {@link CallService}
     */
    public AudioController(final Context context, final CallService callService) {
        super();
        init(context, callService);
        // When the object is built off the main thread, the posted runnable creates the manager
        // later, so rtcAudioManager can still be null right after construction; the null checks
        // elsewhere cover that window.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Create and audio manager that will take care of audio routing,
                // audio modes, audio device enumeration etc.
                rtcAudioManager = AppRTCAudioManager.create(context.getApplicationContext());
                rtcAudioManager.setDefaultAudioDevice(AppRTCAudioManager.AudioDevice.EARPIECE);
            }
        });
    }

    /**
     * A custom hang-up tone plays once (loopTimes -1) and calls back when it completes; the
     * default path starts a 400 ms prompt at volume 70 and calls back at once, without waiting for
     * the tone to end.
     */
    private void alertHangup(MediaPlayerCompleted mediaPlayerCompleted) {
        LogUtils.d(TAG, "AlertHangup : " + endedCallAlertToneResourceId);
        if (endedCallAlertToneResourceId == -1) {
            playDefaultTone(ToneGenerator.TONE_PROP_PROMPT, 400, 70);
            if (mediaPlayerCompleted != null) mediaPlayerCompleted.onCompleted();
        } else {
            playAlertTone(endedCallAlertToneResourceId, false, -1, 0, mediaPlayerCompleted);
        }
    }

    private void handleAudioAfterGSMCall() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(TAG, "isBluetoothScoAvailableOffCall: " + mAudioManager.isBluetoothScoAvailableOffCall());
                // Bluetooth is restarted only when SCO can be used outside a call; the saved
                // device is cleared at the end in either case.
                if (mAudioManager.isBluetoothScoAvailableOffCall()) {
                    rtcAudioManager.getAppRTCBluetoothManager().start();
                    rtcAudioManager.setDefaultAudioDevice(EARPIECE);
                    LogUtils.d(TAG, "audioDeviceBeforeGSMInterruption: " + audioDeviceBeforeGSMInterruption);
                    // After a Bluetooth interruption, NONE is selected rather than Bluetooth
                    // itself; any other earlier device goes back to the earpiece.
                    if (audioDeviceBeforeGSMInterruption == AudioDevice.BLUETOOTH) {
                        rtcAudioManager.selectAudioDevice(AudioDevice.NONE);
                    } else {
                        rtcAudioManager.selectAudioDevice(EARPIECE);
                    }
                }
                audioDeviceBeforeGSMInterruption = null;
            }
        });
    }

    private void handleAudioForGSMCall() {
        // The device is saved before Bluetooth is stopped; the result is null when rtcAudioManager
        // does not exist yet.
        audioDeviceBeforeGSMInterruption = getSelectedAudioDevice(); // Save current device if any
        // In case Bluetooth is connected, stop the Bluetooth manager during the GSM call
        if (getAvailableAudioDevices().contains(AudioDevice.BLUETOOTH)) {
            rtcAudioManager.getAppRTCBluetoothManager().stop();
        }
    }

    /**
     * Checks if the DnD (Do Not Disturb) is enabled on the phone
     *
     * @return True if enabled
     */
    private boolean isDnDEnabled() {
        int dndState;
        try {
            dndState = Settings.Global.getInt(context.getContentResolver(), "zen_mode");
            LogUtils.d(TAG, "DnD zenMode : " + dndState);
        } catch (Settings.SettingNotFoundException e) {
            LogUtils.w(TAG, "Exception getting DND setting : ", Log.getStackTraceString(e));
            e.printStackTrace();
            // A missing setting counts as DnD off, so ringing and vibration go ahead.
            return false;
        }
        // Values 1, 2 and 3 count as enabled; 0 or any other value counts as off.
        return (dndState == 3 || dndState == 2 || dndState == 1); // if True then close ringing and vibration
    }

    private boolean isVoIPNotificationEnabled() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Starts from the app-wide notification switch; a configured calls channel with
        // IMPORTANCE_NONE also turns the result off, while an empty channel id or a missing
        // channel leaves the app-wide result.
        boolean retValue = nm.areNotificationsEnabled();
        String notificationChannelId = EngineFactory.getInstance(context).getCallsNotificationChannelId();
        if (!TextUtils.isEmpty(notificationChannelId)) {
            NotificationChannel channel = nm.getNotificationChannel(notificationChannelId);
            if (channel != null) {
                if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) retValue = false;
            }
        }
        return retValue;
    }

    private void onAudioManagerDevicesChanged(final AudioDevice selectedDevice, final Set<AudioDevice> audioDevices) {
        LogUtils.d(TAG, "onAudioManagerDevicesChanged: " + audioDevices + ", selected: " + selectedDevice);
        // This is the only line that writes the field, and it skips the speakerphone, so the field
        // holds the device to return to when the speaker is toggled off.
        if (selectedDevice != AudioDevice.SPEAKER_PHONE) mSpeakerphoneTogglePreviousDevice = selectedDevice;
        // Listeners are notified in HashSet order, which is unspecified.
        for (final AudioManagerEvents thisI : mAudioManagerEventsListeners) {
            thisI.onAudioDeviceChanged(selectedDevice, audioDevices);
        }
    }

    private void playDefaultTone(final int toneToPlay) {
        // Two seconds at volume 70; startAlertConnectError uses this for the failed-call alert.
        playDefaultTone(toneToPlay, 2000, 70);
    }

    // Runs the specified Runnable on the main guiThread
    private void runOnMainThread(final Runnable runnable) {
        // Runs inline on the main thread, so the effect is immediate there; from any other thread
        // the runnable is posted and takes effect after the caller returns.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }

    private synchronized void unRegisterPhoneStateListener() {
        if (telephonyStatus != null) {
            LogUtils.d(TAG, "unregistering phone state listener...");
            telephonyStatus.unregisterPhoneStateListener();
        }
    }

    public void applyAudioRouteSettings() {
        LogUtils.d(TAG, "applyAudioRouteSettings");
        // With Bluetooth present, the current selection is applied again as a user choice;
        // otherwise the route is forced to match isSpeakerPhone.
        if (getAvailableAudioDevices().contains(AudioDevice.BLUETOOTH)) {
            final AudioDevice selectedAudioDevice = getSelectedAudioDevice();
            LogUtils.d(TAG, "selected Audio device : " + selectedAudioDevice.name());
            selectAudioDeviceOutput(selectedAudioDevice);
        } else {
            setSpeakerPhoneOn(isSpeakerPhone);
        }
    }

    public void clearCallbacks() {
        if (callService != null) callService.unRegisterCallStateListener(this);
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // which is swallowed so this works whether or not stopRinger ran.
            context.unregisterReceiver(ringerModeReceiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    public Set<AudioDevice> getAvailableAudioDevices() {
        // Returns null until rtcAudioManager exists.
        if (rtcAudioManager != null) {
            return rtcAudioManager.getAudioDevices();
        }
        return null;
    }

    public String getBluetoothDeviceName() {
        if (rtcAudioManager != null) {
            return rtcAudioManager.getAppRTCBluetoothManager().getBluetoothHeadsetName();
        }
        return null;
    }

    public AudioDevice getSelectedAudioDevice() {
        if (rtcAudioManager != null) {
            return rtcAudioManager.getSelectedAudioDevice();
        }
        return null;
    }

    public void init(Context context, CallService callService) {
        this.context = context;
        this.callService = callService;
        // Registering here routes every later call-state change to onCallStateChanged.
        this.callService.registerCallStateListener(this);
        // The audio manager, the preferences and the tone ids are loaded only on the first init;
        // later calls only rebind the context and service and start a fresh connected-call map.
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
            mPersistence = context.getSharedPreferences("AudioControllerSettings", Context.MODE_PRIVATE);
            inboundCallAlertToneResourceId = readIntValue("inboundCallAlertToneResourceId");
            endedCallAlertToneResourceId = readIntValue("endedCallAlertToneResourceId");
            outboundBusyCallAlertToneResourceId = readIntValue("outboundBusyCallAlertToneResourceId");
            failedCallAlertToneResourceId = readIntValue("failedCallAlertToneResourceId");
            outboundCallAlertToneResourceId = readIntValue("outboundCallAlertToneResourceId");
        }
        mConnectedCalls = new Hashtable<>();
    }

    public void initAudioRoute() {
        if (rtcAudioManager != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Set<AudioDevice> audioDevices = rtcAudioManager.getAudioDevices();
                    // Order of precedence: an available user-chosen device, then Bluetooth, then
                    // the speakerphone flag, else the earpiece default with nothing selected. A
                    // chosen device that is no longer listed, such as an unplugged headset, falls
                    // through to the next rule.
                    if (userSelectedAudioDevice != AppRTCAudioManager.AudioDevice.NONE && audioDevices.contains(userSelectedAudioDevice)) {
                        // The default device mirrors the choice: speaker for the speakerphone,
                        // earpiece for any other device.
                        if (userSelectedAudioDevice == AudioDevice.SPEAKER_PHONE) {
                            rtcAudioManager.setDefaultAudioDevice(AudioDevice.SPEAKER_PHONE);
                        } else {
                            rtcAudioManager.setDefaultAudioDevice(EARPIECE);
                        }
                        rtcAudioManager.selectAudioDevice(userSelectedAudioDevice);
                    } else if (audioDevices.contains(AudioDevice.BLUETOOTH)) {
                        rtcAudioManager.setDefaultAudioDevice(EARPIECE);
                        rtcAudioManager.selectAudioDevice(AudioDevice.BLUETOOTH);
                    } else {
                        if (isSpeakerPhone) {
                            rtcAudioManager.setDefaultAudioDevice(AudioDevice.SPEAKER_PHONE);
                            rtcAudioManager.selectAudioDevice(AudioDevice.SPEAKER_PHONE);
                        } else {
                            rtcAudioManager.setDefaultAudioDevice(EARPIECE);
                            rtcAudioManager.selectAudioDevice(AudioDevice.NONE);
                        }
                    }
                }
            });
        }
    }

    @Override
    public boolean isDefaultAlertTonesEnabled() {
        return defaultAlertTonesEnabled;
    }

    @SuppressWarnings("unused")
    public boolean isSpeakerPhoneOn() {
        // Reports the system speakerphone state whenever the AudioManager exists, and the stored
        // flag only before init or after teardown.
        if (mAudioManager != null) {
            LogUtils.d(TAG, "isSpeakerPhoneOn - speakerPhone : " + mAudioManager.isSpeakerphoneOn());
            return mAudioManager.isSpeakerphoneOn();
        }
        return isSpeakerPhone;
    }

    public boolean isUseBluetoothWithoutPermission() {
        //noinspection RedundantIfStatement
        if (rtcAudioManager != null) {
            return rtcAudioManager.getAppRTCBluetoothManager().isUseBluetoothWithoutPermission();
        }
        return false;
    }

    @Override
    public boolean isVibrationForInboundCallsEnabled() {
        return vibrationForInboundCallsEnabled;
    }

    public void keepOldAudioMode() {
        synchronized (SYNC_AUDIO_MODE) {
            // Save the current audio mode
            if (callService != null && callService.getCalls().size() <= 1) {
                oldSpeakerMode = mAudioManager.isSpeakerphoneOn();
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        startRtcAudioManager();
                        // Reset audioDeviceBeforeGSMInterruption with null so handleAudioAfterGSMCall() won't run if associated GSM call comes in late after call is being answered
                        audioDeviceBeforeGSMInterruption = null;
                        LogUtils.d(TAG, "keepOldAudioMode oldAudioMode : " + rtcAudioManager.getSavedAudioMode() + " ,  oldSpeakerMode : " + oldSpeakerMode);
                    }
                });
            }
        }
    }

    @Override
    public void muteInboudCallAlertTone() {
        // Stops only the inbound ring and vibration, not ToneGenerator tones; the player is
        // released only if it is currently playing.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
        if (mVibrator != null) {
            mVibrator.cancel();
        }
    }

    @Override
    public void onCallCapabilitiesChanged(Call call) {
    }

    @Override
    public void onCallDurationChanged(Call call, long duration) {
    }

    @Override
    public void onCallQualityChanged(Call call, double quality) {
    }

    @Override
    public void onCallRemotePartyChanged(Call call) {
    }

    @Override
    public void onCallStateChanged(Call call, CallStates st) {
        LogUtils.d(TAG, "Call State : " + st);
        // Enable audio play only in App's P2P mode, not when integrated with a native dialer app via ConnectionService
        enabled = !TelecomConnectionServiceImpl.isEnabled(context);
        // The first call state starts a new call: no early media has been seen yet
        if (st.ordinal() == 0) {
            earlyMediaDetected = false;
            // Ordinal 0 returns here, so that first state never reaches the switch below.
            return;
        }
        switch (st) {
            case Calling:
                if (!earlyMediaDetected) {
                    keepOldAudioMode();
                    // A custom ring-back loops until stopSound; the default TONE_SUP_RINGTONE runs
                    // with no time limit at volume 70.
                    if (outboundCallAlertToneResourceId == -1) {
                        playDefaultTone(ToneGenerator.TONE_SUP_RINGTONE, -1, 70);
                    } else {
                        playAlertTone(outboundCallAlertToneResourceId, true, -1, 0, null);
                    }
                }
                break;
            case Ringing:
                keepOldAudioMode();
                // With another call active, the call-waiting tone replaces the ringtone; vibration
                // is attempted in both cases and applies its own checks.
                if (shouldPlayCallWaitingTone(call.getUniqueId())) {
                    playDefaultTone(ToneGenerator.TONE_SUP_CALL_WAITING, -1, 90);
                } else {
                    startAlertRing();
                }
                startRingerVibration();
                break;
            case Connected:
                keepOldAudioMode();
                // Ringing and tones stop and routing is applied before the cellular-call listener
                // starts; the id is recorded so Terminated plays the hang-up tone.
                prepareConnectedCall();
                registerPhoneStateListener();
                mConnectedCalls.put(call.getUniqueId(), true);
                break;
            case Terminated:
                stopSound();
                // Only calls recorded at Connected get the hang-up tone, and the audio mode is
                // restored after it completes; calls that never connected restore at once. The
                // reference comparison holds because autoboxing stores the cached Boolean.TRUE.
                if (mConnectedCalls.get(call.getUniqueId()) == Boolean.TRUE) {
                    // hear the hang up only if we have been connected
                    alertHangup(new MediaPlayerCompleted() {
                        @Override
                        public void onCompleted() {
                            restoreOldAudioMode();
                        }
                    });
                } else {
                    restoreOldAudioMode();
                }
                // Removed so the map holds only connected calls that have not ended.
                mConnectedCalls.remove(call.getUniqueId());
                break;
            case CallingWithEarlyMedia:
                keepOldAudioMode();
                // Set here so that a later Calling state skips the ring-back, because the far end
                // is already sending progress audio.
                earlyMediaDetected = true;
                stopSound();
                break;
            case Busy:
                stopSound();
                startAlertBusy();
                break;
            case Failed:
                stopSound();
                startAlertConnectError();
                break;
            case OnHold:
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // While a cellular call is ringing or off-hook, the saved system mode and speaker
                // state are put back and Bluetooth SCO audio is stopped on the main thread.
                if (telephonyManager.getCallState() == TelephonyManager.CALL_STATE_RINGING || telephonyManager.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK) {
                    mAudioManager.setMode(rtcAudioManager.getSavedAudioMode());
                    mAudioManager.setSpeakerphoneOn(oldSpeakerMode);
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (rtcAudioManager.getAudioDevices().contains(AudioDevice.BLUETOOTH)) {
                                rtcAudioManager.getAppRTCBluetoothManager().stopScoAudio(true);
                            }
                        }
                    });
                }
                break;
            case Resuming:
                telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // Call mode and the speaker flag are applied again only when no cellular call is
                // active; otherwise resuming changes nothing here.
                if (telephonyManager.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
                    rtcAudioManager.setModeForCall();
                    mAudioManager.setSpeakerphoneOn(isSpeakerPhone);
                }
        }
    }

    @Override
    public void onCallTransferStatusChanged(Call call, TransferStatus status) {
    }

    /**
     * Plays a resource as raw media file
     *
     * @param resourceId Resource to play
     * @param loop       If true then stop will be needed explicitly to stop, else after end it will restart
     * @param loopTimes  If 'loop' is false this int indicates how many times to repeat
     * @param delayMs    Start in ms
     */
    public void playAlertTone(int resourceId, boolean loop, int loopTimes, int delayMs, MediaPlayerCompleted mediaPlayerCompleted) {
        LogUtils.d(TAG, "playAlertTone, resourceId : " + resourceId + " , looping : " + loop + ", loopCount : " + loopTimes + " , startDelay : " + delayMs);
        // -1 means no custom tone, and disabled mode plays nothing; neither early return fires the
        // completion callback.
        if (resourceId == -1 || !enabled) return;
        //----------------------
        if (rtcAudioManager != null && mAudioManager.getMode() != AudioManager.MODE_IN_COMMUNICATION) {
            keepOldAudioMode();
            rtcAudioManager.setModeForCall();
        }
        playAlertToneInternal(resourceId, loop, loopTimes, delayMs, mediaPlayerCompleted);
    }

    public void playAlertToneInternal(int resourceId, boolean loop, int loopTimes, int delayMs, MediaPlayerCompleted mediaPlayerCompleted) {
        try {
            // Replaces mPlayer, and stopSound and muteInboudCallAlertTone act on whichever player
            // is current.
            mPlayer = new MediaPlayer();
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LogUtils.e(TAG, "playAlertTone error - what=" + what + ", extra=" + extra);
                    // Returning false makes MediaPlayer call the completion listener after an
                    // error, so the non-looping path still releases the player and fires the
                    // callback.
                    return false;
                }
            });
            // Voice-communication usage with speech content plays the tone through the call-audio
            // path instead of the media path.
            mPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            // The URI is built from the package name and the numeric raw resource id.
            mPlayer.setDataSource(context.getApplicationContext(), Uri.parse("android.resource://" + context.getPackageName() + "/" + resourceId));
            mPlayer.prepare();
            LogUtils.d(TAG, "playAlertTone - ensuring speakerPhone is set to " + isSpeakerPhone);
            // Routing is applied after prepare and before start, so the tone begins on the
            // intended device.
            applyAudioRouteSettings();
            if (loop) {
                // A looping tone never completes, so no callback runs for it; only stopSound ends
                // it.
                mPlayer.setLooping(loop);
            } else {
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    int count = 0;

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Each completion replays from the start until loopTimes replays are used.
                        // Example: loopTimes 5 gives one play plus five replays, six in all, and
                        // the sixth completion releases the player and calls back; loopTimes -1 or
                        // 0 plays once.
                        if (loopTimes > 0 && count < loopTimes) {
                            count++;
                            // The replay is posted with zero delay rather than started inside the
                            // completion callback; new Handler() binds to the calling thread's
                            // looper.
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    if (mPlayer != null) {
                                        mPlayer.seekTo(0);
                                        mPlayer.start();
                                    }
                                }
                            }, 0);
                        } else {
                            if (mPlayer != null) {
                                mPlayer.stop();
                                mPlayer.release();
                                mPlayer = null;
                            }
                            if (mediaPlayerCompleted != null) {
                                mediaPlayerCompleted.onCompleted();
                            }
                        }
                    }
                });
            }
            // A positive delay schedules the start, and the handler and runnable are kept so that
            // stopSound can cancel it.
            if (delayMs > 0) {
                mAlertToneHandler = new Handler();
                mAlertToneRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (mPlayer != null) mPlayer.start();
                    }
                };
                mAlertToneHandler.postDelayed(mAlertToneRunnable, delayMs);
            } else {
                // Any pending delayed start left by an earlier tone is cancelled before this one
                // starts.
                if (mAlertToneHandler != null && mAlertToneRunnable != null) {
                    mAlertToneHandler.removeCallbacks(mAlertToneRunnable);
                }
                mAlertToneHandler = null;
                mAlertToneRunnable = null;
                if (mPlayer != null) mPlayer.start();
            }
        } catch (Exception e) {
            // Any failure during setup releases the player and still fires the callback, so
            // Terminated still goes on to restore the audio mode.
            LogUtils.w(TAG, "playAlertTone - exception occurred: ", Log.getStackTraceString(e));
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
            if (mediaPlayerCompleted != null) {
                mediaPlayerCompleted.onCompleted();
            }
        }
    }

    public void prepareConnectedCall() {
        LogUtils.d(TAG, "prepareConnectedCall");
        // stopSound runs first so that ringing or ring-back does not carry over into the connected
        // call.
        stopSound();
        if (rtcAudioManager != null) {
            rtcAudioManager.setModeForCall();
            initAudioRoute();
        }
    }

    public int readIntValue(String uniqueValueKey) {
        // Keys that were never written read as -1, which is the unset tone id.
        return mPersistence.getInt(uniqueValueKey, -1);
    }

    public void refreshAudioDevicesList() {
        if (rtcAudioManager != null) rtcAudioManager.updateAudioDeviceState();
    }

    public void registerAudioManagerEventsListener(AudioManagerEvents audioDevicesChangedListener) {
        mAudioManagerEventsListeners.add(audioDevicesChangedListener);
    }

    public void registerBluetoothHeadsetEventsListener(BluetoothHeadsetButtonEvents listener) {
        if (rtcAudioManager != null) rtcAudioManager.getAppRTCBluetoothManager().registerBluetoothEventsListener(listener);
    }

    public synchronized void registerPhoneStateListener() {
        // Created only once, so repeated Connected states do not add more listeners.
        if (telephonyStatus == null) {
            LogUtils.d(TAG, "registering phone state listener...");
            telephonyStatus = new TelephonyStatus(context);
            telephonyStatus.registerPhoneStateListener(gsmCallStatusListener);
        }
    }

    public void resetAudioRoute() {
        if (rtcAudioManager != null) {
            // The earpiece default is set and the selection cleared before the manager stops; the
            // user's choice and the speaker flag are then forgotten, so the next call starts from
            // defaults.
            rtcAudioManager.setDefaultAudioDevice(EARPIECE);
            rtcAudioManager.selectAudioDevice(NONE);
            stopRtcAudioManager();
        }
        userSelectedAudioDevice = AudioDevice.NONE;
        isSpeakerPhone = false;
    }

    /**
     * Restores the old audio mode once no other call is ongoing.
     */
    public void restoreOldAudioMode() {
        LogUtils.d(TAG, "restoreOldAudioMode");
        // Ignore if this feature is not enabled.
        if (!enabled) return;
        //----------------------
        synchronized (SYNC_AUDIO_MODE) {
            // Look if there are any other calls
            if (callService == null) return;
            List<Call> calls = callService.getCalls();
            final int callSize = calls.size();
            // With two or more calls listed, another call still needs the audio mode. A single
            // call triggers the reset only if it is already Terminated, and an empty list triggers
            // it too.
            if (callSize > 1) return;
            Call call = null;
            if (callSize == 1) {
                call = calls.get(0);
            }
            if (call == null || call.getCallState() == CallStates.Terminated) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        resetAudioRoute();
                        audioDeviceBeforeGSMInterruption = null;
                    }
                });
                // The listener is removed at once, while the route reset may run later on the main
                // thread.
                unRegisterPhoneStateListener();
            }
        }
    }

    /**
     * This should be called when there are no more calls, to restore the previous ringer mode.
     */
    public void restoreRinger() {
        LogUtils.d(TAG, "restoreRinger");
        // Nothing to restore if no ringer mode was saved.
        if (mAudioManager == null || oldRingerMode == -1) return;
        // Are there any active call left? If yes, leave the ringer on.
        List<Call> calls = callService.getCalls();
        // see if there are any other calls
        for (Call thisCall : calls) {
            // If call is not terminated before
            if (thisCall.getCallState() != CallStates.Terminated) {
                LogUtils.d(TAG, "not terminated");
                return;
            }
        }
        // Restore back the original ringer mode
        //unregister the receiver if intentFilter registered
        try {
            context.unregisterReceiver(ringerModeReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        // Cleared so that a later stopRinger registers the receiver again and resets the changed
        // flag.
        intentFilter = null;
        // restore ringer back only if ringer mode was not changed during the call
        if (!ringerModeChangedDuringCall) {
            // When silent mode is involved, either saved by the manager or current, changing the
            // mode needs notification policy access; without that access the old mode is not
            // restored, but it is still forgotten below.
            if ((rtcAudioManager != null && rtcAudioManager.getSavedRingerMode() == AudioManager.RINGER_MODE_SILENT) || mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                // Leaving silent mode needs notification policy access
                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (!nm.isNotificationPolicyAccessGranted()) {
                    LogUtils.d(TAG, "Cannot restore ringer mode to : " + oldRingerMode);
                } else {
                    mAudioManager.setRingerMode(oldRingerMode); // restoring only when app is authorized
                    LogUtils.d(TAG, "Restored ringer mode to : " + oldRingerMode);
                }
            } else {
                mAudioManager.setRingerMode(oldRingerMode);
                LogUtils.d(TAG, "Restored ringer mode to : " + oldRingerMode);
            }
        }
        // Reset on every path past the early returns, so the next stopRinger saves a fresh mode.
        oldRingerMode = -1;
    }

    /**
     * Sets the audio device to use for the call.
     *
     * @param audioDevice AudioDevice
     */
    public void selectAudioDeviceOutput(AudioDevice audioDevice) {
        if (rtcAudioManager != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Set<AudioDevice> availableDevices = getAvailableAudioDevices();
                    // Devices that are not currently available are ignored and the stored choice
                    // stays as it was.
                    if (availableDevices.contains(audioDevice)) {
                        userSelectedAudioDevice = audioDevice;
                        // Any other available value is stored as the choice without a routing
                        // change.
                        switch (audioDevice) {
                            // Non-speaker devices keep the earpiece default, so losing one of them
                            // falls back to the earpiece.
                            case BLUETOOTH, WIRED_HEADSET, EARPIECE -> {
                                isSpeakerPhone = false;
                                rtcAudioManager.setDefaultAudioDevice(EARPIECE);
                                rtcAudioManager.selectAudioDevice(audioDevice);
                            }
                            case SPEAKER_PHONE -> {
                                isSpeakerPhone = true;
                                rtcAudioManager.setDefaultAudioDevice(AudioDevice.SPEAKER_PHONE);
                                rtcAudioManager.selectAudioDevice(audioDevice);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setDefaultAlertTonesEnabled(boolean defaultAlertTones) {
        defaultAlertTonesEnabled = defaultAlertTones;
    }

    @Override
    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    @Override
    public void setEndedCallAlertToneResourceId(int resourceId) {
        // Persisted through mPersistence, which only init sets, so init must have run before any
        // of these setters; init reads the values back on the next start.
        endedCallAlertToneResourceId = resourceId;
        writeIntValue("endedCallAlertToneResourceId", resourceId);
    }

    @Override
    public void setFailedCallAlertToneResourceId(int resourceId) {
        failedCallAlertToneResourceId = resourceId;
        writeIntValue("failedCallAlertToneResourceId", resourceId);
    }

    @Override
    public void setInboundCallAlertToneResourceId(int resourceId) {
        inboundCallAlertToneResourceId = resourceId;
        writeIntValue("inboundCallAlertToneResourceId", resourceId);
    }

    @Override
    public void setOutboundBusyCallAlertToneResourceId(int resourceId) {
        outboundBusyCallAlertToneResourceId = resourceId;
        writeIntValue("outboundBusyCallAlertToneResourceId", resourceId);
    }

    @Override
    public void setOutboundCallAlertToneResourceId(int resourceId) {
        outboundCallAlertToneResourceId = resourceId;
        writeIntValue("outboundCallAlertToneResourceId", resourceId);
    }

    /**
     * Toggles between speakerPhone status
     *
     * @param mode True : "speaker phone" | False : "earpiece"
     */
    public void setSpeakerPhoneOn(boolean mode) {
        if (rtcAudioManager != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // This is an assignment, not a comparison: it stores mode in isSpeakerPhone
                    // and branches on it. Unlike selectAudioDeviceOutput, it leaves
                    // userSelectedAudioDevice unchanged.
                    if (isSpeakerPhone = mode) {
                        rtcAudioManager.setDefaultAudioDevice(AudioDevice.SPEAKER_PHONE);
                        rtcAudioManager.selectAudioDevice(AudioDevice.SPEAKER_PHONE);
                    } else {
                        rtcAudioManager.setDefaultAudioDevice(EARPIECE);
                        rtcAudioManager.selectAudioDevice(EARPIECE);
                    }
                }
            });
        } else {
            LogUtils.w(TAG, "setSpeakerPhoneOn - cannot set speakerphone to " + mode + ", rtcAudioManager not initialized!");
        }
    }

    public void setUseBluetoothWithoutPermission(boolean useBluetoothWithoutPermission) {
        // Static, so the setting also reaches managers started later through startRtcAudioManager,
        // not only the current one.
        AudioController.useBluetoothWithoutPermission = useBluetoothWithoutPermission;
        if (rtcAudioManager != null) rtcAudioManager.getAppRTCBluetoothManager().setUseBluetoothWithoutPermission(useBluetoothWithoutPermission);
    }

    @Override
    public void setVibrationForInboundCallsEnabled(boolean isEnabled) {
        vibrationForInboundCallsEnabled = isEnabled;
    }

    /**
     * Checks whether a call waiting tone should be played instead of the ringtone.
     *
     * @param callId Call id
     * @return true/false
     */
    public boolean shouldPlayCallWaitingTone(String callId) {
        boolean callInProgress = false;
        // with READ_PHONE_STATE granted, ask the TelecomManager whether any call is ongoing
        if (ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            if (telecomManager != null) {
                callInProgress = telecomManager.isInCall();
                LogUtils.d(TAG, "shouldPlayCallWaitingTone - call ongoing?: " + callInProgress);
            } else LogUtils.w(TAG, "shouldPlayCallWaitingTone - cannot check for ongoing calls, cannot access TelecomManager!");
        } else {
            LogUtils.w(TAG, "shouldPlayCallWaitingTone - cannot check for ongoing calls, permission READ_PHONE_STATE has not been granted!");
        }

        if (!callInProgress) {
            List<Call> calls = callService.getCalls();
            // see if there are any other calls
            if (calls.size() > 1) {
                boolean otherCallActive = true;
                for (Call thisCall : calls) {
                    // If another call is in a state considered as 'terminated' set active to false
                    if (!TextUtils.equals(callId, thisCall.getUniqueId())) {
                        if (thisCall.getCallState() == CallStates.Disconnecting || thisCall.getCallState() == CallStates.Disconnected || thisCall.getCallState() == CallStates.Declining || thisCall.getCallState() == CallStates.Declined || thisCall.getCallState() == CallStates.Failed || thisCall.getCallState() == CallStates.Terminated) {
                            otherCallActive = false;
                        }
                    }
                }
                return otherCallActive;
            }
        }
        // Reached with true from TelecomManager, or with false when at most one SDK call is
        // listed.
        return callInProgress;
    }

    public void startAlertBusy() {
        LogUtils.d(TAG, "StartAlertBusy");
        // A custom busy tone plays six times in all (loopTimes 5); the default busy tone has no
        // time limit.
        if (outboundBusyCallAlertToneResourceId == -1) {
            playDefaultTone(ToneGenerator.TONE_SUP_BUSY, -1, 70);
        } else {
            playAlertTone(outboundBusyCallAlertToneResourceId, false, 5, 0, null);
        }
    }

    public void startAlertConnectError() {
        LogUtils.d(TAG, "StartAlertConnectError : ");
        // The default is TONE_SUP_ERROR for two seconds; a custom error tone plays six times in
        // all.
        if (failedCallAlertToneResourceId == -1) {
            playDefaultTone(ToneGenerator.TONE_SUP_ERROR);
        } else {
            playAlertTone(failedCallAlertToneResourceId, false, 5, 0, null);
        }
    }

    public void startAlertRing() {
        LogUtils.d(TAG, "StartAlertRing");
        if (inboundCallAlertToneResourceId == -1) {
            // The Ringtone is created in both branches; whether it plays depends only on the check
            // below.
            ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE));
        } else {
            ringtone = RingtoneManager.getRingtone(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + inboundCallAlertToneResourceId));
        }
        // Plays only when enabled, with DnD off and call notifications allowed.
        if (enabled && !isDnDEnabled() && isVoIPNotificationEnabled()) ringtone.play();
    }

    public void startRingerVibration() {
        LogUtils.d(TAG, "startRingerVibration()");
        int ringerMode = mAudioManager.getRingerMode();
        // Vibrates only in normal or vibrate ringer mode, never in silent mode, and only with DnD
        // off, notifications allowed, the controller enabled and inbound vibration on.
        if ((ringerMode == AudioManager.RINGER_MODE_VIBRATE || ringerMode == AudioManager.RINGER_MODE_NORMAL) && !isDnDEnabled() && isVoIPNotificationEnabled() && enabled && vibrationForInboundCallsEnabled) {
            mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (mVibrator != null) {
                // Pattern: wait 0 ms, vibrate 1000 ms, pause 1000 ms; repeat index 1 loops the
                // on/off pair until cancel is called.
                long[] pattern = {0, 1000, 1000};
                int index = 1;
                mVibrator.vibrate(pattern, index);
            }
        }
    }

    public void startRtcAudioManager() {
        if (rtcAudioManager != null) {
            // The static flag is pushed before start so that Bluetooth setup uses the current
            // setting; each start reuses the same events adapter.
            rtcAudioManager.getAppRTCBluetoothManager().setUseBluetoothWithoutPermission(useBluetoothWithoutPermission);
            rtcAudioManager.start(getAudioManagerEvents());
        }
    }

    public void stopDefaultTone() {
        synchronized (SYNC_TONE_GENERATORS) {
            if (mToneGenerator != null) {
                LogUtils.d(TAG, "stopDefaultTone");
                // The generator is released, so the next playDefaultTone creates a new one at its
                // own volume.
                mToneGenerator.stopTone();
                mToneGenerator.release();
                mToneGenerator = null;
            }
        }
    }

    public void stopRinger() {
        // Only act if no ringer mode has been saved yet.
        if (mAudioManager == null || oldRingerMode != -1) return;
        //----------------------
        oldRingerMode = mAudioManager.getRingerMode();
        if (oldRingerMode == AudioManager.RINGER_MODE_NORMAL) {
            mAudioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        }
        if (intentFilter == null) {
            intentFilter = new IntentFilter("android.media.RINGER_MODE_CHANGED");
            // ringerModeChangedDuringCall is cleared only when the receiver is newly registered.
            context.registerReceiver(ringerModeReceiver, intentFilter);
            ringerModeChangedDuringCall = false;
        }
    }

    public void stopRtcAudioManager() {
        if (rtcAudioManager != null) rtcAudioManager.stop();
    }

    public void stopSound() {
        LogUtils.d(TAG, "StopSound");
        // Cancels a pending delayed start even though the player already exists.
        if (mAlertToneHandler != null && mAlertToneRunnable != null) {
            mAlertToneHandler.removeCallbacks(mAlertToneRunnable);
        }
        // A player that exists but is not yet playing, such as one waiting for its delayed start,
        // is not released here.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        if (ringtone != null) {
            LogUtils.d(TAG, "ringtone not null and : " + ringtone.isPlaying());
            if (ringtone.isPlaying()) {
                ringtone.stop();
            }
        }
        // The vibrator is fetched again so vibration stops even when startRingerVibration never
        // stored it.
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (mVibrator != null) mVibrator.cancel();
        stopDefaultTone();
    }

    @SuppressWarnings("unused")
    public void tearDownAudioController() {
        // Receivers and listeners are removed while context and callService are still set, because
        // both are nulled afterwards.
        clearCallbacks();
        unRegisterPhoneStateListener();
        intentFilter = null;
        context = null;
        callService = null;
        mAudioManager = null;
    }

    public void unRegisterAudioDevicesListener(AudioManagerEvents audioDevicesChangedListener) {
        mAudioManagerEventsListeners.remove(audioDevicesChangedListener);
    }

    public void unRegisterBluetoothHeadsetEventsListener(BluetoothHeadsetButtonEvents listener) {
        if (rtcAudioManager != null) rtcAudioManager.getAppRTCBluetoothManager().unRegisterBluetoothEventsListener(listener);
    }

    public void writeIntValue(String uniqueValueKey, int uniqueValue) {
        // apply writes asynchronously; the running code uses the field that the setter assigned
        // just before.
        SharedPreferences.Editor prefsEditor = mPersistence.edit();
        prefsEditor.putInt(uniqueValueKey, uniqueValue);
        prefsEditor.apply();
    }

    /**
     * Plays a default tone in the in call voice stream
     *
     * @param tone      ToneGenerator.<TONE CONSTANT>
     * @param durationMs Tone length
     */
    public void playDefaultTone(final int tone, final int durationMs, int volume) {
        // Disabled mode plays no tones.
        if (!enabled) return;
        //----------------------
        synchronized (SYNC_TONE_GENERATORS) {
            LogUtils.d(TAG, "playDefaultTone - start tone " + tone + " with duration " + durationMs + "ms");
            // Volume applies only when a generator is created; an existing one keeps its volume
            // and only switches tone. Example: the call-waiting tone at 90 started while a
            // generator made at 70 still exists plays at 70.
            if (mToneGenerator == null) {
                mToneGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, volume);
            } else {
                // If there is a previous tone - stop it
                mToneGenerator.stopTone();
            }
            // A durationMs of -1 sets no time limit, so the tone runs until stopDefaultTone.
            mToneGenerator.startTone(tone, durationMs);
        }
    }

    private AudioManagerEvents getAudioManagerEvents() {
        // Created lazily and kept, so every rtcAudioManager.start receives the same instance,
        // which forwards to onAudioManagerDevicesChanged.
        if (mAudioManagerEvents == null) {
            mAudioManagerEvents = new AudioManagerEvents() {
                @Override
                public void onAudioDeviceChanged(AudioDevice selectedDevice, Set<AudioDevice> availableAudioDevices) {
                    onAudioManagerDevicesChanged(selectedDevice, availableAudioDevices);
                }
            };
        }
        return mAudioManagerEvents;
    }

    /**
     * Called when a non-looping alert tone ends: after normal completion, after an error reported
     * to the player, or after a setup failure; the default path of alertHangup calls it
     * immediately.
     */
    public interface MediaPlayerCompleted {
        void onCompleted();
    }
}
