package com.evrizo.mobile.android.sync;

import android.content.Context;

import com.evrizo.mobile.android.EvrizoApplication;

/**
 * Base of the phone-contacts sync helpers: finds and removes the app's sync account. One shared
 * helper (SyncHelperApi5) is used by the whole app.
 */
public abstract class SyncHelper {

    public static SyncHelper instance;

    public static synchronized SyncHelper getInstance() {
        if (instance == null) {
            instance = new SyncHelperApi5();
        }
        return instance;
    }

    public abstract boolean findSyncAccount(Context context);

    public abstract void removeSyncAccount(EvrizoApplication app);

    /**
     * A sync can be requested once the account of the current user is on the phone.
     */
    public boolean canSync(Context context) {
        return context != null && findSyncAccount(context);
    }
}
