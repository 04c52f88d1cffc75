package com.evrizo.mobile.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.util.Log
import app.calllog.CommunicationHistoryHelper
import logging.Logger2
import java.util.concurrent.TimeUnit

/**
 * Engine related jobs which needs to initialized after the boot.
 * Register to get the boot completed action
 * The instance is started by OS internally
 * ( see  AndroidManifest.xml "RECEIVE_BOOT_COMPLETED" permission )
 *
 */
class BootCompleted : BroadcastReceiver() {
    private val TAG = "BootCompleted"

    /**
     * On boot, if the app is configured, holds a short wake lock and refreshes
     * the push token and the latest call log.
     */
    override fun onReceive(context: Context, intent: Intent) {
        Logger2.log(Log.INFO, TAG, "Received BootCompleted for com.examplevoip.mobile.android.examplecarrier")
        if (Intent.ACTION_BOOT_COMPLETED == intent.action) {
            // Nothing runs until both a server address and a ticket are stored.
            if (MobileConfig.getInstance().isConfigured) {
                var lockAcquired = false
                var wl: PowerManager.WakeLock?
                val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                Logger2.log(Log.INFO, TAG, "Acquiring WakeLock")
                // The partial wake lock keeps the CPU awake while the jobs start. The lock ends on
                // its own after 2 seconds, which is why there is no release call.
                pm.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    "examplevoip:boot_completedWakeLock"
                ).also { wl = it }?.acquire(TimeUnit.SECONDS.toMillis(2))
                if (wl != null) {
                    Logger2.log(Log.INFO, TAG, "WakeLock acquired : " + wl!!.isHeld)
                    lockAcquired = wl!!.isHeld
                }
                // Both jobs are skipped if the lock is not held.
                if (lockAcquired) {
                    EvrizoApplication.instance.engineManager.fetchFirebaseToken(null)
                    CommunicationHistoryHelper.fetchLatestLog()
                }
            }
        }
    }
}
