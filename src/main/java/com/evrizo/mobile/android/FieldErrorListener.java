/*
 * Turns a Volley error into an HTTP status code and a field error code, and passes both to a
 * TransferFailureHandler.
 */
package com.evrizo.mobile.android;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.network3.VolleyManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FieldErrorListener implements Response.ErrorListener {
    public final TransferFailureHandler callback;

    public FieldErrorListener(TransferFailureHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Code 0 means no HTTP response was received.
        int statusCode = error != null && error.networkResponse != null ?
                error.networkResponse.statusCode : 0;
        final String errorMsg = VolleyManager.getErrorMessage(error);
        // Example: the body {"field":[{"code":"X"}]} yields X. A missing or empty field array, a
        // missing code, or a body that fails to parse as JSON all leave the empty string, and the
        // handler is still called.
        String returnCode = "";
        try {
            final JSONObject object = new JSONObject(errorMsg);
            final JSONArray array = object.optJSONArray("field");
            if(array != null && array.length() > 0) {
                returnCode = array.getJSONObject(0).optString("code", null);
                if(TextUtils.isEmpty(returnCode))
                    returnCode = "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.handleFailure(statusCode, returnCode);
    }
}
