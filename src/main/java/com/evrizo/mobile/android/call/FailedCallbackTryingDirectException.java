package com.evrizo.mobile.android.call;

/**
 * The server could not set up the callback call, so the number is dialled directly instead.
 */
public final class FailedCallbackTryingDirectException extends Exception {
    public FailedCallbackTryingDirectException(String message) {
        super(message);
    }
}
