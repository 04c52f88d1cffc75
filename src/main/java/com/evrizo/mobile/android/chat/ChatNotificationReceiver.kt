/*
 * Carries out the reply and mark-as-read actions fired from chat notifications, in the background
 * after the broadcast arrives. onReceive keeps the broadcast alive with goAsync, runs handleIntent
 * on the IO dispatcher and always releases the pending result when done. handleIntent makes sure a
 * chat session exists, starts a background sync, reads the room id, reply bundle and push message
 * from the intent, then switches to the main dispatcher to run the handler that matches the action
 * string. Both handlers build a fresh ChatViewRepositoryImpl on the current session and call
 * setupTimeline before touching the room.
 */
package com.evrizo.mobile.android.chat

import logging.Logger2
import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.evrizo.mobile.android.NotificationHandler
import com.evrizo.mobile.android.EvrizoApplication
import com.evrizo.mobile.android.chat.repositoryImpl.ChatViewRepositoryImpl
import com.evrizo.mobile.android.firebase.model.ChatPushMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.gallarel.android.sdk.api.session.room.send.SendService

class ChatNotificationReceiver : BroadcastReceiver() {

    val logTag = "ChatNotificationReceiver"

    /**
     * Marks the room read, then cancels the notification by tag and id. The tag is the room id and
     * the id is 123879, and this pair must match the one used when the notification was posted, or
     * it stays on screen. A null or empty room id leaves the repository's roomId unset, and cancel
     * then receives that same value as its tag.
     */
    private suspend fun handleMarkAsReadAction(chatPushMessageRoomId: String?, context: Context) {
        val session = MatrixConfigManager.currentSession
        val chatViewRepositoryImpl = ChatViewRepositoryImpl(session)
        if (!chatPushMessageRoomId.isNullOrEmpty()) {
            chatViewRepositoryImpl.roomId = chatPushMessageRoomId
        }
        chatViewRepositoryImpl.setupTimeline()
        chatViewRepositoryImpl.markAsRead()

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(chatPushMessageRoomId, 123879)
    }

    private suspend fun handleReplyAction(
        chatPushMessage: ChatPushMessage?,
        remoteInput: Bundle?,
        chatPushMessageRoomId: String?
    ) {
        // Without RemoteInput results there is no typed reply, so nothing is sent and the
        // notification is left alone.
        if (remoteInput == null) {
            return
        }
        val session = MatrixConfigManager.currentSession
        val chatViewRepositoryImpl = ChatViewRepositoryImpl(session)
        if (chatPushMessageRoomId != null) {
            chatViewRepositoryImpl.roomId = chatPushMessageRoomId
        }

        chatViewRepositoryImpl.setupTimeline()

        val replyText = remoteInput.getCharSequence("key_text_reply").toString()
        Logger2.log(3, logTag, "remote input is not null $replyText")
        // Deleting the draft and marking read happen only for a non-empty reply. If room is null,
        // sending is skipped but the draft is still deleted and the room still marked read.
        if (replyText.isNotEmpty()) {
            val sendService: SendService? = chatViewRepositoryImpl.room?.sendService()

            sendService?.sendTextMessage(replyText)

            chatViewRepositoryImpl.deleteDraft()
            chatViewRepositoryImpl.markAsRead()
        }
        // The notification is re-shown with the reply text only when POST_NOTIFICATIONS is granted
        // and the intent carried a push message. Otherwise the existing notification is left
        // unchanged.
        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                EvrizoApplication.AppContextProvider.getInstance(),
                Manifest.permission.POST_NOTIFICATIONS
            ) && chatPushMessage != null
        )
            NotificationHandler
                .showChatNotification(chatPushMessage, replyText, null)
    }

    @SuppressLint("RestrictedApi")
    override fun onReceive(context: Context?, intent: Intent?) {
        // goAsync lets the coroutine outlive onReceive. The finally block releases it even on an
        // early return or an exception, so the broadcast is never left pending.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            try {
                if (intent == null || context == null) return@launch
                withContext(Dispatchers.IO) {
                    handleIntent(context, intent)
                }
            } finally {
                // Always call finish() to indicate you've finished the work
                pendingResult.finish()
            }
        }
    }


    private suspend fun handleIntent(
        context: Context,
        intent: Intent
    ) {
        // When no session exists, chat is initialised first. If the session is still null
        // afterwards, the intent is dropped without running any action.
        if (MatrixConfigManager.currentSession == null) {
            EvrizoApplication.AppContextProvider.getInstance().updateJwtAndInitializeChat()
        }
        val session = MatrixConfigManager.currentSession
        if (session != null) {
            session.syncService().requireBackgroundSync()
            val remoteInput: Bundle? = RemoteInput.getResultsFromIntent(intent)
            val chatPushMessageRoomId = intent.getStringExtra("roomId")
            val chatPushMessageEventId = intent.getStringExtra("eventId")

            // API 33 and above use the type-safe getParcelableExtra; older versions fall back to
            // the deprecated untyped overload.
            val chatPushMessage: ChatPushMessage? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("chatPushMessageObject", ChatPushMessage::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra("chatPushMessageObject")
                }
            Logger2.log(
                3,
                logTag,
                "ChatNotificationReceiver received roomId : $chatPushMessageRoomId, intent : $intent"
            )

            // Actions other than these two strings are ignored. The strings must match the actions
            // set on the notification's PendingIntents.
            when (intent.action) {
                "ACTION_REPLY" -> {
                    Logger2.log(3, logTag, "Reply action received ")
                    withContext(Dispatchers.Main) {
                        handleReplyAction(
                            chatPushMessage,
                            remoteInput,
                            chatPushMessageRoomId
                        )
                    }
                }

                "ACTION_MARK_AS_READ" -> {
                    Logger2.log(3, logTag, "mark as read action received ")
                    withContext(Dispatchers.Main) {
                        handleMarkAsReadAction(chatPushMessageRoomId, context)
                    }
                }
            }
        }
    }
}
