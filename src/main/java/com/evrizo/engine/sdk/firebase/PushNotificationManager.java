package com.evrizo.engine.sdk.firebase;

import android.text.TextUtils;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Decides which push messages are incoming call pushes for the engine.
 */
public final class PushNotificationManager {

    /**
     * True for a data push that names a call, i.e. carries a non-empty "callId".
     */
    public static boolean shouldHandlePush(RemoteMessage remoteMessage) {
        return remoteMessage != null && !TextUtils.isEmpty(remoteMessage.getData().get("callId"));
    }
}
