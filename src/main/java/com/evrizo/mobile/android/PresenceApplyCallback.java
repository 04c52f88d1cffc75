package com.evrizo.mobile.android;

/**
 * Passed by PersonalPresenceManager.parsePresence to ContactSyncHelper.applyPresenceToProvider.
 */
public final class PresenceApplyCallback {
}
