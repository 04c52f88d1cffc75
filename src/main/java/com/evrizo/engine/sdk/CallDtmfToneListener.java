package com.evrizo.engine.sdk;

/**
 * Receives DTMF tones from a call; release frees the listener.
 */
public interface CallDtmfToneListener {

    /**
     * DTMF tone arrived event handler.
     *
     * @param call  Related call object
     * @param dtmfTone  The dtmf tone value
     */
    void onDtmfTone(Call call, Call.DtmfTones dtmfTone);

    /**
     * Release the listener
     */
    void release();
}
