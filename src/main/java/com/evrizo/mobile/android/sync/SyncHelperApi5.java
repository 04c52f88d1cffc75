/*
 * Finds and removes this app's device accounts of one fixed account type through AccountManager.
 * The account it finds is kept in syncAccount for later sync work. findSyncAccount picks the
 * account whose name equals the configured user identity. removeSyncAccount deletes every account
 * of that type, stops contacts sync for it and then clears syncAccount.
 */
package com.evrizo.mobile.android.sync;

import logging.Logger2;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.ContactsContract;

import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.EvrizoApplication;

import java.util.Timer;
import java.util.concurrent.TimeUnit;

public class SyncHelperApi5 extends SyncHelper {

    public Timer syncTimer;
    /**
     * Ten minutes, that is 600000 ms.
     */
    public final long retryIntervalMillis = TimeUnit.MINUTES.toMillis(10L);
    public long lastSyncTime = 0;
    /**
     * 24 hours in seconds, that is 86400.
     */
    public static final long SYNC_INTERVAL_SECONDS = TimeUnit.HOURS.toSeconds(24);

    public Account syncAccount;

    public SyncHelperApi5() {
        syncTimer = new Timer();
    }

    @Override
    public final boolean findSyncAccount(Context context) {
        AccountManager am = AccountManager.get(context.getApplicationContext());
        Account[] accounts = am.getAccountsByType("com.evrizo.mobile.android.tele2");
        String user = MobileConfig.getInstance().getUserIdentity();

        // Only an exact, case-sensitive name match counts. With no matching account it returns
        // false and leaves syncAccount unchanged.
        for (Account account : accounts) {
            if (account.name.equals(user)) {
                syncAccount = account;
                return true;
            }
        }

        return false;
    }

    @Override
    public final void removeSyncAccount(EvrizoApplication app) {

        AccountManager am = AccountManager.get(app.getApplicationContext());
        Account[] accounts = am.getAccounts();
        for (Account a : accounts) {
            if (a.type.equals("com.evrizo.mobile.android.tele2")) {
                Logger2.log("SyncHelperApi5", "removeSyncAccount -> " + a.type);
                // For each account of the type, the account is removed, its contacts sync is
                // cancelled and it is marked not syncable (0), so the sync framework stops
                // scheduling it.
                am.removeAccountExplicitly(a);
                ContentResolver.cancelSync(a, ContactsContract.AUTHORITY);
                ContentResolver.setIsSyncable(a, ContactsContract.AUTHORITY, 0);
            }
        }

        this.syncAccount = null;
    }
}
