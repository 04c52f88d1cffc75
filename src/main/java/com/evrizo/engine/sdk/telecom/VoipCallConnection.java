/*
 * Adapts an engine Call to an Android Telecom Connection. It registers itself as the engine's
 * call-state listener, copies the call's display name and address into the connection, and maps
 * each engine state to a Telecom state or disconnect cause. There are three ways to start: look a
 * call up by ID after a five-second main-thread delay, wrap an existing Call at once, or place an
 * outgoing VoIP call, waiting for engine sign-in when needed. Telecom mute changes flow back into
 * the engine call. In this class the call-state listener is unregistered only when the call
 * reaches ordinal 18.
 */
package com.evrizo.engine.sdk.telecom;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telecom.DisconnectCause;
import android.telecom.StatusHints;
import android.telecom.TelecomManager;
import android.text.TextUtils;

import com.evrizo.engine.logger.LogUtils;
import com.evrizo.engine.sdk.Call;
import com.evrizo.engine.sdk.CallStateListener;
import com.evrizo.engine.sdk.Engine;
import com.evrizo.engine.sdk.EngineListener;
import com.evrizo.engine.sdk.impl.CallServiceImpl;

@TargetApi(Build.VERSION_CODES.M)
public class VoipCallConnection extends CallConnection  implements CallStateListener {
    private final String LOG_TAG = VoipCallConnection.class.getSimpleName();

    /**
     * Static accessor that lets the anonymous Runnable and EngineListener bodies reach the engine
     * through an explicit instance.
     */
    public static Engine getEngine(VoipCallConnection instance) {
        return instance.mEngine;
    }

    /**
     * Static wrapper used from inner callbacks to rerun updateCallInfoData on a given connection.
     */
    public static void refreshCallInfo(VoipCallConnection instance) {
        instance.updateCallInfoData();
    }

    private final Engine mEngine;
    /**
     * mDisplayName and remoteAddress are set only by the outgoing constructor; while they are
     * null, updateCallInfoData falls back to the engine call's own name and number.
     */
    private String mDisplayName = null;
    private Uri remoteAddress = null;

    /**
     * Pushes the call's present state through the same mapping as a live event, so a connection
     * created mid-call starts in the matching Telecom state.
     */
    private void setCurrentCallState() {
        onCallStateChanged(getCall(), getCall().getCallState());
    }

    /**
     * Caller-supplied values win over the call's data: with mDisplayName null and a display number
     * of 1001, the name comes from the call and the address becomes tel:1001.
     */
    private void updateCallInfoData() {
        String displayName = TextUtils.isEmpty(mDisplayName) ? getCall().getRemotePartyDisplayName() : mDisplayName;
        Uri dialToAddress = remoteAddress != null ? remoteAddress : Uri.parse("tel:" + call.getRemotePartyDisplayNumber());
        setCallerDisplayName(displayName, TelecomManager.PRESENTATION_ALLOWED);
        setAddress(dialToAddress, TelecomManager.PRESENTATION_ALLOWED);
        LogUtils.d(LOG_TAG, "updating call data : " + displayName + " , " + dialToAddress.toString());
    }

