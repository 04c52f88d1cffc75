package com.evrizo.engine.sdk;

/**
 * Told after the engine asked for a call to be answered, held or resumed and the call service
 * carried it out.
 */
public interface CallControlListener {

    void onCallAnswerRequested(Call call);

    void onCallHoldRequested(Call call);

    void onCallResumeRequested(Call call);
}
