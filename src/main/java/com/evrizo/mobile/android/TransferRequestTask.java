/*
 * Runnable that sends a GET to the calls API's transfer path on the shared Volley queue.
 * TransferAcceptListener handles the response and TransferCancelErrorListener handles errors.
 */
package com.evrizo.mobile.android;

import android.net.Uri;

import app.network3.StringBodyRequest;
import com.android.volley.Request;

public final class TransferRequestTask implements Runnable {
    public void run() {
        CallTransferRequester.getInstance();
        Uri baseUri = ApiUrls.callsUrl();
        // Unlike transferCall, this does not check callsUrl for null, so run throws
        // NullPointerException when no base URL is available.
        String uri = baseUri.buildUpon()
                .appendPath("transfer")
                .build()
                .toString();

        StringBodyRequest stringRequest =
                new StringBodyRequest(Request.Method.GET, uri,
                        new TransferAcceptListener(), new TransferCancelErrorListener());

        EvrizoApplication.Companion.getInstance().getVolleyManager().requestQueue.add(stringRequest);
    }
}
