package com.evrizo.engine.sdk;

/**
 * Hooks around answer, decline and hangup, each as a before and after pair keyed by the call's
 * identifier.
 */
public interface CallsInterceptor {


    /**
     * An Event which triggered before answer an incoming call
     *
     * @param callId  The Call's identifier associated with the call
     */
    void onAnswering(String callId);

    /**
     * An Event which triggered after answer an incoming call
     *
     * @param callId  The Call's identifier associated with the call
     */
    void onAnswered(String callId);

    /**
     * An Event which triggered before decline an incoming call
     *
     * @param callId  The Call's identifier associated with the call
     */
    void onDeclining(String callId);

    /**
     * An Event which triggered after decline an incoming call
     *
     * @param callId  The Call's identifier associated with the call
     */
    void onDeclined(String callId);

    /**
     * An Event which triggered before hangup an outgoing or an established call
     *
     * @param callId  The Call's identifier associated with the call
     */
    void onHangingUp(String callId);

    /**
     * An Event which triggered after decline hangup an outgoing or an established call
     *
     * @param callId  The Call's identifier associated with the call
     */
    void onHungUp(String callId);
}
