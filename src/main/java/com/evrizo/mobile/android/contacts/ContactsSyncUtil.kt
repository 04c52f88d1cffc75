package com.evrizo.mobile.android.contacts

import addressbook.AddressBookManager
import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContentResolver
import android.os.Bundle
import android.provider.ContactsContract
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.rx.services.draterix.model.AddressBookSettings
import com.evrizo.mobile.android.sync.SyncHelper
import com.evrizo.mobile.android.sync.SyncHelperApi5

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

        /** Stores the user's choice as its ordinal, the form every reader of Keys.ContactSync expects. */
        fun saveSyncStatus(status: MobileConfig.ContactsSyncStatus) {
            MobileConfig.getInstance().putInt(MobileConfig.Keys.ContactSync, status.ordinal)
        }

        /**
         * Sync off: stored, then the app's account is synced once more, which takes the contacts it
         * wrote off the phone (the sync adapter writes only while favourites are chosen).
         */
        fun stopSync() {
            saveSyncStatus(MobileConfig.ContactsSyncStatus.CONTACT_SYNC_OFF)
            requestSync()
        }

        /** Favourites to the phone: stored, then the app's account is synced now. */
        suspend fun syncFavoriteContacts2() {
            saveSyncStatus(MobileConfig.ContactsSyncStatus.CONTACT_SYNC_FAVORITES)
            requestSync()
        }

        /**
         * All contacts: stored, then the app's account is synced now (its favourites leave the phone).
         * With the DrateRix config feature, all contacts come from the server's address book: its
         * settings are stored as ALL, then the address-book account is added and synced.
         */
        suspend fun syncAllContacts2() {
            saveSyncStatus(MobileConfig.ContactsSyncStatus.CONTACT_SYNC_ALL)
            requestSync()
            if (!MobileConfig.getInstance().getBoolean(MobileConfig.Keys.FeatureDrateRixConfig, false)) return
            val settings = AddressBookManager.getSettings() ?: return
            if (!AddressBookManager.changeSettings(settings.copy(syncConfigType = AddressBookSettings.SyncConfigType.ALL))) return
            val account = Account(MobileConfig.getInstance().userIdentity, DRATERIX_ACCOUNT_TYPE)
            AccountManager.get(EvrizoApplication.instance).addAccountExplicitly(account, null, null)
            ContentResolver.requestSync(account, ContactsContract.AUTHORITY, manualSyncExtras())
        }

        /**
         * Asks Android to run the contacts sync of the current user's account now (manual,
         * expedited), as ForceLocalSyncTask does; without that account on the phone nothing is asked.
         */
        private fun requestSync() {
            val helper = SyncHelper.getInstance() as SyncHelperApi5
            if (!helper.findSyncAccount(EvrizoApplication.instance)) return
            helper.lastSyncTime = System.currentTimeMillis()
            ContentResolver.requestSync(helper.syncAccount, ContactsContract.AUTHORITY, manualSyncExtras())
        }

        /** A sync the user asked for: run now, ahead of others. */
        private fun manualSyncExtras(): Bundle {
            val extras = Bundle()
            extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true)
            extras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true)
            return extras
        }

        /**
         * After an update, a user who never chose a contact sync gets the one the older setting
         * implied (Keys.SyncFavorites: the favourites to the phone), else sync off.
         */
        fun initDefaultSyncStatus() {
            if (MobileConfig.getInstance().hasKey(MobileConfig.Keys.ContactSync)) return
            saveSyncStatus(if (MobileConfig.getInstance().getBoolean(MobileConfig.Keys.SyncFavorites, false))
                MobileConfig.ContactsSyncStatus.CONTACT_SYNC_FAVORITES else MobileConfig.ContactsSyncStatus.CONTACT_SYNC_OFF)
        }

        /** The address-book account's type (res/xml/authenticator_draterix.xml, sync_draterix.xml). */
        private const val DRATERIX_ACCOUNT_TYPE = "com.evrizo.mobile.android.tele2.draterix"
    }
}
