/*
 * Receives the engine's call lifecycle, state and interception callbacks and turns them into
 * intents delivered through the dispatch callback. A static set of helpers reads the engine's call
 * list from the application component on each call. Actions requested for a still-pending call are
 * stored under its engine call id. They are replayed against the engine calls when any call
 * reaches the state with ordinal 3, then discarded, and a termination discards them too.
 * activeCallIds gains a call's unique id when it reaches ordinal 7 and loses it on the states
 * grouped under ordinal 6. broadcaster must be set before callbacks arrive, because the
 * intent-sending paths dereference it directly.
 */
package com.evrizo.mobile.android;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.evrizo.engine.sdk.Call;
import com.evrizo.engine.sdk.CallLifecycleListener;
import com.evrizo.engine.sdk.CallService;
import com.evrizo.engine.sdk.CallStateListener;
import com.evrizo.engine.sdk.CallsInterceptor;
import com.evrizo.engine.sdk.Engine;
import com.evrizo.mobile.android.contacts.ContactApi;
import com.evrizo.mobile.android.tele2.R;
import app.dispatch.DispatchCallback;
import logging.Logger2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * VoipCallsController monitors the call lifecycle and call states.
 * Each call state change, call creation and call termination is routed here.
 */

public final class VoipCallsController implements CallLifecycleListener, CallStateListener, CallsInterceptor {
    public static VoipCallsController instance;
    public Call currentCall;
    public DispatchCallback broadcaster;
    /**
     * Keyed by the engine's call id rather than the unique id; a second action for the same call
     * replaces the first.
     */
    public final HashMap<String, CallAction> pendingCallActions = new HashMap<>();
    /**
     * Holds unique ids; the ordinal 7 case checks contains before adding, so each id appears at
     * most once.
     */
    public final ArrayList<String> activeCallIds = new ArrayList<>();

    /**
     * Creates the shared controller on first use; every caller then sees the same pending actions
     * and active ids.
     */
    public static VoipCallsController getInstance() {
        if (instance == null) {
            instance = new VoipCallsController();
        }
        return instance;
    }

    /**
     * Returns false when the engine or its call service is missing. With two or more calls, only
     * non-terminated calls count against the configured limit; with zero or one call, the raw
     * count is used even if that call is terminated. For example, with limit 2 and calls
     * [Terminated, Connected, Ringing], pendingCalls is 2 and 2 < 2 gives false. With limit 1 and
     * a single terminated call, 1 < 1 also gives false.
     */
    public static boolean canAcceptIncomingCall() {
        Engine engine = EvrizoApplication.Companion.getAppContext().getAppComponent().engine;
        if (engine == null || engine.getCallService() == null) {
            return false;
        }
        int activeCallsLimit = engine.getConfiguration().getIncomingCallsLimit();

        int currentCalls = engine.getCallService().getCalls().size();

        if (currentCalls > 1) {
            int pendingCalls = 0;

            for (Call call : engine.getCallService().getCalls()) {
                if (call.getCallState() != Call.CallStates.Terminated) {
                    pendingCalls++;
                }
            }
            return pendingCalls < activeCallsLimit;


        } else {
            return currentCalls < activeCallsLimit;
        }
    }

    /**
     * Exact negation of canAcceptIncomingCall, including its false result when the engine is
     * unavailable.
     */
    public static boolean isCallLimitExceeded() {
        return !canAcceptIncomingCall();
    }


    @Override
    public void onCallCreated(final Call call) {
        Logger2.log(Log.DEBUG, "VoipCallsController", "onCallCreated " + call.getUniqueId());
        // The intent carries the unique id, not the engine call id.
        this.broadcaster.handleIntent(createCallIntent("com.evrizo.mobile.android.voipcall", call.getUniqueId()));
    }

    @Override
    public void onCallQualityChanged(Call call, double callQuality) {

    }

