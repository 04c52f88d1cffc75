/*
 * Callback for call transfer outcomes: a transfer request posts an alert, and a finished blind
 * transfer sent over HTTP shows a short confirmation toast.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.widget.Toast;
import com.evrizo.mobile.android.CallTransferManager;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.EvrizoAlertsManager;
import com.evrizo.mobile.android.tele2.R;

public final class CallTransferListener implements CallTransferManager.TransferCallback {
    @Override
    public final void onTransferRequested(String str) {
        // The alert key is fixed, and the message is the string passed in.
        EvrizoAlertsManager.getInstance().addAlert("transferfailed", str, true);
    }

    @Override
    public final void onTransferResult(CallTransferManager.Transport transport, MobileConfig.TransferTypes transferTypes) {
        // Any other transfer type or transport shows no toast.
        if (transferTypes == MobileConfig.TransferTypes.BLIND_TRANSFER && transport == CallTransferManager.Transport.HTTP) {
            EvrizoAlertsManager.getInstance().getClass();
            EvrizoAlertsManager.showResourceToast(R.string.transfer_done, Toast.LENGTH_SHORT);
        }
    }
}
