/*
 * Records direct as the pending call setup choice when its radio button becomes checked, and
 * unchecks the paired button.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.evrizo.mobile.android.MobileConfig;

public final class CallSetupDirectListener implements CompoundButton.OnCheckedChangeListener {
    public final RadioButton radioButton;

    public CallSetupDirectListener(RadioButton radioButton) {
        this.radioButton = radioButton;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // Clearing the other button fires its listener with isChecked false, which writes
            // nothing, so only this choice reaches MobileConfig.
            this.radioButton.setChecked(false);
            MobileConfig.getInstance().putPendingString(MobileConfig.Keys.CallSetup, "direct");
            MobileConfig.getInstance().flush();
        }
    }
}
