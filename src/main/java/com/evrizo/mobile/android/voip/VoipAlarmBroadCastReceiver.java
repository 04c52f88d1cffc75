/*
 * Handles an alarm broadcast by reading its "triggerTime" extra and measuring how late the
 * delivery is. When it arrives within 10 seconds, it takes a 10-second partial wake lock and, if
 * the lock is held, asks the engine manager to fetch the Firebase token and force the engine to
 * resume. Later deliveries are only logged.
 */
package com.evrizo.mobile.android.voip;

import android.util.Log;
import logging.Logger2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.evrizo.mobile.android.EvrizoApplication;

import java.util.concurrent.TimeUnit;

public class VoipAlarmBroadCastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing extra defaults to 0, so the delay becomes the whole current epoch time, the
        // 10-second check fails and only the log line runs.
        long timestamp = intent.getLongExtra("triggerTime", 0);
        long currentTime = System.currentTimeMillis();
        long startDelay = currentTime - timestamp;

        Logger2.log(Log.DEBUG, "VoipAlarmBroadCastReceiver", "received broadcast in VoipAlarmBroadCastReceiver" +
                ", triggerTime diff in millis " + startDelay);

        // Example: triggered 1500 ms ago gives 1500 < 10000, so the engine is woken; 12000 ms ago
        // goes to the else branch. A trigger time in the future gives a negative delay, which also
        // passes.
        if (startDelay < TimeUnit.SECONDS.toMillis(10)) {
            PowerManager.WakeLock wakeLock = null;

            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                Logger2.log(Log.DEBUG, "VoipAlarmBroadCastReceiver", "Acquiring WakeLock");
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, " voipapp:incomingCallWakeLock");

                if (wakeLock != null) {
                    // This method never releases the lock, so the 10-second timeout is what ends
                    // it.
                    wakeLock.acquire(TimeUnit.SECONDS.toMillis(10));
                    Logger2.log(Log.DEBUG, "VoipAlarmBroadCastReceiver", "WakeLock acquired : " + wakeLock.isHeld());

                    // The token fetch and forceResume run only when the lock is actually held;
                    // otherwise nothing further happens.
                    if (wakeLock.isHeld()) {
                        EvrizoApplication.AppContextProvider.getInstance().getEngineManager().fetchFirebaseToken(null);
                        Logger2.log(Log.DEBUG, "VoipAlarmBroadCastReceiver", "forceResume");
                        EvrizoApplication.AppContextProvider.getInstance().getEngineManager().engine.forceResume();
                    }
                }
            }
        } else {
            Logger2.log(Log.DEBUG, "VoipAlarmBroadCastReceiver", "Alarm was triggered more than 10 seconds ago, so not trying to start engine");
        }
    }
}
