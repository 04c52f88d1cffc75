/*
 * Declares what an event channel listener handles: connection state, incoming messages, message
 * replacement, a filter, outgoing sends and disconnecting.
 */
package events.channel;

import com.evrizo.mobile.android.eventchannel.EventMessage;

public interface EventChannelListener {
    void onConnected();
    boolean isConnected();
    void onMessage(EventMessage eventMessage);
    void replaceMessage(EventMessage messageToRemove, EventMessage messageToAdd);
    MessageFilter getMessageFilter();
    void send(EventMessage eventMessage);
    void disconnect();
}
