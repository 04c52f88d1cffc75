package com.evrizo.engine.sdk.telecom;

import android.content.Intent;

/**
 * A phone account through which engine calls are reported to and placed with the system Telecom
 * service.
 */
public interface TelecomConnectionService {

    void enableTelecomConnectionService();

    void disableTelecomConnectionService();

    /**
     * Intent of the settings screen where the user enables the phone account.
     */
    Intent getPhoneAccountIntent();

    /**
     * Asks Telecom to place a call; true when Telecom accepted the request. The outcome is
     * reported later under callOpUUID.
     */
    boolean placeCall(String number, String displayName, String callOpUUID);
}
