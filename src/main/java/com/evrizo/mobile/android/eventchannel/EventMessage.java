/*
 * Builds, prints and parses the text messages of the event channel. create and parse make the
 * instances. toString writes the first line, a Message-Id header taken from sessionId, the other
 * headers in the order they were added, a blank line and the body. parse reads that form back and
 * moves Message-Id into sessionId. Address splits one header value into a display name, a URI and
 * a conversation-party tag.
 */
package com.evrizo.mobile.android.eventchannel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One message of the IM event channel: a first line "TYPE target", header lines "Name: value",
 * an empty line and the body.
 */
public final class EventMessage {
    public String type;
    public String target;
    /**
     * Each new message gets a random id. parse replaces it when the text carries a Message-Id
     * header.
     */
    public String sessionId = UUID.randomUUID().toString();
    /**
     * Keeps headers in the order they were added, and toString prints them in that order. A
     * repeated name keeps only its last value.
     */
    public final Map<String, String> headers = new LinkedHashMap<>();
    public String body = "";
    public boolean rejected;

    public static EventMessage create(String type, String target) {
        EventMessage message = new EventMessage();
        message.type = type;
        message.target = target;
        return message;
    }

    /** Reads a message in the form written by toString; the Message-Id header gives the sessionId. */
    public static EventMessage parse(String text) {
        EventMessage message = new EventMessage();
        // The first blank line ends the headers. Without one, the whole text is treated as header
        // lines and the body stays empty.
        int end = text.indexOf("\r\n\r\n");
        String[] lines = (end < 0 ? text : text.substring(0, end)).split("\r\n");
        String[] first = lines[0].split(" ", 2);
        message.type = first[0];
        message.target = first.length > 1 ? first[1] : null;
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            // colon > 0 skips lines that have no name before the colon, such as ": x".
            if (colon > 0) {
                message.addHeader(lines[i].substring(0, colon).trim(), lines[i].substring(colon + 1).trim());
            }
        }
        // Removed from the headers so that toString does not print Message-Id twice.
        String id = message.headers.remove("Message-Id");
        if (id != null) {
            message.sessionId = id;
        }
        // Adding 4 skips the CRLF CRLF separator.
        message.body = end < 0 ? "" : text.substring(end + 4);
        return message;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public Address getAddress(String header) {
        String value = headers.get(header);
        return value == null ? null : new Address(value);
    }

    /** Marks the message as refused; the channel answers it with a REJECT. */
    public void reject() {
        rejected = true;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(type).append(' ').append(target == null ? "" : target).append("\r\n");
        text.append("Message-Id: ").append(sessionId).append("\r\n");
        for (Map.Entry<String, String> header : headers.entrySet()) {
            text.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        }
        return text.append("\r\n").append(body).toString();
    }

    /** An address header such as "\"Name\" <sip:u@host;gr=G>;conversation-party-tag=T". */
    public static final class Address {
        private final String displayName;
        private final String uri;
        private final String tag;

        Address(String value) {
            int open = value.indexOf('<');
            int close = value.indexOf('>', open + 1);
            displayName = open > 0 ? value.substring(0, open).trim().replace("\"", "") : "";
            // For "\"Name\" <sip:a@h>;x" this gives the display name Name and the URI sip:a@h.
            // Without angle brackets, the URI is the text before the first semicolon.
            uri = open >= 0 && close > open ? value.substring(open + 1, close) : value.split(";", 2)[0].trim();
            String params = close > open ? value.substring(close + 1) : "";
            int at = params.indexOf("conversation-party-tag=");
            // Only the text after '>' is searched, so a value without '>' has a null tag. The tag
            // ends at the next semicolon.
            tag = at < 0 ? null : params.substring(at + "conversation-party-tag=".length()).split(";", 2)[0];
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getUri() {
            return uri;
        }

        public String getTag() {
            return tag;
        }
    }
}
