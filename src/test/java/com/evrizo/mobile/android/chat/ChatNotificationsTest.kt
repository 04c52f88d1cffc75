/*
 * Checks that a chat push becomes a notification whose actions reply and mark the message read.
 * Bob sends a real message, and its room and event ids go into a hand-built RemoteMessage passed
 * to FirebaseMessageReceiver. The test then fires the posted notification's actions as the system
 * would. Results are checked from Bob's side, Alice's unread count and the notification list.
 */
package com.evrizo.mobile.android.chat

import android.Manifest
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Intent
import android.os.Bundle
import com.evrizo.mobile.android.AppTestRunner
import com.evrizo.mobile.android.AppSession
import com.evrizo.mobile.android.ChatTestSupport
import com.evrizo.mobile.android.firebase.FirebaseMessageReceiver
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.getRoom
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Chat pushes become notifications that reply and mark read. */
@RunWith(AppTestRunner::class)
class ChatNotificationsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use queries the notifications active at that moment.
     */
    private val notifications get() = app.getSystemService(NotificationManager::class.java)!!

    /** Bob writes to Alice in a direct room; returns the room and the message's event id. */
    private fun bobWrites(bob: Session, alice: Session, roomId: String?, text: String): Pair<String, String> {
        // A null roomId creates a new direct room inviting Alice; passing an id writes into that
        // room again.
        val id = roomId ?: runBlocking { bob.roomService().createRoom(CreateRoomParams().apply { setDirectMessage(); invitedUserIds.add(alice.myUserId) }) }
        val room = bob.getRoom(id)!!
        room.sendService().sendTextMessage(text)
        // Read straight after sending, this is the event id the push and the later read check
        // refer to.
        return id to room.roomSummary()!!.latestPreviewableEvent!!.eventId
    }

    /** The data message the push gateway sends for a room message. */
    private fun push(bob: Session, roomId: String, eventId: String, body: String) = RemoteMessage.Builder("gateway").setData(mapOf(
        "type" to "m.room.message", "room_id" to roomId, "event_id" to eventId, "sender" to bob.myUserId,
        "sender_display_name" to "Bob", "content.msgtype" to "m.text", "content.body" to body, "unread" to "1")).build()

    @Test
    fun pushNotifiesAndTheNotificationRepliesAndMarksRead() {
        // Without this grant the notification may not be posted where POST_NOTIFICATIONS is a
        // runtime permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val alice = ChatTestSupport.signIn()
        val bob = ChatTestSupport.otherUser("bob")
        val (roomId, eventId) = bobWrites(bob, alice, null, "Lunch?")

        // setupService runs the service's creation so onMessageReceived has a working context.
        Robolectric.setupService(FirebaseMessageReceiver::class.java).onMessageReceived(push(bob, roomId, eventId, "Lunch?"))
        // The notification is expected under tag roomId with the fixed id 123879.
        AppSession.await { notifications.activeNotifications.any { it.tag == roomId && it.id == 123879 } }
        val notification = notifications.activeNotifications.first { it.tag == roomId }.notification
        // The reply action is the only action here that carries remote inputs.
        val reply = notification.actions.first { it.remoteInputs != null }
        val fillIn = Intent()
        // The app reads the reply back by this key, so it must match the key its RemoteInput
        // declares.
        RemoteInput.addResultsToIntent(reply.remoteInputs, fillIn, Bundle().apply { putCharSequence("key_text_reply", "Yes, 12:00") })
        // Sending with a fill-in intent merges the typed reply into the action's intent, as when a
        // user replies from the shade.
        reply.actionIntent.send(app, 0, fillIn)
        val bobsRoom = bob.getRoom(roomId)!!
        // Checked on Bob's copy of the room, so the reply actually went through the server.
        AppSession.await { bobsRoom.roomSummary()!!.latestPreviewableEvent!!.root.content?.get("body") == "Yes, 12:00" }
        // the notification is posted again with the reply in it
        AppSession.await { notifications.activeNotifications.any { n -> n.tag == roomId && androidx.core.app.NotificationCompat.MessagingStyle
            .extractMessagingStyleFromNotification(n.notification)?.messages.orEmpty().any { it.text == "Yes, 12:00" } } }
        // The reply is sent as Alice, not posted under Bob's name.
        assertEquals(alice.myUserId, bobsRoom.roomSummary()!!.latestPreviewableEvent!!.senderInfo.userId)
        // Replying also clears Alice's unread count.
        assertEquals(0, alice.getRoom(roomId)!!.roomSummary()!!.notificationCount)

        // a second message, read from the notification without answering
        val (_, second) = bobWrites(bob, alice, roomId, "Or 13:00?")
        // The new message raises her count from 0 to 1 before the mark-as-read action runs.
        assertEquals(1, alice.getRoom(roomId)!!.roomSummary()!!.notificationCount)
        // The action is found by its localized title, so the lookup follows the string resource.
        notifications.activeNotifications.first { it.tag == roomId }.notification.actions.first { it.title.toString() == app.getString(com.evrizo.mobile.android.tele2.R.string.mark_as_read) }.actionIntent.send()
        // Both must hold: the event is marked read and the room's notification is cancelled.
        AppSession.await { alice.getRoom(roomId)!!.readService().isEventRead(second) && notifications.activeNotifications.none { it.tag == roomId } }
    }
}