    public VoipCallConnection(Engine engine, String callId, boolean isIncoming) {
        mEngine = engine;

        // Attach the call after a delay
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main looper five seconds after construction; until then this
                // connection has no listener registration and no caller data set.
                LogUtils.e("VoipCallConn","setting call");
                Call call = engine.getCallService().getCall(callId);
                getEngine(VoipCallConnection.this).getCallService().registerCallStateListener(VoipCallConnection.this);
                setCall(call);
                refreshCallInfo(VoipCallConnection.this);
            }
        }, 5000);

    }

    public VoipCallConnection(final Engine engine, Call call) {
        mEngine = engine;

        engine.getCallService().registerCallStateListener(this);

        setCall(call);
        updateCallInfoData();
        setCurrentCallState();
    }

    public VoipCallConnection(final Engine engine, String remoteParty, String displayName) {
        mEngine = engine;
        remoteAddress = Uri.parse("tel:" + remoteParty);
        mDisplayName = displayName;

        // When the engine is not signed in, the raw number and a status hint are shown at once,
        // the call is placed only from onSignedIn, and the constructor returns early.
        if (!engine.isLoggedIn()) {
            setStatusHints(new StatusHints("Signing in...", null, null));

            setCallerDisplayName(remoteParty, TelecomManager.PRESENTATION_ALLOWED);
            LogUtils.d(LOG_TAG, "setCallerDisplayName : " + remoteParty);
            setAddress(remoteAddress, TelecomManager.PRESENTATION_ALLOWED);

            engine.registerEngineListener(new EngineListener() {
                @Override
                public void onSigningIn() {

                }

                @Override
                public void onSignedIn() {
                    setStatusHints(new StatusHints("Initializing...", null, null));
                    // The listener removes itself on the first sign-in, so a later sign-in does
                    // not place the call a second time.
                    engine.unregisterEngineListener(this);

                    // Placing is posted rather than done inside the callback; new Handler() binds
                    // to the looper of the thread delivering onSignedIn, so that thread needs a
                    // Looper.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            Call call = ((CallServiceImpl)engine.getCallService()).placeVoipCall(remoteParty);

                            getEngine(VoipCallConnection.this).getCallService().registerCallStateListener(VoipCallConnection.this);

                            setCallerDisplayName(call.getRemotePartyDisplayName(), TelecomManager.PRESENTATION_ALLOWED);
                            setCall(call);
                            refreshCallInfo(VoipCallConnection.this);

                            // Clearing the hints removes the Initializing text once the call
                            // exists.
                            setStatusHints(null);
                        }
                    });

                }

                @Override
                public void onSignedOut(SigningOutReason reason) {

                }

                @Override
                public void onSigningInFailed(SigningInFailureCode code) {
                    // A failed sign-in ends the connection with an error cause and stops
                    // listening, so no call is placed.
                    setStatusHints(new StatusHints("Failed", null, null));
                    setDisconnected(new DisconnectCause(DisconnectCause.ERROR));
                    destroy();
                    engine.unregisterEngineListener(this);
                }

                @Override
                public void onSigningOut(SigningOutReason reason) {

                }
            });

            return;
        }

        // Signed-in path: the call is placed synchronously and its current state applied at once.
        Call call = ((CallServiceImpl)engine.getCallService()).placeVoipCall(remoteParty);
        setAddress(remoteAddress, TelecomManager.PRESENTATION_ALLOWED);
        LogUtils.d(LOG_TAG, "setAddress : " + remoteAddress);
        setCallerDisplayName(call.getRemotePartyDisplayName(), TelecomManager.PRESENTATION_ALLOWED);

        engine.getCallService().registerCallStateListener(this);
        setCall(call);
        updateCallInfoData();
        setCurrentCallState();

    }

    @Override
    public void onCallQualityChanged(Call call, double mqs) {

    }

    @Override
    public void onCallDurationChanged(Call call, long duration) {

    }

    @Override
    public void onCallStateChanged(Call call, Call.CallStates state) {
        android.util.Log.d(LOG_TAG, "onCallStateChanged : " + state.name());
        // Events for any call other than the wrapped one are dropped by comparing unique IDs.
        if (!TextUtils.equals(call.getUniqueId(), getCall().getUniqueId())) {
            // Ignore updates for other calls
            return;
        }
        // Cases are ordinals of Call.CallStates
        switch (state.ordinal()) {
            case 0:
                setInitializing();
                break;
            // Ordinals 1 and 3 refresh caller data before dialing or ringing, so the shown name
            // and address match the call at that point.
            case 1:
                updateCallInfoData();
                setDialing();
                break;
            case 3:
                updateCallInfoData();
                setRinging();
                break;
            case 4:
                setDisconnected(new DisconnectCause(DisconnectCause.BUSY));
                break;
            case 5:
                setDisconnected(new DisconnectCause(DisconnectCause.REJECTED));
                break;
            case 6:
                setDisconnected(new DisconnectCause(DisconnectCause.ERROR));
                break;
            case 7:
                updateCallInfoData();
                // Ordinal 7 adds hold to whatever capabilities are already set, then marks the
                // connection initialized and active.
                setConnectionCapabilities(getConnectionCapabilities() | CAPABILITY_HOLD);
                setInitialized();
                setActive();
                break;
            // Ordinals 8, 9 and 15 map to hold, and ordinal 10 maps back to active.
            case 8:
                setOnHold();
                break;
            case 9:
                setOnHold();
                break;
            case 10:
                setActive();
                break;
            // Ordinals 4, 5, 6 and 13 set a disconnect cause but leave the listener registered and
            // the connection alive; only ordinal 18 unregisters and destroys.
            case 13:
                setDisconnected(new DisconnectCause(DisconnectCause.REMOTE));
                break;
            case 15:
                setOnHold();
                break;
            case 18:
                mEngine.getCallService().unRegisterCallStateListener(this);
                setDisconnected(new DisconnectCause(DisconnectCause.REMOTE));
                destroy();
                break;
            // Ordinals not listed, such as 2, leave the Telecom state unchanged.
            default:
                break;
        }
    }

    @Override
    public void onCallCapabilitiesChanged(Call call) {

    }

    @Override
    public void onCallRemotePartyChanged(Call call) {
    }

    @Override
    public void onCallTransferStatusChanged(Call call, TransferStatus status) {

    }


    @Override
    public void onCallAudioStateChanged(android.telecom.CallAudioState state) {
        super.onCallAudioStateChanged(state);

        // Telecom's mute state is mirrored into the engine call; a change that arrives before a
        // call is attached is ignored.
        if (getCall() == null) {
            return;
        }
        if (state.isMuted()) {
            getCall().mute();
        }
        else {
            getCall().unMute();
        }
    }

}
