package com.evrizo.mobile.android.eventchannel;

/**
 * Waits for the server's answer to a subscribe or publish message with the given id.
 */
public final class PublishResponseListener {
    public final String messageId;

    public PublishResponseListener(String messageId) {
        this.messageId = messageId;
    }
}
