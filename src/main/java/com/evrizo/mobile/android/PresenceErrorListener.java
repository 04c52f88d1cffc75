/*
 * Turns a failed presence request into an error report. Client-side HTTP errors are also broadcast
 * with their status code. Every failure is passed to the presence manager as a localized message
 * and broadcast as a failure.
 */
package com.evrizo.mobile.android;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrizo.mobile.android.tele2.R;

import com.android.volley.NetworkResponse;
import app.network3.VolleyManager;

public final class PresenceErrorListener implements Response.ErrorListener {
    public final PersonalPresenceManager presenceManager;

    public PresenceErrorListener(PersonalPresenceManager personalPresenceManager) {
        this.presenceManager = personalPresenceManager;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        NetworkResponse networkResponse;
        int statusCode;
        // A null error, or one without a network response, maps to status 0, which skips the HTTP
        // broadcast.
        if (volleyError == null || (networkResponse = volleyError.networkResponse) == null) {
            statusCode = 0;
        } else {
            statusCode = networkResponse.statusCode;
        }
        String errorMessage = VolleyManager.getErrorMessage(volleyError);
        // Only codes 400 to 499 broadcast HTTP_ERROR; for example, 401 or 404 do, while 500 or 0
        // do not.
        if (statusCode >= 400 && statusCode < 500) {
            Intent intent = new Intent("HTTP_ERROR");
            intent.putExtra("HTTP_ERROR", PresenceErrorListener.class.getName());
            intent.putExtra("HTTP_ERROR_CODE", statusCode);
            EvrizoApplication.AppContextProvider.getContext().sendBroadcast(intent);
        }
        String message = EvrizoApplication.AppContextProvider.getContext().getResources().getString(R.string.error_failed_to_connect_to_server, errorMessage);
        this.presenceManager.reportError(message);
        PersonalPresenceManager.broadcastFailure(message);
    }
}
