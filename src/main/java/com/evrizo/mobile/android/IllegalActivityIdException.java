package com.evrizo.mobile.android;

/**
 * Thrown by UserConfigManager when the user configuration has no activity with the given id.
 */
public final class IllegalActivityIdException extends Exception {
}
