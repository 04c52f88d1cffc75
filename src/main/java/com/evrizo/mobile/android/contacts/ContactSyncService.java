/*
 * Bound service that hands the system the binder of a LocalContactsSyncAdapter, created once and
 * kept in a static field shared by all instances in the process.
 */
package com.evrizo.mobile.android.contacts;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.evrizo.mobile.android.rx.services.contacts.LocalContactsSyncAdapter;

public class ContactSyncService extends Service {
    public static LocalContactsSyncAdapter syncAdapter = null;

    @Override
    public final void onCreate() {
        super.onCreate();
        if (syncAdapter == null) {
            syncAdapter = new LocalContactsSyncAdapter(getApplicationContext());
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
