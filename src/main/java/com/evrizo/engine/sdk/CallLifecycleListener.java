package com.evrizo.engine.sdk;

/**
 * Told when the engine creates a call and when a call ends.
 */
public interface CallLifecycleListener {

    /**
     * A call was created, incoming or outgoing.
     *
     * @param call  The new call
     */
    void onCallCreated(Call call);

    /**
     * A call ended and is about to be removed.
     *
     * @param call  The ended call
     */
    void onCallTerminated(Call call);
}
