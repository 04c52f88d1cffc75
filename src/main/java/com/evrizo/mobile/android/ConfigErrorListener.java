/*
 * Handles a failed config request: it takes the HTTP status from the Volley error, logs it with
 * Volley's error text, posts UPDATE_FAILED to the manager's handler and calls onError on every
 * listener with the same code.
 */
package com.evrizo.mobile.android;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.network3.VolleyManager;
import logging.Logger2;

/**
 * Handles volley errors in UserConfigManager.
 */
public final class ConfigErrorListener implements Response.ErrorListener {

    public final UserConfigManager configManager;

    public ConfigErrorListener(final UserConfigManager configManager) {
        this.configManager = configManager;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        // Stays 0 when the error or its networkResponse is null, so listeners get 0 rather than a
        // real status in that case.
        int errorCode = 0;
        if ((volleyError != null) && (volleyError.networkResponse != null)) {
            errorCode = volleyError.networkResponse.statusCode;
        }
        Logger2.error("UserConfigManager", "MobileConfig error : " + errorCode + " , " + VolleyManager.getErrorMessage(volleyError));
        // The message uses what and arg1 of UPDATE_FAILED with the Integer code as obj. Listeners
        // receive the same code through onError.
        final Message message = Message.obtain();
        message.arg1 = UserConfigManager.UpdateHandler.UPDATE_FAILED;
        message.what = UserConfigManager.UpdateHandler.UPDATE_FAILED;
        message.obj = errorCode;
        configManager.handler.sendMessage(message);
        // sendMessage only enqueues, so these direct onError calls may run before the handler
        // processes the message.
        for (final UserConfigListener listener : configManager.listeners) {
            listener.onError(errorCode);
        }
    }
}
