package com.evrizo.mobile.android;

/**
 * Callback with one action that takes no arguments and returns nothing.
 */
public interface TransferCallback {
    void execute();
}
