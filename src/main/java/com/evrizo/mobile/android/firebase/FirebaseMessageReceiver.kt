/*
 * Receives Firebase pushes and splits them into two paths: chat pushes whose "type" is a Matrix
 * message or reaction, and all other pushes, which are handled as incoming VoIP calls. The chat
 * path builds a ChatPushMessage from the flat data map and wakes the device. It drops events the
 * current Matrix session already reports as read, or whose room is open, and otherwise posts a
 * notification from a main-thread coroutine after chat is initialized on IO. The call path
 * requires auto sign-in and the default sender id, then checks network policy, microphone
 * permission and VoIP notification settings. If any check fails it queues a DELETE that cancels
 * the call on the server; otherwise it hands the push to the call machinery. onNewToken forwards
 * refreshed tokens, and wakeUpDevice is shared by both paths.
 */
package com.evrizo.mobile.android.firebase

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.text.TextUtils
import android.util.Log
import calls.PendingCallRunnable
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.firebase.messaging.RemoteMessage
import com.evrizo.engine.logger.LoggingSeverity
import com.evrizo.engine.sdk.EngineFactory
import com.evrizo.engine.sdk.NetworkService
import com.evrizo.engine.sdk.firebase.PushNotificationManager
import com.evrizo.engine.sdk.telecom.impl.TelecomConnectionServiceImpl
import com.evrizo.mobile.android.ApiUrls
import com.evrizo.mobile.android.AppUtils
import com.evrizo.mobile.android.FileEngineLogger
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.NotificationHandler
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.chat.ActiveChatHolder
import com.evrizo.mobile.android.chat.MatrixConfigManager
import com.evrizo.mobile.android.chat.util.ChatUtil
import com.evrizo.mobile.android.contacts.core.repository.CoreContactsRepository
import com.evrizo.mobile.android.firebase.model.ChatPushMessage
import com.evrizo.mobile.android.permissions.PermissionsHandler
import com.evrizo.mobile.android.tele2.R
import com.evrizo.mobile.android.voip.VoipAlarmBroadCastReceiver
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import app.network3.StringBodyRequest
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

@AndroidEntryPoint
class FirebaseMessageReceiver : Hilt_FirebaseMessageReceiver() {
    /**
     * Filled by Hilt injection; the chat path dereferences it with !!, so a chat push handled
     * while it is still null throws there.
     */
    @Inject
    @JvmField
    var contactRepository: CoreContactsRepository? = null

    /**
     * Only logs the failure; a failed cancel request is not retried.
     */
    class ErrorListener : Response.ErrorListener {
        override fun onErrorResponse(error: VolleyError?) {
            Logger2.d(LOG, "Failed to cancel VoIP call")
        }
    }

