package com.evrizo.mobile.android.sync;

import android.content.ContentResolver;
import android.os.Bundle;
import android.provider.ContactsContract;

import android.util.Log;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

import logging.Logger2;

/**
 * Timer task that asks Android to run the contacts sync of the app's account now (manual,
 * expedited) and records the time in the helper.
 */
public final class ForceLocalSyncTask extends TimerTask {
    public final SyncHelperApi5 helper;
    public final WeakReference<FragmentActivity> activityRef;

    public ForceLocalSyncTask(SyncHelperApi5 helper, WeakReference<FragmentActivity> activityRef) {
        this.helper = helper;
        this.activityRef = activityRef;
    }

    @Override
    public void run() {
        FragmentActivity activity = activityRef.get();
        // The screen may be gone by the time the timer fires; then nothing is requested.
        if (activity == null || !helper.findSyncAccount(activity)) {
            return;
        }
        helper.lastSyncTime = System.currentTimeMillis();
        Bundle extras = new Bundle();
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        Logger2.log(Log.DEBUG, "SyncHelperApi5", "forceLocalSync -> requestSync");
        ContentResolver.requestSync(helper.syncAccount, ContactsContract.AUTHORITY, extras);
    }
}
