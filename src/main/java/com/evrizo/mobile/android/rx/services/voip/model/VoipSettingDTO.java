package com.evrizo.mobile.android.rx.services.voip.model;

import serialization.JsonKey;

/**
 * JSON form of the VoIP settings; each field maps to the hyphenated key named in its JsonKey.
 */
public class VoipSettingDTO {
    @JsonKey("pn-uri")
    private String pnUri;

    @JsonKey("disable-incoming-voip-call")
    private boolean disableIncomingVoipCall;
}
