/*
 * Acts only on a 404 reply to a failed transfer-cancel request. It clears the in-progress flag,
 * removes the transfer_cancel alert and calls notifyTransferState. Every other error, including
 * one with no response, is ignored.
 */
package com.evrizo.mobile.android;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.network3.VolleyManager;

public final class TransferCancelErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        int statusCode = error != null && error.networkResponse != null ?
                error.networkResponse.statusCode : 0;
        final String errorMsg = VolleyManager.getErrorMessage(error);
        if(statusCode == 404) {
            CallTransferManager.transferInProgress = false;
            EvrizoAlertsManager.getInstance().removeAlert("transfer_cancel");
            CallTransferManager.notifyTransferState();
        }
    }
}
