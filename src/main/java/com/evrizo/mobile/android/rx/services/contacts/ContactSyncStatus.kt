package com.evrizo.mobile.android.rx.services.contacts

/**
 * State of the contact sync that the contact response listeners consult: lastSyncTime stays 0
 * while no sync has completed.
 */
class ContactSyncStatus {
    @JvmField
    var lastSyncTime: Long = 0L

    companion object {
        @JvmField
        val current = ContactSyncStatus()
    }
}
