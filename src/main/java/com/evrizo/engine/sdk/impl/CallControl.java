/*
 * Declares the per-call operations that CallImpl forwards to, each addressed by a call id string
 * rather than by an object. It covers capability checks, state and party queries, and actions such
 * as answer, hold, transfer, recording, mute and DTMF. Call state and DTMF tones use the engine
 * types ICall.CallState and ICall.DtmfTone, so conversion from and to the SDK forms is left to the
 * caller.
 */
package com.evrizo.engine.sdk.impl;

import com.evrizo.engine.ICall;
import com.evrizo.engine.sdk.Call;
import com.evrizo.engine.sdk.CallParty;

import java.util.List;

public interface CallControl {
    /**
     * CallImpl passes the added call's unique id as participantCallId.
     */
    void addParticipant(String callId, String participantCallId);

    void answer(String callId);

    boolean canAdd(String callId);

    boolean canAnswer(String callId);

    boolean canHangup(String callId);

    boolean canHold(String callId);

    boolean canLeave(String callId);

    boolean canRecord(String callId);

    boolean canRemove(String callId);

    boolean canResume(String callId);

    boolean canSendDtmf(String callId);

    boolean canTransfer(String callId);

    void decline(String callId);

    String getCallId(String callId);

    /**
     * CallImpl converts this into Call.CallStates by its swigValue.
     */
    ICall.CallState getCallState(String callId);

    String getCtiCallId(String callId);

    long getDuration(String callId);

    Call.CallFailure getLastCallFailure(String callId);

    String getLastCallFailureReason(String callId);

    List<CallParty> getParticipants(String callId);

    String getRemotePartyDisplayName(String callId);

    String getRemotePartyDisplayNumber(String callId);

    String getRemotePartyId(String callId);

    /**
     * CallImpl multiplies this value by 1000 before returning it to its own callers.
     */
    long getStartTime(String callId);

    String getUniqueId(String callId);

    void hangup(String callId);

    void hold(String callId);

    boolean isConference(String callId);

    boolean isIncoming(String callId);

    boolean isMuted(String callId);

    boolean isPending(String callId);

    boolean isRecording(String callId);

    boolean isReferred(String callId);

    boolean isTransferring(String callId);

    void leaveConference(String callId);

    void mute(String callId);

    void removeParticipant(String callId, String participantId);

    void resume(String callId);

    /**
     * The call id comes last here and in both transferTo overloads, unlike the other methods.
     */
    void sendDtmf(ICall.DtmfTone dtmfTone, String callId);

    void startRecording(String callId);

    void stopRecording(String callId);

    void transferTo(String destination, String callId);

    void transferTo(String destination, boolean attended, String callId);

    /**
     * destinationCallId is the other call's unique id, as passed by CallImpl.transferTo(Call).
     */
    void transferToAttended(String destinationCallId, String callId);

    void unMute(String callId);
}
