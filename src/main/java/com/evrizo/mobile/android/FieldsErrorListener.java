/*
 * Volley error listener for the directory field fetch that turns a failure into a message and
 * passes it to the DirectoryFieldsCallback's onError.
 */
package com.evrizo.mobile.android;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.network3.VolleyManager;

public final class FieldsErrorListener implements Response.ErrorListener {

    public final DirectoryFieldsCallback callback;

    public FieldsErrorListener(DirectoryFieldsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error != null) {
            NetworkResponse networkResponse = error.networkResponse;
        }

        // The text comes from VolleyManager.getErrorMessage, which receives the error as it
        // arrived, null included.
        String errorMessage = VolleyManager.getErrorMessage(error);

        // There is exactly one onError call per failure.
        callback.onError(errorMessage);
    }
}
