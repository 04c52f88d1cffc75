/*
 * Placeholder Call in which every action does nothing and every query returns a constant: false
 * for flags and capability checks, 0 for times, and null for identifiers, names, state, failure
 * data and participants. It lets code hold a Call reference that does no engine work.
 */
package com.evrizo.engine.sdk.telecom.impl;

import com.evrizo.engine.sdk.Call;
import com.evrizo.engine.sdk.CallParty;

import java.util.List;

public class DummyCall implements Call{

    @Override
    public boolean isPending() {
        return false;
    }

    @Override
    public boolean isIncoming() {
        return false;
    }

    @Override
    public boolean isReferred() {
        return false;
    }

    @Override
    public String getUniqueId() {
        // TextUtils.equals treats two nulls as equal, so comparing this ID with another null ID
        // counts as a match.
        return null;
    }

    @Override
    public String getCallId() {
        return null;
    }

    @Override
    public void answer() {

    }

    @Override
    public boolean canAnswer() {
        // Every can check returns false, so code that gates actions on these checks sees every
        // action as unavailable.
        return false;
    }

    @Override
    public void decline() {

    }

    @Override
    public boolean canLeave() {
        return false;
    }

    @Override
    public void leaveConference() {

    }

    @Override
    public void hangup() {

    }

    @Override
    public boolean canHangup() {
        return false;
    }

    @Override
    public void mute() {

    }

    @Override
    public void unMute() {

    }

    @Override
    public boolean isMuted() {
        return false;
    }

    @Override
    public void hold() {

    }

    @Override
    public boolean canHold() {
        return false;
    }

    @Override
    public void resume() {

    }

    @Override
    public boolean canResume() {
        return false;
    }

    @Override
    public void sendDTMF(char key) {

    }

    @Override
    public void sendDTMF(DtmfTones key) {

    }

    @Override
    public boolean canSendDtmf() {
        return false;
    }

    @Override
    public boolean canAdd() {
        return false;
    }

    @Override
    public boolean canRemove() {
        return false;
    }

    @Override
    public boolean isConference() {
        return false;
    }

    @Override
    public Call.CallStates getCallState() {
        // Returns null rather than any CallStates constant.
        return null;
    }

    @Override
    public long getStartTime() {
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void startRecording() {

    }

    @Override
    public boolean canRecord() {
        return false;
    }

    @Override
    public boolean isRecording() {
        return false;
    }

    @Override
    public void stopRecording() {

    }

    @Override
    public boolean canTransfer() {
        return false;
    }

    @Override
    public void transferTo(Call transferToCall) {

    }

    @Override
    public String getRemotePartyId() {
        return null;
    }

    @Override
    public String getRemotePartyDisplayName() {
        return null;
    }

    @Override
    public String getRemotePartyDisplayNumber() {
        return null;
    }

    @Override
    public void transferTo(String sipAddress) {

    }

    @Override
    public void transferTo(String sipAddress, boolean autoAcceptOnTarget) {

    }

    @Override
    public boolean isTransferring() {
        return false;
    }

    @Override
    public String getCtiCallId() {
        return null;
    }

    @Override
    public Call.CallFailure getLastCallFailure() {
        return null;
    }

    @Override
    public String getLastCallFailureReason() {
        return null;
    }

    @Override
    public void addParticipant(Call dialToCall) {

    }

    @Override
    public void removeParticipant(String sipAddress) {

    }

    @Override
    public List<CallParty> getParticipants() {
        // Returns null, not an empty list.
        return null;
    }

}
