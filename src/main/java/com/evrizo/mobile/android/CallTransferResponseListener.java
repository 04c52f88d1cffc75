/*
 * Handles a successful HTTP transfer reply. It reads the transfer id, hands it with the failure
 * handler to a CallTransferTask run on the main thread, reports the HTTP result to the handler's
 * callback and clears the in-progress flag on the main activity. A null body goes to the handler
 * as a failure with status 0 and an empty message.
 */
package com.evrizo.mobile.android;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.evrizo.mobile.android.ui.MainFragmentActivity;

import org.json.JSONObject;

public final class CallTransferResponseListener implements Response.Listener {

    // region fields

    public final TransferFailureHandler transferRequest;

    // endregion

    // region defaults

    public CallTransferResponseListener(TransferFailureHandler transferRequest) {
        this.transferRequest = transferRequest;
    }

    // endregion

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        TransferFailureHandler transferRequest = this.transferRequest;

        if (jsonObject != null) {
            JSONObject jsonTransferId = jsonObject.optJSONObject("transferId");
            // optString gives an empty string when the object has no id.
            String transferId = jsonTransferId.optString("id");

            EvrizoApplication.Companion.runOnMainThread(new CallTransferTask(transferRequest, transferId));

            transferRequest.callback.onTransferResult(CallTransferManager.Transport.HTTP, transferRequest.transferType);
            AppCompatActivity activity = transferRequest.activity;
            if (activity instanceof MainFragmentActivity)
                ((MainFragmentActivity) activity).setTransferInProgress(false);
        } else {
            int StatusCode = 0;
            transferRequest.handleFailure(StatusCode, "");
        }
    }
}
