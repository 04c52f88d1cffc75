/*
 * Runs the foreground service that keeps a notification up during VoIP calls. Creation and each
 * start command post a notification, either the active call's notification from
 * NotificationHandler or a blank one on a channel chosen by a silent flag.
 * startForegroundNotification promotes the service only when microphone permissions are granted;
 * otherwise it stops the ringing and the service. The start action refreshes the notification for
 * a given call id. The stop action and any unknown action post a silent notification and then stop
 * the service. Static helpers let other code silence an incoming ring and stop the service through
 * the application context.
 */
package com.evrizo.mobile.android.voip;

import logging.Logger2;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.evrizo.engine.sdk.Call;
import com.evrizo.engine.sdk.telephony.TelephonyCompat;
import com.evrizo.mobile.android.NotificationHandler;
import com.evrizo.mobile.android.EvrizoApplication;
import com.evrizo.mobile.android.VoipCallsController;
import com.evrizo.mobile.android.permissions.PermissionsHandler;
import com.evrizo.mobile.android.tele2.R;

import androidx.core.app.NotificationCompat;
import android.content.pm.ServiceInfo;

public class VoipForegroundService extends Service {
    private final static String TAG = "VoipForegroundService";

    /**
     * Stops sound only for an incoming call that is still pre-connect, so connected or outgoing
     * call audio is left alone.
     */
    public static void stopIncomingSound() {
        Call call = VoipCallsController.getInstance().getActiveCall();
        if (call != null && call.isIncoming() && VoipCallsController.getInstance().isCallPreConnect(call)) {
            EvrizoApplication.AppContextProvider.getInstance().getEngineManager().engine.getAudioController().stopSound();
        }
    }

    /**
     * Stopping goes through the application context, so it works from static callers; any
     * exception is logged and swallowed.
     */
    public static void stopForegroundService() {
        try {
            EvrizoApplication.AppContextProvider.getInstance().stopService(new Intent(EvrizoApplication.AppContextProvider.getInstance(), VoipForegroundService.class));
        } catch (Exception ex) {
            Logger2.print(TAG, "Error stopping service : " + ex.getMessage());
        }
    }

    /**
     * Falls back to the blank notification when there is no active call or when
     * NotificationHandler returns null for it, so startForeground always gets a non-null
     * notification.
     */
    public final void addDummyNotification(boolean silent) {
        Logger2.log(Log.INFO, TAG, "addDummyNotification - " + silent);

        Call call = VoipCallsController.getInstance().getActiveCall();
        Notification notification;
        if (call != null) {
            Logger2.log(Log.INFO, TAG, "found active call : " + call.getUniqueId());

            String displayName = VoipCallsController.getRemotePartyName(call);

            notification = NotificationHandler.getVoipCallNotification(displayName, call.getUniqueId());
            if (notification == null) {
                Logger2.log(Log.INFO, TAG, "notification is null for the active call with state - " + call.getCallState());
                notification = buildNotification(silent);
            }
        } else {
            Logger2.log(Log.INFO, TAG, "adding dummy notification");

            notification = buildNotification(silent);
        }

        startForegroundNotification(notification);
    }

    /**
     * silent selects the channel without sound or vibration. Title, text and ticker are empty, and
     * the timestamp is the build time.
     */
    public final Notification buildNotification(boolean silent) {

        String channelId = silent ? "evrizo_app_notifications_without_sound_vibration_channel" : "evrizo_app_voip_calls_notifications";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channelId);

        builder.setAutoCancel(true);
        builder.setContentTitle("");
        builder.setSmallIcon(R.drawable.ic_stat_notify_call);
        builder.setContentText("");
        builder.setTicker("");

        long time = System.currentTimeMillis();
        builder.setWhen(time);

        return builder.build();
    }

    /**
     * Without microphone permission the service is never promoted. The ring is stopped and the
     * service is asked to stop instead.
     */
    public final void startForegroundNotification(Notification notification) {
        boolean hasMicrophoneAccess = PermissionsHandler.areAllGranted(PermissionsHandler.getInstance().microphonePermissions);
        Logger2.print(TAG, "startForegroundService, microphone permission : " + hasMicrophoneAccess);

        if (!hasMicrophoneAccess) {
            stopIncomingSound();
            stopForegroundService();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    // On R and newer, the phone-call and microphone foreground types are declared.
                    // Both branches use id 123882, so later calls replace the same notification.
                    startForeground(123882, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL | ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
                } catch (Exception e) {
                    Logger2.print(TAG, "Failed to start ForegroundService: " + Log.getStackTraceString(e));

                    // On S and newer, a start-not-allowed failure gets an extra log line only. In
                    // every failure case the incoming sound is stopped, but the service itself is
                    // not stopped here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && TelephonyCompat.isForegroundServiceStartNotAllowed(e)) {
                        Logger2.print(TAG, "ForegroundServiceStartNotAllowedException ");
                    }

                    stopIncomingSound();
                }
            } else {
                try {
                    startForeground(123882, notification);
                } catch (Exception e) {
                    Logger2.print(TAG, "Failed to start ForegroundService: " + Log.getStackTraceString(e));

                    stopIncomingSound();
                }
            }
        }
    }

    /**
     * Binding is not supported; the service is driven only by start intents.
     */
    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs before the first onStartCommand and uses the sounding channel, so a notification is
     * already posted whatever action follows.
     */
    @Override public void onCreate() {
        super.onCreate();

        Logger2.log(Log.DEBUG, TAG, "VoipForegroundService created");
        addDummyNotification(false);
    }

    @Override public void onDestroy() {
        super.onDestroy();

        Logger2.log(Log.INFO, TAG, "destroyed");
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        Logger2.log(Log.INFO, TAG, "onStartCommand");

        // A null intent or action posts nothing more and asks the system not to recreate the
        // service.
        if (intent == null || intent.getAction() == null) {
            return START_NOT_STICKY;
        }

        switch (intent.getAction()) {
        // The silent notification is posted before stopping, so startForeground has been called on
        // this start even though the service stops right after.
        case "com.evrizo.mobile.android.voip.stopforeground":
            addDummyNotification(true);
            Logger2.log(Log.INFO, TAG, "Received Stop Foreground Intent - " + intent.getStringExtra("callId"));

            stopForegroundService();
            break;
        case "com.evrizo.mobile.android.voip.startforeground":
            String callId = intent.getStringExtra("callId");
            String state = intent.getStringExtra("callState");
            Logger2.log(Log.INFO, TAG, "Received Start Foreground Intent : " + callId + " " + state);

            // If no notification comes back, the current one stays in place.
            Notification notification = NotificationHandler.getVoipCallNotification(state, callId);
            if (notification != null) {
                Call mcall = VoipCallsController.getInstance().getCallByUniqueId(callId);
                startForegroundNotification(notification);
                Logger2.log(Log.INFO, TAG, "updateVoipCallNotification in Foreground service");
            }
            break;
        // Unknown actions are handled like the stop action.
        default:
            addDummyNotification(true);
            stopForegroundService();
            break;
        }

        // Handled actions ask the system to recreate the service if it is killed; a restart
        // delivers a null intent, which takes the early return above.
        return START_STICKY;
    }
}
