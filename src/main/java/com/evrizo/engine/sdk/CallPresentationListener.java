package com.evrizo.engine.sdk;

/**
 * Told when the system connection service asks the app to show its incoming call UI.
 */
public interface CallPresentationListener {

    void onShowIncomingCallUi(Call call);
}
