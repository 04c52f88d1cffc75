package com.evrizo.mobile.android;

import android.app.Notification;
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
