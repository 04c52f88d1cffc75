package com.evrizo.mobile.android;

/**
 * Told by MobileConfig when a flush has written the pending values.
 */
public interface ConfigListener {
    void onFinished();
}
