/*
 * Handles a click on the Wi-Fi only option. It sets both radio states by hand, stores the policy
 * in MobileConfig, flushes the config and then applies the policy to the engine manager.
 */
package com.evrizo.mobile.android.ui.fragments;

/**
 * Két rádiógombot szinkronizál: a Wi-Fi only választásakor a másikat kikapcsolja,
 * elmenti a hálózati profilt és átadja a hálózati szabályt.
 */
public final class WifiOnlyClickListener implements android.view.View.OnClickListener {
    public final android.widget.RadioButton wifiOnlyRadio;

    public final android.widget.RadioButton otherRadio;

    public WifiOnlyClickListener(android.widget.RadioButton wifiOnlyRadio,
                                 android.widget.RadioButton otherRadio) {
        this.wifiOnlyRadio = wifiOnlyRadio;
        this.otherRadio = otherRadio;
    }

    @Override
    public final void onClick(android.view.View v) {

        // Setting both states here keeps the pair exclusive without relying on a RadioGroup.
        wifiOnlyRadio.setChecked(true);
        otherRadio.setChecked(false);

        com.evrizo.engine.sdk.NetworkService.NetworkPolicy policy =
            com.evrizo.engine.sdk.NetworkService.NetworkPolicy.WifiOnly;
        // The policy is stored under its enum name, "WifiOnly", and the flush happens before the
        // engine is switched.
        com.evrizo.mobile.android.MobileConfig
            .getInstance()
            .putPendingString(
                com.evrizo.mobile.android.MobileConfig.Keys.VoipNetworkProfile,
                policy.name()
            );

        com.evrizo.mobile.android.MobileConfig.getInstance().flush();

        com.evrizo.mobile.android.EvrizoApplication.MainThread.getInstance2().getEngineManager()
            .setNetworkPolicy(policy);
    }
}
