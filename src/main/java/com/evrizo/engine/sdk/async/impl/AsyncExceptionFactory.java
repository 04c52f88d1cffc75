package com.evrizo.engine.sdk.async.impl;

/**
 * Turns the result code of a failed engine request into the Throwable handed to completions.
 */
public final class AsyncExceptionFactory {

    public static Throwable fromResultCode(int resultCode) {
        return new Exception("Engine request failed, result code " + resultCode);
    }
}
