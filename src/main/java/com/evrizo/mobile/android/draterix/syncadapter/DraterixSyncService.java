/*
 * Keeps one DrateRixSyncAdapter per process in a static field and returns its binder from onBind.
 * onCreate builds the adapter under syncLock only while the field is null, so repeated or
 * concurrent service creation reuses the first adapter. That adapter holds the application context
 * rather than the service.
 */
package com.evrizo.mobile.android.draterix.syncadapter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import app.sync.DrateRixSyncAdapter;

public class DraterixSyncService extends Service {
    public static final Object syncLock = new Object();
    public static DrateRixSyncAdapter syncAdapter = null;

    @Override
    public final IBinder onBind(Intent i) {
        return syncAdapter.getSyncAdapterBinder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        Log.i("SyncService", "Service created");
        synchronized (syncLock) {
            if (syncAdapter == null) {
                syncAdapter = new DrateRixSyncAdapter(getApplicationContext(), true);
            }
        }
    }
}
