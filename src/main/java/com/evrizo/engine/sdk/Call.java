package com.evrizo.engine.sdk;

import java.util.List;

/**
 * A single call as seen by the app: identity, remote party, state, capability checks and control
 * actions.
 */
public interface Call {

    /**
     * Return the Id uniquely associated with this call
     *
     * @return An Id value
     */
    String getUniqueId();

    /**
     * Return the Id associated with the core layer call
     *
     * @return An id value
     */
    String getCallId();

    /**
     * Return remote party uri
     *
     * @return  The remote user uri
     */
    public String getRemotePartyId();

    /**
     * Return remote party display name
     *
     * @return  The display name string
     */
    public String getRemotePartyDisplayName();

    /**
     * Return remote party user number
     *
     * @return  The remote number string
     */
    public String getRemotePartyDisplayNumber();

    /**
     * 	Return the current state of the call
     *
     * @return CallState
     */
    CallStates getCallState();

    /**
     * 	Return the current status of the muted call
     *
     * @return status
     */
    boolean isMuted();

    /**
     * Answers an incoming call
     */
    void answer();

    /**
     * Declines an incoming call
     */
    void decline();

    /**
     * Put the call on hold
     */
    void hold();

    /**
     * Resume a held call
     */
    void resume();

    /**
     * Mute the call.
     */
    void mute();

    /**
     * Unmute the call.
     */
    void unMute();

    /**
     * Ends an active call
     */
    void hangup();

    /**
     * Sends a DTMF tone
     *
     * @param dtmfTone  DTMF tone to be sent
     */
    void sendDTMF(DtmfTones dtmfTone);

    /**
     * Sends a DTMF tone
     *
     * @param dtmfTone  DTMF tone to be sent
     */
    void sendDTMF(char dtmfTone);

    /**
     * Start recording an active call
     */
    void startRecording();

    /**
     * Stop recording an active call
     */
    void stopRecording();

    /**
     * Start transferring an existing call to another address
     *
     * @param remoteAddress  New remote address for the call
     */
    void transferTo(String remoteAddress, boolean deferTransfer);
    /**
     * Same as the transferTo overload above, but without passing a deferTransfer flag.
     */
    void transferTo(String remoteAddress);

    /**
     * Start transferring an existing call to another call
     *
     * @param call  Existing call to be used for the transfer
     */
    void transferTo(Call call);

    /**
     * Returns start time of the call
     *
     * @return start date of the call
     */
    long getStartTime();

    /**
     * Returns duration of the call
     *
     * @return duration of the call
     */
    long getDuration();

    /**
     * Adds a new party to an active call
     *
     * @param contact  Contact/conversation to be added into the call
     */
    void addParticipant(Call contact);

    /**
     * Removes an existing party from an active call
     *
     * @param userId  User address to be removed from the call
     */
    void removeParticipant(String userId);

    /**
     * Leave an existing conference
     *
     */
    void leaveConference();

    /**
     * Returns list of call participants
     *
     * @return list of call parties
     */
    List<CallParty> getParticipants();

    /**
     * Returns whether a call is an incoming call
     *
     * @return is incoming call
     */
    boolean isIncoming();

    /**
     * Returns whether the call's state is pending
     *
     * @return is pending state
     */
    boolean isPending();

    /**
     * Returns whether the call is referred by another endpoint
     *
     * @return is referred from another party
     */
    boolean isReferred();

    /**
     * Returns whether the call facing a transfer
     *
     * @return is transferring
     */
    boolean isTransferring();

    /**
     * Returns whether the call is a conference
     *
     * @return is conference
     */
    boolean isConference();

    /**
     * Returns whether the call is recordable
     *
     * @return can record
     */
    boolean canRecord();

    /**
     * Returns whether the call is recording
     *
     * @return is recording
     */
    boolean isRecording();

    /**
     * Returns whether the call can be answered
     *
     * @return can answer
     */
    boolean canAnswer();

    /**
     * Returns whether the call can be hang up
     *
     * @return can hang up
     */
    boolean canHangup();

    /**
     * Returns whether the call can be hold
     *
     * @return can hold
     */
    boolean canHold();

    /**
     * Returns whether the call can be resumed
     *
     * @return can resume
     */
    boolean canResume();

    /**
     * Returns whether the call can send DTMF tones
     *
     * @return can send DTMF
     */
    boolean canSendDtmf();

    /**
     * Returns whether the call is addable
     *
     * @return can add
     */
    boolean canAdd();

    /**
     * Returns whether the call is removable
     *
     * @return can remove
     */
    boolean canRemove();

    /**
     * Returns whether the call is transferable
     *
     * @return can transfer
     */
    boolean canTransfer();

    /**
     * Returns whether the call is leavable
     *
     * @return can leave
     */
    boolean canLeave();

    /**
     * Returns the call failure reason
     *
     * @return call failure
     */
    CallFailure getLastCallFailure();

    /**
     * Returns the call's Ctilib id
     *
     * @return call id from ctilib
     */
    String getCtiCallId();

    /**
     * Returns the call failure reason
     *
     * @return the failure message
     */
    String getLastCallFailureReason();

    /**
     * Available states for a call.
     */
    public enum CallStates {
        /**
         * Each id equals the constant's position, 0 to 18. Values exchanged through getValue rely
         * on these ids, so new states must not renumber existing ones.
         */
        Connecting (0),
        Calling (1),
        CallingWithEarlyMedia(2),
        Ringing (3),
        Busy (4),
        Declined (5),
        Failed (6),
        Connected (7),
        OnHold (8),
        Holding (9),
        Resuming (10),
        Idle (11),
        Disconnecting (12),
        Disconnected(13),
        Declining(14),
        RemoteHold(15),
        Transferring(16),
        BlindTransferring(17),
        Terminated (18);

        private final int id;

        CallStates(int id) { this.id = id; }

        public int getValue() { return id; }
    }

    /**
     * Available failures for a call.
     */
    public enum CallFailure {
        /**
         * Ids 0 to 4, equal to declaration order.
         */
        Forbidden (0),
        UserNotFound (1),
        UserUnavailable (2),
        NotAcceptableHere (3),
        UnknownFailure (4);

        private final int id;

        CallFailure(int id) { this.id = id; }

        public int getValue() { return id; }
    }

    /**
     * Available dtmf tone for a call.
     */
    public enum DtmfTones {
        /**
         * Ids 0 to 11: each digit maps to its own value, star to 10 and hash to 11.
         */
        Tone0 (0),
        Tone1 (1),
        Tone2 (2),
        Tone3 (3),
        Tone4 (4),
        Tone5 (5),
        Tone6 (6),
        Tone7 (7),
        Tone8 (8),
        Tone9 (9),
        ToneStar (10),
        ToneHash (11);

        private final int id;

        DtmfTones(int id) { this.id = id; }

        public int getValue() { return id; }
        public static DtmfTones fromInt(int value)
        {
            // Indexes by declaration order, which equals the id. Valid input is 0 to 11, and
            // anything else throws ArrayIndexOutOfBoundsException. Example: fromInt(10) gives
            // ToneStar.
            return DtmfTones.values()[value];
        }
    }
}
