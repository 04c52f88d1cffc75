package com.evrizo.mobile.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.evrizo.engine.sdk.Call;
import com.evrizo.mobile.android.tele2.R;

/**
 * Builds the app's notifications.
 */
public final class NotificationHandler {

    /** The context notifications and shortcuts are posted with. */
    public static Context getAppContext() {
        return EvrizoApplication.AppContextProvider.getInstance();
    }

    /**
     * Creates the channels the app posts on (creating an existing channel changes nothing).
     */
    public static void createNotificationChannels() {
        Context context = EvrizoApplication.AppContextProvider.getInstance();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel calls = new NotificationChannel("evrizo_app_voip_calls_notifications", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
        calls.setSound(null, null);
        manager.createNotificationChannel(calls);
        NotificationChannel silent = new NotificationChannel("evrizo_app_notifications_without_sound_vibration_channel", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
        silent.setSound(null, null);
        silent.enableVibration(false);
        manager.createNotificationChannel(silent);
    }

    /**
     * Posts a notification with the given id (a later one with the same id replaces it); tag, when
     * given, is the notification's tag.
     */
    public static void showNotification(int id, String ticker, String title, String text, long when, String tag) {
        Context context = EvrizoApplication.AppContextProvider.getInstance();
        createNotificationChannels();
        Notification notification = new NotificationCompat.Builder(context, "evrizo_app_notifications_without_sound_vibration_channel")
                .setSmallIcon(R.drawable.ic_stat_notify_transfer)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(when)
                .setAutoCancel(true)
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(tag, id, notification);
    }

    /**
     * The ongoing notification of a VoIP call, titled with the remote party and showing the given
     * state text; tapping it opens the call screen. Null when the engine has no call with that id.
     */
    public static Notification getVoipCallNotification(String text, String callId) {
        Call call = VoipCallsController.getCallByUniqueId(callId);
        if (call == null) {
            return null;
        }
        Context context = EvrizoApplication.AppContextProvider.getInstance();
        Intent intent = VoipCallsController.createCallIntent("com.evrizo.mobile.android.voipcall", callId);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 123882, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, "evrizo_app_voip_calls_notifications")
                .setSmallIcon(R.drawable.ic_stat_notify_call)
                .setContentTitle(VoipCallsController.getRemotePartyName(call))
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .build();
    }
}
