package com.evrizo.mobile.android;

/**
 * Thrown by UserConfigManager when the user configuration has no role with the given id.
 */
public final class IllegalRoleIdException extends Exception {
}
