/*
 * Implements the SDK Call as a thin handle that stores one call id and a CallControl, forwarding
 * most methods to the CallControl method of the same name with that id. The few methods that do
 * more translate between SDK and engine forms. DTMF tones are mapped to ICall.DtmfTone, call
 * states are looked up by their engine value, and start time is scaled by 1000. Calls passed to
 * participant and transfer methods are referred to by their unique id. The handle holds no call
 * state of its own, so every query returns what CallControl reports at that moment.
 */
package com.evrizo.engine.sdk.impl;

import com.evrizo.engine.ICall;
import com.evrizo.engine.sdk.Call;
import com.evrizo.engine.sdk.CallParty;

import java.util.List;

public class CallImpl implements Call {
    /**
     * Controller every request goes through; each handle addresses it only by its callId.
     */
    private final CallControl callControl;
    /**
     * Key for every CallControl request; it is not necessarily the same as getUniqueId(), which is
     * fetched from CallControl.
     */
    private final String callId;

    public CallImpl(String callId, CallControl callControl) {
        this.callId = callId;
        this.callControl = callControl;
    }

    /**
     * Maps an SDK tone to the engine tone by its numeric value: 0 to 9 map to the digit tones, 10
     * to star and 11 to hash. For example, a tone whose getValue() is 11 becomes DtmfToneHash. Any
     * other value falls back to DtmfTone0 rather than failing.
     */
    private ICall.DtmfTone callDtmfEnumToSwigClass(Call.DtmfTones e) {
        switch (e.getValue()) {
            case 0:
                return ICall.DtmfTone.DtmfTone0;
            case 1:
                return ICall.DtmfTone.DtmfTone1;
            case 2:
                return ICall.DtmfTone.DtmfTone2;
            case 3:
                return ICall.DtmfTone.DtmfTone3;
            case 4:
                return ICall.DtmfTone.DtmfTone4;
            case 5:
                return ICall.DtmfTone.DtmfTone5;
            case 6:
                return ICall.DtmfTone.DtmfTone6;
            case 7:
                return ICall.DtmfTone.DtmfTone7;
            case 8:
                return ICall.DtmfTone.DtmfTone8;
            case 9:
                return ICall.DtmfTone.DtmfTone9;
            case 10:
                return ICall.DtmfTone.DtmfToneStar;
            case 11:
                return ICall.DtmfTone.DtmfToneHash;
            default:
                return ICall.DtmfTone.DtmfTone0;
        }
    }

    @Override
    public void addParticipant(Call call) {
        // The other call is identified by the unique id CallControl reports for it, not by its
        // stored callId.
        callControl.addParticipant(callId, call.getUniqueId());
    }

    @Override
    public void answer() {
        callControl.answer(callId);
    }

    @Override
    public boolean canAdd() {
        return callControl.canAdd(callId);
    }

    @Override
    public boolean canAnswer() {
        return callControl.canAnswer(callId);
    }

    @Override
    public boolean canHangup() {
        return callControl.canHangup(callId);
    }

    @Override
    public boolean canHold() {
        return callControl.canHold(callId);
    }

    @Override
    public boolean canLeave() {
        return callControl.canLeave(callId);
    }

    @Override
    public boolean canRecord() {
        return callControl.canRecord(callId);
    }

    @Override
    public boolean canRemove() {
        return callControl.canRemove(callId);
    }

    @Override
    public boolean canResume() {
        return callControl.canResume(callId);
    }

    @Override
    public boolean canSendDtmf() {
        return callControl.canSendDtmf(callId);
    }

    @Override
    public boolean canTransfer() {
        return callControl.canTransfer(callId);
    }

    @Override
    public void decline() {
        callControl.decline(callId);
    }

    @Override
    public String getCallId() {
        return callControl.getCallId(callId);
    }

    @Override
    public Call.CallStates getCallState() {
        // Relies on Call.CallStates declaring its constants in the same order as the engine's swig
        // values: a swigValue of 2 selects the third constant. A value outside the array throws
        // ArrayIndexOutOfBoundsException.
        return Call.CallStates.values()[callControl.getCallState(this.callId).swigValue()];
    }

    @Override
    public String getCtiCallId() {
        return callControl.getCtiCallId(callId);
    }

    @Override
    public long getDuration() {
        return callControl.getDuration(callId);
    }

    @Override
    public Call.CallFailure getLastCallFailure() {
        return callControl.getLastCallFailure(callId);
    }

    @Override
    public String getLastCallFailureReason() {
        return callControl.getLastCallFailureReason(callId);
    }

    @Override
    public List<CallParty> getParticipants() {
        return callControl.getParticipants(callId);
    }