    /**
     * Logs success; the response body is ignored.
     */
    class ResponseListener : Response.Listener<String> {
        override fun onResponse(response: String?) {
            Logger2.log(Log.INFO, LOG, "Cancelled VoIP call")
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val engineManager = EvrizoApplication.instance.engineManager
        val priority: Int = remoteMessage.priority
        val originalPriorityType: Int = remoteMessage.originalPriority

        Logger2.log(Log.DEBUG, LOG, "Push Message Received : $remoteMessage, Priority : $priority, OriginalPriority : $originalPriorityType")

        val engineIntent = Intent()
        val data = remoteMessage.data
        for (k in data.keys) {
            engineIntent.putExtra(k, data[k])
        }
        // Channels are set up before the chat path looks up channel importance and before any
        // notification is posted.
        NotificationHandler.createNotificationChannels()
        // Chat pushes carry a Matrix event type
        val pushData: Map<String, String>? = remoteMessage.data
        // Only the exact types "m.room.message" and "m.reaction" count as chat. A missing type, or
        // for example "m.room.encrypted", gives false and sends the push down the call path.
        val fromMatrix = if (pushData != null && pushData["type"] != null) {
            setOf("m.room.message", "m.reaction").contains(pushData["type"])
        } else {
            false
        }
        if (fromMatrix) {
            // Publishes the injected repository on the shared ActiveChatHolder before any chat
            // work happens.
            ActiveChatHolder.contactsRepository = contactRepository!!
            logMessageData(remoteMessage)
            // Arguments are positional and must keep the constructor's order; keys missing from
            // the push become null fields.
            val chatPushMessage = ChatPushMessage(
                data["content.msgtype"],
                data["sender_display_name"],
                data["collapseKey"],
                data["room_name"],
                data["sender"],
                data["unread"],
                data["type"],
                data["event_id"],
                data["content.body"],
                data["content.reaction"],
                data["content.reply"],
                data["room_id"],
                data["fallback_room_name"],
                data["content.m.relates_to.event_id"]
            )
            // The device is woken before the room lookups and the coroutine work below.
            wakeUpDevice()
            val roomId = chatPushMessage.roomId
            // room is null when the push has no room id, there is no current session, or the room
            // is unknown. In every one of these cases the message is then treated as unread.
            val room =
                if (roomId != null) MatrixConfigManager.currentSession
                    ?.roomService()?.getRoom(roomId) else null
            val eventId = chatPushMessage.eventId
            // The "== true" turns a null result into false, so an unknown read state still lets a
            // notification be considered.
            val messageRead =
                if (eventId != null) room?.readService()
                    ?.isEventRead(eventId) == true else false
            Logger2.log(
                Log.DEBUG,
                LOG,
                "Message is already read = " + messageRead
            )
            // A message already read falls through to the end of the method without any
            // notification.
            if (!messageRead) {
                Logger2.log(Log.DEBUG, LOG, "Message for room : " + chatPushMessage.roomId + " , opened room : " + ActiveChatHolder.activeRoomId)
                // A notification is considered when no room is open or a different room is open.
                // For example, active "!a" with a push for "!b" continues, while a push for "!a"
                // posts nothing.
                if (TextUtils.isEmpty(ActiveChatHolder.activeRoomId) || !TextUtils.equals(
                        ActiveChatHolder.activeRoomId,
                        chatPushMessage.roomId
                    )
                ) {
                    // Show a notification unless the room is already open
                    val shouldShow: Boolean
                    val notificationManager = NotificationHandler.getNotificationManager()
                    // Showing requires app notifications to be enabled and the named sound channel
                    // to exist with importance other than 0, which is
                    // NotificationManager.IMPORTANCE_NONE.
                    shouldShow = if (notificationManager.areNotificationsEnabled()) {
                        val channelName: String = "evrizo_app_chat_notifications_with_sound_channel"
                        val notificationChannel =
                            if (!TextUtils.isEmpty(channelName)) notificationManager.getNotificationChannel(
                                channelName
                            ) else null
                        notificationChannel != null && notificationChannel.importance != 0
                    } else {
                        false
                    }
                    if (shouldShow) {
                        // A new scope is created for each push. onMessageReceived returns right
                        // after launch, so chat initialization, the timeline lookup and the
                        // notification all run later. initializeChat runs on IO first so that
                        // ChatUtil can read the timeline afterwards.
                        CoroutineScope(Dispatchers.Main).launch {
                            withContext(Dispatchers.IO) { ActiveChatHolder.initializeChat() }
                            val reactionMessage = "m.reaction".equals(chatPushMessage.type)
                            // The related timeline event is looked up only when the push carries
                            // "content.m.relates_to.event_id"; otherwise it is null.
                            val timelineEvent: TimelineEvent? =
                                if (chatPushMessage.relatesToEventId == null) null else ChatUtil.getTimelineEvent(
                                    chatPushMessage.relatesToEventId as String,
                                    chatPushMessage.roomId
                                )
                            // A reaction notifies only when the reacted-to message was sent by the
                            // current user. If the timeline event is null, senderId is null, and
                            // the reaction is dropped unless myUserId is also null.
                            if (reactionMessage) {
                                val senderId = timelineEvent?.senderInfo?.userId
                                if (senderId != MatrixConfigManager.currentSession?.myUserId) {
                                    Logger2.log(
                                        Log.DEBUG,
                                        LOG,
                                        "Reaction notification is on a message not sent by this user so ignoring it"
                                    )
                                    return@launch
                                }
                            }
                            NotificationHandler.showChatNotification(
                                chatPushMessage,
                                null,
                                timelineEvent
                            )
                        }
                        return
                    }
                }
            }
        } else {
            // This is the non-chat path; every push that reaches it is logged, even when it is not
            // handled as a call.
            logMessageData(remoteMessage)
            // The push is treated as a call only when the engine auto-signs in and the sender
            // equals the configured gcm_defaultSenderId; otherwise nothing beyond logging happens.
            if (EvrizoApplication.instance.engineManager.engine.isAutoSignIn && TextUtils.equals(
                    remoteMessage.from,
                    getString(R.string.gcm_defaultSenderId)
                )
            ) {
                // Logging the sent time next to the current time shows how long delivery took.
                val pushTime = remoteMessage.sentTime
                val now = System.currentTimeMillis()
                Logger2.log(
                    Log.INFO,
                    LOG,
                    "Got push: $pushTime:$now"
                )
                wakeUpDevice()
                val networkPolicy =
                    MobileConfig.getInstance().getInt(
                        MobileConfig.Keys.NetworkPolicy,
                        NetworkService.NetworkPolicy.WifiAndMobile.value
                    )
                // The policy check is true for WifiAndMobile, or for WifiOnly while Wi-Fi is
                // connected. For example, WifiOnly on mobile data gives false and cancels the
                // call, and any other stored value also gives false. The default when nothing is
                // stored is WifiAndMobile.
                val hasCorrectNetworkPolicy = !(networkPolicy != NetworkService.NetworkPolicy.WifiAndMobile.value
                        && (networkPolicy != NetworkService.NetworkPolicy.WifiOnly.value || !AppUtils.isWifiConnected(application)))
                val hasMicrophonePermissions =
                    PermissionsHandler.areAllGranted(PermissionsHandler.getInstance().microphonePermissions)
                val areVoipNotificationsEnabled: Boolean = NotificationHandler.areVoipNotificationsEnabled()
                Logger2.log(
                    Log.INFO,
                    LOG,
                    "isCorrectNetworkPolicy : $hasCorrectNetworkPolicy , hasVoIPPermissions : $hasMicrophonePermissions , areNotificationsEnabled : $areVoipNotificationsEnabled"
                )
                // Any single failed check is enough to cancel the incoming call.
                val shouldCancelIncomingVoipCall =
                    !hasCorrectNetworkPolicy || !hasMicrophonePermissions || !areVoipNotificationsEnabled
                if (shouldCancelIncomingVoipCall) {
                    Logger2.log(
                        Log.INFO,
                        LOG,
                        "shouldCancelIncomingVoIPCall"
                    )
                    val callId = remoteMessage.data["callId"]
                    // url stays Uri.EMPTY unless user domain, server address and ticket are all
                    // non-empty; the DELETE is queued in either case.
                    var url = Uri.EMPTY
                    if (!TextUtils.isEmpty(ApiUrls.userDomain()) && !TextUtils.isEmpty(
                            ApiUrls.serverAddress()
                        ) && !TextUtils.isEmpty(
                            ApiUrls.ticket()
                        )
                    ) {
                        // Builds
                        // {server}/api/calls/{callId}/mvoip/sip-instances/{instance}?jsonver=2,
                        // with appendPath encoding each segment. The instance comes from the
                        // "server/instance" entry of the EngineSettings preferences.
                        url = Uri.parse(ApiUrls.serverAddress() + "/api/calls/").buildUpon()
                            .appendPath(callId)
                            .appendPath("mvoip")
                            .appendPath("sip-instances")
                            .appendPath(
                                EvrizoApplication.instance.getSharedPreferences(
                                    "EngineSettings", MODE_PRIVATE
                                ).getString("server/instance", null)
                            )
                            .appendQueryParameter("jsonver", "2")
                            .build()
                    }
                    val cancelCallRequest: Request<*> = StringBodyRequest(
                        Request.Method.DELETE,
                        url.toString(),
                        ResponseListener(),
                        ErrorListener()
                    )
                    // Caching is turned off for the cancel request. The request is sent
                    // asynchronously on the app's Volley queue with its result only logged, and
                    // the return skips call setup.
                    cancelCallRequest.setShouldCache(false)
                    (application as EvrizoApplication).volleyManager
                        .requestQueue.add(cancelCallRequest)
                    return
                }
                // Call setup always runs on the main thread. Without the telecom connection
                // service, the engine first fetches the Firebase token and then hands the result
                // to PendingCallReporter. With the service enabled, PushNotificationManager
                // decides whether the push is handled, and PendingCallRunnable is posted to the
                // main thread again.
                EvrizoApplication.runOnMainThread(Runnable {
                    if (!TelecomConnectionServiceImpl.isEnabled(applicationContext)) {
                        EvrizoApplication.instance.engineManager.fetchFirebaseToken(
                            PendingCallReporter(
                                this@FirebaseMessageReceiver,
                                remoteMessage
                            )
                        )
                    } else {
                        if (PushNotificationManager.shouldHandlePush(remoteMessage)) {
                            EvrizoApplication.runOnMainThread(
                                PendingCallRunnable(
                                    this@FirebaseMessageReceiver,
                                    4,
                                    remoteMessage,
                                    false
                                )
                            )
                        }
                    }
                })
            }
        }
    }

