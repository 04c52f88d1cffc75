/*
 * Saves the user's call transfer choice from a radio group into MobileConfig. The value stored is
 * the ordinal of a TransferBehaviour: blind, attended or ask.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.widget.RadioGroup;

import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.tele2.R;

public final class TransferBehaviourChangeListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Saving ordinal() ties stored values to the constant order, so reordering
        // TransferBehaviour would change their meaning. Any other checked id saves nothing.
        if (checkedId == R.id.blind) {
            MobileConfig.getInstance().putInt(MobileConfig.Keys.UserSelectedTransfer, MobileConfig.TransferBehaviour.ALWAYS_BLIND_TRANSFER.ordinal());
        } else if (checkedId == R.id.attended) {
            MobileConfig.getInstance().putInt(MobileConfig.Keys.UserSelectedTransfer, MobileConfig.TransferBehaviour.ALWAYS_ATTENDED_TRANSFER.ordinal());
        } else if (checkedId == R.id.ask) {
            MobileConfig.getInstance().putInt(MobileConfig.Keys.UserSelectedTransfer, MobileConfig.TransferBehaviour.ASK.ordinal());
        }

    }
}
