/*
 * Holds two voice-call settings, which Gson maps from and to the hyphenated JSON keys named in the
 * annotations.
 */
package com.evrizo.mobile.android.rx.services.voip.model;

import com.google.gson.annotations.SerializedName;

public class VoipSettingDTO {
    @SerializedName("pn-uri")
    private String pnUri;

    @SerializedName("disable-incoming-voip-call")
    private boolean disableIncomingVoipCall;
}