    @Override
    public String getRemotePartyDisplayName() {
        return callControl.getRemotePartyDisplayName(callId);
    }

    @Override
    public String getRemotePartyDisplayNumber() {
        return callControl.getRemotePartyDisplayNumber(callId);
    }

    @Override
    public String getRemotePartyId() {
        return callControl.getRemotePartyId(callId);
    }

    @Override
    public long getStartTime() {
        // Scales the controller's value by 1000, so 1700 becomes 1700000; the multiplication is
        // done in long.
        return ((long) callControl.getStartTime(callId)) * 1000;
    }

    @Override
    public String getUniqueId() {
        return callControl.getUniqueId(callId);
    }

    @Override
    public void hangup() {
        callControl.hangup(callId);
    }

    @Override
    public void hold() {
        callControl.hold(callId);
    }

    @Override
    public boolean isConference() {
        return callControl.isConference(callId);
    }

    @Override
    public boolean isIncoming() {
        return callControl.isIncoming(callId);
    }

    @Override
    public boolean isMuted() {
        return callControl.isMuted(callId);
    }

    @Override
    public boolean isPending() {
        return callControl.isPending(callId);
    }

    @Override
    public boolean isRecording() {
        return callControl.isRecording(callId);
    }

    @Override
    public boolean isReferred() {
        return callControl.isReferred(callId);
    }

    @Override
    public boolean isTransferring() {
        return callControl.isTransferring(callId);
    }

    @Override
    public void leaveConference() {
        callControl.leaveConference(callId);
    }

    @Override
    public void mute() {
        callControl.mute(callId);
    }

    @Override
    public void removeParticipant(String id) {
        callControl.removeParticipant(callId, id);
    }

    @Override
    public void resume() {
        callControl.resume(callId);
    }

    @Override
    public void sendDTMF(Call.DtmfTones dtmfTones) {
        // The tone is converted before it reaches CallControl, which takes only engine tones.
        callControl.sendDtmf(callDtmfEnumToSwigClass(dtmfTones), callId);
    }

    @Override
    public void startRecording() {
        callControl.startRecording(callId);
    }

    @Override
    public void stopRecording() {
        callControl.stopRecording(callId);
    }

    @Override
    public void transferTo(String destination) {
        callControl.transferTo(destination, callId);
    }

    @Override
    public void unMute() {
        callControl.unMute(callId);
    }

    /**
     * Accepts the characters 0 to 9, * and #, routing each through sendDTMF(Call.DtmfTones). Any
     * other character is ignored without error.
     */
    @Override
    public void sendDTMF(char dtmfToneChar) {
        if (dtmfToneChar == '0') {
            sendDTMF(Call.DtmfTones.Tone0);
        } else if (dtmfToneChar == '1') {
            sendDTMF(Call.DtmfTones.Tone1);
        } else if (dtmfToneChar == '2') {
            sendDTMF(Call.DtmfTones.Tone2);
        } else if (dtmfToneChar == '3') {
            sendDTMF(Call.DtmfTones.Tone3);
        } else if (dtmfToneChar == '4') {
            sendDTMF(Call.DtmfTones.Tone4);
        } else if (dtmfToneChar == '5') {
            sendDTMF(Call.DtmfTones.Tone5);
        } else if (dtmfToneChar == '6') {
            sendDTMF(Call.DtmfTones.Tone6);
        } else if (dtmfToneChar == '7') {
            sendDTMF(Call.DtmfTones.Tone7);
        } else if (dtmfToneChar == '8') {
            sendDTMF(Call.DtmfTones.Tone8);
        } else if (dtmfToneChar == '9') {
            sendDTMF(Call.DtmfTones.Tone9);
        } else if (dtmfToneChar == '*') {
            sendDTMF(Call.DtmfTones.ToneStar);
        } else if (dtmfToneChar == '#') {
            sendDTMF(Call.DtmfTones.ToneHash);
        }
    }

    @Override
    public void transferTo(String destination, boolean attended) {
        callControl.transferTo(destination, attended, callId);
    }

    /**
     * Transferring a call to itself does nothing. Passing another CallImpl starts an attended
     * transfer using its unique id, and any other Call implementation throws
     * IllegalArgumentException. The check compares references, so a different CallImpl object for
     * the same call counts as another call.
     */
    @Override
    public void transferTo(Call otherCall) {
        if (this != otherCall) {
            if (otherCall instanceof CallImpl) {
                callControl.transferToAttended(otherCall.getUniqueId(), callId);
                return;
            }
            throw new IllegalArgumentException("Argument otherCall of incorrect implementation type");
        }
    }
}