    @Override
    public void onCallRemotePartyChanged(Call call) {

    }

    @Override
    public void onCallDurationChanged(Call call, long l) {

    }

    @Override
    public void onCallStateChanged(final Call call, final Call.CallStates state) {
        Logger2.log(Log.DEBUG, "VoipCallsController", "onCallStateChanged : " + call.getUniqueId() + " , " + state);
        // The cases are ordinals of Call.CallStates.
        switch (state.ordinal()) {


            // Replays every stored action, whichever call triggered this state. Ids the engine no
            // longer knows are skipped, and HANGUP declines an incoming call but hangs up an
            // outgoing one.
            case 3:
                if (!this.pendingCallActions.isEmpty()) {
                    Logger2.log(Log.DEBUG, "VoipCallsController", "There are pending call actions to be played");

                    for (Map.Entry<String, CallAction> entry : this.pendingCallActions.entrySet()) {
                        String callId = entry.getKey();
                        CallAction value = entry.getValue();
                        Call bCall = getCallByCallId(callId);
                        Logger2.log(Log.DEBUG, "VoipCallsController",
                                new StringBuilder("Replaying pending call action for : ").append(callId).append(" , ")
                                        .append(value.name()).toString());

                        if (bCall != null) {

                            switch (value) {
                                case HANGUP:
                                    if (bCall.isIncoming()) {
                                        bCall.decline();
                                    } else {
                                        bCall.hangup();
                                    }
                                    break;

                                case ANSWERED:
                                    bCall.answer();
                                    break;
                            }


                        }
                    }

                    // Cleared after the loop rather than inside it, because removing entries while
                    // iterating the entry set would throw ConcurrentModificationException.
                    this.pendingCallActions.clear();
                    break;
                } else {
                    Logger2.log(Log.DEBUG, "VoipCallsController", "No pending call actions ");
                }
                break;

            // These grouped states all fall through to drop the call from activeCallIds; removing
            // an id that is not present does nothing.
            case 6:

            case 14:

            case 16:

            case 17:

            case 18:
                this.activeCallIds.remove(call.getUniqueId());

                break;

            // Broadcasts the state update and records the call as active, once per id.
            case 7:
                this.broadcaster.handleIntent(createCallIntent("com.evrizo.mobile.android.update_state", call.getUniqueId()));
                if (!this.activeCallIds.contains(call.getUniqueId())) {
                    this.activeCallIds.add(call.getUniqueId());
                }
                break;

            // These states only broadcast a state update and leave activeCallIds unchanged.
            case 8:

            case 15:
                this.broadcaster.handleIntent(createCallIntent("com.evrizo.mobile.android.update_state", call.getUniqueId()));
                break;

            default:
                break;
        }
    }

    @Override
    public void onCallCapabilitiesChanged(final Call call) {

    }

    @Override
    public void onCallTerminated(final Call call) {


        Logger2.log(Log.DEBUG, "VoipCallsController", "onCallTerminated " + call.getUniqueId());

        // The terminated intent goes out before the remaining calls are examined.
        this.broadcaster.handleIntent(createCallIntent("com.evrizo.mobile.android.terminated", call.getUniqueId()));
        List<Call> calls = getSortedCalls();

        // If only one call we can safely reset current attached call.
        if ((!calls.isEmpty()) && (calls.size() == 1)) {
            // When the single remaining call is itself terminated, currentCall is cleared and an
            // open transfer dialog is closed. With two or more calls, both are left as they are.
            Call activeCall = calls.get(0);
            if (activeCall.getCallState() == Call.CallStates.Terminated) {
                this.currentCall = null;
                if (CallTransferManager.transferDialog != null) {
                    if (CallTransferManager.transferDialog.isShowing()) {
                        CallTransferManager.transferDialog.dismiss();
                    }
                }
            }
        }

        // Drops pending actions for every call, not only the one that ended.
        pendingCallActions.clear();
    }

