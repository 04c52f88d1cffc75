/*
 * Adapts an engine-level call service to the SDK's listener and per-call interfaces, keeping an
 * engine call and an SDK wrapper for each call, both keyed by the call's unique id. The
 * constructor registers five internal adapter listeners on the engine service. The lifecycle
 * adapter adds entries to and removes them from the two maps. The other adapters look up the
 * wrapper and fan each event out to the registered SDK listeners, turning engine enums into SDK
 * enums by index. Id-based operations check that the call exists, then delegate to the engine
 * call, or return a fixed default when it does not. Placing a call goes through the self-managed
 * or system-managed Telecom ConnectionService when one is enabled, with results matched back by
 * request id, and otherwise goes straight to the engine. The audio controller's type is picked
 * after the self-managed service state is settled.
 */
package com.evrizo.engine.sdk.impl;

import android.content.Context;

import com.evrizo.engine.Call;
import com.evrizo.engine.CallConferenceRequest;
import com.evrizo.engine.CallParties;
import com.evrizo.engine.ICall;
import com.evrizo.engine.TransferStatus;
import com.evrizo.engine.logger.LogUtils;
import com.evrizo.engine.sdk.AudioController;
import com.evrizo.engine.sdk.AudioControllerCS;
import com.evrizo.engine.sdk.CallConferenceListener;
import com.evrizo.engine.sdk.CallControlListener;
import com.evrizo.engine.sdk.CallDtmfToneListener;
import com.evrizo.engine.sdk.CallLifecycleListener;
import com.evrizo.engine.sdk.CallOperationResultListener;
import com.evrizo.engine.sdk.CallParty;
import com.evrizo.engine.sdk.CallPresentationListener;
import com.evrizo.engine.sdk.CallService;
import com.evrizo.engine.sdk.CallStateListener;
import com.evrizo.engine.sdk.CallsInterceptor;
import com.evrizo.engine.sdk.EngineFactory;
import com.evrizo.engine.sdk.telecom.impl.SelfManagedTelecomConnectionServiceImpl;
import com.evrizo.engine.sdk.telecom.impl.TelecomConnectionServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class CallServiceImpl implements CallService, CallControl {

    private final static String LOG_TAG = "CallService";
    /**
     * Engine-side service that receives the five adapter listeners and performs the actual call
     * placement; the pending-push report and the placement check go straight to it.
     */
    private final com.evrizo.engine.CallService callService;
    private final com.evrizo.engine.CallLifecycleListener callLifecycleListener;
    private final com.evrizo.engine.CallStateListener callStateListener;
    private final com.evrizo.engine.CallControlListener callControlListener;
    private final com.evrizo.engine.CallConferenceListener callConferenceListener;
    private final com.evrizo.engine.CallDtmfToneListener callDtmfToneListener;
    /**
     * Engine calls keyed by unique id. Entries are added in onCallCreated and removed in
     * onCallTerminated, and the map is cleared by clean(). Every id-based operation below treats
     * presence in this map as "the call exists".
     */
    private final HashMap<String, Call> ongoingCalls = new HashMap<>();
    /**
     * SDK wrapper for each engine call, under the same keys as ongoingCalls. Wrappers, not engine
     * calls, are what SDK listeners and callers receive.
     */
    private final HashMap<String, CallImpl> callWrappers = new HashMap<>();
    /**
     * Listener lists are CopyOnWriteArrayList, so a listener may register or unregister while an
     * event is being dispatched. Each loop iterates over the snapshot taken when it started.
     */
    private final CopyOnWriteArrayList<CallLifecycleListener> callLifecycleListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<CallStateListener> callStateListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<CallControlListener> callControlListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<CallConferenceListener> callConferenceListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<CallDtmfToneListener> callDtmfToneListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<CallsInterceptor> callsInterceptors = new CopyOnWriteArrayList<>();
    /**
     * Result listeners waiting for a ConnectionService placement, keyed by a random UUID request
     * id. An entry is removed once success or failure is reported for it, or at once if handing
     * the call to the ConnectionService fails.
     */
    private final HashMap<String, CallOperationResultListener> mCallOperationResultListeners = new HashMap<>();
    private final CopyOnWriteArrayList<CallPresentationListener> callPresentationListeners = new CopyOnWriteArrayList<>();
    /**
     * Replaced on each run of initSelfManagedConnectionService, which the constructor always
     * reaches, so it is non-null once construction finishes.
     */
    private AudioController audioController;
    private final Context context;
    /**
     * Created lazily by activateSystemManagedConnectionService(true). It stays null if the
     * system-managed variant is never enabled.
     */
    private TelecomConnectionServiceImpl mSystemManagedTelecomConnectionService;
    /**
     * Created on the first initSelfManagedConnectionService call, even when that call disables the
     * service.
     */
    private SelfManagedTelecomConnectionServiceImpl mSelfManagedTelecomConnectionService;

    // Allows application level to know if CallService is ready (or not)
    private boolean isActive;

    public CallServiceImpl(Context context, com.evrizo.engine.CallService callService) {
        this.callService = callService;
        this.context = context;

        callLifecycleListener = new CallLifecycleListenerImpl();
        callStateListener = new CallStateListenerImpl();
        callControlListener = new CallControlListenerImpl();
        callConferenceListener = new CallConferenceListenerImpl();
        callDtmfToneListener = new CallDtmfToneListenerImpl();

        // The adapters are attached to the engine before the ConnectionService setup runs, so
        // engine call events are routed through this class from that point on.
        callService.setCallLifecycleListener(callLifecycleListener);
        callService.setCallStateListener(callStateListener);
        callService.setCallControlListener(callControlListener);
        callService.setCallConferenceListener(callConferenceListener);
        callService.setCallDtmfToneListener(callDtmfToneListener);
        this.isActive = true;

        // Every branch of the setup calls initSelfManagedConnectionService, which assigns
        // audioController. answer() relies on this when it uses the controller without a null
        // check.
        setupAudioControllerAndConnectionService();
    }

    /**
     * Returns null when no wrapper is stored for the id. The state, conference and DTMF adapters
     * pass that null on to listeners unchanged.
     */
    private com.evrizo.engine.sdk.Call getCallObject(String callId) {
        return callWrappers.get(callId);
    }

    private void notifyOnCallCreated(com.evrizo.engine.sdk.Call call) {
        for (CallLifecycleListener listener : callLifecycleListeners) {
            listener.onCallCreated(call);
        }
    }

    private void notifyOnCallTerminated(com.evrizo.engine.sdk.Call call) {
        for (CallLifecycleListener listener : callLifecycleListeners) {
            listener.onCallTerminated(call);
        }
    }

    private class CallLifecycleListenerImpl extends com.evrizo.engine.CallLifecycleListener {

        @Override
        public void onCallCreated(Call call) {
            // Both maps are filled before listeners are notified, so a listener can already query
            // or control the new call through this service from inside onCallCreated.
            ongoingCalls.put(call.getUniqueId(), call);

            // The wrapper type is fixed when the call is created, from the self-managed state at
            // that moment. Toggling the service later does not change wrappers that already exist.
            if (SelfManagedTelecomConnectionServiceImpl.isEnabled(context)) {
                callWrappers.put(call.getUniqueId(), new CallImplCS(call.getUniqueId(), CallServiceImpl.this));
            } else {
                callWrappers.put(call.getUniqueId(), new CallImpl(call.getUniqueId(), CallServiceImpl.this));
            }

            notifyOnCallCreated(callWrappers.get(call.getUniqueId()));
        }

        @Override
        public void onCallTerminated(Call call) {
            // Listeners are notified before the entries are removed, so during onCallTerminated
            // the wrapper's id still resolves in both maps and queries return live values instead
            // of defaults.
            notifyOnCallTerminated(callWrappers.get(call.getUniqueId()));
            ongoingCalls.remove(call.getUniqueId());
            callWrappers.remove(call.getUniqueId());
        }
    }

    private class CallStateListenerImpl extends com.evrizo.engine.CallStateListener {

        @Override
        public void onCallCapabilitiesChanged(Call call) {
            for (CallStateListener listener : callStateListeners) {
                listener.onCallCapabilitiesChanged(getCallObject(call.getUniqueId()));
            }
        }

        @Override
        public void onCallDurationChanged(Call call, long duration) {
            for (CallStateListener listener : callStateListeners) {
                listener.onCallDurationChanged(getCallObject(call.getUniqueId()), duration);
            }
        }

        @Override
        public void onCallQualityChanged(Call call, double mosScore) {
            for (CallStateListener listener : callStateListeners) {
                listener.onCallQualityChanged(getCallObject(call.getUniqueId()), mosScore);
            }
        }

        @Override
        public void onCallStateChanged(Call call, ICall.CallState state) {
            for (CallStateListener listener : callStateListeners) {
                // The engine state becomes an SDK state by position: swigValue() is used as an
                // index into CallStates.values(). A swigValue of 2 therefore selects the third SDK
                // constant. The two enums must keep the same order, and a value past the end
                // throws ArrayIndexOutOfBoundsException.
                listener.onCallStateChanged(getCallObject(call.getUniqueId()), com.evrizo.engine.sdk.Call.CallStates.values()[state.swigValue()]);
            }
        }

        @Override
        public void onCallTransferStatusChanged(Call call, TransferStatus transferStatus) {
            for (CallStateListener listener : callStateListeners) {
                // Uses the same index mapping as call states, here between the engine
                // TransferStatus and CallStateListener.TransferStatus.
                listener.onCallTransferStatusChanged(getCallObject(call.getUniqueId()), CallStateListener.TransferStatus.values()[transferStatus.swigValue()]);
            }
        }

        @Override
        public void onCallRemotePartyChanged(Call call) {

            for (CallStateListener listener : callStateListeners) {
                listener.onCallRemotePartyChanged(getCallObject(call.getUniqueId()));
            }
        }
    }

    private class CallControlListenerImpl extends com.evrizo.engine.CallControlListener {

        @Override
        public void onCallAnswerRequested(Call call) {
            // Requests for ids with no wrapper are dropped without logging. For known calls, the
            // request is carried out on the wrapper first and listeners are told afterwards.
            com.evrizo.engine.sdk.Call callClassObj = getCall(call.getUniqueId());
            if (callClassObj != null) {
                callClassObj.answer();
                LogUtils.d(LOG_TAG, "onCallAnswerRequested for call - " + call.getUniqueId());
                for (CallControlListener listener : callControlListeners) {
                    listener.onCallAnswerRequested(callClassObj);
                }
            }
        }

        @Override
        public void onCallHoldRequested(Call call) {
            // Follows the same order as the answer request: look up the wrapper, perform hold on
            // it, then notify the control listeners.
            com.evrizo.engine.sdk.Call callClassObj = getCall(call.getUniqueId());
            if (callClassObj != null) {
                LogUtils.d(LOG_TAG, "onCallHoldRequested for call - " + call.getUniqueId());
                callClassObj.hold();
                for (CallControlListener listener : callControlListeners) {
                    listener.onCallHoldRequested(callClassObj);
                }
            }
        }

        @Override
        public void onCallResumeRequested(Call call) {
            // Resume follows the same pattern, and unknown ids are likewise ignored.
            com.evrizo.engine.sdk.Call callClassObj = getCall(call.getUniqueId());
            if (callClassObj != null) {
                LogUtils.d(LOG_TAG, "onCallResumeRequested for call - " + call.getUniqueId());
                callClassObj.resume();
                for (CallControlListener listener : callControlListeners) {
                    listener.onCallResumeRequested(callClassObj);
                }
            }
        }
    }

    private class CallConferenceListenerImpl extends com.evrizo.engine.CallConferenceListener {

        @Override
        public void onConferenceCreated(Call call) {
            for (CallConferenceListener listener : callConferenceListeners) {
                listener.onConferenceCreated(getCallObject(call.getUniqueId()));
            }
        }

        @Override
        public void onConferenceLeave(Call call) {
            for (CallConferenceListener listener : callConferenceListeners) {
                listener.onConferenceLeave(getCallObject(call.getUniqueId()));
            }
        }

        @Override
        public void onConferenceParticipantJoined(Call call, String participantId) {
            for (CallConferenceListener listener : callConferenceListeners) {
                listener.onConferenceParticipantJoined(getCallObject(call.getUniqueId()), participantId);
            }
        }

        @Override
        public void onConferenceParticipantLeft(Call call, String participantId) {
            for (CallConferenceListener listener : callConferenceListeners) {
                listener.onConferenceParticipantLeft(getCallObject(call.getUniqueId()), participantId);
            }
        }

        @Override
        public void onConferenceRequestFailed(Call call, CallConferenceRequest request) {
            for (CallConferenceListener listener : callConferenceListeners) {
                // The conference request kind is mapped by swigValue index into
                // CallConferenceListener.CallConferenceRequest. It relies on the same ordering
                // rule as the call-state mapping.
                listener.onConferenceRequestFailed(getCallObject(call.getUniqueId()), CallConferenceListener.CallConferenceRequest.values()[request.swigValue()]);
            }
        }

        @Override
        public void onConferenceRequestSucceeded(Call call, CallConferenceRequest request, String participantId) {
            for (CallConferenceListener listener : callConferenceListeners) {
                listener.onConferenceRequestSucceeded(getCallObject(call.getUniqueId()), CallConferenceListener.CallConferenceRequest.values()[request.swigValue()], participantId);
            }
        }
    }

    private class CallDtmfToneListenerImpl extends com.evrizo.engine.CallDtmfToneListener {

        @Override
        public void onDtmfTone(Call call, ICall.DtmfTone dtmfTone) {
            // The engine tone is logged before conversion. Each listener then receives the SDK
            // DtmfTones constant at the same index.
            LogUtils.d(LOG_TAG, "onDtmfTone for call - " + call.getUniqueId() + " , " + dtmfTone);

            for (CallDtmfToneListener listener : callDtmfToneListeners) {
                listener.onDtmfTone(getCallObject(call.getUniqueId()), com.evrizo.engine.sdk.Call.DtmfTones.values()[dtmfTone.swigValue()]);
            }
        }
    }

    @Override
    public void addCallsInterceptor(CallsInterceptor callsInterceptor) {
        // Adding the same interceptor twice has no effect. The register methods below follow the
        // same rule for their listener lists.
        if (!callsInterceptors.contains(callsInterceptor)) {
            callsInterceptors.add(callsInterceptor);
        }
    }

    @Override
    public void addParticipant(String id, String participantId) {
        // Both the conference call and the call being added must be ongoing; if either id is
        // unknown, nothing happens.
        if (ongoingCalls.containsKey(id) && ongoingCalls.containsKey(participantId)) {
            ongoingCalls.get(id).addParticipant(ongoingCalls.get(participantId));
        }
    }

    @Override
    public void answer(String id) {
        if (ongoingCalls.containsKey(id)) {
            // For an unknown id, no interceptor is called and nothing is answered. For a known
            // call, interceptors see onAnswering, then audio is prepared for a connected call,
            // then the engine answers, then interceptors see onAnswered.
            for (CallsInterceptor interceptor : callsInterceptors) {
                interceptor.onAnswering(id);
            }
            audioController.prepareConnectedCall();
            ongoingCalls.get(id).answer();
            for (CallsInterceptor interceptor : callsInterceptors) {
                interceptor.onAnswered(id);
            }
        }
    }

    @Override
    public boolean canAdd(String id) {
        // Like the other can* queries, this returns false for an id that is not ongoing, so an
        // unknown call reports no capabilities.
        if (ongoingCalls.containsKey(id)) {
            return ongoingCalls.get(id).canAdd();
        }

        return false;
    }

    @Override
    public boolean canAnswer(String id) {
        if (ongoingCalls.containsKey(id)) {
            return ongoingCalls.get(id).canAnswer();
        }

        return false;
    }

    @Override
    public boolean canHangup(String id) {
        if (ongoingCalls.containsKey(id)) {
            return ongoingCalls.get(id).canHangup();
        }

        return false;
    }

    @Override
    public boolean canHold(String id) {
        if (ongoingCalls.containsKey(id)) {
            return ongoingCalls.get(id).canHold();
        }

        return false;
    }

    @Override
    public boolean canLeave(String id) {
        if (ongoingCalls.containsKey(id)) {
            return ongoingCalls.get(id).canLeave();
        }

        return false;
    }

    @Override
    public boolean canRecord(String id) {
        if (ongoingCalls.containsKey(id)) {
            return ongoingCalls.get(id).canRecord();
        }

        return false;
    }

    @Override
    public boolean canRemove(String id) {
        if (ongoingCalls.containsKey(id)) {
            return ongoingCalls.get(id).canRemove();
        }

        return false;
    }

    @Override
    public boolean canResume(String id) {
        if (ongoingCalls.containsKey(id)) {
            return ongoingCalls.get(id).canResume();
        }

        return false;
    }

    @Override
    public boolean canSendDtmf(String id) {
        if (ongoingCalls.containsKey(id)) {
            return ongoingCalls.get(id).canSendDtmf();
        }

        return false;
    }

    @Override
    public boolean canTransfer(String id) {
        if (ongoingCalls.containsKey(id)) {
            return ongoingCalls.get(id).canTransfer();
        }

        return false;
    }

    /**
     * Marks the service inactive and forgets all calls. Only the lifecycle listener list is
     * emptied. The other listener lists, the interceptors and any pending result listeners are
     * kept, and only the self-managed ConnectionService is disabled here.
     */
    public void clean() {
        LogUtils.d(LOG_TAG, "clean()");
        isActive = false;
        callLifecycleListeners.clear();
        ongoingCalls.clear();
        callWrappers.clear();
        if (mSelfManagedTelecomConnectionService != null) {
            mSelfManagedTelecomConnectionService.disableTelecomConnectionService();
        }
    }

    /**
     * Looks up the request id that placeCall handed to the ConnectionService. A failure is always
     * reported as NotPermitted. Removing the entry means a request resolves only once, and a
     * second report for the same id is only logged.
     */
    public void connectionServiceCallFailure(String requestId) {
        CallOperationResultListener listener = mCallOperationResultListeners.get(requestId);
        if (listener != null) {
            listener.callOperationFailure(CallOperationResultListener.FailureReasons.NotPermitted);
            mCallOperationResultListeners.remove(requestId);
        } else {
            LogUtils.e(LOG_TAG, "connectionServiceCallFailure - no result listener found for id " + requestId);
        }
    }

    /**
     * Success counterpart of connectionServiceCallFailure. The wrapper supplied by the caller is
     * passed to the waiting listener, and the entry is then dropped.
     */
    public void connectionServiceCallSuccess(String requestId, com.evrizo.engine.sdk.Call call) {
        CallOperationResultListener listener = mCallOperationResultListeners.get(requestId);
        if (listener != null) {
            listener.callOperationSuccess(call);
            mCallOperationResultListeners.remove(requestId);
        } else {
            LogUtils.e(LOG_TAG, "connectionServiceCallSuccess - no result listener found for id " + requestId);
        }
    }

    public void connectionServiceOnShowIncomingCallUi(String callId) {
        // The incoming-call UI event reaches presentation listeners only when a wrapper exists for
        // the id.
        com.evrizo.engine.sdk.Call call = getCall(callId);
        if (call != null) {
            for (CallPresentationListener listener : callPresentationListeners) {
                listener.onShowIncomingCallUi(call);
            }
        }
    }

    @Override
    public void decline(String id) {
        // Follows the same interceptor bracketing as answer(), but without preparing audio.
        if (ongoingCalls.containsKey(id)) {
            for (CallsInterceptor interceptor : callsInterceptors) {
                interceptor.onDeclining(id);
            }
            ongoingCalls.get(id).decline();
            for (CallsInterceptor interceptor : callsInterceptors) {
                interceptor.onDeclined(id);
            }
        }
    }

    public AudioController getAudioController() {
        return audioController;
    }

    @Override
    public com.evrizo.engine.sdk.Call getCall(String id) {
        // Unlike most queries, this reads callWrappers, so it returns null for an unknown id
        // rather than a default.
        return callWrappers.get(id);
    }

    @Override
    public String getCallId(String id) {
        if (ongoingCalls.containsKey(id)) {
            return ongoingCalls.get(id).getCallId();
        }

        return null;
    }

    @Override
    public ICall.CallState getCallState(String id) {
        if (ongoingCalls.containsKey(id)) {
            return ongoingCalls.get(id).getCallState();
        }

        // An unknown id reports Terminated, so a caller cannot tell a finished call from one that
        // never existed.
        return ICall.CallState.Terminated;
    }

    @Override
    public List<com.evrizo.engine.sdk.Call> getCalls() {
        // A new list is built on each call. Its order follows HashMap iteration over ongoingCalls,
        // not the order in which calls were created.
        List<com.evrizo.engine.sdk.Call> calls = new ArrayList<com.evrizo.engine.sdk.Call>();

        for (com.evrizo.engine.Call call : ongoingCalls.values()) {
            calls.add(callWrappers.get(call.getUniqueId()));
        }

        return calls;
    }

    @Override
    public String getCtiCallId(String id) {
        if (ongoingCalls.containsKey(id)) {
            return ongoingCalls.get(id).getCtiCallId();
        }

        return null;
    }

    @Override
    public long getDuration(String id) {
        if (ongoingCalls.containsKey(id)) {
            return ongoingCalls.get(id).getDuration();
        }

        return 0;
    }

    @Override
    public com.evrizo.engine.sdk.Call.CallFailure getLastCallFailure(String id) {
        if (ongoingCalls.containsKey(id)) {
            // The engine failure is mapped by swigValue index. An unknown id gives UnknownFailure
            // rather than null.
            return com.evrizo.engine.sdk.Call.CallFailure.values()[ongoingCalls.get(id).getLastCallFailure().swigValue()];
        }

        return com.evrizo.engine.sdk.Call.CallFailure.UnknownFailure;
    }

    @Override
    public String getLastCallFailureReason(String id) {
        if (ongoingCalls.containsKey(id)) {
            return ongoingCalls.get(id).getLastCallFailureReason();
        }

        // Returns this fixed text for an unknown id, matching the enum default in
        // getLastCallFailure.
        return "UnknownFailure";
    }

    @Override
    public List<CallParty> getParticipants(String id) {
        // Copies each engine party into a new SDK CallParty with the same four fields. An unknown
        // id yields an empty list, never null.
        List<CallParty> callParties = new ArrayList<CallParty>();

        if (ongoingCalls.containsKey(id)) {
            CallParties parties =  ongoingCalls.get(id).getParticipants();

            for (int i = 0; i < parties.size(); i++) {
                com.evrizo.engine.CallParty party = parties.get(i);
                callParties.add(new CallParty(party.getParticipantId(), party.getRemotePartyId(), party.getRemotePartyDisplayName(), party.getRemotePartyDisplayNumber()));
            }
        }

        return callParties;
    }

    @Override
    public String getRemotePartyDisplayName(String id) {
        if (ongoingCalls.containsKey(id)) {
            return ongoingCalls.get(id).getRemotePartyDisplayName();
        }

        return null;
    }

    @Override
    public String getRemotePartyDisplayNumber(String id) {
        if (ongoingCalls.containsKey(id)) {
            return ongoingCalls.get(id).getRemotePartyDisplayNumber();
        }

        return null;
    }

    @Override
    public String getRemotePartyId(String id) {
        if (ongoingCalls.containsKey(id)) {
            return ongoingCalls.get(id).getRemotePartyId();
        }

        return null;
    }

    @Override
    public long getStartTime(String id) {
        // Both getStartTime and getDuration return 0 for an unknown id.
        if (ongoingCalls.containsKey(id)) {
            return ongoingCalls.get(id).getStartTime();
        }

        return 0;
    }

    @Override
    public String getUniqueId(String id) {
        if (ongoingCalls.containsKey(id)) {
            return ongoingCalls.get(id).getUniqueId();
        }

        return null;
    }

    @Override
    public void hangup(String id) {
        // Uses the same bracketing as answer(): onHangingUp, the engine hangup, then onHungUp, all
        // skipped for an unknown id.
        if (ongoingCalls.containsKey(id)) {
            for (CallsInterceptor interceptor : callsInterceptors) {
                interceptor.onHangingUp(id);
            }
            ongoingCalls.get(id).hangup();
            for (CallsInterceptor interceptor : callsInterceptors) {
                interceptor.onHungUp(id);
            }
        }
    }

    @Override
    public void hold(String id) {
        if (ongoingCalls.containsKey(id)) {
            ongoingCalls.get(id).hold();
        }
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    @Override
    public boolean isConference(String id) {
        if (ongoingCalls.containsKey(id)) {
            return ongoingCalls.get(id).isConference();
        }

        return false;
    }

    @Override
    public boolean isIncoming(String id) {
        if (ongoingCalls.containsKey(id)) {
            return ongoingCalls.get(id).isIncoming();
        }

        return false;
    }

    @Override
    public boolean isMuted(String id) {
        if (ongoingCalls.containsKey(id)) {
            return ongoingCalls.get(id).isMuted();
        }

        return false;
    }

    @Override
    public boolean isPending(String id) {
        if (ongoingCalls.containsKey(id)) {
            return ongoingCalls.get(id).isPending();
        }

        return false;
    }

    @Override
    public boolean isPlaceCallAllowed() {
        // Not tied to any call, so it is delegated without an id check.
        return callService.isPlaceCallAllowed();
    }

    @Override
    public boolean isRecording(String id) {
        if (ongoingCalls.containsKey(id)) {
            return ongoingCalls.get(id).isRecording();
        }

        return false;
    }

    @Override
    public boolean isReferred(String id) {
        if (ongoingCalls.containsKey(id)) {
            return ongoingCalls.get(id).isReferred();
        }

        return false;
    }

    @Override
    public boolean isTransferring(String id) {
        if (ongoingCalls.containsKey(id)) {
            return ongoingCalls.get(id).isTransferring();
        }

        return false;
    }

    @Override
    public void leaveConference(String id) {
        if (ongoingCalls.containsKey(id)) {
            ongoingCalls.get(id).leaveConference();
        }
    }

    @Override
    public void mute(String id) {
        if (ongoingCalls.containsKey(id)) {
            ongoingCalls.get(id).mute();
        }
    }

    @Override
    public com.evrizo.engine.sdk.Call placeCall(String remoteAddress) {

        // Uses callType 0 and returns whatever the two-argument overload returns, including null.
        return placeCall(remoteAddress, 0);
    }

    public com.evrizo.engine.sdk.Call placeVoipCall(String remoteAddress) {

        // Forwards callType 0 to the engine through the two-argument overload.
        return placeVoipCall(remoteAddress, 0);
    }

    @Override
    public void registerCallConferenceListener(CallConferenceListener callConferenceListener) {
        if (!callConferenceListeners.contains(callConferenceListener)) {
            callConferenceListeners.add(callConferenceListener);
        }
    }

    @Override
    public void registerCallControlListener(CallControlListener callControlListener) {
        if (!callControlListeners.contains(callControlListener)) {
            callControlListeners.add(callControlListener);
        }
    }

    @Override
    public void registerCallDtmfToneListener(CallDtmfToneListener callDtmfToneListener) {
        if (!callDtmfToneListeners.contains(callDtmfToneListener)) {
            callDtmfToneListeners.add(callDtmfToneListener);
        }
    }

    @Override
    public void registerCallPresentationListener(CallPresentationListener eCallPresentationListener) {
        if (!callPresentationListeners.contains(eCallPresentationListener)) {
            callPresentationListeners.add(eCallPresentationListener);
        }
    }

    @Override
    public void registerCallServiceListener(CallLifecycleListener callServiceListener) {
        if (!callLifecycleListeners.contains(callServiceListener)) {
            callLifecycleListeners.add(callServiceListener);
        }
    }

    @Override
    public void registerCallStateListener(CallStateListener callStateListener) {
        if (!callStateListeners.contains(callStateListener)) {
            callStateListeners.add(callStateListener);
        }
    }

    @Override
    public void removeCallsInterceptor(CallsInterceptor callsInterceptor) {
        callsInterceptors.remove(callsInterceptor);
    }

    @Override
    public void removeParticipant(String id, String participantId) {
        if (ongoingCalls.containsKey(id)) {
            ongoingCalls.get(id).removeParticipant(participantId);
        }
    }

    @Override
    public void reportPendingIncomingCallFromPushPayload(String remoteContact,
                                                         String accountName,
                                                         String callerDisplayName,
                                                         String callerDisplayNumber,
                                                         String callData,
                                                         int whichNotificationService) {

        // Pushes the payload fields through to the engine unchanged, without touching either map.
        callService.reportPendingIncomingCall(
                remoteContact,
                accountName,
                callerDisplayName,
                callerDisplayNumber,
                callData,
                whichNotificationService);
    }

    @Override
    public void resume(String id) {
        if (ongoingCalls.containsKey(id)) {
            ongoingCalls.get(id).resume();
        }
    }

    @Override
    public void sendDtmf(ICall.DtmfTone dtmfTone, String callId) {

        // The tone comes first and the call id second, the reverse of the other id-based
        // operations.
        if (ongoingCalls.containsKey(callId)) {
            ongoingCalls.get(callId).sendDtmf(dtmfTone);
        }
    }

    @Override
    public void setUseSelfManagedConnectionService(boolean enable) {
        LogUtils.d(LOG_TAG, "setUseSelfManagedConnectionService : " + enable);
        // Rebuilding the audio controller is part of this toggle.
        initSelfManagedConnectionService(enable);
    }

    @Override
    public void setUseSystemManagedConnectionService(boolean enable) {
        // Only the system-managed service is switched here; the self-managed state is left as it
        // is.
        activateSystemManagedConnectionService(enable);
    }

    @Override
    public void startRecording(String id) {
        if (ongoingCalls.containsKey(id)) {
            ongoingCalls.get(id).startRecording();
        }
    }

    @Override
    public void stopRecording(String id) {
        if (ongoingCalls.containsKey(id)) {
            ongoingCalls.get(id).stopRecording();
        }
    }

    @Override
    public void transferTo(String callToTransferId, String id) {
        // Only the call being transferred must be ongoing. The target id is passed to the engine
        // as a string and is not checked against ongoingCalls.
        if (ongoingCalls.containsKey(id)) {
            ongoingCalls.get(id).transferTo(callToTransferId);
        }
    }

    @Override
    public void transferToAttended(String callToTransferId, String id) {
        // Both calls must be ongoing, because the engine receives the target's Call object rather
        // than its id.
        if (ongoingCalls.containsKey(id) && ongoingCalls.containsKey(callToTransferId)) {
            ongoingCalls.get(id).transferTo(ongoingCalls.get(callToTransferId));
        }
    }

    @Override
    public void unMute(String id) {
        if (ongoingCalls.containsKey(id)) {
            ongoingCalls.get(id).unmute();
        }
    }

    @Override
    public void unRegisterCallConferenceListener(CallConferenceListener callConferenceListener) {
        callConferenceListeners.remove(callConferenceListener);
    }

    @Override
    public void unRegisterCallControlListener(CallControlListener callControlListener) {
        callControlListeners.remove(callControlListener);
    }

    @Override
    public void unRegisterCallDtmfToneListener(CallDtmfToneListener callDtmfToneListener) {
        callDtmfToneListeners.remove(callDtmfToneListener);
    }

    @Override
    public void unRegisterCallStateListener(CallStateListener callStateListener) {
        callStateListeners.remove(callStateListener);
    }

    @Override
    public void unregisterCallPresentationListener(CallPresentationListener eCallPresentationListener) {
        callPresentationListeners.remove(eCallPresentationListener);
    }

    @Override
    public void unregisterCallServiceListener(CallLifecycleListener callServiceListener) {
        callLifecycleListeners.remove(callServiceListener);
    }

    public com.evrizo.engine.sdk.Call placeCall(String remoteAddress, int callType) {
        // The wrapper comes from callWrappers under the returned call's unique id. The result is
        // null if the engine returns null or if no wrapper has been stored for that id yet.
        Call call = callService.placeCall(remoteAddress);

        if (call != null) {
            return callWrappers.get(call.getUniqueId());
        }

        return null;
    }

    public com.evrizo.engine.sdk.Call placeVoipCall(String remoteAddress, int callType) {

        // callType is forwarded to the engine here. Lookup and null rules are the same as in
        // placeCall.
        com.evrizo.engine.Call call = this.callService.placeCall(remoteAddress, callType);
        com.evrizo.engine.sdk.Call resultCall = call != null
                ? callWrappers.get(call.getUniqueId()) : null;

        return resultCall;
    }

    @Override
    public void transferTo(String callToTransferId, boolean attended, String id) {
        // Passes the target id and the attended flag to the engine as given. Only the call being
        // transferred is checked.
        if (ongoingCalls.containsKey(id)) {
            ongoingCalls.get(id).transferTo(callToTransferId, attended);
        }
    }

    // Places a call through the enabled Telecom ConnectionService, or directly when none is enabled
    @Override
    public com.evrizo.engine.sdk.Call placeCall(String remoteAddress, String displayName, CallOperationResultListener
            resultListener) {
        // The self-managed service takes precedence over the system-managed one. The result
        // listener is stored under a new UUID before the ConnectionService is asked, so a report
        // for that request id can find it. This path always returns null, and the outcome arrives
        // through connectionServiceCallSuccess or connectionServiceCallFailure. If the hand-off
        // returns false, the pending entry is removed.
        if (SelfManagedTelecomConnectionServiceImpl.isEnabled(context)) {
            String requestId = UUID.randomUUID().toString();
            mCallOperationResultListeners.put(requestId, resultListener);
            boolean result = mSelfManagedTelecomConnectionService.placeCall(remoteAddress, displayName, requestId);
            if (!result) {
                LogUtils.e(LOG_TAG, "placeCall - placing call via Self-managed ConnectionService failed!");
                mCallOperationResultListeners.remove(requestId);
            }

            return null;
        }
        // If the system-managed service is enabled but no instance has been created here, nothing
        // is placed and null is returned.
        if (TelecomConnectionServiceImpl.isEnabled(context)) {
            if (mSystemManagedTelecomConnectionService != null) {
                String requestId = UUID.randomUUID().toString();
                mCallOperationResultListeners.put(requestId, resultListener);
                boolean result = mSystemManagedTelecomConnectionService.placeCall(remoteAddress, displayName, requestId);
                if (!result) {
                    LogUtils.e(LOG_TAG, "placeCall - placing call via System-managed ConnectionService failed!");
                    mCallOperationResultListeners.remove(requestId);
                }
            }

            return null;
        }

        // Neither ConnectionService is enabled, so the call is placed directly and the listener is
        // called before this method returns. resultListener must be non-null on this path because
        // it is always dereferenced.
        LogUtils.i(LOG_TAG, "placeCall - cannot use ConnectionService, placing call directly.");
        com.evrizo.engine.sdk.Call call = placeCall(remoteAddress);

        if (call == null) {
            LogUtils.i(LOG_TAG, "placeCall - place call failed");
            resultListener.callOperationFailure(CallOperationResultListener.FailureReasons.Unknown);
        } else {
            LogUtils.i(LOG_TAG, "placeCall - place call succeeded");
            resultListener.callOperationSuccess(call);
        }

        return call;
    }

    /**
     * Enables or disables the system-managed ConnectionService.
     * @param enable - true to enable, false to disable
     */
    private void activateSystemManagedConnectionService(boolean enable) {
        // Enabling creates the instance on first use, turns it on and registers it as a lifecycle
        // listener so that it receives call-created and call-terminated events. Disabling
        // unregisters it before turning it off, and does nothing if it was never created.
        if (enable) {
            if (mSystemManagedTelecomConnectionService == null) {
                mSystemManagedTelecomConnectionService = new TelecomConnectionServiceImpl(context);
            }
            mSystemManagedTelecomConnectionService.enableTelecomConnectionService();
            registerCallServiceListener(mSystemManagedTelecomConnectionService);
        } else if (mSystemManagedTelecomConnectionService != null){
            unregisterCallServiceListener(mSystemManagedTelecomConnectionService);
            mSystemManagedTelecomConnectionService.disableTelecomConnectionService();
        }
    }

    private void initSelfManagedConnectionService(boolean enabled) {

        LogUtils.d(LOG_TAG, "initSelfManagedConnectionService enable : " + enabled);
        // The instance is created even when disabling, so later isEnabled checks and listener
        // registration always have an object to work with.
        if (mSelfManagedTelecomConnectionService == null) {
            mSelfManagedTelecomConnectionService = new SelfManagedTelecomConnectionServiceImpl(context);
        }
        if (enabled) {
            // The service is enabled only if it is not already on, so repeated true calls do not
            // enable it again.
            if (!SelfManagedTelecomConnectionServiceImpl.isEnabled(context))
                mSelfManagedTelecomConnectionService.enableTelecomConnectionService();
        } else {
            mSelfManagedTelecomConnectionService.disableTelecomConnectionService();
        }

        // The old controller's callbacks are cleared before it is dropped, and a new controller is
        // always built afterwards.
        if(audioController != null){
            audioController.clearCallbacks();
        }

        audioController = null;

        // The controller type follows the actual enabled state after the toggle, not the requested
        // flag. If enabling was requested but isEnabled still returns false, a plain
        // AudioController is built and the service is unregistered.
        boolean result = SelfManagedTelecomConnectionServiceImpl.isEnabled(context);

        audioController = result ? new AudioControllerCS(context, this)
                : new AudioController(context, this);

        if (result) {
            LogUtils.i(LOG_TAG, "Self-managed ConnectionService enabled.");
            // While enabled, the self-managed service receives lifecycle events as a registered
            // listener; disabling unregisters it.
            registerCallServiceListener(mSelfManagedTelecomConnectionService);
        } else {

            unregisterCallServiceListener(mSelfManagedTelecomConnectionService);
            LogUtils.i(LOG_TAG, "Self-managed ConnectionService NOT enabled.");
        }
    }

    /**
     * Called from the constructor. Enables the ConnectionService variant configured in EngineFactory
     * and creates the matching audio controller.
     */
    private void setupAudioControllerAndConnectionService() {

        boolean isSystemManagedCS =
                EngineFactory.getInstance(context).isUseSystemManagedConnectionService();
        boolean isSelfManagedCS =
                EngineFactory.getInstance(context).isUseSelfManagedConnectionService();

        LogUtils.d(LOG_TAG, "isSelfManagedConnectionService : " + isSelfManagedCS +
                " , isSystemManagedConnectionService : " + isSystemManagedCS);

        // The self-managed variant wins when both flags are set. The system-managed service is
        // disabled first, then self-managed is enabled. When neither flag is set, both are
        // disabled, but the self-managed instance is still created and a plain AudioController is
        // built.
        if (isSelfManagedCS) {
            activateSystemManagedConnectionService(false);
            initSelfManagedConnectionService(true);
        }  else if (isSystemManagedCS) {
            initSelfManagedConnectionService(false);
            activateSystemManagedConnectionService(true);
        } else {

            initSelfManagedConnectionService(false);
            activateSystemManagedConnectionService(false);
        }
    }
}
