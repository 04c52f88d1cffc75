package com.evrizo.mobile.android;

/**
 * Thrown by PersonalPresenceManager.parsePresence when a presence body can't be applied.
 */
public final class InvalidPresenceException extends Exception {

    public InvalidPresenceException(String message) {
        super(message);
    }
}
