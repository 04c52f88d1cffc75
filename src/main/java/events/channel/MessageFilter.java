/*
 * Predicate over event messages; the shared MESSAGE_FILTER accepts only messages whose type equals
 * "MESSAGE".
 */
package events.channel;

import com.evrizo.mobile.android.eventchannel.EventMessage;

public interface MessageFilter {
    boolean accepts(EventMessage eventMessage);

    MessageFilter MESSAGE_FILTER = new MessageFilter() {
        @Override
        public boolean accepts(EventMessage eventMessage) {
            // Calling equals on the literal means a message with a null type is rejected instead
            // of throwing.
            return "MESSAGE".equals(eventMessage.type);
        }
    };
}
