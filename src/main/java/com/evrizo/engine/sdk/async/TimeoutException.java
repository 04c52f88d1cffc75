package com.evrizo.engine.sdk.async;

/**
 * Handed to listeners when a transaction was not finished in the time given to get.
 */
public class TimeoutException extends Exception {
}