    /**
     * The token reaches the engine only if an engine instance already exists; none is created
     * here. The chat push key is refreshed on IO in every case.
     */
    override fun onNewToken(token: String) {
        Logger2.i(
            LOG,
            "received new token for the default Firebase app : $token"
        )
        if (EngineFactory.hasInstance(applicationContext)) {
            EngineFactory.getInstance(applicationContext).setPushToken(token)
        }
        CoroutineScope(Dispatchers.IO).launch { FirebaseAppManager.setPushKeyForChat() }
    }

    /**
     * Acquires a partial wake lock that the platform releases on its own after 10 seconds. If the
     * lock is not held while the device is dozing, it falls back to an alarm set to fire 100 ms
     * later that is allowed while idle and targets VoipAlarmBroadCastReceiver. Because the request
     * code is fixed at 100 and FLAG_UPDATE_CURRENT is used, repeated calls reuse one PendingIntent
     * and replace its "triggerTime" extra.
     */
    fun wakeUpDevice() {
        val powerManager = this.getSystemService(POWER_SERVICE) as PowerManager?
        if (powerManager != null) {
            val lockToAcquire: PowerManager.WakeLock?
            val isInDozeMode = powerManager.isDeviceIdleMode
            Logger2.log(
                Log.INFO,
                LOG,
                "DozeMode: " + isInDozeMode + ", now Acquiring WakeLock"
            )
            lockToAcquire = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK, " evrizo:incomingCallWakeLock"
            )
            var isWakeLockAcquired = false
            if (lockToAcquire != null) {
                lockToAcquire.acquire(TimeUnit.SECONDS.toMillis(10))
                // isHeld is read right after acquire to decide whether the alarm fallback is
                // needed.
                isWakeLockAcquired = lockToAcquire.isHeld
                Logger2.log(
                    Log.INFO,
                    LOG,
                    "WakeLock acquired : $isWakeLockAcquired"
                )
            }
            // The alarm is used only when both conditions hold; a held lock, or a device not in
            // doze, skips it.
            if (!isWakeLockAcquired && isInDozeMode) {
                Logger2.log(
                    Log.DEBUG,
                    LOG,
                    "triggering AlarmService"
                )
                val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager?
                val alarmServiceBroadCastReceiver =
                    Intent(this, VoipAlarmBroadCastReceiver::class.java)
                alarmServiceBroadCastReceiver.putExtra(
                    "triggerTime",
                    System.currentTimeMillis()
                )
                val pendingIntent = PendingIntent.getBroadcast(
                    this,
                    100,
                    alarmServiceBroadCastReceiver, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val nextAlarm = System.currentTimeMillis() + TimeUnit.MILLISECONDS.toMillis(100L)
                if (alarmManager != null) {
                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarm, pendingIntent)
                }
            }
        }
    }

