/*
 * On a successful transfer request, marks a transfer as in progress and schedules
 * CallTransferManager's transfer request task on its main handler after 5000 ms.
 */
package com.evrizo.mobile.android;

import com.android.volley.Response;

public final class TransferAcceptListener implements Response.Listener<String> {

    @Override
    public final void onResponse(String response) {
        CallTransferManager.transferInProgress = true;
        CallTransferManager.mainHandler.postDelayed(CallTransferManager.transferRequestTask, 5000L);
    }
}
