/*
 * Switches the VoIP network policy to Wi-Fi-and-mobile when clicked. It unchecks the Wi-Fi-only
 * radio and checks the other one. It then stores the policy's enum name under VoipNetworkProfile,
 * flushes the config, and applies the same policy to the running engine.
 */
package com.evrizo.mobile.android.ui.fragments;

import android.view.View;
import android.widget.RadioButton;

import com.evrizo.engine.sdk.NetworkService;
import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.EvrizoApplication;

public final class NetworkPolicyClickListener implements View.OnClickListener {
    public final RadioButton wifiOnlyRadio;
    public final RadioButton wifiAndMobileRadio;
    public NetworkPolicyClickListener(RadioButton wifiOnlyRadio, RadioButton wifiAndMobileRadio) {
        this.wifiOnlyRadio = wifiOnlyRadio;
        this.wifiAndMobileRadio = wifiAndMobileRadio;
    }
    @Override
    public final void onClick(View view) {
        wifiOnlyRadio.setChecked(false);
        wifiAndMobileRadio.setChecked(true);
        MobileConfig.getInstance().putPendingString(MobileConfig.Keys.VoipNetworkProfile, NetworkService.NetworkPolicy.WifiAndMobile.name());
        MobileConfig.getInstance().flush();
        EvrizoApplication.MainThread.getInstance2().getEngineManager().setNetworkPolicy(NetworkService.NetworkPolicy.WifiAndMobile);
    }
}
