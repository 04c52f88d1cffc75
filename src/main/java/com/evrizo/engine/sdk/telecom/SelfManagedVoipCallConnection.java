/*
 * Binds one engine call to a self-managed Telecom connection. The constructor registers the
 * connection as a call state listener and pushes the call's current state at once. Later state
 * events for the same unique id move the Telecom state until Terminated, which unregisters,
 * disconnects and destroys the connection. Audio route changes from Telecom fan out to listeners
 * kept in a copy-on-write list.
 */
package com.evrizo.engine.sdk.telecom;

import android.annotation.TargetApi;
import android.os.Build;
import android.telecom.CallAudioState;
import android.telecom.DisconnectCause;
import android.text.TextUtils;

import com.evrizo.engine.sdk.Call;
import com.evrizo.engine.sdk.CallStateListener;
import com.evrizo.engine.sdk.Engine;
import com.evrizo.engine.sdk.impl.CallServiceImpl;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Self-managed Telecom connection of one engine call. The call's state is mirrored into the
 * connection, and audio route changes made by Telecom are passed on to registered listeners.
 */
@TargetApi(Build.VERSION_CODES.O)
public class SelfManagedVoipCallConnection extends CallConnection implements CallStateListener {

    private final Engine engine;
    private final CopyOnWriteArrayList<AudioStateChangeListener> audioStateChangeListeners = new CopyOnWriteArrayList<>();

    public SelfManagedVoipCallConnection(Engine engine, Call call) {
        this.engine = engine;
        // The call is set first because the state handler compares each event's call against
        // getCall().
        setCall(call);
        setConnectionProperties(PROPERTY_SELF_MANAGED);
        setConnectionCapabilities(CAPABILITY_HOLD | CAPABILITY_SUPPORT_HOLD | CAPABILITY_MUTE);
        setAudioModeIsVoip(true);
        // Registered before the initial state push, so a change arriving in between is not lost.
        engine.getCallService().registerCallStateListener(this);
        onCallStateChanged(call, call.getCallState());
    }

    public void registerAudioStateChangeListener(AudioStateChangeListener listener) {
        // The contains check keeps a listener from being added twice and told twice.
        if (!audioStateChangeListeners.contains(listener)) audioStateChangeListeners.add(listener);
    }

    @Override
    public void onCallAudioStateChanged(CallAudioState state) {
        super.onCallAudioStateChanged(state);
        for (AudioStateChangeListener listener : audioStateChangeListeners) {
            listener.onAudioStateChanged(state);
        }
    }

    /**
     * Casts the call service to CallServiceImpl and passes on the unique id of this connection's
     * call.
     */
    @Override
    public void onShowIncomingCallUi() {
        ((CallServiceImpl) engine.getCallService()).connectionServiceOnShowIncomingCallUi(getCall().getUniqueId());
    }

    /**
     * Events of other calls are ignored. Terminated ends the connection.
     */
    @Override
    public void onCallStateChanged(Call call, Call.CallStates state) {
        // Events are matched by unique id, so a connection only follows its own call even when
        // another call's event arrives.
        if (call == null || !TextUtils.equals(call.getUniqueId(), getCall().getUniqueId())) {
            return;
        }
        switch (state) {
            // Both outgoing states map to dialing, with early media or without.
            case Calling:
            case CallingWithEarlyMedia:
                setDialing();
                break;
            case Ringing:
                setRinging();
                break;
            case Connected:
                setActive();
                break;
            case OnHold:
                setOnHold();
                break;
            case Terminated:
                // Unregistered before destroy so no later event reaches a destroyed connection;
                // every termination is reported with cause REMOTE.
                engine.getCallService().unRegisterCallStateListener(this);
                setDisconnected(new DisconnectCause(DisconnectCause.REMOTE));
                destroy();
                break;
            default:
                break;
        }
    }

    /**
     * The remaining call events have no effect on the connection.
     */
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
    public void onCallCapabilitiesChanged(Call call) {
    }

    @Override
    public void onCallTransferStatusChanged(Call call, TransferStatus newStatus) {
    }

    public interface AudioStateChangeListener {
        void onAudioStateChanged(CallAudioState audioState);
    }
}
