package com.evrizo.engine.sdk;

/**
 * Receives per-call changes: state, duration, quality, remote party, capabilities and transfer
 * outcome.
 */
public interface CallStateListener {

    /**
     * Call state changed event handler.
     *
     * @param call  Related call object
     * @param callState  The new state of call
     */
    void onCallStateChanged(Call call, Call.CallStates callState);

    /**
     * Call duration changed event handler.
     *
     * @param call  Related call object
     * @param duration  The new duration of call
     */
    void onCallDurationChanged(Call call, long duration);

    /**
     * Call quality changed event handler.
     *
     * @param call  Related call object
     * @param quality  The new quality of call
     */
    void onCallQualityChanged(Call call, double quality);

    /**
     * Call remote party changed event handler.
     *
     * @param call  Related call object
     */
    void onCallRemotePartyChanged(Call call);

    /**
     * Call capabilities changed event handler.
     *
     * @param call  Related call object
     */
    void onCallCapabilitiesChanged(Call call);

    /**
     * Call transfer status changed event handler.
     *
     * @param call  Related call object
     * @param newStatus  The new status of call transfer
     */
    void onCallTransferStatusChanged(Call call, TransferStatus newStatus);

    /**
     * Available types of the transfer for a call.
     */
    public enum TransferStatus {
        /**
         * Transfer has succeeded.
         */
        TransferSucceeded (0),
        /**
         * Transfer has failed.
         */
        TransferFailed (1);

        /**
         * Ids 0 and 1 in declaration order. A transfer ends as either succeeded or failed.
         */
        private final int id;

        TransferStatus(int id) { this.id = id; }

        public int getValue() { return id; }
    }
}
