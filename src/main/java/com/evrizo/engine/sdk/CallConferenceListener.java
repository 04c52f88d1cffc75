package com.evrizo.engine.sdk;

/**
 * Receives conference events for a call. Each request is reported either as failed, or as
 * succeeded with details.
 */
public interface CallConferenceListener {

    /**
     * Indicates that a conference was created event
     *
     * @param call  The call element
     */
    void onConferenceCreated(Call call);

    /**
     * Indicates that a participant joined a conference event
     *
     * @param call  The call element
     * @param participantName The participant name
     */
    void onConferenceParticipantJoined(Call call, String participantName);

    /**
     * Indicates that a participant left a conference event
     *
     * @param call  The call element
     * @param participantName The participant name
     */
    void onConferenceParticipantLeft(Call call, String participantName);

    /**
     * An error request event for conference request
     *
     * @param call  The call element
     * @param request  The request that failed
     */
    void onConferenceRequestFailed(Call call, CallConferenceRequest request);

    /**
     * The conference request succeeded event
     *
     * @param call  The call element
     * @param request  The request that succeeded
     * @param details  The request details
     */
    void onConferenceRequestSucceeded(Call call, CallConferenceRequest request, String details);

    /**
     * Indicates that a conference was left event
     *
     * @param call  The call element
     */
    void onConferenceLeave(Call call);

    /**
     * Available types of the conference request
     */
    public enum CallConferenceRequest {

        /* Add a new user request */
        Add (0),
        /* Remove an existing user request */
        Remove (1),
        /* Leave from an existing conference request */
        Leave (2);

        /**
         * Ids 0 to 2 in declaration order: Add, Remove, Leave.
         */
        private final int id;

        CallConferenceRequest(int id) { this.id = id; }
        public int getValue() { return id; }
    }

}
