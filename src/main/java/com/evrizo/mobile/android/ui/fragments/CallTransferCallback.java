/*
 * Reports the outcome of a call transfer started from the contacts list. A failed request raises
 * an alert keyed "transferfailed" that carries the error text. A finished transfer shows a toast
 * only for a blind transfer over HTTP.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.widget.Toast;
import com.evrizo.mobile.android.CallTransferManager;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.EvrizoAlertsManager;
import com.evrizo.mobile.android.tele2.R;

public final class CallTransferCallback implements CallTransferManager.TransferCallback {
    @Override
    public final void onTransferRequested(String error) {
        EvrizoAlertsManager.getInstance().addAlert("transferfailed", error, true);
    }

    @Override
    public final void onTransferResult(CallTransferManager.Transport transport, MobileConfig.TransferTypes transferType) {
        // Every other transfer type and transport combination ends silently, with no toast.
        if (transferType == MobileConfig.TransferTypes.BLIND_TRANSFER) {
            if (transport == CallTransferManager.Transport.HTTP) {
                EvrizoAlertsManager.showResourceToast(R.string.transfer_done, Toast.LENGTH_SHORT);
            }
        }
    }
}
