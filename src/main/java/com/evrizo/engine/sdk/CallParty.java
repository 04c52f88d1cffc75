package com.evrizo.engine.sdk;

/**
 * Immutable description of one call participant.
 */
public class CallParty
{
    private final String participantId;
    private final String remotePartyDisplayName;
    private final String remotePartyDisplayNumber;
    private final String remotePartyId;

    /**
     * Argument order differs from field order: the remote party id comes before the display name
     * and number.
     */
    public CallParty(String participantId, String remotePartyId, String remotePartyDisplayName, String remotePartyDisplayNumber)
    {
        this.participantId = participantId;
        this.remotePartyId = remotePartyId;
        this.remotePartyDisplayName = remotePartyDisplayName;
        this.remotePartyDisplayNumber = remotePartyDisplayNumber;
    }

    /**
     * The partisipant id.
     * @return The participant id.
     */
    public String getParticipantId()
    {
        return participantId;
    }

    /**
     * The Display name of the participant.
     * @return The Display name of the participant.
     */
    public String getRemotePartyDisplayName()
    {
        return remotePartyDisplayName;
    }

    /**
     * The number of the participant.
     * @return The number of the participant.
     */
    public String getRemotePartyDisplayNumber() { return remotePartyDisplayNumber; }

    /**
     * The Id of the participant.
     * @return The Id of the participant.
     */
    public String getRemotePartyId() {return remotePartyId;}

}
