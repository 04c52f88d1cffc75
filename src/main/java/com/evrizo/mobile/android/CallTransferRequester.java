/*
 * Sends a DELETE to the calls endpoint extended with /transfer/<msisdn> and reports the outcome
 * through a TransferCallback. transferCall is static and does not use the lazily created
 * singleton.
 */
package com.evrizo.mobile.android;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.network3.StringBodyRequest;
import app.network3.VolleyManager;

public final class CallTransferRequester {
    public static CallTransferRequester instance;

    public interface TransferCallback {
        void onSuccess();
        void onFailure(int errorCode);
    }

    /**
     * When the base URI is null because the domain, server or ticket is missing, the callback
     * fails at once with code 0 and no request is queued. Otherwise the callback runs when Volley
     * delivers the response.
     */
    public static void transferCall(String msisdn, final TransferCallback callback){
        Uri uri = ApiUrls.callsUrl();
        if(uri != null) {
            Uri.Builder builder = uri.buildUpon();
            builder.appendPath("transfer").appendPath(msisdn);
            uri = builder.build();
        } else {
            callback.onFailure(0);
            return;
        }
        String url = uri.toString();
        StringBodyRequest request = new StringBodyRequest(Request.Method.DELETE, url
        ,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        callback.onSuccess();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors without an HTTP response, such as timeouts, are reported as 0.
                        // This is the same code used for an unbuildable URI, so a caller cannot
                        // tell the two cases apart.
                        int errorCode = error != null && error.networkResponse != null ?
                                error.networkResponse.statusCode : 0;
                        final String errorMsg = VolleyManager.getErrorMessage(error);
                        callback.onFailure(errorCode);
                    }
                });
        EvrizoApplication.MainThread.getInstance2().getVolleyManager().createRequestQueue().add(request);
    }

    public static CallTransferRequester getInstance(){
        if(instance == null)
            instance = new CallTransferRequester();
        return instance;
    }
}