    @Override
    public void onCallTransferStatusChanged(Call call, CallStateListener.TransferStatus transferStatus) {

        Logger2.log(Log.DEBUG, "VoipCallsController", "onCallTransferStatusChanged: " + transferStatus.name());

        // Only success and failure show a toast; any other status is just logged.
        if (transferStatus == CallStateListener.TransferStatus.TransferSucceeded) {
            Toast.makeText(EvrizoApplication.Companion.getAppContext(), R.string.transfer_complete, Toast.LENGTH_LONG).show();
        } else {
            if (transferStatus == CallStateListener.TransferStatus.TransferFailed) {
                Toast.makeText(EvrizoApplication.Companion.getAppContext(), R.string.transfer_failed, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onDeclined(String callId) {
        Logger2.log(Log.DEBUG, "VoipCallsController", "onDeclined : " + callId);

    }

    @Override
    public void onDeclining(final String callId) {
        Logger2.log(Log.DEBUG, "VoipCallsController", "onDeclining : " + callId);
    }

    @Override
    public void onAnswered(String callId) {
        Logger2.log(Log.DEBUG, "VoipCallsController", "onAnswered : " + callId);
    }

    @Override
    public void onAnswering(String callId) {
        Logger2.log(Log.DEBUG, "VoipCallsController", "onAnswering : " + callId);
        // Intent carries the callback's id and FLAG_ACTIVITY_NEW_TASK from createCallIntent, which
        // Android requires when starting an activity from the application context rather than an
        // activity.
        final Intent intent = createCallIntent("com.evrizo.mobile.android.voipcall", callId);
        EvrizoApplication.Companion.getAppContext().startActivity(intent);
    }

    @Override
    public void onHangingUp(final String callId) {
        Logger2.log(Log.DEBUG, "VoipCallsController", "onHangingUp : " + callId);
    }

    @Override
    public void onHungUp(final String callId) {
        Logger2.log(Log.DEBUG, "VoipCallsController", "onHungUp : " + callId);
    }

    /**
     * Does nothing unless the call is pending. For HANGUP, the terminated intent is sent and
     * engine sound stops immediately, before the stored action is replayed against the engine.
     */
    public void registerPendingAction(final Call call, final CallAction action) {

        if (call.isPending()) {
            Logger2.log(Log.DEBUG, "VoipCallsController", "Registering pending call action for " + call.getUniqueId() + " , " + call.getCallId() + " , " + action.name() + " , " + call.getCallState());
            this.pendingCallActions.put(call.getCallId(), action);
            if (action == CallAction.HANGUP) {
                this.broadcaster.handleIntent(createCallIntent("com.evrizo.mobile.android.terminated", call.getUniqueId()));
                EvrizoApplication.Companion.getAppContext().getAppComponent().engine.getAudioController().stopSound();
                return;
            }
        }

    }


    /**
     * Returns an empty string for a null call. A remote id equal, ignoring case, to the anonymous
     * address gives the localized anonymous label. Otherwise the display name is used, replaced by
     * the contact name when there is no remote id and the name merely repeats the number. If the
     * result is still empty, it falls back to the number and then to the anonymous label.
     */
    public static String getRemotePartyName(final Call call) {

        String remotePartyName = "";

        if (call != null) {
            getInstance();
            if ((call.getRemotePartyId() != null) && (TextUtils.equals(call.getRemotePartyId().toLowerCase(), "anonymous@anonymous.invalid"))) {
                remotePartyName = EvrizoApplication.Companion.getAppContext().getString(R.string.anonymous);
            } else {
                remotePartyName = call.getRemotePartyDisplayName();
                if (TextUtils.isEmpty(call.getRemotePartyId()) && !TextUtils.isEmpty(call.getRemotePartyDisplayNumber())) {
                    // A display name identical to the number carries no real name, so the contacts
                    // lookup is tried for that number.
                    if (TextUtils.equals(call.getRemotePartyDisplayName(), call.getRemotePartyDisplayNumber())) {
                        remotePartyName = ContactApi.getInstance().getContactDisplayName(call.getRemotePartyDisplayNumber());
                    }
                }

                if (TextUtils.isEmpty(remotePartyName)) {
                    if (!TextUtils.isEmpty(call.getRemotePartyDisplayNumber())) {
                        remotePartyName = call.getRemotePartyDisplayNumber();
                    } else {
                        remotePartyName = EvrizoApplication.Companion.getAppContext().getString(R.string.anonymous);
                    }
                }

            }

            Logger2.log(Log.DEBUG, "VoipCallsController", "getRemotePartyName : " + call.getRemotePartyDisplayName() + " , " + call.getRemotePartyDisplayNumber() + " , " + call.getRemotePartyId() + " computed name is ->" + remotePartyName);
        }


        return remotePartyName;

    }

    /**
     * Earliest start time first; returns an empty list when there is no call service.
     */
    public static List<Call> getSortedCalls() {

        CallService callService = EvrizoApplication.Companion.getAppContext().getAppComponent().engine.getCallService();
        if (callService == null) {
            return new ArrayList<>();
        }

        List<Call> calls = callService.getCalls();

        calls.sort(new Comparator<Call>() {
            @Override
            public int compare(Call call, Call otherCall) {
                // Long.compare orders the two start times without subtraction overflow.
                return Long.compare(call.getStartTime(), otherCall.getStartTime());
            }
        });

        return calls;
    }

    public static enum CallAction {
        ANSWERED,
        HANGUP;


        private CallAction() {
        }
    }

    /**
     * With exactly one call, that call is returned whatever its state. Otherwise the earliest
     * pre-connect call wins, then the earliest call in one of the listed states, else null. For
     * example, with [Connected started first, Ringing started later], Ringing is returned because
     * pre-connect calls are checked first.
     */
    public static Call getActiveCall() {
        ArrayList<Call> calls = (ArrayList<Call>) getSortedCalls();
        if (calls.size() == 1) {
            return calls.get(0);
        }

        //check if call is not disconnecting
        Call callPreConnect = null;
        for (int i = 0; i < calls.size(); i++) {
            if (isCallPreConnect(calls.get(i))) {
                callPreConnect = calls.get(i);
                break;
            }
        }
        if (callPreConnect != null) {
            return callPreConnect;
        }

        //check if call is not terminating
        for (int i = 0; i < calls.size(); i++) {
            Call call = calls.get(i);
            switch (call.getCallState()) {
                case Calling:
                case CallingWithEarlyMedia:
                case Ringing:
                case Connecting:
                case Resuming:
                case Connected:
                    return calls.get(i);
                default:
                    break;
            }
        }

        return null;
    }

    /**
     * Only searches when there are two or more calls, so a lone held call gives null; the earliest
     * OnHold or Holding call is returned.
     */
    public static Call getHeldCall() {
        ArrayList<Call> calls = (ArrayList<Call>) getSortedCalls();

        if (calls.size() > 1) {
            for (int i = 0; i < calls.size(); i++) {
                Call call = calls.get(i);
                if (call.getCallState() == Call.CallStates.OnHold
                        || call.getCallState() == Call.CallStates.Holding) {
                    return calls.get(i);
                }
            }
        }

        return null;
    }

    /**
     * Looks the call up by the engine's unique id; getCallByCallId below matches the separate call
     * id instead.
     */
    public static Call getCallByUniqueId(final String uniqueId) {
        CallService callService = EvrizoApplication.Companion.getAppContext().getAppComponent().engine.getCallService();
        if (callService != null) {
            return callService.getCall(uniqueId);
        }

        return null;
    }





    /**
     * Linear scan matching the engine call id; a null or empty id never matches, so it returns
     * null.
     */
    public static Call getCallByCallId(final String callId) {
        final CallService callService = EvrizoApplication.Companion.getAppContext().getAppComponent().engine.getCallService();

        if (callService != null) {
            for (Call call : callService.getCalls()) {
                if (!TextUtils.isEmpty(callId) && TextUtils.equals(callId, call.getCallId())) {
                    return call;
                }
            }
        }

        return null;
    }


    public boolean hasMultipleCalls() {
        return getSortedCalls().size() > 1;
    }

    public boolean hasSingleCall() {
        return getSortedCalls().size() == 1;
    }

    /**
     * True when the active or the held call exists and is not in an ended state. The single-call
     * case of getActiveCall can return an ended call, and isCallEnded filters that out here.
     */
    public static boolean hasLiveCall() {

        Call activeCall = getActiveCall();
        Call heldCall = getHeldCall();

        if ((activeCall == null || isCallEnded(activeCall)) && (heldCall == null || isCallEnded(heldCall))) {
            return false;

        } else {
            return true;
        }
    }


    /**
     * Counts the in-progress Declining and Disconnecting states as ended, alongside the final
     * ones; a null call gives false.
     */
    public static boolean isCallEnded(final Call call) {

        if (call != null) {
            switch (call.getCallState()) {
                case Failed:
                case Disconnected:
                case Disconnecting:
                case Terminated:
                case Declining:
                case Declined:
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Returns true if the current state equals any given state; a null call or an empty state list
     * gives false.
     */
    public static boolean isCallInAnyState(final Call call, final Call.CallStates... states) {

        if (call != null) {
            Call.CallStates currentState = call.getCallState();

            for (Call.CallStates state : states) {
                if (currentState == state) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isCallOngoing(final Call call) {

        if (call != null) {
            // The cases are ordinals of Call.CallStates.
            switch (call.getCallState().ordinal()) {
                // These cases depend on the declaration order of Call.CallStates, so reordering
                // that enum silently changes which states count as ongoing.
                case 7:
                case 8:
                case 9:
                case 10:
                case 15:
                case 16:
                case 17:
                    return true;
                default:
                    break;
            }
        }

        return false;
    }

    /**
     * Unlike the second loop of getActiveCall, Idle counts here, and Resuming and Connected do
     * not.
     */
    public static boolean isCallPreConnect(final Call call) {
        if (call != null) {
            switch (call.getCallState()) {
                case Calling:
                case CallingWithEarlyMedia:
                case Ringing:
                case Connecting:
                case Idle:
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * setPackage limits delivery to the named application package. The callId extra holds whatever
     * id the caller passes: unique ids from the state callbacks, or the callback's own id from
     * onAnswering.
     */
    public static Intent createCallIntent(final String action, final String callId) {

        final Intent intent = new Intent(action);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("callId", callId);


        intent.setPackage("com.evrizo.mobile.android.tele2");

        return intent;
    }

    /**
     * Returns the first call whose unique id differs from the given one, or null if there is none.
     */
    public static Call findCallExcluding(final String callId) {

        // A null or empty id returns null rather than any call; otherwise the earliest call with a
        // different unique id is returned.
        if (!TextUtils.isEmpty(callId)) {
            for (final Call call : getSortedCalls()) {
                if (!TextUtils.equals(call.getUniqueId(), callId)) {
                    return call;
                }
            }
        }

        return null;
    }

    /**
     * Returns the earliest call in the given state, but only when two or more calls exist; a
     * single matching call or a null state gives null.
     */
    public static Call findCallInState(final Call.CallStates state) {

        if (state != null) {
            final ArrayList<Call> calls = (ArrayList<Call>) getSortedCalls();
            if (calls.size() > 1) {
                for (int index = 0; index < calls.size(); index++) {
                    Call call = calls.get(index);
                    if (call.getCallState() == state) {
                        return call;
                    }
                }
            }
        }
        return null;
    }
}
