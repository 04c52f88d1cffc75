/*
 * Marker interface whose nested abstract base is extended by EventPayload, a mutable type-and-body
 * pair.
 */
package events.channel;

public interface EventContainer {

    public abstract class EventBase implements EventContainer {

    }


    public static final class EventPayload extends EventBase {
        public String type;
        public String body;
    }
}
