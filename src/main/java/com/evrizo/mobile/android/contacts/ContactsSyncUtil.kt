package com.evrizo.mobile.android.contacts

import com.evrizo.mobile.android.MobileConfig

/**
 * Reads the contact sync choice the user made in the settings (MobileConfig.Keys.ContactSync,
 * stored as the ordinal of MobileConfig.ContactsSyncStatus; off when never set).
 */
class ContactsSyncUtil {
    companion object {
        private fun syncStatus(): MobileConfig.ContactsSyncStatus =
            MobileConfig.ContactsSyncStatus.entries[MobileConfig.getInstance().getInt(
                MobileConfig.Keys.ContactSync, MobileConfig.ContactsSyncStatus.CONTACT_SYNC_OFF.ordinal
            )]

        /** True while only the favorite contacts are synced to the phone. */
        fun isFavoriteSyncActive(): Boolean = syncStatus() == MobileConfig.ContactsSyncStatus.CONTACT_SYNC_FAVORITES

        /** True while all contacts are synced to the phone. */
        fun isSyncAllEnabled(): Boolean = syncStatus() == MobileConfig.ContactsSyncStatus.CONTACT_SYNC_ALL
    }
}