    companion object {
        private const val LOG = "FirebaseMessageReceiver"

        @JvmField
        val defaultFlag: Int = 0

        @JvmStatic
        fun getDataValue(remoteMessage: RemoteMessage, key: String?): String {
            var value: String? = ""
            if (!TextUtils.isEmpty(key)) {
                value = remoteMessage.data[key]
                if (TextUtils.isEmpty(value)) {
                    value = ""
                }
            }
            return value!!
        }

        @JvmStatic
        fun logMessageData(remoteMessage: RemoteMessage) {
            val sb = StringBuilder()
            for ((key, value) in remoteMessage.data) {
                sb.append(key).append(" : ").append(value).append(" , ")
            }
            val messageData = sb.append("Sent time : ").append(
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                    Locale.getDefault()
                ).format(Date(remoteMessage.sentTime))
            ).toString()
            Logger2.log(Log.DEBUG, LOG, messageData)
            if (FileEngineLogger.getInstance() != null) {
                val debugSettings = FileEngineLogger.getInstance()
                val now = System.currentTimeMillis()
                if (debugSettings.enabled) {
                    debugSettings.logger.error(
                        "[" + SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                            Locale.getDefault()
                        ).format(Date(now)) + "][" + LoggingSeverity.Info.name + "][PushMessage] " + messageData
                    )
                }
            }
        }
    }
}
