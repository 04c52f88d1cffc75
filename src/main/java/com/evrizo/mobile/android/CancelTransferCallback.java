/*
 * Clears transfer alerts once the cancel request answers: success removes both the
 * "transfer_cancel" and "transfer_info" alerts, and failure removes only "transfer_cancel".
 */
package com.evrizo.mobile.android;

public final class CancelTransferCallback implements CallTransferRequester.TransferCallback {
    
    @Override
    public void onSuccess() {
        EvrizoAlertsManager.getInstance().removeAlert("transfer_cancel");
        EvrizoAlertsManager.getInstance().removeAlert("transfer_info");
    }

    @Override
    public void onFailure(final int statusCode) {
        EvrizoAlertsManager.getInstance().removeAlert("transfer_cancel");
    }
}
